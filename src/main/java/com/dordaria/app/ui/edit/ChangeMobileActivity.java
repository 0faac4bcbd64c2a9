/*
 * Changes the account's mobile number in two steps: a verification code is requested for the typed
 * number, then the number and code pass through the form validator and go to the user manager.
 * Code requests answer with a SecurityEvent and the change with a UserEvent, both handled on the
 * main thread. Each handler first closes the progress dialog that the request opened. A successful
 * change shows a toast and logs the user out.
 */
package com.dordaria.app.ui.edit;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.EditVerfyActivity;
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

@Route(path = "/activity/changeMobileA")
public class ChangeMobileActivity extends EditVerfyActivity {

    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Checked first: the number must be 11 digits starting with 1, so 13812345678 passes, while
     * +8613812345678 or a 10-digit number fails.
     */
    @BindView(R.id.et_mobile)
    @Order(1)
    @Pattern(regex = "^[1][0-9]{10}$", message = "手机号格式不正确")
    ClearEditText etMobile;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.et_verify_code)
    @Order(2)
    @Length(min = 4, max = 4, message = "验证码不正确")
    ClearEditText etVerifyCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        initData();
        setTitle(tvTitle, "修改手机号");
        onBack(llLeft);
    }

    @OnClick({R.id.btn_ok, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                validator.validate();
                break;
            case R.id.tv_verification:
                showProgressDialog(mContext, "", true, null);
                // The code request does not go through the validator, so the field text is sent
                // exactly as typed, together with the fixed argument 4.
                getService().getLoginManager().getVerificationCode(etMobile.getText().toString(), 4);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SecurityEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SEND_VERIFY_CODE_SUCCESS:
                    // A 60-second countdown that ticks once a second keeps the button disabled.
                    // The label shows whole seconds by integer division, e.g. 45300 ms shows 45s.
                    // The timer is not tied to the activity, so both callbacks check that the view
                    // is still bound.
                    new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            if (tvVerification != null) {
                                tvVerification.setEnabled(false);
                                tvVerification.setClickable(false);
                                tvVerification.setText("已发送(" + (millisUntilFinished / 1000) + "s)");
                            }
                        }

                        public void onFinish() {
                            if (tvVerification != null) {
                                tvVerification.setEnabled(true);
                                tvVerification.setClickable(true);
                                // When the countdown ends, the button is enabled again with a
                                // label inviting a new request.
                                tvVerification.setText("重新获取");
                            }
                        }
                    }.start();
                    break;
                case SEND_VERIFY_CODE_FAILED:
                    showToast(event.getMsg());
                    break;

            }
        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case MODIFY_PHONE_SUCCESS:
                    showToast("修改成功");
                    // The screen is not closed here; after the toast, the login manager's logout
                    // is called.
                    getService().getLoginManager().logout();

                    break;
                case MODIFY_PHONE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binds again and at once releases that binding, which clears the bound view fields; the
        // countdown callbacks' null checks guard against this.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // Runs only after every annotated field has passed; the reply arrives in
        // onDataSynEvent(UserEvent), which closes this dialog.
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().changeMobile(etMobile.getText().toString(), etVerifyCode.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    public void initData() {
    }

}
