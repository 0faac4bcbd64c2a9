/*
 * Measures and empties the app's internal and external cache folders. Sizes are summed recursively
 * and shown in binary units. Clearing deletes what the folders contain but keeps the folders
 * themselves.
 */
package com.dordaria.app.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache: its size for the settings screen, and clearing it (the internal cache folder
 * and the external one).
 */
public class FileCacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // The external cache folder may be null, and getFolderSize counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** A size in bytes as people read it, e.g. 1536 gives "1.50KB". */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until below it, stopping at TB; 1536 becomes 1.5 with unit 1, giving
        // "1.50KB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Plain bytes get no decimals, so 512 gives "512B".
        return new DecimalFormat(unit == 0 ? "0" : "0.00").format(size) + units[unit];
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be read, and that folder then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder's children are emptied first, because File.delete fails on a folder
                // that is not empty; failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
