/*
 * Cancels animatorSet only when callers have assigned it and it is running; the constructor keeps
 * no reference to its target.
 */
package app.core;

import android.animation.AnimatorSet;

import com.dorlania.cglandloard.widget.view.PositionView;

public final class PositionViewAnimator {

    public AnimatorSet animatorSet;

    public PositionViewAnimator(PositionView target) {
    }

    public final void cancelAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }
}
