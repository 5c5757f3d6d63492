// Stand-in for RxUI (com.vondear.rxui.view.cardstack.tools.RxAdapterAllMoveDownAnimator): on
// expanding, the chosen card moves to the top of the visible area and all others move down to a
// thin stack at its bottom.
package com.vondear.rxui.view.cardstack.tools;

import android.view.View;

import com.vondear.rxui.view.cardstack.RxCardStackView;

public class RxAdapterAllMoveDownAnimator extends RxAdapterAnimator {
    public RxAdapterAllMoveDownAnimator(RxCardStackView rxCardStackView) {
        super(rxCardStackView);
    }

    @Override
    public void itemExpand(RxCardStackView.ViewHolder viewHolder, int position) {
        int visibleTop = mRxCardStackView.getScrollY();
        int visibleBottom = visibleTop + mRxCardStackView.getHeight();
        int gap = mRxCardStackView.getOverlapGaps() / 6;
        int count = mRxCardStackView.getCardCount();
        int below = 0;
        for (int i = 0; i < count; i++) {
            View card = mRxCardStackView.getViewHolder(i).itemView;
            float target;
            if (i == position) {
                target = visibleTop;
            } else {
                target = visibleBottom - (count - 1 - below) * gap;
                below++;
            }
            card.animate().translationY(target - card.getTop()).setDuration(ANIMATION_DURATION).start();
        }
    }
}
