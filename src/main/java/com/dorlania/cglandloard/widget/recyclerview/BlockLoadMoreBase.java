/*
 * Footer view for a paged list: one grey, centred TextView whose text follows the state passed to
 * setState, starting at STATE_IDLE.
 */
package com.dorlania.cglandloard.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Footer of a paged list. State 0: more can be loaded; 1: loading; 2: loading failed, tap to
 * load again; 3: nothing more to load.
 */
public class BlockLoadMoreBase extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_END = 3;

    public int state = STATE_IDLE;
    public TextView textView;

    public BlockLoadMoreBase(Context context) {
        this(context, null);
    }

    public BlockLoadMoreBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        // 12 dp in pixels, truncated: density 1.5 gives 18 px and density 3.0 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Sets the idle text so the footer is never blank before the first outside setState call.
        setState(STATE_IDLE);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // The raw value is kept even when unknown: setState(7) shows the idle text while getState
        // returns 7.
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                textView.setText("加载中…");
                break;
            case STATE_FAILED:
                textView.setText("加载失败，点击重试");
                break;
            case STATE_END:
                textView.setText("没有更多了");
                break;
            default:
                textView.setText("上拉加载更多");
                break;
        }
    }
}
