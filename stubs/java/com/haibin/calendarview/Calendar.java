// Stand-in for CalendarView by haibin (com.haibin:calendarview, not served): one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    /**
     * Stays empty unless setLunar is called; the library fills in lunar text for each day it
     * builds.
     */
    private String lunar = "";
    private boolean currentMonth;
    private boolean currentDay;

    static Calendar of(java.util.Calendar date, java.util.Calendar today) {
        Calendar c = new Calendar();
        c.year = date.get(java.util.Calendar.YEAR);
        c.month = date.get(java.util.Calendar.MONTH) + 1;
        c.day = date.get(java.util.Calendar.DAY_OF_MONTH);
        c.currentMonth = c.year == today.get(java.util.Calendar.YEAR) && c.month == today.get(java.util.Calendar.MONTH) + 1;
        c.currentDay = c.currentMonth && c.day == today.get(java.util.Calendar.DAY_OF_MONTH);
        return c;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Start of the day in local time. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
