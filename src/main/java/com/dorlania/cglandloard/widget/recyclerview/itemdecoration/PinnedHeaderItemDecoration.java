/*
 * Keeps the header of the group that the first visible row belongs to drawn over the top of a list
 * whose adapter is a BaseExpandAdapter. On each onDrawOver it finds that header's position,
 * creates and binds a new view holder for it, measures it and draws it, shifting it up while the
 * next group header scrolls into its space. The screen area it covers and its adapter position are
 * kept in headerRect and headerPosition and exposed through the ItemRectProvider methods.
 */
package com.dorlania.cglandloard.widget.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.BaseExpandAdapter;

import app.item.ItemRectProvider;

/**
 * 分组头
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements ItemRectProvider {
    public Rect headerRect = null;
    public int headerPosition = -1;

    /**
     * Walks back from pos to the nearest position the adapter marks as a pinned header. Example:
     * with headers at 0 and 3, pos 7 returns 3, while a pos of -1 or no header above returns -1.
     */
    public final int findHeaderPosition(int pos, BaseExpandAdapter adapter) {
        while (pos >= 0) {
            if (adapter.isPinnedHeader(pos)) {
                return pos;
            } else {
                pos--;
            }
        }
        return -1;
    }

    /**
     * Measures and lays out only when a layout is requested. Width is exactly the parent's width
     * minus the margins; height is exact when layoutParams.height is positive and unspecified
     * otherwise, so the content decides.
     */
    public final void layoutHeader(View header, RecyclerView parent) {
        if (header.isLayoutRequested()) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) header.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException("PinnedHeaderItemDecoration");
            }
            int _widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth() - layoutParams.leftMargin - layoutParams.rightMargin, View.MeasureSpec.EXACTLY);
            int _heightSpec;
            if (layoutParams.height > 0) {
                _heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            } else {
                _heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            header.measure(_widthSpec, _heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    /**
     * Reserves no space: the header is drawn over the rows, not beside them.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getAdapter() instanceof BaseExpandAdapter)) {
            return;
        }
        if (parent.getChildCount() <= 0) {
            return;
        }
        BaseExpandAdapter adapter = (BaseExpandAdapter) parent.getAdapter();
        // The first attached child gives the top visible adapter position.
        int pos = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPos = findHeaderPosition(pos, adapter);
        if (headerPos != -1) {
            int itemType = adapter.getItemViewType(headerPos);
            // A new holder is created and bound on every draw, so the drawn header reflects the
            // adapter's current data for that position.
            BaseViewHolder viewHolder = adapter.onCreateViewHolder(parent, itemType);
            //缓存当前的pos, 在getSpanCount()里取到pos
            headerPosition = headerPos;
            adapter.onBindViewHolder(viewHolder, headerPos);
            View header = viewHolder.itemView;
            layoutHeader(header, parent);

            // contactPoint pushes the drawn header up when a visible group header sits inside its
            // height. Example: header height 40 and a header row at top 25 give -15, so the copy
            // is drawn from -15 to 25 and looks pushed by the row below. A row at top 0 or less,
            // or at 40 or more, leaves 0, and when several rows match the last child wins.
            int contactPoint = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPos = parent.getChildAdapterPosition(child);
                if (adapter.isPinnedHeader(childPos)) {
                    int childTop = child.getTop();
                    int headerHeight = header.getHeight();
                    if (childTop < headerHeight && childTop > 0) {
                        contactPoint = childTop - headerHeight;
                    }
                }
            }
            //android.graphics.Canvas.translate()，开始移动画布，要注意每次参数都是基于上次进行偏移的
            //处理 layout_marginLeft
            int saveCount = c.save();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) header.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException("PinnedHeaderItemDecoration");
            }
            c.translate(layoutParams.leftMargin, contactPoint);
            // Clips to the header's measured height so nothing outside it is drawn.
            c.clipRect(0, 0, parent.getWidth(), header.getMeasuredHeight());
            header.draw(c);
            c.restoreToCount(saveCount);

            if (headerRect == null) {
                headerRect = new Rect();
            }
            // The height is the part still on screen: in the example above, 40 - 15 = 25.
            headerRect.set(0, 0, parent.getWidth(), header.getMeasuredHeight() + contactPoint);
        } else {
            // headerPosition keeps its last value here; only headerRect is cleared.
            headerRect = null;
        }
    }

    @Override
    public Rect getItemRect() {
        return headerRect;
    }

    @Override
    public int getSpanCount() {
        //返回当前头部的pos
        return headerPosition;
    }
}
