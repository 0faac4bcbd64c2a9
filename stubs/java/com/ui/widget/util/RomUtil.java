/*
 * Stand-in for the unserved library com.ui.widget: tells the phone maker's system from
 * android.os.Build (and, for HarmonyOS, the maker's build class when it is present).
 */
package com.ui.widget.util;

import android.os.Build;

public class RomUtil {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHarmony() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Exception notHarmony) {
            return false;
        }
    }
}
