/*
 * Stand-in for the unserved library com.haibin.calendarview: a month calendar (the framework's)
 * for picking a date range. The first tap picks the start, the next tap on or after it the end; a
 * tap before the start, or after an end, starts a new range.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final android.widget.CalendarView monthView;
    private OnCalendarRangeSelectListener listener;
    private Calendar rangeStart;
    private Calendar rangeEnd;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new android.widget.CalendarView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        monthView.setOnDateChangeListener((view, year, month, dayOfMonth) -> tapDay(year, month + 1, dayOfMonth));
    }

    /** What a tap on that day of the month view does (months count from 1). */
    public void tapDay(int year, int month, int day) {
        select(new Calendar(year, month, day));
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Months count from 1. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        monthView.setMinDate(new Calendar(minYear, minMonth, minDay).toMillis());
        monthView.setMaxDate(new Calendar(maxYear, maxMonth, maxDay).toMillis());
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
    }

    private void select(Calendar day) {
        if (listener == null) {
            return;
        }
        long millis = day.toMillis();
        if (millis < monthView.getMinDate() || millis > monthView.getMaxDate()) {
            listener.onCalendarSelectOutOfRange(day);
            return;
        }
        if (rangeStart == null || rangeEnd != null || millis < rangeStart.toMillis()) {
            rangeStart = day;
            rangeEnd = null;
            listener.onCalendarRangeSelect(day, false);
        } else {
            rangeEnd = day;
            listener.onCalendarRangeSelect(day, true);
        }
    }
}
