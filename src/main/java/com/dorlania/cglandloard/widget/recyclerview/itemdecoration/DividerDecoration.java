/*
 * Draws a divider after each visible child of a RecyclerView, below it for a vertical list and to
 * its right otherwise. getItemOffsets reserves that same space, so the drawn strip falls in the
 * gap. The strip comes from the divider drawable when one is set; otherwise it is filled with
 * paint.
 */
package com.dorlania.cglandloard.widget.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    //间隔线
    public Drawable divider;

    //布局方向
    public int orientation;

    //间隔线的大小
    public int dividerSize;

    //起始位置偏移量
    public int paddingStart;

    //结束位置偏移量
    public int paddingEnd;

    public Paint paint;

    public DividerDecoration() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayout.VERTICAL is drawn as horizontal.
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * 绘制水平间隔线
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each strip spans the parent's height inside its top and bottom padding and starts at the
        // child's right edge plus its right margin; paddingStart and paddingEnd are not applied
        // here.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * 绘制垂直间隔线
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        // The strip is inset by the parent's padding plus paddingStart and paddingEnd. Example:
        // dividerSize 2 and a child bottom of 100 with no margin give a strip from 100 to 102.
        final int left = parent.getPaddingLeft() + paddingStart;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - paddingEnd;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset matches the strip size, so every item, including the last, gets the gap.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
