/*
 * Changes the password from a form with the old password, a new one and the new one repeated. The
 * button runs the validator, which checks in order that all three fields are non-empty. On success
 * the two new entries are compared before any request is made. The user manager's reply comes back
 * as a UserEvent: success shows a toast and closes the screen, and failure shows the returned
 * message.
 */
package com.dordaria.app.ui.edit;

import android.os.Bundle;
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sdk.event.user.UserEvent;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/changePasswordA")
public class ChangePasswordActivity extends EditVerfyActivity {

    @BindView(R.id.et_old)
    @Order(1)@NotEmpty(message = "旧密码不能为空")
    ClearEditText etOld;
    @BindView(R.id.et_new)
    @Order(2)@NotEmpty(message = "新密码不能为空")
    ClearEditText etNew;
    @BindView(R.id.et_new_1)
    @Order(3)@NotEmpty(message = "新密码不能为空")
    ClearEditText etNew1;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setTitle(tvTitle, "修改密码");
        onBack(llLeft);
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                validator.validate();
                break;
        }
    }

    /**
     * ThreadMode.ASYNC delivers this event on a background thread, unlike the main-thread handlers
     * on the other screens.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(UserEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case CHANGE_PASSWORD_SUCCESS:
                    showToast("密码修改成功");
                    // Success closes the screen; on failure it stays open with the fields as
                    // typed.
                    finish();
                    break;
                case CHANGE_PASSWORD_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // The match is exact and case-sensitive: "abc123" against "abc124" shows the mismatch
        // toast and sends nothing, so no dialog is opened.
        if (!etNew.getText().toString().equals(etNew1.getText().toString())) {
            showToast("新密码输入不一致");
            return;
        }
        showProgressDialog(mContext, "", true, null);
        // Only the first new entry is sent; the repeated entry serves only the check above.
        getService().getUserManager().changePassword(etOld.getText().toString(), etNew.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }
}
