/*
 * A LinearLayout that watches touch events on their way to its children without ever claiming
 * them. It records the x position at down and at each move or up. It forwards a simplified action
 * code to an optional listener and exposes the recorded positions through getters and setters.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class CGLinearLayout extends LinearLayout {
    public float startX;
    public float endX;
    public ViewGroupUpListener viewGroupUpListener;

    public CGLinearLayout(Context context) {
        super(context);
    }

    public final float getEndX() {
        return this.endX;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final ViewGroupUpListener getViewGroupUpListener() {
        return this.viewGroupUpListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reports 0 = down, 1 = move, 2 = up; never intercepts
        switch (ev.getAction()) {
            // Raw MotionEvent codes are ACTION_DOWN 0, ACTION_UP 1 and ACTION_MOVE 2. Up and move
            // are swapped when reported, so the listener's 1 means move and its 2 means up.
            case 0:
                Log.e("Click", "Down");
                if (this.viewGroupUpListener != null) {
                    // The listener is notified before startX is recorded, so reading getStartX
                    // inside the down callback still gives the previous gesture's value.
                    this.viewGroupUpListener.onTouchAction(0);
                }
                this.startX = ev.getX();
                break;
            case 1:
                Log.e("Click", "Up");
                if (this.viewGroupUpListener != null) {
                    // endX is set after this callback, so during the up callback getEndX still
                    // holds the last move position.
                    this.viewGroupUpListener.onTouchAction(2);
                }
                this.endX = ev.getX();
                break;
            case 2:
                this.endX = ev.getX();
                if (this.viewGroupUpListener != null) {
                    this.viewGroupUpListener.onTouchAction(1);
                }
                Log.e("Click", "Move");
                break;
        }
        // Returning false never takes the gesture away from a child.
        return false;
    }

    public final void setEndX(float endX) {
        this.endX = endX;
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final void setViewGroupUpListener(ViewGroupUpListener viewGroupUpListener) {
        this.viewGroupUpListener = viewGroupUpListener;
    }

    public CGLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setUp(boolean up) {
    }

    public interface ViewGroupUpListener {
        void onTouchAction(int action);
    }
}
