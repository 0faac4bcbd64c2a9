/*
 * Stand-in for the unserved library com.haibin.calendarview: one day of the calendar (month counts
 * from 1).
 */
package com.haibin.calendarview;

public class Calendar {

    private final int year;
    private final int month;
    private final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    long toMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
