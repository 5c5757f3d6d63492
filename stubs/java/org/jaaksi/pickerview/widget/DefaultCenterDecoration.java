// Stand-in for jaaksi PickerView (not served): two lines above and below the centre item.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.jaaksi.pickerview.util.Util;

/**
 * Draws the two lines only; the library's decoration can also fill the centre row with a drawable
 * (sDefaultDrawable, setDrawable), which this stub lacks.
 */
public class DefaultCenterDecoration implements ICenterDecoration {
    /** Line width in dp used by decorations created afterwards. */
    public static float sDefaultLineWidth = 1f;
    public static int sDefaultLineColor = Color.BLUE;
    /** Inset of the lines from the centre item's bounds. */
    public static Rect sDefaultMarginRect;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect margin = new Rect();

    public DefaultCenterDecoration(Context context) {
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(Util.dip2px(context, sDefaultLineWidth));
        if (sDefaultMarginRect != null) {
            margin.set(sDefaultMarginRect);
        }
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        paint.setColor(lineColor);
        return this;
    }

    public DefaultCenterDecoration setMargin(int left, int top, int right, int bottom) {
        margin.set(left, top, right, bottom);
        return this;
    }

    @Override
    public void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        float half = paint.getStrokeWidth() / 2f;
        float l = left + margin.left;
        float r = right - margin.right;
        float t = top + margin.top + half;
        float b = bottom - margin.bottom - half;
        canvas.drawLine(l, t, r, t, paint);
        canvas.drawLine(l, b, r, b, paint);
    }
}
