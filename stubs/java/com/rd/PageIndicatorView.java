// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row of dots with one
// selected; a tap on a dot goes to the ClickListener.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rd.draw.controller.DrawController;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;
    /** The library's default count. */
    private final int count = 3;
    private int selected;
    private DrawController.ClickListener clickListener;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        padding = 8 * density;
    }

    public void setClickListener(DrawController.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position is clamped to the three fixed dots here, while the library lets the count
     * change through setCount.
     */
    public void setSelected(int position) {
        selected = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 2 + (count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(dotX(i), cy, radius, paint);
        }
    }

    private float dotX(int position) {
        return getPaddingLeft() + radius + position * (radius * 2 + padding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            for (int i = 0; i < count; i++) {
                if (Math.abs(event.getX() - dotX(i)) <= radius + padding / 2) {
                    clickListener.onIndicatorClicked(i);
                    break;
                }
            }
        }
        return true;
    }
}
