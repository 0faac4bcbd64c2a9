/*
 * Shows whether this app's input method is enabled in the system and whether it is the current
 * default, and offers shortcuts to the system input method settings, the system keyboard picker
 * and a description page. Each onResume recomputes a status code from InputMethodManager and the
 * secure settings, then maps it to two labels. An InputMethodEvent of type STATUS can set the same
 * code and labels directly on the main thread. Both paths share the status field and need the
 * label views bound in onCreate before they run.
 */
package com.dordaria.app.activity;

import android.content.Context;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.event.system.InputMethodEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class InputMethodSetting extends BaseActivity {
    private final static String SERVICE_ACTION = "com.dordaria.tanker/com.dordaria.app.service.TankerInputService";
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_1)
    IconFontTextView tv1;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_2)
    IconFontTextView tv2;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_3)
    IconFontTextView tv3;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    /**
     * Status code: -1 not enabled, 0 enabled but not the default, 1 the current default; initView
     * and onDataSynEvent map it to labels the same way.
     */
    private int status = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_input_setting);
        // Must follow setContentView, because the binding looks views up in the inflated layout
        // and fails on any missing required view.
        ButterKnife.bind(this);
        setTitle(tvTitle, "输入法设置");
        onBack(llLeft);

    }

    /**
     * Runs from onResume, so returning from the system settings screen or the picker refreshes the
     * labels.
     */
    private void initView() {
        // Reset first so an earlier result does not survive after the input method has been
        // disabled.
        status = -1;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imm.getEnabledInputMethodList();
        for (InputMethodInfo inputMethodProperty : mInputMethodProperties) {
            CharSequence inputName = inputMethodProperty.loadLabel(getPackageManager());
            // Matches on the displayed label against App.appName, not on the package, so any
            // enabled input method carrying that label counts.
            if (inputName.equals(App.appName)) {
                status = 0;
            }
        }

        // DEFAULT_INPUT_METHOD holds the current default's component id, checked here by
        // substring. This runs after the loop, so 1 overrides 0: enabled and default gives 1,
        // enabled only gives 0, neither gives -1.
        if (Settings.Secure.getString(getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD).contains(App.packageName)) {
            status = 1;
        }

        // 0 shows "added"/"not selected", 1 shows "added"/"selected", and any other value shows
        // "not added"/"not selected".
        switch (status) {
            case 0: {
                tvSet.setText("已添加");
                tvSwitch.setText("未选择");
            }
            break;
            case 1: {
                tvSet.setText("已添加");
                tvSwitch.setText("已选择");
            }
            break;
            default: {
                tvSet.setText("未添加");
                tvSwitch.setText("未选择");
            }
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
            case R.id.rl_setting: {
                Intent intent = new Intent();
                // Opens the system screen where the user enables keyboards, which moves the status
                // from -1 to 0.
                intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivity(intent);
            }
            break;
            case R.id.rl_switch: {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Opens the system dialog for choosing the current keyboard, which moves the
                // status from 0 to 1.
                imm.showInputMethodPicker();
            }
            break;
            case R.id.rl_more:
                WebUrlActivity.invoke(mContext, AppConstants.INPUTMETHOD_DESC, "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(InputMethodEvent event) {
        switch (event.getEvent()) {
            case STATUS: {
                status = event.getSet();
                switch (status) {
                    case 0: {
                        tvSet.setText("已添加");
                        tvSwitch.setText("未选择");
                    }
                    break;
                    case 1: {
                        tvSet.setText("已添加");
                        tvSwitch.setText("已选择");
                    }
                    break;
                    default: {
                        tvSet.setText("未添加");
                        tvSwitch.setText("未选择");
                    }
                    break;
                }
            }
            break;
        }
    }

}
