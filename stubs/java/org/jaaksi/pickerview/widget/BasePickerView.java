// Stand-in for jaaksi PickerView (not served): the scrolling wheel, handed on to Android's NumberPicker
// (which shows three rows and scrolls by touch); the centre decoration is drawn over it.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class BasePickerView<T> extends NumberPicker {
    public static int sDefaultVisibleItemCount = 5;
    /** Item height in dp. */
    public static int sDefaultItemSize = 50;
    public static boolean sDefaultIsCirculation = false;

    private int visibleItemCount = sDefaultVisibleItemCount;
    private ICenterDecoration centerDecoration;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinimumHeight((int) (sDefaultItemSize * 3 * context.getResources().getDisplayMetrics().density));
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        invalidate();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setCenterDecoration(ICenterDecoration centerDecoration) {
        this.centerDecoration = centerDecoration;
        setSelectionDividerHeight(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerDecoration != null) {
            // NumberPicker shows three rows: the middle third is the selected one.
            int rowHeight = getHeight() / 3;
            centerDecoration.drawIndicator(this, canvas, 0, rowHeight, getWidth(), rowHeight * 2);
        }
    }
}
