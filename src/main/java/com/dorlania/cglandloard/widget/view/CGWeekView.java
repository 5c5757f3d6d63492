/*
 * Week row for the calendar library that draws each day cell itself: a filled blue circle behind
 * the selected day, a blue outline around today, the day number above and the lunar text below.
 * The constructor prepares pixel sizes through dpToPx, and the drawing methods work from the
 * library's cell fields mItemWidth, mItemHeight and mTextBaseLine and its text paints.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dorlania.cglandloard.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CGWeekView extends WeekView {

    public Paint textPaint = new Paint();
    public Paint highlightPaint = new Paint();
    /**
     * 4 dp in pixels; both circles are inset by it from the top and bottom of the cell.
     */
    public int padding;
    public float radius;


    public CGWeekView(Context context) {
        super(context);

        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setColor(0xffed5353);
        highlightPaint.setFakeBoldText(true);


        radius = dpToPx(getContext(), 7);
        padding = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = highlightPaint.getFontMetrics();
        float i = metrics.descent;
        float y = metrics.bottom;
        float x = metrics.top;


        int shadowRadius = dpToPx(getContext(), 1);


        // the blur mask filter is only drawn on a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, highlightPaint);
        highlightPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 7 dp at density 1.5 is 10.5
     * and becomes 11.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * Scheme days get no extra marks; hasScheme only chooses paints in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }


    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        Paint paintProxy = new Paint();
        paintProxy.setAntiAlias(true);
        paintProxy.setColor(getResources().getColor(R.color.blue));
        // All integer arithmetic: with mItemHeight 60 and padding 12, the radius is (60 - 24) / 2
        // = 18 and the centre is 18 + 6 = 24 below the cell top, so the circle spans 6 to 42,
        // centred horizontally in the cell.
        canvas.drawCircle(x + mItemWidth / 2, (mItemHeight - padding * 2) / 2 + padding / 2, (mItemHeight - padding * 2) / 2, paintProxy);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx1 = x + mItemWidth / 2;
        // Integer division: with mTextBaseLine = 50 and mItemHeight = 60, top is 40 and top2 is 56.
        int top = mTextBaseLine + -mItemHeight / 6;
        int top2 = mTextBaseLine + mItemHeight / 10;

        // Result of the base view's isInRange check; a day failing it takes mOtherMonthTextPaint
        // for its number in every branch but the selected one.
        boolean hasMemorial = isInRange(calendar);

        // Selection wins over scheme, so a selected scheme day is drawn with the selection paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx1, top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx1, top2, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx1, top, calendar.isCurrentMonth() && hasMemorial ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx1, top2, mCurMonthLunarTextPaint);
        } else {
            // The current-day check comes first, so today in range uses mCurDayTextPaint even
            // though it is also in the current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx1, top, calendar.isCurrentDay() && hasMemorial ? mCurDayTextPaint : calendar.isCurrentMonth() && hasMemorial ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Today's outline uses the same centre and radius as the selection fill, and only
            // shows when today is not selected.
            if (calendar.isCurrentDay()) {
                Paint paintProxy = new Paint();
                paintProxy.setAntiAlias(true);
                paintProxy.setStyle(Paint.Style.STROKE);
                paintProxy.setColor(getResources().getColor(R.color.blue));

                canvas.drawCircle(x + mItemWidth / 2, (mItemHeight - padding * 2) / 2 + padding / 2, (mItemHeight - padding * 2) / 2, paintProxy);
            }

            // For a current-month day, the lunar line ignores the range check, unlike the day
            // number above.
            canvas.drawText(calendar.getLunar(), cx1, top2, calendar.isCurrentDay() && hasMemorial ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

}
