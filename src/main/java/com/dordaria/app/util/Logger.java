/*
 * Wraps android.util.Log with a tag fixed at creation, and each getLogger call returns a new
 * instance.
 */
package com.dordaria.app.util;

import android.util.Log;

/**
 * android.util.Log under a fixed tag.
 */
public class Logger {

    private final String tag;

    protected Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void d(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}
