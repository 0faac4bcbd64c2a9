/*
 * Runs the password login screen. onCreate restores the saved phone number and password, shows a
 * notice when the "kickout" extra is set, restores the agreement checkbox, and in non-release
 * builds lets the user pick the server address. The login button runs the inherited validator over
 * the annotated phone and password fields. On success, and only if the agreement box is checked, a
 * login request goes out. The result comes back as a LoginEvent on the main thread, which either
 * opens MainActivity or shows the failure message.
 */
package com.dordaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.PreferencesUtil;
import com.flyn.Eyes;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.event.user.CompanyEvent;
import com.sdk.event.user.LoginEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/loginA")
public class LoginActivity extends EditVerfyActivity {

    /**
     * Tab position read from the "index" extra in onCreate and passed on to MainActivity after a
     * successful login; 0 when the extra is absent.
     */
    private int index = 0;
    /**
     * True when the activity was opened with the "kickout" extra; it then pre-checks the agreement
     * box and shows the sign-out dialog.
     */
    private boolean kickout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.transparent), true);
        setContentView(R.layout.activity_login);
        // Binding has to come before any use of etMobile, cbSwitch or the other view fields below,
        // which stay null until this call.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        kickout = getIntent().getBooleanExtra("kickout", false);
        String username = (String) PreferencesUtil.get(mContext, AppConstants.USERNAME, "");
        //恢复已保存的账号和密码
        if (!TextUtils.isEmpty(username)) {
            etMobile.setText(username);
            String password = (String) PreferencesUtil.get(mContext, AppConstants.PASSWORD, "");
            if (!TextUtils.isEmpty(password)) {
                etPassword.setText(password);
            }
        }
        if (kickout) {
            cbSwitch.setChecked(true);
            // The dialog's single listener only dismisses it, so the user stays on this screen to
            // sign in again.
            alertContentDialog(this, 0,
                    "下线通知", "您的帐号在另一台设备登录了探客App，如非本人操作，则密码可能已泄露，建议您修改密码。", "重新登录", "退出", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
        }
        llLeft.setVisibility(View.GONE);
        onNext(llRight, tvRightText, 0);

        index = getIntent().getIntExtra("index", 0);

        // The flag is written as true after each successful login, so later visits start with the
        // agreement box already checked.
        Boolean isAgree = (Boolean) PreferencesUtil.get(mContext, AppConstants.AGREE, false);
        if (isAgree) {
            cbSwitch.setChecked(true);
        }

        // The server picker appears only in non-release builds; release builds keep the default
        // SERVER_ADDR and never read the RELEASE preference.
        if (!AppConstants.isRelease) {
            llServer.setVisibility(View.VISIBLE);
            // The stored choice is applied to the global SERVER_ADDR here before any login
            // request, so a restart keeps the last selection.
            boolean release = (boolean) PreferencesUtil.get(LoginActivity.this, AppConstants.RELEASE, false);
            cbServer.setChecked(release);
            //线上
            if (release) {
                AppConstants.SERVER_ADDR = "api.service.example";
            } else {
                AppConstants.SERVER_ADDR = "apitest.service.example";
            }
            cbServer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        PreferencesUtil.put(mContext, AppConstants.RELEASE, true);
                        AppConstants.SERVER_ADDR = "api.service.example";
                    } else {
                        PreferencesUtil.put(mContext, AppConstants.RELEASE, false);
                        AppConstants.SERVER_ADDR = "apitest.service.example";
                    }
                    // After saving the choice and changing SERVER_ADDR, the whole app exits, and
                    // the next launch reads the stored flag back in onCreate.
                    AppManager.getInstance().AppExit();
                }
            });
        } else {
            llServer.setVisibility(View.GONE);
        }
    }

    public void initData() {
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // The base handling runs first, then a web page at AppConstants.PROMPT opens.
        WebUrlActivity.invoke(mContext, AppConstants.PROMPT, "了解探客");
    }

    @BindView(R.id.et_mobile)
    @Pattern(regex = "^[1][0-9]{10}$", message = "手机号格式不正确")
    @Order(1)
    ClearEditText etMobile;
    @BindView(R.id.et_password)
    @NotEmpty(message = "请输入密码")
    @Order(2)
    ClearEditText etPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;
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
    @BindView(R.id.code_label)
    IconFontTextView codeLabel;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_left_icon)
    IconFontTextView tvLeftIcon;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.cb_server)
    CheckBox cbServer;
    @BindView(R.id.ll_server)
    LinearLayout llServer;

    @OnClick({R.id.btn_ok, R.id.tv_verify_code, R.id.tv_forget_pass, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_agree, R.id.cb_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Validation does not log in directly; the outcome arrives through
                // onValidationSucceeded or onValidationFailed.
                validator.validate();
                break;
            case R.id.tv_verify_code:
                //验证码登陆
                ARouter.getInstance()
                        .build("/activity/SmsLoginA")
                        .withString("mobile", etMobile.getText().toString())
                        .navigation();
                break;
            case R.id.tv_forget_pass:
                //忘记密码
                ARouter.getInstance()
                        .build("/activity/forgetPasswordA")
                        .withString("mobile", etMobile.getText().toString())
                        .navigation();
                break;
            case R.id.tv_agree:
                // Tapping the agreement label toggles the checkbox as if the box itself had been
                // tapped.
                cbSwitch.performClick();
                break;
            case R.id.tv_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do", "探客服务协议");
                break;
            case R.id.tv_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do?privacy", "探客隐私协议");
                break;
            case R.id.cb_switch:
                break;
            default:
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The agreement check runs only after field validation has passed, so field errors are
        // shown before this prompt.
        if (!cbSwitch.isChecked()) {
            showCheckToast("请选择同意协议");
            return;
        }
        showProgressDialog(mContext, "登录中", true, null);
        // The login result is not returned here; it arrives later as a LoginEvent handled by
        // onDataSynEvent.
        getService().getLoginManager().login(etMobile.getText().toString(), etPassword.getText().toString(),0);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    //EventBus监听
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // Events that arrive while the screen is inactive are dropped, and so is the
        // progress-dialog dismissal.
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case LOGIN_SUCCESS:
                    // etMobile is null-checked because the view fields are cleared on unbind, and
                    // an event may arrive after that.
                    if (etMobile != null && !TextUtils.isEmpty(etMobile.getText().toString())) {
                        PreferencesUtil.put(mContext, AppConstants.USERNAME, etMobile.getText().toString());
                        // Only the phone number is kept after a successful login; the saved
                        // password is overwritten with an empty string.
                        PreferencesUtil.put(mContext, AppConstants.PASSWORD, "");
                        PreferencesUtil.put(mContext, AppConstants.AGREE, true);
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    intent.putExtra("index", index);
                    startActivity(intent);
                    getCompanies();
                    finish();
                    break;
                case LOGIN_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    //EventBus监听
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CompanyEvent event) {
        event.getEvent().ordinal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

}
