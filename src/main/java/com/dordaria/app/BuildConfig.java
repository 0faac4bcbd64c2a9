package com.dordaria.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.kzcloud.tanke";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 321;
    public static final String VERSION_NAME = "2.0.2";
    public static final String API_HOST = "api.app.example";
    public static final int API_PORT = 443;
    public static final int APPID = 0;
}
