/*
 * Settings screen that sends each row tap to another screen, a web page, a confirmation dialog or
 * a service request. Results come back as EventBus events. On create it binds views, asks the user
 * manager for the company list and starts a background cache-size computation. The list arrives
 * later in a CompanyEvent and fills companies, which both the company picker and the
 * switch-success handler read. Cache sizing and clearing run on plain threads and report back
 * through handler messages 0 and 1, because views may only be changed on the main thread.
 * Switching company logs the IM service out and in again with the new identity, then refreshes
 * card and company data.
 */
package com.dordaria.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.FileCacheUtils;
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.UpdateInfo;
import com.sdk.bean.msg.ImData;
import com.sdk.bean.resource.Category;
import com.sdk.bean.user.Company;
import com.sdk.event.system.UpdateEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.tencent.imsdk.TIMManager;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    public static String TAG = "SettingActivity";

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
    @BindView(R.id.rl_edit_pass)
    RelativeLayout rlEditPass;
    @BindView(R.id.rl_edit_mobile)
    RelativeLayout rlEditMobile;
    @BindView(R.id.rl_edit_company)
    RelativeLayout rlEditCompany;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.tv_pass)
    IconFontTextView tvPass;
    @BindView(R.id.tv_mobile)
    IconFontTextView tvMobile;
    @BindView(R.id.tv_company)
    IconFontTextView tvCompany;
    @BindView(R.id.ic_arrow)
    IconFontTextView icArrow;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_service)
    IconFontTextView tvService;
    @BindView(R.id.tv_update)
    IconFontTextView tvUpdate;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_logout)
    IconFontTextView tvLogout;
    @BindView(R.id.tv_logout_label)
    TextView tvLogoutLabel;
    @BindView(R.id.tv_push)
    IconFontTextView tvPush;
    @BindView(R.id.tv_privacy)
    IconFontTextView tvPrivacy;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_input_setting)
    RelativeLayout rlInputSetting;
    @BindView(R.id.tv_input)
    IconFontTextView tvInput;
    @BindView(R.id.tv_input_label)
    TextView tvInputLabel;
    @BindView(R.id.tv_clear)
    IconFontTextView tvClear;
    @BindView(R.id.tv_clear_label)
    TextView tvClearLabel;
    @BindView(R.id.rl_clear_data)
    RelativeLayout rlClearData;
    @BindView(R.id.iv_arrow_clear_data)
    IconFontTextView ivArrowClearData;
    @BindView(R.id.tv_clear_data)
    TextView tvClearData;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update_label)
    TextView tvUpdateLabel;
    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * Filled only by FETCH_DATA_SUCCESS with a non-empty list; until then it is empty, and the
     * company picker opens with no entries.
     */
    List<Company> companies = new ArrayList<>();

    /**
     * Written by the worker thread in showClearData and read by the handler on message 0; it holds
     * whatever formatted text FileCacheUtils returns.
     */
    private String size = "";

    // 0: cache size computed, 1: cache cleared
    private Handler handler = new Handler() {
        // The Handler is created with the activity on the main thread, so messages sent from
        // worker threads are handled here on the UI thread, where setText is allowed.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvClearData.setText(size);
                    break;

                case 1:
                    showToast("清除成功");
                    // After clearing, the size is computed again on a new thread, so the label
                    // shows the remaining cache rather than a fixed value.
                    showClearData();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_setting);
        ARouter.getInstance().inject(this);
        // Binding must follow setContentView, because ButterKnife searches the content view for
        // each @BindView id.
        ButterKnife.bind(this);

        setTitle(tvTitle, "设置");
        onBack(llLeft);
        // Asynchronous; the list comes back as a CompanyEvent handled in
        // onDataSynEvent(CompanyEvent).
        getService().getUserManager().companies();
        initData();
    }

    public void initData() {
        showClearData();
        tvVersion.setText("V" + AppUtil.getVersionName(mContext));
        // With no user, the company label keeps the text from the layout.
        if (user != null) {
            tvCompanyName.setText(user.getCompany_name());
        }
    }

    /**
     * ButterKnife sends every listed row id to this one method, and the switch dispatches on the
     * clicked view's id; an id without a case falls to default and does nothing.
     */
    @OnClick({R.id.rl_edit_pass, R.id.rl_edit_mobile, R.id.rl_edit_company
            , R.id.rl_input_setting, R.id.rl_clear_data
            , R.id.rl_check_update, R.id.rl_privacy, R.id.rl_service, R.id.rl_logout
            , R.id.rl_push})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.rl_push:
                // Rows that only open another screen navigate by ARouter path string, which must
                // match the path registered on the target activity.
                ARouter.getInstance().build("/activity/PushSettingA").navigation();
                break;
            case R.id.rl_edit_pass:
                ARouter.getInstance().build("/activity/changePasswordA").navigation();
                break;
            case R.id.rl_edit_mobile:
                ARouter.getInstance().build("/activity/changeMobileA").navigation();
                break;
            case R.id.rl_input_setting:
                ARouter.getInstance().build("/activity/InputMethodSetting").navigation();
                break;
            case R.id.rl_edit_company:
                // Each company becomes a Category with its id widened to long, e.g. a company with
                // id 7 and name X becomes a Category with id 7L and name X; the picker rows carry
                // these categories as tags.
                List<Category> categories = new ArrayList<>();
                if (!CollectionUtil.isEmpty(companies)) {
                    Category category = null;
                    for (Company company : companies) {
                        category = new Category();
                        category.setId((long) company.getId());
                        category.setName(company.getName());
                        categories.add(category);
                    }
                }
                showBottomDialog(categories, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                        showProgressDialog(mContext, "切换中", true, null);
                        // The clicked row's tag is cast to one of the categories built above; the
                        // switch result comes back as SWITCH_COMPANY_SUCCESS or
                        // SWITCH_COMPANY_FAILED.
                        Category category = (Category) v.getTag();
                        getService().getUserManager().switchCompany(category.getId());
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                break;
            case R.id.rl_clear_data:
                alertContentDialog(this, 0, "提示", "确定要清空缓存吗?", "确定", "取消"
                        , new CommonAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                // Clearing runs off the main thread and success sends message 1; a
                                // thrown exception is only printed, so no toast appears and the
                                // size label is not refreshed.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            FileCacheUtils.clearAllCache(mContext);
                                            handler.sendEmptyMessage(1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();

                                // The dialog closes right away, without waiting for the clear to
                                // finish.
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                break;
            case R.id.rl_privacy:
                // The privacy and service rows open the same H5 page under SERVER_H5; the privacy
                // row adds the privacy query.
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do?privacy", "探客隐私协议");
                break;
            case R.id.rl_check_update:
                showProgressDialog(mContext, "检查中", true, null);
                // The result arrives as an UpdateEvent, whose handler closes the progress dialog
                // opened here.
                getService().getUpdateManager().getUpdateInfo(Utils.getVersionName(mContext));
                break;
            case R.id.rl_service:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do", "探客服务协议");
                break;
            case R.id.rl_logout:
                alertDialog(this, 0, "确定要退出吗?", "确定", "取消"
                        , new CommonAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                // With a logged-in user, the IM logout runs with that user's IM
                                // id; otherwise the login manager's logout is called directly.
                                if (loginUser != null) {
                                    logoutTIM(loginUser.getImId());
                                } else {
                                    getService().getLoginManager().logout();
                                }
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even when the screen is
        // no longer active.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case GET_UPDATE_INFO_SUCCESS:
                UpdateInfo updateInfo = event.getUpdateInfo();
                // A missing result and an empty download URL both count as no new version; any
                // other result goes to sendRequest.
                if (updateInfo == null || TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                    showToast("未检测到新版本");
                } else {
                    sendRequest(updateInfo);
                }
                break;


            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(CompanyEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // The dialog is closed here only when the IM login user equals loginUser's IM id.
                // The switch path ends by fetching companies again and never dismisses the
                // switching dialog itself, so this check is where that dialog gets closed.
                if (TIMManager.getInstance().getLoginUser().equals(loginUser.getImId())) {
                    disProgressDialog();
                }
                // A null or empty list leaves the companies already cached in place.
                if (!CollectionUtil.isEmpty(event.getCompanies())) {
                    companies.clear();
                    companies.addAll(event.getCompanies());
                }
                break;
            case SWITCH_COMPANY_SUCCESS:
                // Matches by id against the cached list; if no entry matches, the company name
                // label is left unchanged.
                for (Company company : companies) {
                    if (event.getCompanyId() == company.getId()) {
                        tvCompanyName.setText(company.getName());
                    }
                }
                ImData imData = event.getImData();
                // The order here is fixed: logoutTIM, then loginUser takes the new IM id as both
                // IM id and user id and is saved, then the per-user database is opened for that
                // id, and only then is the IM login made with the new signature.
                logoutTIM(imData.getImId());
                loginUser.setImId(imData.getImId());
                loginUser.setUserId(imData.getImId());
                GlobalDbHelper.getInstance().saveLoginUser(loginUser);
                UserDbHelper.getInstance().init(mContext, imData.getImId());
                loginTIM(imData.getImId(), imData.getImUserSig());
                // Card details and the company list are fetched again; the list's success event is
                // where the switching dialog gets dismissed.
                getService().getCardManager().getCardDetail();
                getService().getUserManager().companies();
                break;
            case SWITCH_COMPANY_FAILED:
                // Failure closes the dialog opened when the company was picked and shows the
                // message carried by the event.
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }


    public void showClearData() {
        // getTotalCacheSize runs on a worker thread; message 0 is sent only for a non-empty
        // result, so an empty result or an exception leaves the label unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    size = FileCacheUtils.getTotalCacheSize(mContext);
                    if (!TextUtils.isEmpty(size))
                        handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
