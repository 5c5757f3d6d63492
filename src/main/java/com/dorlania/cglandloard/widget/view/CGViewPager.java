/*
 * Lets code turn the pager's swiping on and off at any time through canScroll, which both touch
 * hooks check before ViewPager sees the event.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class CGViewPager extends ViewPager {
    public boolean canScroll = true;

    public CGViewPager(Context context) {
        super(context);
    }

    public CGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canScroll false, the && skips the super call, so the pager never intercepts a
        // gesture and the children keep every touch.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
