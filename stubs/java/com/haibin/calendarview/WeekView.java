// Stand-in for CalendarView by haibin (not served): draws one week (Sunday first) through the drawing hooks a
// subclass overrides, and selects the tapped day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class WeekView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;

    private CalendarView calendarView;

    public WeekView(Context context) {
        super(context);
        float text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        setup(mCurMonthTextPaint, text, 0xFF333333);
        setup(mOtherMonthTextPaint, text, 0xFFE1E1E1);
        setup(mCurDayTextPaint, text, Color.RED);
        setup(mSchemeTextPaint, text, 0xFF333333);
        setup(mSelectTextPaint, text, Color.WHITE);
        setup(mCurMonthLunarTextPaint, lunar, 0xFF999999);
        setup(mOtherMonthLunarTextPaint, lunar, 0xFFE1E1E1);
        setup(mSchemeLunarTextPaint, lunar, 0xFF999999);
        setup(mSelectedLunarTextPaint, lunar, Color.WHITE);
        setup(mCurDayLunarTextPaint, lunar, Color.RED);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    private static void setup(Paint paint, float size, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        paint.setColor(color);
    }

    void attach(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2);
        List<Calendar> days = calendarView.getCurrentWeek();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = i * mItemWidth;
            boolean isSelected = calendar.sameDay(calendarView.getSelectedCalendar());
            // No day ever has a scheme here, so onDrawScheme is never called; the library marks
            // days that have schemes and calls onDrawScheme for them.
            boolean hasScheme = false;
            if (isSelected) {
                boolean isDrawSelected = onDrawSelected(canvas, calendar, x, hasScheme);
                onDrawText(canvas, calendar, x, hasScheme, isDrawSelected);
            } else {
                onDrawText(canvas, calendar, x, hasScheme, false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && calendarView != null && mItemWidth > 0) {
            int index = Math.min(6, Math.max(0, (int) (event.getX() / mItemWidth)));
            calendarView.select(calendarView.getCurrentWeek().get(index), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
