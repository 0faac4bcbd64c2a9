package com.dordaria.app.chat.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time line of the chat screen.
 */
public class TimeUtil {

    /**
     * A message time in seconds as the chat shows it: the hour today, "昨天" and the hour
     * yesterday, the date and hour this year, else the full date.
     */
    public static String getChatTimeStr(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        Date date = time.getTime();
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
