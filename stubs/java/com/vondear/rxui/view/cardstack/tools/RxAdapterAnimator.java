// Stand-in for RxUI (com.vondear.rxui.view.cardstack.tools.RxAdapterAnimator): moves the cards of
// an RxCardStackView when one card expands or the stack collapses again.
package com.vondear.rxui.view.cardstack.tools;

import com.vondear.rxui.view.cardstack.RxCardStackView;

public abstract class RxAdapterAnimator {
    protected static final int ANIMATION_DURATION = 400;
    protected RxCardStackView mRxCardStackView;

    public RxAdapterAnimator(RxCardStackView rxCardStackView) {
        mRxCardStackView = rxCardStackView;
    }

    public abstract void itemExpand(RxCardStackView.ViewHolder viewHolder, int position);

    /** Puts every card back in its stacked place. */
    public void itemCollapse(RxCardStackView.ViewHolder viewHolder) {
        for (int i = 0; i < mRxCardStackView.getCardCount(); i++) {
            mRxCardStackView.getViewHolder(i).itemView.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
        }
    }
}
