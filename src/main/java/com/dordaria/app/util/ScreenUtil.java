/*
 * Converts dp to pixels through Utils.dip2px and reads the screen height in pixels from the
 * display metrics.
 */
package com.dordaria.app.util;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return Utils.dip2px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
