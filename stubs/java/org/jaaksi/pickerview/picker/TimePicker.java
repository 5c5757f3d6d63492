// Stand-in for jaaksi PickerView (not served): year / month / day wheels (by type bits) inside a range.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Only year, month and day wheels are built here; the library's TimePicker also offers hour and
 * minute wheels.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private PickerView<Integer> yearView;
    private PickerView<Integer> monthView;
    private PickerView<Integer> dayView;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private void init() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        if ((type & TYPE_YEAR) != 0) {
            yearView = (PickerView<Integer>) createPickerView();
            yearView.setOnValueChangedListener((p, o, n) -> onWheelChanged());
        }
        if ((type & TYPE_MONTH) != 0) {
            monthView = (PickerView<Integer>) createPickerView();
            monthView.setOnValueChangedListener((p, o, n) -> onWheelChanged());
        }
        if ((type & TYPE_DAY) != 0) {
            dayView = (PickerView<Integer>) createPickerView();
            dayView.setOnValueChangedListener((p, o, n) -> onWheelChanged());
        }
        fillWheels();
    }

    private void onWheelChanged() {
        int year = yearView != null && !years.isEmpty() ? years.get(yearView.getValue()) : selected.get(Calendar.YEAR);
        int month = monthView != null && !months.isEmpty() ? months.get(monthView.getValue()) : selected.get(Calendar.MONTH) + 1;
        int day = dayView != null && !days.isEmpty() ? days.get(dayView.getValue()) : selected.get(Calendar.DAY_OF_MONTH);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        selected.setTimeInMillis(c.getTimeInMillis());
        fillWheels();
    }

    /** Fills each wheel with the values the range allows around the selected date. */
    private void fillWheels() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        years.clear();
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
            years.add(y);
        }
        int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        months.clear();
        for (int m = firstMonth; m <= lastMonth; m++) {
            months.add(m);
        }
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int firstDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int d = firstDay; d <= lastDay; d++) {
            days.add(d);
        }
        if (yearView != null) {
            yearView.setItems(years, years.indexOf(year));
        }
        if (monthView != null) {
            monthView.setItems(months, months.indexOf(month));
        }
        if (dayView != null) {
            dayView.setItems(days, days.indexOf(selected.get(Calendar.DAY_OF_MONTH)));
        }
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, selected.getTime());
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private Interceptor interceptor;
        private long startMillis = Long.MIN_VALUE;
        private long endMillis = Long.MIN_VALUE;
        private long selectedMillis = Long.MIN_VALUE;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setRangDate(long startDate, long endDate) {
            this.startMillis = startDate;
            this.endMillis = endDate;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            this.selectedMillis = millis;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, type, listener);
            picker.mInterceptor = interceptor;
            if (startMillis != Long.MIN_VALUE) {
                picker.start.setTimeInMillis(startMillis);
                picker.end.setTimeInMillis(endMillis);
            } else {
                picker.start.set(1970, Calendar.JANUARY, 1);
                picker.end.set(2100, Calendar.DECEMBER, 31);
            }
            if (selectedMillis != Long.MIN_VALUE) {
                picker.selected.setTimeInMillis(selectedMillis);
            }
            picker.init();
            return picker;
        }
    }
}
