/*
 * Lets a user reset a password using a phone number and a verification code. onCreate sets the
 * layout, copies the routed mobile extra into the phone field and binds the views. The
 * verification control requests a code after a format check. The confirm button runs the annotated
 * field rules, and their success path submits the reset. Results arrive as event bus events: a
 * security event starts a 60-second lockout of the code control, and a user event either finishes
 * the activity or shows the failure message.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.util.AppUtil;
import com.flyn.Eyes;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.sdk.event.user.SecurityEvent;
import com.sdk.event.user.UserEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/forgetPasswordA")
public class ForgetPasswordActivity extends EditVerfyActivity {


    /**
     * Filled by ARouter's inject from the "mobile" extra; it may be null when the extra is absent.
     */
    @Autowired(name = "mobile")
    String mobile;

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
    @BindView(R.id.et_mobile)
    @Order(1)
    @Pattern(regex = "^[1][0-9]{10}$",message = "手机号格式不正确")
    ClearEditText etMobile;
    /**
     * Requires exactly four characters; a three- or five-character code fails.
     */
    @BindView(R.id.et_verify_code)
    @Length(min = 4,max = 4,message = "验证码格式不正确")
    @Order(2)
    ClearEditText etVerifyCode;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    /**
     * Requires 6 to 16 characters inclusive.
     */
    @BindView(R.id.et_password)
    @Length(min = 6, max = 16, message = "密码长度在6-16位之间")
    @Order(3)
    ClearEditText etPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setStatusBarLightMode(this,getResources().getColor(R.color.transparent),true);
        setContentView(R.layout.activity_forget_password);
        // inject must come before initData, which reads mobile, and bind must follow
        // setContentView so the views exist.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        onBack(llLeft);

        initData();
    }


    public void initData() {
        // A null mobile leaves the field empty, since TextView treats a null text as empty.
        etMobile.setText(mobile);
    }

    @OnClick({R.id.tv_verification, R.id.btn_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_verification:
                // Empty input gets its own message before the format check. AppUtil.isMobile does
                // the format test here rather than the @Pattern rule, which only runs on
                // validate().
                if (TextUtils.isEmpty(etMobile.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                if (AppUtil.isMobile(etMobile.getText().toString())){
                    // Both event handlers dismiss this progress dialog when their event arrives.
                    showProgressDialog(mContext, "", true, null);
                    getService().getLoginManager().getVerificationCode(etMobile.getText().toString(),3);
                }else {
                    showToast("手机号格式不正确");
                    return;
                }
                break;
            case R.id.btn_ok:
                // Validation results come back through onValidationSucceeded or onValidationFailed
                // rather than as a return value.
                validator.validate();
                break;

        }
    }

    /**
     * ThreadMode.ASYNC delivers this on a background thread. The dialog is dismissed before the
     * isActive check, so it closes even when the handler then returns early.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(UserEvent event) {

        disProgressDialog();
        if(!isActive){
            return ;
        }
        switch (event.getEvent()) {
            case RESET_PASSWORD_SUCCESS:
                showToast("密码重置成功,请重新登录");
                finish();
                break;
            case RESET_PASSWORD_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, which the timer created below and its view updates run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if(!isActive){
            return ;
        }
        switch (event.getEvent()) {
            case SEND_VERIFY_CODE_SUCCESS:
                showToast("已发送,请注意查收验证码");
                // Counts 60 seconds in 1-second ticks, keeping the control disabled until onFinish
                // re-enables it. Integer division shows whole seconds left: for example, 45,300 ms
                // remaining displays 45s.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer can outlive the views, because unbind nulls tvVerification;
                        // these checks skip the update in that case.
                        if (tvVerification != null) {
                            tvVerification.setEnabled(false);
                            tvVerification.setClickable(false);
                            tvVerification.setText("已发送(" + millisUntilFinished / 1000 + "s)");

                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvVerification != null) {
                            tvVerification.setEnabled(true);
                            tvVerification.setClickable(true);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * Reached only when all three field rules pass. It sends the mobile number, code and new
     * password, and the UserEvent handler above reacts to the reset outcome events.
     */
    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().resetPassword(etMobile.getText().toString(), etVerifyCode.getText().toString(), etPassword.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed( errors);
    }
}
