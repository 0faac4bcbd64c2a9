/*
 * Formats and parses dates with the DatePattern strings, turns timestamps into relative Chinese
 * phrases, and renders second counts as durations. Every call builds its own Locale.CHINA
 * SimpleDateFormat, which works in the default time zone. formatRelativeDate first compares the
 * elapsed milliseconds with MINUTE, HOUR and DAY. It then uses isSameDay to compare the ONLY_DAY
 * text of the timestamp with that of today shifted by getOneDate, so its day tests follow calendar
 * days rather than 24-hour spans.
 */
package com.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the screens, in the device's time zone.
 */
public class DateUtil {

    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_DAY_DOT("yyyy.MM.dd"),
        ONLY_HOUR_MINUTE("HH:mm"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm"),
        ONLY_MINUTE_SEC("mm:ss"),
        ONLY_MONTH_DAY("MM-dd"),
        ONLY_MONTH_SEC("MM-dd HH:mm"),
        ONLY_TIME("HH:mm:ss"),
        TIMESTAMP("yyyyMMddHHmmss");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A new formatter is built on each call because SimpleDateFormat holds mutable parse state and
     * is not thread-safe; keeping one in a static field would need locking.
     */
    private static SimpleDateFormat format(DatePattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
    }

    public static String dateToString(Date date, DatePattern pattern) {
        // A null date yields an empty string instead of a NullPointerException.
        return date == null ? "" : format(pattern).format(date);
    }

    public static String dateToString(long millis, DatePattern pattern) {
        return dateToString(new Date(millis), pattern);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date stringToDate(String text, DatePattern pattern) {
        try {
            // DateFormat.parse(String) stops after the first match, so text with trailing
            // characters after a valid date still parses.
            return text == null ? null : format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getNowDate(DatePattern pattern) {
        return dateToString(new Date(), pattern);
    }

    /**
     * The date that lies the given number of days from date (negative: before it).
     */
    public static String getOneDate(Date date, DatePattern pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over month and year ends: the 31st of January plus one day becomes
        // the 1st of February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateToString(calendar.getTime(), pattern);
    }

    public static int differentDaysByMillisecond(Date from, Date to) {
        // Integer division truncates toward zero, so 47 hours apart gives 1, and a to before from
        // gives a negative count. Because DAY is a fixed 24 hours, 23:00 to 01:00 on the next day
        // gives 0.
        return (int) ((to.getTime() - from.getTime()) / DAY);
    }

    /**
     * "刚刚", "n分钟前", "n小时前" within a day, "昨天 HH:mm" the day before, else the pattern.
     */
    public static String formatRelativeDate(long millis, DatePattern pattern) {
        long passed = System.currentTimeMillis() - millis;
        // Future timestamps fail the passed >= 0 checks and drop through to the calendar-day
        // branches. Example: 150000 ms ago is not under MINUTE but is under HOUR, so the next
        // branch shows 150000 / 60000 = 2, "2分钟前".
        if (passed >= 0 && passed < MINUTE) {
            return "刚刚";
        }
        if (passed >= 0 && passed < HOUR) {
            return passed / MINUTE + "分钟前";
        }
        // The extra same-day test matters near midnight: at 02:00, a moment five hours earlier
        // lies on yesterday's calendar day, so it goes to the yesterday branch and is not shown as
        // "5小时前".
        if (passed >= 0 && passed < DAY && isSameDay(millis, 0)) {
            return passed / HOUR + "小时前";
        }
        // This branch is also reached by timestamps more than a day old or in the future; any
        // moment on the previous calendar day gets "昨天" plus its HH:mm.
        if (isSameDay(millis, -1)) {
            return "昨天 " + dateToString(millis, DatePattern.ONLY_HOUR_MINUTE);
        }
        return dateToString(millis, pattern);
    }

    /**
     * formatRelativeDate to the minute.
     */
    public static String formatRelativeDateAll(long millis) {
        return formatRelativeDate(millis, DatePattern.ONLY_MINUTE);
    }

    private static boolean isSameDay(long millis, int dayOffset) {
        // Compares two yyyy-MM-dd texts, today shifted by dayOffset days and the timestamp's own
        // day; offset 0 tests for today and -1 for yesterday.
        return getOneDate(new Date(), DatePattern.ONLY_DAY, dayOffset).equals(dateToString(millis, DatePattern.ONLY_DAY));
    }

    /**
     * A duration as "n秒", "n分n秒" or "n时n分n秒".
     */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            // Example: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, so "2分5秒".
            return seconds / 60 + "分" + seconds % 60 + "秒";
        }
        // Example: 3725 seconds gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 5 seconds, so
        // "1时2分5秒".
        return seconds / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * A duration as mm:ss, or HH:mm:ss from an hour on.
     */
    public static String seconds2String(int seconds) {
        if (seconds >= 3600) {
            // Example: 3725 gives "01:02:05", while 125 falls to the short form "02:05".
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
