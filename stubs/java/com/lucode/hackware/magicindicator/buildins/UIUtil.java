/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): sizes in dp.
 */
package com.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
