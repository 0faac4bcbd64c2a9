package com.dordaria.app.util;

/**
 * The app's logger under the name the screens use: MyLog.getLogger(tag) is Logger.getLogger(tag).
 */
public class MyLog extends Logger {

    private MyLog(String tag) {
        super(tag);
    }
}
