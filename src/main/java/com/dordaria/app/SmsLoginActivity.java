/*
 * Sends two kinds of request through the login manager: a code request from the verification
 * button, and a login once the form passes its checks. The answers come back as events on the main
 * thread. SecurityEvent starts the code button's 60-second countdown or shows the error.
 * LoginEvent either shows the error, or saves the number and the consent flag, closes the screen
 * stack and opens MainActivity. Consent gates the login but not the code request.
 */
package com.dordaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.flyn.Eyes;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login by SMS code: the user asks for a code for the mobile (passed by the login screen as
 * "mobile"), enters it and logs in; the result comes back as a LoginEvent, as for the password
 * login.
 */
@Route(path = "/activity/SmsLoginA")
public class SmsLoginActivity extends EditVerfyActivity {

    @Pattern(regex = "^[1][0-9]{10}$", message = "手机号格式不正确")
    @Order(1)
    ClearEditText etMobile;
    @Length(min = 4, max = 4, message = "验证码格式不正确")
    @Order(2)
    ClearEditText etVerifyCode;
    TextView tvVerification;
    Button btnOk;
    TextView tvLeftText;
    LinearLayout llLeft;
    TextView tvTitle;
    IconFontTextView tvRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout rlTitleBar;
    LinearLayout titlebar;
    IconFontTextView tvLeftIcon;
    CheckBox cbSwitch;
    TextView tvAgreement;
    TextView tvPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.transparent), true);
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);
        setTitle(tvTitle, "验证码登录");
        onBack(llLeft);
        etMobile.setText(getIntent().getStringExtra("mobile"));
        // The stored consent flag is written true on every successful login, so a returning user
        // finds the box ticked; with the default of false it starts unticked.
        if ((Boolean) PreferencesUtil.get(mContext, AppConstants.AGREE, false)) {
            cbSwitch.setChecked(true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                // The code request checks the mobile itself, because the annotation validator only
                // runs from the login button.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    showToast("请输入手机号");
                } else if (AppUtil.isMobile(etMobile.getText().toString())) {
                    showProgressDialog(mContext, "", true, null);
                    getService().getLoginManager().getVerificationCode(etMobile.getText().toString(), 1);
                } else {
                    showToast("手机号格式不正确");
                }
                break;
            case R.id.btn_ok:
                // Runs the annotated checks; onValidationSucceeded follows only when both fields
                // pass.
                validator.validate();
                break;
            case R.id.tv_agreement:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do", "探客服务协议");
                break;
            case R.id.tv_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do?privacy", "探客隐私协议");
                break;
            default:
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Without consent, no login request is sent and no progress dialog is shown.
        if (!cbSwitch.isChecked()) {
            showCheckToast("请选择同意协议");
            return;
        }
        showProgressDialog(mContext, "登录中", true, null);
        getService().getLoginManager().login(etMobile.getText().toString(), etVerifyCode.getText().toString(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        // The dialog is dismissed before the isActive check, so it does not stay up while the
        // screen is inactive.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                showToast("已发送,请注意查收验证码");
                // Keeps the button disabled for 60 s with one tick per second. The label shows
                // whole seconds by integer division, so 59400 ms shows 59.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer runs on its own schedule, so each step checks the field for
                        // null before touching it.
                        if (tvVerification != null) {
                            tvVerification.setEnabled(false);
                            tvVerification.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvVerification != null) {
                            tvVerification.setEnabled(true);
                            tvVerification.setText("重新获取");
                        }
                    }
                }.start();
                break;
            case SEND_VERIFY_CODE_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Unlike MainActivity's handler, this override does not call the base class's handler. It also
     * checks isActive before dismissing the dialog, the reverse of the SecurityEvent handler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                // The saved number is read from the field when the event arrives.
                PreferencesUtil.put(mContext, AppConstants.USERNAME, etMobile.getText().toString());
                PreferencesUtil.put(mContext, AppConstants.AGREE, true);
                // The login screen below is closed too: back from the main screen leaves the app.
                AppManager.getInstance().finishAllActivity();
                startActivity(new Intent(mContext, MainActivity.class));
                // MainActivity's onCreate calls getCompanies as well.
                getCompanies();
                break;
            case LOGIN_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }
}
