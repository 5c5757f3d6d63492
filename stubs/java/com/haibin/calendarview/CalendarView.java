// Stand-in for CalendarView by haibin (not served): a one-week calendar (the layout's week_view class, else a plain
// week view) that pages by week and reports the selected day to its OnCalendarSelectListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the week row exists here; the library also has month and year views.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final WeekView weekView;
    /** First day (Sunday) of the week shown. */
    private final java.util.Calendar weekStart = java.util.Calendar.getInstance();
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WeekView view = null;
        String weekViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // app:week_view (attr declared in values/uistubs2.xml), whatever namespace aapt gave it
            if ("week_view".equals(attrs.getAttributeName(i))) {
                weekViewClass = attrs.getAttributeValue(i);
            }
        }
        if (weekViewClass != null && !weekViewClass.isEmpty()) {
            try {
                view = (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("week_view " + weekViewClass, e);
            }
        }
        weekView = view != null ? view : new DefaultWeekView(context);
        weekView.attach(this);
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = Calendar.of(today, today);
        moveWeekTo(today);
    }

    private void moveWeekTo(java.util.Calendar day) {
        weekStart.setTimeInMillis(day.getTimeInMillis());
        weekStart.set(java.util.Calendar.HOUR_OF_DAY, 0);
        weekStart.set(java.util.Calendar.MINUTE, 0);
        weekStart.set(java.util.Calendar.SECOND, 0);
        weekStart.set(java.util.Calendar.MILLISECOND, 0);
        // The week always starts on Sunday here; the library starts on Sunday by default but can
        // be set to start on Monday or Saturday.
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - weekStart.get(java.util.Calendar.DAY_OF_WEEK));
        weekView.invalidate();
    }

    List<Calendar> getCurrentWeek() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) weekStart.clone();
        List<Calendar> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(Calendar.of(day, today));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Package-private here, while the library's getSelectedCalendar is public.
     */
    Calendar getSelectedCalendar() {
        return selected;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    void select(Calendar calendar, boolean isClick) {
        if (!isInRange(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        weekView.invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /** Shows the week of today and selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored and the week jumps at once; the library animates the pager when
        // it is true.
        java.util.Calendar today = java.util.Calendar.getInstance();
        moveWeekTo(today);
        select(Calendar.of(today, today), false);
    }

    public void scrollToNext() {
        moveByWeeks(1);
    }

    public void scrollToPre() {
        moveByWeeks(-1);
    }

    /** Pages one week and selects the same weekday there. */
    private void moveByWeeks(int weeks) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        day.add(java.util.Calendar.DAY_OF_MONTH, 7 * weeks);
        Calendar target = Calendar.of(day, java.util.Calendar.getInstance());
        if (!isInRange(target)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(target);
            }
            return;
        }
        moveWeekTo(day);
        select(target, false);
    }

    /** Used when the layout names no week_view: a filled circle behind the selected day. */
    private static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
        }
    }
}
