// Stand-in for FlycoTabLayout (com.flyco.tablayout.SegmentTabLayout): a row of segment titles set
// by setTabData; tapping one selects it and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private int currentTab;
    private float textSize = 13f;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null array fails here on titles.length and an empty one leaves no tabs; the library's
     * setTabData throws IllegalStateException for both.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView titleView = new TextView(getContext());
            titleView.setText(titles[i]);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            titleView.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    /**
     * Selection shows only as black or gray text; the library also draws a segmented frame and an
     * indicator behind the selected tab.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    /** Sets the text size, in sp, of every title. */
    public void setTextsize(float textsize) {
        this.textSize = textsize;
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
