/*
 * Settings screen that shows the app version, current company name, masked mobile number and cache
 * size, and turns taps on its rows into navigation, web pages, an update check, cache clearing,
 * logout or a company switch. Work that takes time is started here and finished elsewhere:
 * EventBus delivers update and company results to the two onDataSynEvent methods on the main
 * thread, and worker threads for the cache post message codes to the handler. The company list is
 * requested in onCreate, kept in the companies field, and used both to build the switch dialog and
 * to find the new company name after a switch succeeds.
 */
package com.dordaria.app.ui.common;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.SplashActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.FileCacheUtils;
import com.dordaria.app.util.PreferencesUtil;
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

/**
 * ARouter registers this activity under this path, so other screens open it by path rather than by
 * class.
 */
@Route(path = "/activity/settingA")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_edit_pass)
    RelativeLayout rlEditPass;
    @BindView(R.id.iv_arrow_clear_data)
    IconFontTextView ivArrowClearData;
    @BindView(R.id.tv_clear_data)
    TextView tvClearData;
    @BindView(R.id.rl_clear_data)
    RelativeLayout rlClearData;
    @BindView(R.id.itv_version)
    IconFontTextView itvVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_company)
    IconFontTextView tvCompany;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ic_arrow)
    IconFontTextView icArrow;
    @BindView(R.id.rl_edit_company)
    RelativeLayout rlEditCompany;
    @BindView(R.id.tv_mobile)
    IconFontTextView tvMobile;
    @BindView(R.id.tv_phone_data)
    TextView tvPhoneData;
    @BindView(R.id.itv_phone_arrow)
    IconFontTextView itvPhoneArrow;
    @BindView(R.id.rl_edit_mobile)
    RelativeLayout rlEditMobile;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_push)
    IconFontTextView tvPush;
    @BindView(R.id.tv_service)
    IconFontTextView tvService;
    @BindView(R.id.tv_privacy)
    IconFontTextView tvPrivacy;
    @BindView(R.id.tv_update)
    IconFontTextView tvUpdate;
    @BindView(R.id.tv_pass)
    IconFontTextView tvPass;
    @BindView(R.id.tv_clear)
    IconFontTextView tvClear;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_logout_label)
    TextView tvLogoutLabel;
    @BindView(R.id.tv_logout)
    IconFontTextView tvLogout;
    @BindView(R.id.tv_phone_label)
    TextView tvPhoneLabel;
    @BindView(R.id.tv_clear_label)
    TextView tvClearLabel;
    @BindView(R.id.tv_update_label)
    TextView tvUpdateLabel;
    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;
    @BindView(R.id.rl_input_setting)
    RelativeLayout rlInputSetting;
    @BindView(R.id.tv_input)
    IconFontTextView tvInput;
    @BindView(R.id.tv_input_label)
    TextView tvInputLabel;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;


    public static String TAG = SettingActivity.class.getSimpleName();

    /**
     * Filled only by FETCH_DATA_SUCCESS; until that event arrives the company picker opens with no
     * rows.
     */
    List<Company> companies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_setting);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        setTitle(tvTitle, "设置");
        onBack(llLeft);

        // Only starts the request; the list arrives later in onDataSynEvent(CompanyEvent), after
        // initData has already run.
        getService().getUserManager().companies();

        initData();
    }


    /**
     * Version, company name and phone are set synchronously; the cache size label is filled later
     * by the worker thread started in showClearData.
     */
    public void initData() {
        showClearData();
        tvVersion.setText("V" + AppUtil.getVersionName(mContext));
        // With no user the company and phone labels keep whatever text the layout gives them.
        if (user != null) {
            tvCompanyName.setText(user.getCompany_name());
        }

        // Show the mobile number masked, e.g. 138****1234
        if (user != null && !TextUtils.isEmpty(user.getMobile()) && user.getMobile().length() >= 11) {
            // Keeps the first three characters and everything from index 7 on, so a number longer
            // than 11 digits shows more than four trailing digits.
            tvPhoneData.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7));
        }
    }

    /**
     * Each branch either navigates away at once or starts async work whose outcome comes back
     * through an event subscriber or the handler.
     */
    @OnClick({R.id.rl_input_setting, R.id.rl_edit_pass, R.id.rl_edit_company, R.id.rl_edit_mobile, R.id.rl_push, R.id.rl_service, R.id.rl_privacy, R.id.rl_check_update, R.id.rl_clear_data, R.id.rl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_pass:
                ARouter.getInstance().build("/activity/changePasswordA").navigation();
                break;

            case R.id.rl_edit_company:
                // Companies are copied into Category items because the bottom dialog takes
                // categories; the company id becomes the category id and the company name its
                // label.
                final List<Category> categories = new ArrayList<>();
                if (!CollectionUtil.isEmpty(companies)) {
                    for (Company company : companies) {
                        Category category = new Category();
                        category.setId(Long.valueOf(company.getId()));
                        category.setName(company.getName());
                        categories.add(category);
                    }

                }
                showBottomDialog(categories, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen item is read back from the tapped row's tag.
                        Category category = (Category) view.getTag();
                        // Picking the current company only closes the dialog; any other choice
                        // shows a progress dialog that SWITCH_COMPANY_FAILED dismisses, or that
                        // the restart on success leaves behind.
                        if (user.getCompanyid() != category.getId()) {
                            showProgressDialog(mContext, "切换中", true, null);
                            getService().getUserManager().switchCompany(category.getId());
                        }
                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
                break;

            case R.id.rl_edit_mobile:
                ARouter.getInstance().build("/activity/changeMobileA").navigation();
                break;

            case R.id.rl_push:
                ARouter.getInstance().build("/activity/PushSettingA").navigation();
                break;

            case R.id.rl_input_setting:
                ARouter.getInstance().build("/activity/InputMethodSetting").navigation();
                break;

            case R.id.rl_service:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do", "探客服务协议");
                break;

            case R.id.rl_privacy:
                WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + "app/protocol.do?privacy", "探客隐私协议");
                break;

            case R.id.rl_check_update:
                // The progress dialog opened here is dismissed in onDataSynEvent(UpdateEvent),
                // whatever the result.
                showProgressDialog(mContext, "检查中", true, null);
                getService().getUpdateManager().getUpdateInfo(Utils.getVersionName(mContext));
                break;
            case R.id.rl_clear_data:

                alertContentDialog(this, 0, "提示", "确定要清空缓存吗?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final CommonAlertDialog commonAlertDialog) {
                        // Deleting files runs on a worker thread; on success message 1 reaches the
                        // handler, and on an exception only the stack trace is printed, so no
                        // toast appears and the size label is unchanged.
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
                        // The dialog closes immediately, without waiting for the clearing thread
                        // to finish.
                        commonAlertDialog.dismissWithAnimation();
                    }
                });

                break;
            case R.id.rl_logout:
                alertDialog(this, 0, "确定要退出吗?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog commonAlertDialog) {
                        // With a logged-in user the IM logout goes through logoutTIM using that
                        // user's IM id; otherwise the login manager's logout is called directly.
                        if (loginUser != null) {
                            logoutTIM(loginUser.getImId());
                        } else {
                            getService().getLoginManager().logout();
                        }
                        commonAlertDialog.dismissWithAnimation();
                        // The NEWLOGIN preference is stored as false after logout starts,
                        // whichever branch ran.
                        PreferencesUtil.put(mContext, AppConstants.NEWLOGIN, false);
                    }
                });
                break;


        }
    }


    /**
     * Written by the worker thread in showClearData and read on the main thread when message 0
     * arrives.
     */
    private String size = "";
    // 0: cache size computed, 1: cache cleared
    private Handler handler = new Handler() {
        // Created without a Looper, the handler runs on the thread that builds the activity, which
        // is the main thread, so it can update views. Case 1 recomputes the size so the label
        // reflects the emptied cache.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvClearData.setText(size);
                    break;
                case 1:
                    showToast("清除成功");
                    showClearData();
                    break;
            }
        }
    };

    /**
     * The progress dialog is dismissed before the isActive check, so it closes even when the
     * screen is no longer active. Only GET_UPDATE_INFO_SUCCESS is handled; a missing UpdateInfo or
     * an empty download URL counts as no new version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_UPDATE_INFO_SUCCESS:
                    UpdateInfo updateInfo = event.getUpdateInfo();
                    if (updateInfo == null || TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                        showToast("未检测到新版本");
                    } else {
                        sendRequest(updateInfo);
                    }
                    break;

            }
        }
    }


    /**
     * Also overrides a handler of the same signature declared in BaseActivity.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CompanyEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // A null or empty result keeps the previously stored companies instead of
                    // clearing them.
                    if (!CollectionUtil.isEmpty(event.getCompanies())) {
                        companies.clear();
                        companies.addAll(event.getCompanies());
                    }
                    // The progress dialog is dismissed only when the IM SDK's logged-in user
                    // matches loginUser's IM id.
                    if (TIMManager.getInstance().getLoginUser().equals(loginUser.getImId())) {
                        disProgressDialog();
                    }
                    break;
                case SWITCH_COMPANY_SUCCESS:
                    // Looks up the new company's name by id in the cached list; if the id is not
                    // found, the label keeps the old name.
                    for (Company company : companies) {
                        if (event.getCompanyId() == (company.getId())) {
                            tvCompanyName.setText(company.getName());
                        }
                    }
                    ImData imData = event.getImData();
                    // The new IM id is stored as both the IM id and the user id, saved to the
                    // global database, and used to reopen the per-user database before logging in
                    // to IM.
                    loginUser.setImId(imData.getImId());
                    loginUser.setUserId(imData.getImId());
                    GlobalDbHelper.getInstance().saveLoginUser(loginUser);
                    UserDbHelper.getInstance().init(mContext, imData.getImId());
                    loginTIM(imData.getImId(), imData.getImUserSig());

                    // Restart the app from the splash screen under the new company
                    AppManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, SplashActivity.class);
                    intent.putExtra("relogin", 1);
                    // NEW_TASK lets the splash screen start as a new task, and CLEAR_TOP removes
                    // any activities above an existing instance, so the app restarts cleanly under
                    // the new company.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                    break;
                // On failure the progress dialog closes and the message carried by the event is
                // shown as a toast.
                case SWITCH_COMPANY_FAILED:
                    disProgressDialog();
                    showToast(event.getMsg());
                    break;

            }
        }

    }


    /**
     * Computes the total cache size on a worker thread and stores it in size, posting message 0
     * only when the result is non-empty; an empty result leaves the label as it was. Called from
     * initData and again after the cache is cleared.
     */
    public void showClearData() {


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    size = FileCacheUtils.getTotalCacheSize(mContext);
                    if (!TextUtils.isEmpty(size)) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
