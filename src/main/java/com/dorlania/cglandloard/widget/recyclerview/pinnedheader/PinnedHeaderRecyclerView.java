/*
 * Intercepts a press that starts inside the pinned header's rect, taken from its
 * PinnedHeaderItemDecoration, so the row drawn under the header never gets the touch.
 * headerPressed carries that decision from ACTION_DOWN through the rest of the gesture, and
 * onTouchEvent calls toggleGroup only when the finger lifts inside the same rect.
 */
package com.dorlania.cglandloard.widget.recyclerview.pinnedheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.widget.recyclerview.itemdecoration.PinnedHeaderItemDecoration;

/**
 * A RecyclerView that keeps the head of the current group pinned on top (PinnedHeaderItemDecoration)
 * and reports a tap on that pinned head to its OnPinnedHeaderClickListener.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {
    public interface OnPinnedHeaderClickListener {
        void toggleGroup(int groupIndex);
    }

    /**
     * Created by the field initializer, which runs after super() and before the constructor body,
     * so it exists when the constructor adds it.
     */
    public final PinnedHeaderItemDecoration pinnedHeaderDecoration = new PinnedHeaderItemDecoration();
    public OnPinnedHeaderClickListener pinnedHeaderClickListener;
    public boolean headerPressed;

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(pinnedHeaderDecoration);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        this.pinnedHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = pinnedHeaderDecoration.getItemRect();
            // No listener or no rect means there is nothing to report, so the press goes to the
            // list as usual.
            headerPressed = pinnedHeaderClickListener != null && rect != null
                    && rect.contains((int) e.getX(), (int) e.getY());
            if (headerPressed) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (headerPressed) {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                headerPressed = false;
                Rect rect = pinnedHeaderDecoration.getItemRect();
                // Checked again on release, so a press that slid off the header ends without a
                // toggle.
                if (rect != null && rect.contains((int) e.getX(), (int) e.getY())) {
                    pinnedHeaderClickListener.toggleGroup(pinnedHeaderDecoration.getSpanCount());
                }
            } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                headerPressed = false;
            }
            // Every event of a header press is consumed without reaching RecyclerView, so the list
            // does not scroll during it.
            return true;
        }
        return super.onTouchEvent(e);
    }
}
