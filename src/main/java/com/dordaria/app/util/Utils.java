package com.dordaria.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Screen sizes and the app's local folders.
 */
public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getVersionName(Context context) {
        return AppUtil.getVersionName(context);
    }

    /**
     * Tells the media store about a file the app saved, so that the gallery shows it.
     */
    public static void scanOneFile(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    /**
     * Makes the local folders the app writes to.
     */
    public static void creatCacheFiles() {
        for (String dir : new String[]{AppConstants.FILE_DIR_IMAGE, AppConstants.FILE_DIR_VIDEO,
                AppConstants.FILE_DIR_AUDIO, AppConstants.FILE_DIR_TEMP, AppConstants.FILE_PICTURES_TANKER}) {
            new File(dir).mkdirs();
        }
    }

    /**
     * The folder of the phone's camera pictures (made if missing), where saved pictures go.
     */
    public static String getTakePhonePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** An amount in cents as yuan with two decimals, e.g. 1999 gives "19.99". */
    public static String cent2Y(long cent) {
        return cent2Y(cent, 2);
    }

    /** A part of a whole in whole percent, rounded down, e.g. (3, 10) gives "30%". */
    public static String percent(long part, long whole) {
        return part * 100 / whole + "%";
    }

    /** An amount in cents given as a decimal, as yuan with two decimals. */
    public static String cent2Y(double cent) {
        return new BigDecimal(cent).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount in cents as yuan with the given decimals, e.g. (1999, 0) gives "20". */
    public static String cent2Y(long cent, int scale) {
        return new BigDecimal(cent).movePointLeft(2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The file name a downloaded video is kept under: its address's last part. */
    public static String getVideoToken(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query < 0 ? name : name.substring(0, query);
    }

    /** A length in milliseconds as minutes and seconds, e.g. 65000 gives "01:05". */
    public static String getDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A CSS colour such as "rgb(255, 0, 0)" or "rgba(255, 0, 0, 0.5)" as Android parses it:
     * "#FF0000" or "#80FF0000".
     */
    public static String getColorNumber(String cssColor) {
        String[] parts = cssColor.replaceAll("[^0-9.,]", "").split(",");
        int red = Integer.parseInt(parts[0]);
        int green = Integer.parseInt(parts[1]);
        int blue = Integer.parseInt(parts[2]);
        if (parts.length > 3) {
            int alpha = Math.round(Float.parseFloat(parts[3]) * 255);
            return String.format(Locale.US, "#%02X%02X%02X%02X", alpha, red, green, blue);
        }
        return String.format(Locale.US, "#%02X%02X%02X", red, green, blue);
    }

    /**
     * Whether the app targets Android 10 (Q) or later, where files are picked as documents.
     */
    public static boolean isTargetQ(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
