/*
 * Edits one customer's profile: onCreate injects userId and asks the customer manager for details,
 * which arrive as a CustomerInfoEvent and fill the form. The sex dialog and date picker write into
 * tvSex, gender and tvBirthday. Tapping done collects every field into a string map and sends it
 * as an update, and the CustomerEvent result either closes the screen or shows the error. gender
 * is shared by the fetch handler, the sex dialog and the submit path.
 */
package com.dordaria.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.philliphsu.bottomsheetpickers.BottomSheetPickerDialog;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.sdk.bean.customer.Customer;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCustomerInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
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
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.tv_icon2)
    IconFontTextView tvIcon2;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_icon3)
    IconFontTextView tvIcon3;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.et_desc)
    ClearEditText etDesc;
    @BindView(R.id.et_company)
    ClearEditText etCompany;
    @BindView(R.id.et_position)
    ClearEditText etPosition;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.cb_disturb)
    CheckBox cbDisturb;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Injected from the "userId" extra; used for both the detail fetch and the update request.
     */
    long userId;
    /**
     * The sex dialog writes 1 for "男" and 2 for "女"; 2 is the default until a fetch or a user
     * choice replaces it.
     */
    private int gender = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_customer_edit_info);
        // Injection must run before userId is used in the fetch below.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        onBack(llLeft);
        setTitle(tvTitle, "编辑资料");
        onNext(llRight, tvRightText, R.string.done);

        initView();
        // The reply is handled by onDataSynEvent(CustomerInfoEvent).
        getService().getCustomerManager().getCustomerDetail(userId);

    }

    @Override
    public void onclickNext() {
        // The progress dialog is dismissed by onDataSynEvent(CustomerEvent).
        showProgressDialog(EditCustomerInfoActivity.this, "", true, null);
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string: empty fields go as empty strings, and the birthday goes
        // as its displayed ONLY_DAY text, not as a timestamp.
        map.put("userId", String.valueOf(userId));
        map.put("name", etName.getText().toString());
        map.put("sex", String.valueOf(gender));
        map.put("customMobile", etMobile.getText().toString());
        map.put("addr", etAddress.getText().toString());
        map.put("birthday", tvBirthday.getText().toString());
        map.put("customRemark", etDesc.getText().toString());
        map.put("company", etCompany.getText().toString());
        map.put("customerRoleName", etPosition.getText().toString());
        map.put("customEmail", etEmail.getText().toString());
        if (cbDisturb.isChecked()) {
            map.put("cardDisturb", "1");
        } else {
            map.put("cardDisturb", "0");
        }
        getService().getCustomerManager().customerUpdate(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    private void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerInfoEvent event) {
        // Events that arrive while the screen is inactive are ignored.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (event.getCustomer() != null) {
                    Customer customer = event.getCustomer();
                    etName.setText(customer.getName());
                    etMobile.setText(customer.getCustomMobile());
                    etDesc.setText(customer.getCustomRemark());
                    // A birthday of 0 or less counts as unset and shows blank.
                    if (customer.getBirthday() > 0) {
                        tvBirthday.setText(DateUtil.dateToString(Long.valueOf(customer.getBirthday()), DateUtil.DatePattern.ONLY_DAY));
                    } else {
                        tvBirthday.setText("");
                    }
                    // Only sex 1 shows "男"; any other value shows "女", but gender copies the raw
                    // value, so a fetched 0 is sent back as "0".
                    tvSex.setText(customer.getSex() == 1 ? "男" : "女");
                    gender = customer.getSex();
                    etAddress.setText(customer.getAddr());
                    etCompany.setText(customer.getCompany());
                    etPosition.setText(customer.getCustomerRoleName());
                    etEmail.setText(customer.getCustomEmail());
                    // 0 leaves the box unchecked; any other value checks it, and submit then sends
                    // "1".
                    if (customer.getCardDisturb() == 0) {
                        cbDisturb.setChecked(false);
                    } else {
                        cbDisturb.setChecked(true);
                    }
                }

                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @OnClick({R.id.tv_sex, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                showSexDialog(tvSex.getText().toString());

                break;
            case R.id.tv_birthday:
                // Opens the picker at the displayed birthday parsed back with the same ONLY_DAY
                // pattern; who 0 selects the date picker.
                createDateDialog(0, DateUtil.stringToDate(tvBirthday.getText().toString(),
                        DateUtil.DatePattern.ONLY_DAY).getTime())
                        .show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * The check mark follows the current label text, and text matching neither option hides both
     * marks. Tapping a row sets the label and gender together and closes the dialog; touches
     * outside do not close it.
     */
    public void showSexDialog(String content) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
        RelativeLayout rlMan = (RelativeLayout) contentView.findViewById(R.id.rl_man);
        RelativeLayout rlWoman = (RelativeLayout) contentView.findViewById(R.id.rl_woman);
        ImageView ivMan = (ImageView) contentView.findViewById(R.id.iv_man);
        ImageView ivWoman = (ImageView) contentView.findViewById(R.id.iv_woman);
        if (content.equals("男")) {
            ivMan.setVisibility(View.VISIBLE);
        } else if (content.equals("女")) {
            ivWoman.setVisibility(View.VISIBLE);
        } else {
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.GONE);
        }
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                gender = 1;
                dialog.dismiss();
            }
        });
        rlWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                gender = 2;
                dialog.dismiss();
            }
        });
        // Window features have to be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // Unlike the fetch handler there is no isActive check, and the progress dialog is
        // dismissed for any CustomerEvent.
        disProgressDialog();
        switch (event.getEvent()) {
            case UPDATE_CUSTOMER_SUCCESS:
                showToast("修改成功");
                finish();
                break;
            case UPDATE_CUSTOMER_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Only who 0 builds a dialog; any other value returns null. A null date opens at the current
     * day, otherwise date is read as epoch milliseconds.
     */
    private DialogFragment createDateDialog(int who, Long date) {
        Calendar now = Calendar.getInstance();
        if (date != null) {
            now.setTime(new Date(date));
        }
        BottomSheetPickerDialog dialog = null;

        if (who == 0) {
            dialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            DatePickerDialog datePick = (DatePickerDialog) dialog;
            final Calendar maxCal = Calendar.getInstance();
            Calendar minCal = Calendar.getInstance();
            // Selectable dates run from 100 years before now to 100 years after, and the year list
            // is limited to 1950 to 2040.
            minCal.add(Calendar.YEAR, -100);
            maxCal.add(Calendar.YEAR, 100);
            datePick.setMinDate(minCal);
            datePick.setMaxDate(maxCal);
            datePick.setYearRange(1950, 2040);
            datePick.setHeaderTextColorSelected(0xff002766);
            datePick.setHeaderTextColorUnselected(0x4a002766);
            datePick.setDayOfWeekHeaderTextColorSelected(0xff002766);
            datePick.setDayOfWeekHeaderTextColorUnselected(0x4a002766);
            dialog.setThemeDark(false);
            dialog.setAccentColor(0xff002766);
            dialog.setBackgroundColor(0xffffffff);
            dialog.setHeaderColor(0xffffffff);
            dialog.setHeaderTextDark(true);
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        // A new GregorianCalendar starts at the current time, and only year, month and day are
        // replaced. month goes straight into Calendar.MONTH, just as createDateDialog fed the
        // picker from Calendar.MONTH, so both sides use the same month numbering.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        tvBirthday.setText(DateUtil.dateToString(calendar.getTime(), DateUtil.DatePattern.ONLY_DAY));
    }
}
