/*
 * Stand-in for the IM demo's time helper (com.tencent.im.utils), which is not served: a
 * conversation's last message time as its row shows it.
 */
package com.tencent.im.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    /** A time in seconds: the hour today, "昨天" yesterday, the month and day this year, else the date. */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        String pattern;
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            return "昨天";
        } else {
            pattern = "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }
}
