/*
 * Withdrawal form: the user enters an amount, picks bank or Alipay, and submits. Each time the
 * screen resumes it requests wallet data. The WalletEvent reply sets withdrawMax and the
 * available-amount line, and the "all" shortcut copies that amount into the input. Submit checks
 * the text, the minimum of 1 and the chosen method, then calls addWithdraw on the user manager.
 * Its UserEvent reply either closes the screen or shows the error message.
 */
package com.dordaria.app.ui.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.LeftAlertDialog;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.ui.widget.text.ClearEditText;

import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/WithdrawA")
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_withdraw_rule)
    TextView tvWithdrawRule;
    @BindView(R.id.tv_withdraw_count)
    TextView tvWithdrawCount;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_value)
    ClearEditText etValue;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.check_bank)
    CheckBox checkBank;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Text used by the "all" shortcut. It stays "0.00" until a wallet reply arrives, and that text
     * fails the minimum check if submitted.
     */
    private String withdrawMax="0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTitle(tvTitle,"提现");
        onBack(llLeft);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the available amount is fetched again
        // whenever the user returns to this screen.
        getService().getUserManager().wallet();
        // 获取余额
    }

    public void initData() {

        // bank and Alipay checkboxes act as a pair: exactly one stays checked
        checkBank.setVisibility(View.VISIBLE);
        checkBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Trace: checking bank unchecks Alipay. Alipay's listener then sees bank checked
                // and does nothing, so the two listeners do not loop.
                if (isChecked) {
                    checkAlipay.setChecked(false);
                }else {
                    // Unchecking the only checked box re-checks it, so the user cannot clear both.
                    // This does not cover a start where neither is checked, which submit handles
                    // through the null type.
                    if (!checkAlipay.isChecked()){
                        checkBank.setChecked(true);
                    }
                }
            }
        });
        checkAlipay.setVisibility(View.VISIBLE);
        checkAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    checkBank.setChecked(false);
                }else {
                    if (!checkBank.isChecked()){
                        checkAlipay.setChecked(true);
                    }
                }
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        // The progress dialog is dismissed before the isActive check, so it closes even when the
        // rest of the handler is skipped.
        disProgressDialog();
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                // Stores the fetched user in the inherited field and runs initData again, which
                // re-installs the same checkbox listeners.
                user = event.getUser();
                initData();
                break;
            case ADD_WITHDRAW_SUCCESS:
                showToast("提现申请提交成功");
                // Closes the form once the submission is accepted.
                finish();
                break;

            case ADD_WITHDRAW_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final WalletEvent event) {
        switch (event.getEvent()) {
            case GET_INFO_SUCCESS:
                // A null wallet leaves withdrawMax and the label unchanged; other WalletEvent
                // kinds are ignored on this screen.
                if (event.getWallet()!=null){
                    initWallet(event.getWallet());
                }
              break;
        }
    }

    private void initWallet(Wallet wallet) {
        // This is the same formatted value the wallet screen's header shows as the brokerage
        // total.
        withdrawMax = Utils.cent2Y(wallet.getTotalBrokerage());


        NumberFormat nf = NumberFormat.getNumberInstance();
// 保留两位小数
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        // The amount is inserted as HTML inside font tags, so only the number and the minimum are
        // coloured when Html.fromHtml renders it.
        String value=String.format("可提现金额:<font color='#002766'>%s</font>元,(最小提现金额为<font color='#002766'>1</font>元)",withdrawMax);

        tvWithdrawCount.setText(Html.fromHtml(value));

    }

    @OnClick({R.id.tv_all, R.id.btn_ok, R.id.tv_withdraw_rule, 2131363321, 2131363325})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Blank or whitespace-only input is rejected before any parsing.
                if (TextUtils.isEmpty(etValue.getText().toString().trim())){
                    showToast("请输入提现金额");
                    return;
                }

                double amount;
                try {
                    // Text that is not a number, such as "1.2.3", throws and gets the same prompt
                    // as empty input.
                    amount = Double.parseDouble(etValue.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // Example: 0.99 is rejected, while 1 and 1.5 pass on to the method check.
                if (amount<1){
                    showToast("最小提现金额为1元");
                    return;
                }

                // type is 1 for bank and 2 for Alipay; null means neither box is checked.
                Integer type = null;

                if (checkBank.isChecked()) {
                    type = 1;
                } else if (checkAlipay.isChecked()) {
                    type = 2;
                }

                if (type == null) {
                    showToast("请选择提现方式");
                    return;
                }

                // Parses the same field text again, so the value sent equals amount. The outcome
                // arrives later as ADD_WITHDRAW_SUCCESS or ADD_WITHDRAW_FAILED in the UserEvent
                // handler.
                getService().getUserManager().addWithdraw(Double.parseDouble(etValue.getText().toString()),type);
                break;

            case R.id.tv_all:
                // Copies the last loaded available amount into the input, formatted as it was.
                etValue.setText(withdrawMax);
                break;

            case R.id.tv_withdraw_rule:
                // Shows the rule dialog; its single button only dismisses it with animation.
                alertLeftContentDialog(this,0,"提现规则","","知道了",null, new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog commonAlertDialog) {
                        commonAlertDialog.dismissWithAnimation();
                    }
                });
                break;

        }
    }
}
