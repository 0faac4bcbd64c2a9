package com.sdk.utils;

import org.slf4j.LoggerFactory;

/**
 * Logging set-up of the SDK: its classes log through slf4j, bound to android.util.Log.
 */
public class LogUtil {

    private static boolean configured;

    /**
     * Binds slf4j once, before the first logger is used, so that binding happens at start-up
     * rather than inside the first request.
     */
    public static synchronized void configure() {
        if (!configured) {
            LoggerFactory.getILoggerFactory();
            configured = true;
        }
    }
}
