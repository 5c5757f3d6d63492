/*
 * Scroll view that hands each scroll position change to at most one registered listener and keeps
 * focus requests from reaching its children.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

public class CGScrollView extends ScrollView {

    // 滚动事件类
    public interface OnScrollChangedListener {

        public void onScroll(int l, int t, int oldl, int oldt);

    }

    /**
     * Returning true reports focus as handled without searching descendants, so a focus request
     * aimed at this view gives no child focus by this path.
     */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect){
        return true;
    }

    /**
     * Single slot: setScrollChangeListener replaces the previous listener, and null stops
     * notifications.
     */
    public OnScrollChangedListener listener;

    public CGScrollView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        Log.e("CGScrollView :", "init");
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first; the listener then gets the new (l, t) and previous (oldl,
        // oldt) offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScroll(l, t, oldl, oldt);
    }

    public void setScrollChangeListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public CGScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CGScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
