/*
 * Stores and reads settings in one private preferences file, choosing the typed accessor by the
 * runtime class of the value on write and of the default on read.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in SharedPreferences; a value is read back with the type of its default.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "tanke";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Anything other than these four types, including Double and null, is stored as its string
        // form, so null becomes "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; the in-memory value is readable at once.
        editor.apply();
    }

    /**
     * The default must have the type the key was stored with; for example, reading a key stored
     * with putInt using a Long default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default yields null for a missing key, and a Double default is read back as a
        // String.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
