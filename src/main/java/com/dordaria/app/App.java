/*
 * Application entry point that builds the process-wide setup in a fixed order and keeps the shared
 * state that other components reach through getInstance(). It stores itself as the singleton and
 * installs the crash handler. It then copies package data into static fields and pre-initialises
 * push with keys read from manifest meta-data. Full push, vendor-channel and WeChat share setup
 * runs only once the guide flag has been saved. After that come the IM kit, the core service, the
 * router and the file downloader, while the instance fields hold the current card and two display
 * flags for screens to read and set.
 */
package com.dordaria.app;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.handler.CrashHandler;
import com.dordaria.app.push.helper.PushHelper;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.pgyerenum.FeatureEnum;
import com.sdk.bean.card.CardDetail;
import com.sdk.facade.CoreService;
import com.sdk.type.Menu;
import com.tencent.im.helper.ConfigHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.ui.widget.util.RomUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Iterator;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class App extends MultiDexApplication {
    public static String appName = null;
    /**
     * Set in onCreate before any helper runs, so it is null only until the framework has created
     * the application.
     */
    private static App instance = null;
    /**
     * Static, so setAppMenu on any instance changes the value every caller sees; it starts as the
     * SERVICE menu type.
     */
    public static int APP_MENU = Menu.SERVICE.getType();
    public static String VersionName = "";
    public static int VersionCode = 0;
    public static String packageName = "";

    public CardDetail card;
    public boolean showMiniApp;
    public boolean showMobile;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before preInitUmeng and initUmeng, because getMetaDateString and the vendor
        // registrations call getInstance().
        instance = this;
        CrashHandler.getInstance().init(getApplicationContext());
        initPackageConfig();
        // Pre-init runs on every start, even before the guide has been seen; the full init below
        // is gated separately.
        preInitUmeng();
        // Full push/share setup only after the user has gone through the guide pages
        if (((Boolean) PreferencesUtil.get(this, AppConstants.GUIDE, false)).booleanValue()) {
            initUmeng();
            Logger.getLogger("App").d("---initUmeng------");
        }
        initIM();
        CoreService.getInstance().init(getApplicationContext(), AppUtil.getVersionName(getApplicationContext()), AppConstants.SERVER_ADDR, AppConstants.SERVER_PORT);
        Logger.getLogger("App").d("---BuildConfig.BUILD_TYPE------release");
        ARouter.init(this);
        FileDownloader.setup(this);
    }

    private void preInitUmeng() {
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(getApplicationContext(), getMetaDateString("UMENG_APPKEY"), getMetaDateString("UMENG_MESSAGE_SECRET"));
    }

    private void initUmeng() {
        PushHelper.init(getApplicationContext(), getMetaDateString("UMENG_APPKEY"), getMetaDateString("UMENG_MESSAGE_SECRET"));
        // The vendor push channels register only on their matching ROM, so a device can register
        // with one channel or with none.
        if (RomUtil.isMiui()) {
            MiPushRegistar.register(getInstance(), getMetaDateString("MIUI_APPID"), getMetaDateString("MIUI_APPKEY"));
        }
        if (RomUtil.isEmui()) {
            HuaWeiRegister.register(getInstance());
        }
        AppConstants.WECHAT_APPID = getMetaDateString("WECHAT_APPID");
        PlatformConfig.setWeixin(getMetaDateString("WECHAT_APPID"), getMetaDateString("WECHAT_SECRET"));
        PlatformConfig.setWXFileProvider("com.kzcloud.tanke.fileprovider");
    }

    public void initIM() {
        TUIKit.init(this, AppConstants.SDK_APPID, new ConfigHelper().getConfigs());
    }

    private void initPackageConfig() {
        try {
            VersionName = Utils.getVersionName(this);
            // 128 is PackageManager.GET_META_DATA; this call only supplies the label for appName.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            packageName = packageInfo.packageName;
            VersionCode = packageInfo.versionCode;
            appName = String.valueOf(getApplicationContext().getPackageManager().getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void initPgy(App app) {
        // Builds the update SDK with only the update-check feature enabled.
        new PgyerSDKManager.InitSdk().setContext(app).enable(FeatureEnum.CHECK_UPDATE).build();
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches, or null if
     * none does.
     */
    private String getAppName(int pID) {
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
        getPackageManager();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = it.next();
            try {
                if (info.pid == pID) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    private String getMetaDateString(String key) {
        try {
            // Requests meta-data with GET_META_DATA, the flag needed for metaData to be filled; a
            // key missing from the Bundle gives null, and "" comes back only when the package
            // lookup fails.
            return getInstance().getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(), 128).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getAppMenu() {
        return APP_MENU;
    }

    public void setAppMenu(int appMenu) {
        APP_MENU = appMenu;
    }

    public CardDetail getCard() {
        return this.card;
    }

    public void setCard(CardDetail card) {
        this.card = card;
    }

    public boolean isShowMiniApp() {
        return this.showMiniApp;
    }

    public void setShowMiniApp(boolean showMiniApp) {
        this.showMiniApp = showMiniApp;
    }

    public boolean isShowMobile() {
        return this.showMobile;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;
    }
}
