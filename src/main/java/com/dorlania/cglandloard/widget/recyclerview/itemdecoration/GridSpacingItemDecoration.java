/*
 * Spaces the cells of a grid RecyclerView evenly, skipping headerCount leading and footerCount
 * trailing items, and can fill the gaps with color. getItemOffsets and onDraw compute the same
 * per-side offsets from the item's column, so the painted strips cover the space that was
 * reserved. A color of 0 leaves the gaps unpainted.
 */
package com.dorlania.cglandloard.widget.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等宽间隔分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;      //跨列数
    public int spacing;        //间隔
    public boolean includeEdge; //是否包含边界
    public int headerCount;      //头部view数量
    public int footerCount;      //尾部view数量
    public int color;          //分割线颜色

    /**
     * Integer math: the product is divided by spanCount before the multiply by 1.0, so the result
     * is truncated. Example: spacing 12 and spanCount 3 give 0, 4, 8 and 12 for columns 0 to 3.
     */
    public final int computeSpacing(int column_index) {
        return (int) (column_index * spacing / spanCount * 1.0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Footers are found from the layout manager's item count; items in the last footerCount
        // slots get no offsets.
        if (itemPosition >= layoutManager.getItemCount() - footerCount) {
            return; // 如果是尾部view不做padding设置
        }
        int itemPosition_t = itemPosition - headerCount;
        if (itemPosition_t < 0) {
            return; // 如果是头部view不做padding设置
        }
        // The column comes from the position after the headers, so headers do not shift the grid.
        int column = itemPosition_t % spanCount;
        // With edge, left is spacing minus this column's share and right is the next column's
        // share. For spacing 12 and 3 columns that gives 12/4, 8/8 and 4/12, so the outer edges
        // get 12, inner gaps get 4+8 = 12, and each cell loses 16. Without edge it gives 0/8, 4/4
        // and 8/0: the gaps are still 12, the outer edges 0, and each cell loses 8.
        if (includeEdge) {
            outRect.left = spacing - computeSpacing(column);
            outRect.right = computeSpacing(column + 1);
            // Only the first row gets top spacing while every row gets bottom spacing, which gives
            // edges at both ends.
            if (itemPosition_t < spanCount) { //top
                outRect.top = spacing;
            }
            outRect.bottom = spacing; //item bottom
        } else {
            outRect.left = computeSpacing(column);
            outRect.right = spacing - computeSpacing(column + 1);
            // Without edge, every row except the first takes the spacing above it, so none appears
            // above the first row or below the last.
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
        // Footers are checked here against the adapter's item count, whereas getItemOffsets uses
        // the layout manager's count.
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
            // childRight holds the outer left edge and childLeft the outer right edge, margins
            // included; strips are drawn outward from these.
            int childRight = view.getLeft() - params.leftMargin;
            int childLeft = view.getRight() + params.rightMargin;
            int childTop = view.getTop() - params.topMargin;
            int childBottom = view.getBottom() + params.bottomMargin;

            int column = itemPosition_t % spanCount;
            if (includeEdge) {
                rect.left = spacing - computeSpacing(column);
                rect.right = computeSpacing(column + 1);
                if (itemPosition_t < spanCount) { //top
                    rect.top = spacing;
                }
                rect.bottom = spacing; //item bottom
            } else {
                rect.left = computeSpacing(column);
                rect.right = spacing - computeSpacing(column + 1);
                if (itemPosition_t >= spanCount) {
                    rect.top = spacing; //item top
                }
            }
            // Each non-zero side gets one strip in its offset area, and the top and bottom strips
            // extend across the left and right offsets to fill the corners.
            if (rect.left != 0) {
                canvas.drawRect(childRight - rect.left, childTop - rect.top, childRight, childBottom + rect.bottom, paint);
            }
            if (rect.right != 0) {
                canvas.drawRect(childLeft, childTop - rect.top, childLeft + rect.right, childBottom + rect.bottom, paint);
            }
            if (rect.top != 0) {
                canvas.drawRect(childRight - rect.left, childTop - rect.top, childLeft + rect.right, childTop, paint);
            }
            if (rect.bottom != 0) {
                canvas.drawRect(childRight - rect.left, childBottom + rect.bottom, childLeft + rect.right, childBottom, paint);
            }
        }
    }

}
