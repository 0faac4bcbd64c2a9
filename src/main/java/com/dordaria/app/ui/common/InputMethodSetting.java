/*
 * Screen that reports whether this app's input method is enabled and whether it is the current
 * default, and opens the system screens to change either. onResume recomputes that state from the
 * InputMethodManager and the secure settings, so returning from those screens refreshes the two
 * labels. onViewClicked routes the three rows to the system settings, the system picker or a help
 * page. An InputMethodEvent can also overwrite the state with a value supplied elsewhere, and both
 * paths map the same status values to the same label texts.
 */
package com.dordaria.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.event.system.InputMethodEvent;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so it is opened by route string rather than by class.
 */
@Route(path = "/activity/InputMethodSetting")
public class InputMethodSetting extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_1)
    IconFontTextView tv1;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_2)
    IconFontTextView tv2;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_3)
    IconFontTextView tv3;

    private static final String SERVICE_ACTION = "com.dordaria.tanker/com.dordaria.app.service.TankerInputService";

    /**
     * Holds -1 when neither condition holds; initView recomputes it from scratch each time it
     * runs.
     */
    private int status = -1;
    //0已添加
    //1已选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ARouter injection for route extras before the layout is bound.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_input_setting);
        ButterKnife.bind(this);
        setTitle(tvTitle, "输入法设置");

        // Only the back action is wired here; the labels are filled by initView from onResume,
        // which runs after onCreate.
        onBack(llLeft);
    }

    private void initView() {
        // Reset first, so a state from an earlier resume cannot survive after the app has been
        // removed from the enabled list.
        status = -1;

        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = mInputMethodManager.getEnabledInputMethodList();
        // Matches by display label against App.appName rather than by package or id; a match marks
        // the method as added.
        for (InputMethodInfo info : mInputMethodProperties) {
            if (info.loadLabel(getPackageManager()).equals(App.appName)) {
                status = 0;
            }
        }

        // DEFAULT_INPUT_METHOD holds the component id of the current default method, so a
        // substring check on App.packageName decides "selected". This check runs after the loop,
        // so selected overrides added.
        String curinputmethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (curinputmethod.contains(App.packageName)) {
            status = 1;
        }

        // Example: enabled and default gives status 1, so both labels are positive; enabled but
        // not default gives 0, so only the first label reads added.
        switch (status) {
            case 0:
                tvSet.setText("已添加");
                tvSwitch.setText("未选择");
                break;
            case 1:
                tvSet.setText("已添加");
                tvSwitch.setText("已选择");
                break;
            default:
                tvSet.setText("未添加");
                tvSwitch.setText("未选择");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_setting, R.id.rl_switch, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting:
                // Opens the system list of input methods, where the user can enable this one.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivity(intent);
                break;
            case R.id.rl_switch:
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Shows the system chooser for the current input method; it does not update the
                // labels itself, which only initView or an event does.
                mInputMethodManager.showInputMethodPicker();
                break;
            case R.id.rl_more:
                // Opens the help page whose address is AppConstants.INPUTMETHOD_DESC through
                // WebUrlActivity.
                WebUrlActivity.invoke(mContext, AppConstants.INPUTMETHOD_DESC, "");
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views. Only STATUS is handled, and its value
     * replaces status directly, without the system checks that initView performs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(InputMethodEvent event) {
        switch (event.getEvent()) {
            case STATUS:
                status = event.getSet();
                switch (status) {
                    case 0:
                        tvSet.setText("已添加");
                        tvSwitch.setText("未选择");
                        break;
                    case 1:
                        tvSet.setText("已添加");
                        tvSwitch.setText("已选择");
                        break;
                    default:
                        tvSet.setText("未添加");
                        tvSwitch.setText("未选择");
                        break;

                }
                break;
        }
    }
}
