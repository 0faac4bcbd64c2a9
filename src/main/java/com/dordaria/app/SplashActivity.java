/*
 * Runs the launch screen: it picks a background image by the screen's height-to-width ratio and
 * then decides where to route. A relaunch with a relogin extra waits briefly and routes onward;
 * otherwise two stored flags send the user to the guide screen, show the privacy panel, or route
 * after a one-second delay. Routing goes through jump, which opens the main screen when a user is
 * logged in and the login route otherwise, and finishes this activity in both cases. Accepting the
 * privacy panel starts SDK and push setup on a background thread, routes onward and stores the
 * acceptance; login events from the event bus also lead to the main screen.
 */
package com.dordaria.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.push.helper.PushHelper;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.sdk.event.user.LoginEvent;
import com.ui.widget.util.RomUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/splashA")
public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.activity_splash)
    RelativeLayout activitySplash;


    /**
     * Carries the delayed routing posted by init; onDestroy clears it so that runnable cannot fire
     * after the activity is gone.
     */
    private Handler handler = new Handler();


    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;


    private int temp;
    int width;
    int height;
    private String usersign = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        width = Utils.getDisplayWidth(mContext);
        height = Utils.getDisplayHeight(mContext);
        Logger.getLogger(TAG).d("比例：" + (float) height / width);
        // 按屏幕高宽比选择启动图
        if ((float) height / width <= 1.67) {
            ivBg.setImageResource(R.drawable.ic_splash_top_1);
        } else if ((float) height / width <= 1.8) {
            ivBg.setImageResource(R.drawable.ic_splash_top_2);
        } else if ((float) height / width <= 2.1) {
            ivBg.setImageResource(R.drawable.ic_splash_top_3);
        } else {
            ivBg.setImageResource(R.drawable.ic_splash_top_4);
        }
        // A positive relogin extra skips the guide and privacy checks: a progress dialog shows for
        // 1000 ms, then jump routes by the current login state. A missing extra reads as 0 and
        // takes the init path.
        int relogin = getIntent().getIntExtra("relogin", 0);
        if (relogin > 0) {
            showProgressDialog(mContext, "", true, null);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    disProgressDialog();
                    jump();
                }
            }, 1000);
        } else {
            init();
        }
    }

    private void init() {
        // Both flags default to false when never stored, so on a first launch the guide screen
        // opens and this activity finishes before the privacy check is reached.
        Boolean showGuide = (Boolean) PreferencesUtil.get(mContext, AppConstants.GUIDE, false);
        if (!showGuide) {
            ARouter.getInstance().build("/activity/guideA").navigation();
            finish();
        } else {
            Boolean privacy = (Boolean) PreferencesUtil.get(mContext, AppConstants.PRIVACY, false);
            // Without stored acceptance the panel stays visible and nothing is scheduled; routing
            // then waits for the confirm or cancel click in onViewClicked.
            if(!privacy){
                rlPrivacy.setVisibility(View.VISIBLE);
            }else {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rlPrivacy.setVisibility(View.GONE);
                        jump();
                    }
                }, 1000);
            }
        }
    }

    private void jump() {
        // loginUser is inherited state; when it is null the user is sent to the login route
        // instead of the main screen.
        if (loginUser != null) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
        } else {
            ARouter.getInstance().build("/activity/loginA").navigation();
        }
        // Finishing in both branches keeps the splash screen off the back stack.
        finish();

    }

    private void initUmeng() {
        Logger.getLogger("App").d("---SplashActivity initUmeng------");
        UMConfigure.setLogEnabled(true);
        // Keys are read through getMetaDateString, so a missing entry reaches the SDK calls as
        // null, or as an empty string if the package lookup fails.
        PushHelper.init(this.getApplicationContext(), getMetaDateString("UMENG_APPKEY"), getMetaDateString("UMENG_MESSAGE_SECRET"));
        // Vendor push registration runs only when RomUtil reports the matching system build; on
        // other devices only the generic push setup above applies.
        if (RomUtil.isMiui()) {
            MiPushRegistar.register(App.getInstance(), getMetaDateString("MIUI_APPID"), getMetaDateString("MIUI_APPKEY"));
        }
        if (RomUtil.isEmui()) {
            HuaWeiRegister.register(App.getInstance());
        }
        PlatformConfig.setWeixin(getMetaDateString("WECHAT_APPID"), getMetaDateString("WECHAT_SECRET"));
        PlatformConfig.setWXFileProvider("com.kzcloud.tanke.fileprovider");
    }


    /**
     *  获取清单中的 meta-data 配置信息，找不到包时返回空串
     */
    private String getMetaDateString(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = App.getInstance().getApplicationContext().getPackageManager()
                    .getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is absent, so the returned value can be
            // null as well as empty.
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do", "探客服务协议");
                break;
            case R.id.tv_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do?privacy", "探客隐私协议");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Setup runs on a new thread so the click handler is not held up; jump does not
                // wait for it to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initUmeng();
                    }
                }).start();
                jump();
                // Runs after jump even though jump calls finish, because finish only schedules
                // teardown. Storing the flag is what makes later launches skip the panel; cancel
                // stores nothing, so the panel appears again next time.
                PreferencesUtil.put(mContext, AppConstants.PRIVACY, true);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash screen cannot be left while routing is pending; every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Removes every pending callback and message on this handler, including the delayed
        // routing posted by init.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // Events arriving while the activity is not active are ignored, leaving any progress
        // dialog in place.
        if (!this.isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("index", 0);
                // NEW_TASK is set on this start, and the splash activity finishes right after, so
                // the main screen is what remains for the user.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            // Failure keeps the user here with the event's message shown as a toast; any other
            // event value only dismisses the dialog.
            case LOGIN_FAILED:
                showToast(event.getMsg());
                break;
        }

    }
}
