/*
 * Adds vertical spacing above or below list and grid items, skipping headerCount leading and
 * footerCount trailing items, and can paint it with color. Unlike GridSpacingItemDecoration it
 * never sets left or right offsets. getItemOffsets and onDraw apply the same top and bottom rules,
 * so painted strips land in the reserved space.
 */
package com.dorlania.cglandloard.widget.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线(水平/垂直)
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int headerCount = 0;      //头部view数量
    public int footerCount = 0;      //尾部view数量
    public int spanCount;      //跨列数
    public int spacing;        //间隔
    public int color = 0;      //分割线颜色；0：不设置颜色，不绘制分割线
    public boolean includeEdge; //是否包含边界

    /**
     * Color 0 means onDraw paints nothing.
     */
    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, 0, includeEdge);
    }

    public SpacesItemDecoration(int spanCount, int spacing, int color, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view without an adapter position yields -1, which the header check below skips.
        int itemPosition = parent.getChildAdapterPosition(view);
        int layoutItemCount = parent.getLayoutManager().getItemCount();
        if (itemPosition >= layoutItemCount - footerCount) {
            return; // 如果是尾部view不做padding设置
        }
        int itemPosition_t = itemPosition - headerCount;
        if (itemPosition_t < 0) {
            return; // 如果是头部view不做padding设置
        }
        // Example: with spanCount 2, spacing 10 and headerCount 1, positions 1 and 2 form the
        // first row. With edge they get 10 above and every item gets 10 below; without edge only
        // positions 3 onward get 10 above.
        if (includeEdge) {
            if (itemPosition_t < spanCount) { //top
                outRect.top = spacing;
            }
            outRect.bottom = spacing; //item bottom
        } else {
            if (itemPosition_t >= spanCount) {
                outRect.top = spacing; //item top
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (color == 0) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(color);
        Rect rect = new Rect();
        // Footers here are judged against the adapter count, while getItemOffsets uses the layout
        // manager count.
        int childCount = parent.getAdapter().getItemCount();
        int finalChildCount = parent.getChildCount();
        for (int i = 0; i < finalChildCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int itemPosition_t = position - headerCount;
            if (itemPosition_t < 0 || (position + footerCount) >= childCount) {
                continue;
            }
            // childRight holds the outer left edge and childLeft the outer right edge; rect.left
            // and rect.right stay 0, so the strips span exactly the child's width including
            // margins.
            int childRight = view.getLeft() - params.leftMargin;
            int childLeft = view.getRight() + params.rightMargin;
            int childTop = view.getTop() - params.topMargin;
            int childBottom = view.getBottom() + params.bottomMargin;

            if (includeEdge) {
                if (itemPosition_t < spanCount) { //top
                    rect.top = spacing;
                }
                rect.bottom = spacing; //item bottom
            } else {
                if (itemPosition_t >= spanCount) {
                    rect.top = spacing; //item top
                }
            }
            // The top strip fills the space above the item and the bottom strip the space below,
            // each spacing tall.
            if (rect.top != 0) {
                canvas.drawRect(new Rect(childRight - rect.left, childTop - rect.top, childLeft + rect.right, childTop), paint);
            }
            if (rect.bottom != 0) {
                canvas.drawRect(new Rect(childRight - rect.left, childBottom + rect.bottom, childLeft + rect.right, childBottom), paint);
            }
        }
    }

}
