package com.dorlania.cglandloard.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid layout manager for the house menu; callers set the span size lookup.
 */
public class CustomGridLayoutManagerManager extends GridLayoutManager {
    public CustomGridLayoutManagerManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
