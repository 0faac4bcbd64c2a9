package com.dordaria.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sdk.bean.card.CardDetail;

import org.greendao.user.User;

/**
 * Facts about the installed app, and how a card's owner is named.
 */
public class AppUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The installed version name, "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^[1][0-9]{10}$");
    }

    /**
     * The name the card owner chose to show, else the real name.
     */
    public static String getShowName(CardDetail card) {
        if (card == null) {
            return "";
        }
        return TextUtils.isEmpty(card.getCustomName()) ? card.getName() : card.getCustomName();
    }

    public static String getShowName(User user) {
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.getCustomName()) ? user.getName() : user.getCustomName();
    }
}
