package com.dordaria.app.util;

import android.content.Context;

/**
 * The phone's screen as layouts size themselves by it.
 */
public class PhoneUtil {

    /** The screen's width in pixels. */
    public static int getDisplayWidth(Context context) {
        return Utils.getDisplayWidth(context);
    }
}
