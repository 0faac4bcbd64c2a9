package com.dordaria.app.util;

import android.os.Environment;

import com.dordaria.app.BuildConfig;
import com.sdk.http.HttpClient;

/**
 * App-wide constants: the server address, preference keys and local folders.
 *
 * The server is the one BuildConfig names; the system properties api.host and api.port, when
 * set, point the app at another one (the backend stand-in on this machine).
 */
public class AppConstants {

    public static boolean isRelease = "release".equals(BuildConfig.BUILD_TYPE);

    public static String SERVER_ADDR = System.getProperty("api.host", BuildConfig.API_HOST);
    public static int SERVER_PORT = Integer.getInteger("api.port", BuildConfig.API_PORT);
    /** Base address of the server's web pages. */
    public static String SERVER_H5 = HttpClient.baseUrl(SERVER_ADDR, SERVER_PORT);
    /** The product detail page; the product id follows. */
    public static String PRODUCT = SERVER_H5 + "h5/product.html?id=";
    /** The page that introduces the app. */
    public static String PROMPT = SERVER_H5 + "h5/prompt.html";
    /** The page that explains the input method. */
    public static String INPUTMETHOD_DESC = SERVER_H5 + "h5/inputmethod.html";

    /** Tencent IM app id. */
    public static final int SDK_APPID = BuildConfig.APPID;
    public static String WECHAT_APPID = "";

    // SharedPreferences keys
    public static final String GUIDE = "guide";
    public static final String PRIVACY = "privacy";
    public static final String AGREE = "agree";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String RELEASE = "release";
    public static final String NEWLOGIN = "new_login";
    public static final String INPUT = "input";
    /** Per company: String.format(APP_MENU, companyId). */
    public static final String APP_MENU = "app_menu_%d";

    // local folders
    public static final String DATA_DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tanke/";
    public static final String FILE_DIR_IMAGE = DATA_DIR_ROOT + "image/";
    public static final String FILE_DIR_VIDEO = DATA_DIR_ROOT + "video/";
    public static final String FILE_DIR_AUDIO = DATA_DIR_ROOT + "audio/";
    public static final String FILE_DIR_TEMP = DATA_DIR_ROOT + "temp/";
    public static final String FILE_PICTURES_TANKER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/tanke/";
}
