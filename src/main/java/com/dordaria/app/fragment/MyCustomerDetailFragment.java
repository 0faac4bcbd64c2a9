/*
 * Shows a customer's profile fields and lets the user call the customer's authorised mobile
 * number. A detail request for the userId given through setUserId is sent each time the fragment
 * becomes visible. The answer arrives as a CustomerInfoEvent on the main thread and fills the
 * bound text views. Events are ignored while isActive is false, and only FETCH_LIST_SUCCESS with a
 * non-null customer changes the screen.
 */
package com.dordaria.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.customer.Customer;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户详情页
 */
public class MyCustomerDetailFragment extends BaseFragment {
    @BindView(R.id.tv_auth_mobile)TextView tvAuthMobile;
    @BindView(R.id.tv_birthday)TextView tvBirthday;
    @BindView(R.id.tv_sex)TextView tvSex;
    @BindView(R.id.tv_icon2)IconFontTextView tvIcon2;
    @BindView(R.id.tv_history)TextView tvHistory;
    @BindView(R.id.tv_icon3)IconFontTextView tvIcon3;
    @BindView(R.id.tv_address)TextView tvAddress;
    @BindView(R.id.tv_source)TextView tvSource;
    @BindView(R.id.tv_wx_name)TextView tvWxName;
    @BindView(R.id.tv_mobile)TextView tvMobile;
    @BindView(R.id.tv_name)TextView tvName;
    @BindView(R.id.tv_disturb)TextView tvDisturb;
    @BindView(R.id.tv_mail)TextView tvMail;
    @BindView(R.id.tv_position)TextView tvPosition;
    @BindView(R.id.tv_company)TextView tvCompany;
    @BindView(R.id.tv_label2)TextView tvLabel2;
    @BindView(R.id.tv_arrow)IconFontTextView tvArrow;
    @BindView(R.id.tv_label3)TextView tvLabel3;
    @BindView(R.id.tv_remark)TextView tvRemark;

    /**
     * Customer to load, set through setUserId before the fragment becomes visible. It is not
     * written to the saved state, so after recreation it holds 0 unless setUserId is called again.
     */
    private long userId;

    private Unbinder unbinder;

    public MyCustomerDetailFragment() {
    }
    
    /**
     * Stores position in the arguments; nothing in this class reads it.
     */
    public static MyCustomerDetailFragment newInstance(int position) {
        MyCustomerDetailFragment fragment = new MyCustomerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The request is sent before super is called, each time the fragment becomes visible.
     * Returning to the page therefore fetches the detail again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only sends the request; the result comes back through onDataSynEvent.
     */
    private void initData() {
        getService().getCustomerManager().getCustomerDetail(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CustomerInfoEvent event) {
        // The handler writes to the bound text views, so delivered events are dropped while
        // isActive is false.
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (event.getCustomer() != null) {
                    final Customer customer = event.getCustomer();
                    tvSource.setText(customer.getSourceStr());
                    tvWxName.setText(customer.getNickname());
                    // With no authorised number a placeholder is shown and no call listener is
                    // added. Otherwise, tapping the number opens a confirm dialog, and confirming
                    // starts a CALL intent on a tel: URI. Any exception from startActivity, such
                    // as a SecurityException when call permission is missing, is printed, and the
                    // dialog is dismissed either way. This listener replaces the one ButterKnife
                    // set for onViewClicked, because a view keeps only one click listener.
                    if (TextUtils.isEmpty(customer.getAuthedMobile())) {
                        tvAuthMobile.setText("未授权");
                    } else {
                        tvAuthMobile.setText(customer.getAuthedMobile());
                        tvAuthMobile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertContentDialog(getActivity(), 0, "提示", "拨打电话: " + customer.getAuthedMobile(), "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        try {
                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + customer.getAuthedMobile()));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            }
                        });
                    }

                    tvName.setText(customer.getName());
                    tvMobile.setText(customer.getCustomMobile());
                    tvAddress.setText(customer.getAddr());
                    tvRemark.setText(customer.getCustomRemark());
                    // A birthday of zero or less counts as unset and is shown blank; otherwise it
                    // is formatted as a day-only date.
                    if (customer.getBirthday() > 0) {
                        tvBirthday.setText(DateUtil.dateToString(customer.getBirthday(), DateUtil.DatePattern.ONLY_DAY));
                    } else {
                        tvBirthday.setText("");
                    }

                    // Only a sex value of 1 gets the first label; every other value, including 0,
                    // gets the second.
                    tvSex.setText(customer.getSex() == 1 ? "男" : "女");
                    tvCompany.setText(customer.getCompany());
                    tvPosition.setText(customer.getCustomerRoleName());
                    tvMail.setText(customer.getCustomEmail());
                    // A value of 0 shows the first label; any non-zero value shows the second.
                    if (customer.getCardDisturb() == 0) {
                        tvDisturb.setText("否");
                    } else {
                        tvDisturb.setText("是");
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_auth_mobile)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
