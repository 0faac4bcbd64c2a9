/* Stand-in for the Umeng share SDK, which needs the platforms' apps: keeps the WeChat settings the app gives. */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinSecret;
    static String wxFileProvider;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    /** The FileProvider authority through which files are handed to WeChat. */
    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
