/*
 * Base screen that the app's activities extend, bundling login state, event handling, dialogs,
 * toasts, app updates, chat-SDK login and local notifications. onCreate reads the logged-in user
 * from the global database, copies its token into the static token field and registers the
 * activity with EventBus and AppManager; onDestroy undoes both registrations. The @Subscribe
 * handlers keep the fields current as background results arrive: user, the static allowShare flag
 * and App-wide card, menu and share settings. Request methods such as getCompanies, getUserSign
 * and setQrcodeSetting only start work, and their results come back through the matching handlers.
 */
package com.dordaria.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.dordaria.app.App;
import com.dordaria.app.LoginActivity;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppManager;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.LuckyToastUtil;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.BaseDialog;
import com.flyn.Eyes;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;
import com.maning.mndialoglibrary.MToast;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.pedant.SweetAlert.LeftAlertDialog;
import com.sdk.bean.UpdateInfo;
import com.sdk.bean.material.Page;
import com.sdk.bean.resource.Category;
import com.sdk.bean.user.Company;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.HomeEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.system.MenuEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.IMEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.ui.widget.IconFontTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.greendao.global.LoginUser;
import org.greendao.user.User;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AbstractActivity {
    /**
     * Static, so every activity shares it; each onCreate overwrites it with the subclass's simple
     * name, and it keeps the name of whichever activity was created last.
     */
    public static String TAG = BaseActivity.class.getSimpleName();
    public TakePhoto takePhoto;
    public InvokeParam invokeParam;
    /**
     * Points at this activity itself; the toast and input helpers use it as their Context.
     */
    public Context mContext = BaseActivity.this;
    public InputMethodManager manager;
    /**
     * True from onCreate and onResume until onPause, so it is true only while the screen is in
     * front.
     */
    public boolean isActive = false;
    public View contentView;
    public static boolean isReview;
    public Dialog bottomDialog;
    public CommonAlertDialog commonAlertDialog;
    public LeftAlertDialog leftAlertDialog;
    public LoginUser loginUser;
    public User user;
    /**
     * Static and shared by all activities; onCreate updates it only when the stored login user has
     * a non-empty token, otherwise the previous value stays.
     */
    public static String token;

    /**
     * Static company flag set by the CompanyEvent handler; it keeps its last value when no listed
     * company matches the user's company.
     */
    public static boolean allowShare;
    /** The user's settings for shared pages: the mini program's card on them, the mobile shown. */
    protected boolean showMiniApp;
    protected boolean showMobile;

    /**
     * Hook that subclasses override; onNext wires the right-hand header button's clicks to it.
     */
    public void onclickNext(){}

    /**
     * Only installs a click listener that finishes the activity; it does not finish right away.
     */
    public void onBack(View view) {
        view.setOnClickListener(v -> {
            finish();
        });
    }

    public void setTitle(TextView tv, String title) {
        tv.setText(title);
    }

    /**
     * A resource id of 0 hides the whole parent. Otherwise the id is read as a string for text
     * views (icon-font text first) or as an image for an ImageView, and clicks on the parent go to
     * onclickNext.
     */
    public void onNext(View parent, View view, int drawableId) {
        if (drawableId == 0) {
            parent.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (view instanceof IconFontTextView) {
                ((IconFontTextView) view).setText(getResources().getString(drawableId));
            } else if (view instanceof TextView) {
                ((TextView) view).setText(getResources().getString(drawableId));
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(drawableId);
            }
            parent.setOnClickListener(v -> {
                onclickNext();
            });
        }
    }

    /**
     * Returns the CoreService singleton, the entry point to the login, card, user, IM and resource
     * managers used by the request helpers below.
     */
    public CoreService getService() {
        return CoreService.getInstance();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        // Has to come before super.onCreate and any content view, because a window feature cannot
        // be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.main_color));
        super.onCreate(bundle);
        TAG = this.getClass().getSimpleName();
        manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null login user means logged out, so user is cleared; otherwise the local user record
        // is looked up by the login user's id.
        loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getToken())) {
                token = loginUser.getToken();
            }
            user = UserDbHelper.getInstance().getUserByUsersign(loginUser.getUserId());
            if (user == null) {
                // If there is no local user record yet, a card-detail fetch starts; its result
                // arrives later as a CardEvent.
                getService().getCardManager().getCardDetail();
            }
        } else {
            user = null;
        }
        isActive = true;
        AppManager.getInstance().addActivity(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // LOGIN opens the login screen with the event's index as an extra; FLAG_ACTIVITY_NEW_TASK
        // is set on that intent. LOGOUT only clears the cached user.
        switch (event.getEvent()) {
            case LOGIN:
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                loginIntent.putExtra("index", event.getIndex());
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
                break;
            case LOGOUT:
                user = null;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            // Both codes end the session: the global login record is cleared and the cached user
            // dropped, so the next onCreate sees no login user.
            case ERROR_CODE_300:
            case ERROR_CODE_401:
                GlobalDbHelper.getInstance().logout();
                user = null;
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Runs on every resume, so the cache directories are checked again each time the screen
        // comes back.
        Utils.creatCacheFiles();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any progress dialog so that it does not stay up after the screen is no longer
        // visible.
        disProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity before the EventBus subscription and the
        // AppManager entry are removed.
        UMShareAPI.get( this ).release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // peekDecorView returns null when no window content was created yet, and the token is null
        // once the window is detached; both checks keep the hide call from working on a missing
        // window.
        View view = getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the activity from AppManager right away; onDestroy removes it again later in the
        // lifecycle.
        AppManager.getInstance().finishActivity(this);
        View view = getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Called after super.finish so the slide-left-in and slide-right-out pair applies to this
        // closing transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Hides the keyboard for the whole window through the decor view's token, so the caller does
     * not need to know which field has focus.
     */
    public void hideSoftInput() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    /**
     * The dialog is always shown on this activity, can be cancelled and closes on an outside
     * touch, whatever is passed in.
     */
    public void showProgressDialog(Context context, String message,
                                   boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        MProgressDialog.showProgress(this, message, new MDialogConfig.Builder()
                //点击外部是否consume掉
                .isCanceledOnTouchOutside(true)
                //点击外部是否能dismiss
                .isCancelable(true)
                .setOnDialogDismissListener(new OnDialogDismissListener() {

                    @Override
                    public void onDismiss() {

                    }
                })
                .build());
    }

    /**
     * Static dismiss in the dialog library, so it closes the progress dialog shown by any
     * activity; onStop and the event handlers rely on it.
     */
    public void disProgressDialog() {
        MProgressDialog.dismissProgress();
    }

    /**
     * Used from ASYNC event handlers, which run on a background thread, to post the dismiss to the
     * UI thread.
     */
    private void disProgressDialogOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disProgressDialog();
            }
        });
    }


    /**
     * Posted through runOnUiThread, so it may be called from any thread, including ASYNC event
     * handlers.
     */
    public void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MToast.makeTextShort(mContext, content);
            }
        });

    }

    public void showToastLong(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MToast.makeTextLong(mContext, content);
            }
        });

    }


    private void showStatusDialog(String title) {
        MStatusDialog statusDialog = new MStatusDialog(this);
        statusDialog.show(title, null, 5000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statusDialog.dismiss();
            }
        }, 1000);
    }


    /**
     * Shows the centred custom toast layout with a header, a main line and a detail line; it is
     * posted to the UI thread like the other toasts.
     */
    public void showWishToast(final String header, final String show, final String context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LuckyToastUtil(mContext, R.layout.toast_center_horizontal, header, show, context).show();
            }
        });

    }


    /**
     * Same centred layout as showWishToast, filled with a single text.
     */
    public void showCheckToast(final String context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LuckyToastUtil(mContext, R.layout.toast_center_horizontal, context).show();
            }
        });

    }

    /**
     * bottomDialog holds only the latest dialog from the showBottom methods, so this closes that
     * one if it is still showing.
     */
    public void dismissBottomDialog() {
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        }
    }

    /**
     * Builds one row per Category and tags each row with its Category object, so the shared click
     * listener reads the chosen item back with getTag.
     */
    public void showBottomDialog(List<Category> values, View.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        //初始化Dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout container = contentView.findViewById(R.id.ll_content);
        //设置取消事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗消失
                bottomDialog.dismiss();
            }
        });
        // An empty list gives a sheet with only the cancel button; a null list throws here.
        for (int i = 0; i < values.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tvItem = (TextView) view.findViewById(R.id.tv_item_text);
            tvItem.setText(values.get(i).getName());
            tvItem.setTag(values.get(i));
            tvItem.setOnClickListener(listener);
            container.addView(view);
        }
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        // Must follow setContentView: the view was inflated with no parent, so it has no layout
        // params until the dialog's window adds it. The width is then forced to the full screen
        // width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置弹窗位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹窗动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(onDismissListener);
        //显示弹窗
        bottomDialog.show();
    }


    /**
     * Same sheet as the Category version, but each row's tag is the Page object and the label is
     * its name field.
     */
    public void showBottomDialog2(List<Page> values, View.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        //初始化Dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout container = contentView.findViewById(R.id.ll_content);
        //设置取消事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗消失
                bottomDialog.dismiss();
            }
        });
        for (int i = 0; i < values.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tvItem = (TextView) view.findViewById(R.id.tv_item_text);
            tvItem.setText(values.get(i).name);
            tvItem.setTag(values.get(i));
            tvItem.setOnClickListener(listener);
            container.addView(view);
        }
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置弹窗位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹窗动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(onDismissListener);
        //显示弹窗
        bottomDialog.show();
    }


    /**
     * Here the row tag is the Integer index, so for values {"A","B","C"} a tap on "B" hands the
     * listener a view whose tag is 1.
     */
    public void showBottomDialog(String[] values, View.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        //初始化Dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout container = contentView.findViewById(R.id.ll_content);
        //设置取消事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗消失
                bottomDialog.dismiss();
            }
        });
        for (int i = 0; i < values.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tvItem = (TextView) view.findViewById(R.id.tv_item_text);
            tvItem.setText(values[i]);
            tvItem.setTag(i);
            tvItem.setOnClickListener(listener);
            container.addView(view);
        }
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置弹窗位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹窗动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(onDismissListener);
        //显示弹窗
        bottomDialog.show();
    }


    /**
     * Same index-tagged sheet as the String[] version, built from the left layouts for the
     * container and the rows.
     */
    public void showBottomLeftDialog(String[] values, View.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        //初始化Dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_left, null);
        LinearLayout container = contentView.findViewById(R.id.ll_content);
        //设置取消事件
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗消失
                bottomDialog.dismiss();
            }
        });
        for (int i = 0; i < values.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_left, null);
            TextView tvItem = (TextView) view.findViewById(R.id.tv_item_text);
            tvItem.setText(values[i]);
            tvItem.setTag(i);
            tvItem.setOnClickListener(listener);
            container.addView(view);
        }
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置弹窗位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹窗动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(onDismissListener);
        //显示弹窗
        bottomDialog.show();
    }


    /**
     * The cancel button is shown only when cancel has text; a null or empty cancel leaves a single
     * confirm button. The dialog is kept in commonAlertDialog, replacing any earlier one.
     */
    public void alertDialog(Activity activity, int drawableId, String content, String confirm, String cancel, CommonAlertDialog.OnSweetClickListener listener) {
        commonAlertDialog = new CommonAlertDialog(activity, 3)
                .setTitleText(content)
                .setTopImage(drawableId)
                .setConfirmText(confirm)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(listener);

        if (TextUtils.isEmpty(cancel)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        commonAlertDialog.show();
    }

    /**
     * Adds a content line under the title; otherwise it builds the cancel button the same way as
     * alertDialog and also stores the dialog in commonAlertDialog.
     */
    public void alertContentDialog(Activity activity, int drawableId, String title, String content, String confirm, String cancel, CommonAlertDialog.OnSweetClickListener listener) {
        commonAlertDialog = new CommonAlertDialog(activity, 3)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(drawableId)
                .setConfirmText(confirm)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(listener);

        if (TextUtils.isEmpty(cancel)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        if (commonAlertDialog == null || !commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }
    }


    /**
     * Left-aligned counterpart of alertContentDialog; the dialog stays in a local variable, so no
     * field points to it afterwards.
     */
    public void alertLeftContentDialog(Activity activity, int drawableId, String title, String content, String confirm, String cancel, LeftAlertDialog.OnSweetClickListener listener) {
        LeftAlertDialog dialog = new LeftAlertDialog(activity, 3)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(drawableId)
                .setConfirmText(confirm)
                .setCancelClickListener(new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(listener);

        if (TextUtils.isEmpty(cancel)) {
            dialog.showCancelButton(false);
        } else {
            dialog.showCancelButton(true);
            dialog.setCancelText(cancel);
        }
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            // Stores the card detail on the App singleton so other screens can read it; a success
            // event without a card leaves the stored card as it was.
            case FETCH_DATA_SUCCESS:
                if (event.getCard() != null) {
                    App.getInstance().setCard(event.getCard().getCardDetail());
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                // Replaces the cached user with the fetched one; onCreate looks the user up only
                // once, so later updates reach the screen this way.
                user = event.getUser();
                break;
        }
    }



    public void showInput(final EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // The 300 ms delay lets the EditText take focus before the keyboard is requested, since a
        // request for an unfocused view does nothing. The Timer waits on its own thread and then
        // posts the request to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // Cancelling inside the one-shot task ends the Timer's background thread after its
                // only run.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(edit, 0);
                    }
                });
            }
        }, 300);
    }

    //申请动态权限
    public void requestPermission() {
        // Walks the user through the permissions through HiPermission; only onFinish has an effect
        // beyond logging.
        HiPermission.create(BaseActivity.this)
                .animStyle(R.style.PermissionAnimFade)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.i(TAG, "onClose");
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "onGuarantee  onFinish");
                        // Posts a home refresh when the permission flow finishes, so home
                        // listeners can reload resources that may need the new permissions.
                        EventBus.getDefault().post(new HomeEvent(HomeEvent.EventType.REFRESH_HOME_RESOURCE, null, null));
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i(TAG, "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i(TAG, "onGuarantee");
                    }
                });
    }


    private DownloadBuilder builder;
    /**
     * Starts a download-only update task from the given info: it always downloads again, shows no
     * progress or failure dialog, reports through a notification and asks the user with the custom
     * dialog below. The builder is kept in a field.
     */
    public void sendRequest(UpdateInfo bean) {
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(bean));
        builder.setForceRedownload(true);
        builder.setShowDownloadingDialog(false);
        builder.setShowNotification(true);
        builder.setShowDownloadFailDialog(false);
        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        builder.excuteMission(this);
    }


    private CustomVersionDialogListener createCustomDialogTwo() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Fills the app's own update layout with the title and content from the UIData
                // built by crateUIData; an outside touch does not close it.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.alert_update_dialog);
                TextView textView = baseDialog.findViewById(R.id.title_text);
                textView.setText(versionBundle.getTitle());
                TextView contentText = baseDialog.findViewById(R.id.content_text);
                contentText.setText(versionBundle.getContent());
                baseDialog.setCanceledOnTouchOutside(false);
                return baseDialog;
            }
        };
    }

    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.app_icon)
                .setTicker("custom_ticker")
                .setContentTitle("custom title")
                .setContentText(getString(R.string.custom_content_text));
    }

    /**
     * The title is a fixed prefix followed by the version description, and the same description is
     * also the body text, so it appears twice in the dialog.
     */
    private UIData crateUIData(UpdateInfo bean) {
        UIData uiData = UIData.create();
        uiData.setTitle("发现新版本:" + bean.getNewVersionDesc());
        uiData.setDownloadUrl(bean.getDownloadUrl());
        uiData.setVersion(bean.getNewVersion());
        uiData.setContent(bean.getNewVersionDesc());
        return uiData;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource does not exist, and then a fixed 60 px is
        // returned instead of the real height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return  resourceId > 0 ? context.getResources().getDimensionPixelOffset(resourceId) : 60;
    }

    /**
     * c must be an Activity, because the cast throws otherwise; it returns true only while the
     * activity is neither finishing nor destroyed.
     */
    public boolean isValidContext(Context c) {
        Activity a = (Activity) c;
        return !a.isDestroyed() && !a.isFinishing();
    }
    private static String imId;
    private static String userSign;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so it receives the results of the screens it
        // started.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    /**
     * 裁剪参数设置
     */
    public CropOptions getCropOptions(int height, int width) {
        // Output size and aspect ratio both come from the same pair: getCropOptions(400, 300)
        // crops to 300 x 400 pixels at a 300:400 ratio.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    } public void showNew(ImageView iv, String key) {
        // The badge is visible only when the counter map has an entry above zero for key: with
        // counts {key: 3} it shows, and with no map, no entry or a count of 0 it is hidden.
        if (!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
        if (getService().getCounterManager().getCounters().get(key) != null && getService().getCounterManager().getCounters().get(key) > 0) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        }else{
            iv.setVisibility(View.GONE);
        }
    }
    /**
     * ASYNC mode delivers this on a background thread; on a user-signature result it stores the IM
     * id and signature in the static fields and logs in to the chat SDK.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(IMEvent event) {
        switch (event.getEvent()) {
            case GETUSERSIG_SUCCESS:
                imId = event.getImId();
                userSign = event.getUserSign();
                loginTIM(imId, userSign);
                break;
        }
    }

    public void getQrcodeSetting() {
        // Starts the request only; the settings come back as a UserSettingEvent with
        // FETCH_DATA_SUCCESS or FETCH_DATA_FAILED.
        getService().getResourceManager().qrcodeGetSetting();
    }

    public void setQrcodeSetting(int showMiniApp, int showMobile) {
        // The progress dialog stays up until the UserSettingEvent handler receives
        // SET_DATA_SUCCESS or SET_DATA_FAILED.
        showProgressDialog(mContext, "", true, null);
        getService().getResourceManager().qrcodeSetSetting(showMiniApp, showMobile);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(UserSettingEvent event) {
        // Runs on a background thread, so the dismissals go through disProgressDialogOnUiThread.
        // After a successful save the settings are fetched again, so App only gets the values the
        // server returns.
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
            case SET_DATA_SUCCESS:
                disProgressDialogOnUiThread();
                getQrcodeSetting();
                Logger.getLogger(TAG).e("setUserSetting 设置success");
                break;
            case SET_DATA_FAILED:
                disProgressDialogOnUiThread();
                Logger.getLogger(TAG).e("setUserSetting 设置失败");
                break;
        }
    }

    public void getUserSign() {
        // Does nothing while logged out; the signature arrives as an IMEvent, which then triggers
        // loginTIM.
        if (loginUser != null) {
            getService().getImManager().getUserSign(loginUser.getImId());
        }
    }

    public void getCompanies() {
        if (loginUser != null) {
            // Starts two requests whose results arrive separately, as a CompanyEvent and as a
            // MenuEvent.
            getService().getUserManager().companies();
            getService().getDataManager().companyMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CompanyEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Only the company whose id equals the user's company id counts; the return ends
                // the handler at the first match. Nothing changes when user is null or no company
                // matches.
                if (!CollectionUtil.isEmpty(event.getCompanies())) {
                    for (Company company : event.getCompanies()) {
                        if (user != null && company.getId() == user.getCompanyid()) {
                            allowShare = company.getAllowShareResource() == 1 ? true : false;
                            return;
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MenuEvent event) {
        switch (event.getEvent()) {
            case GET_DATA_SUCCESS:
                // The menu type is stored on App for this run and, when a user is known, in
                // preferences under a key built from the user's company id, one entry per company.
                App.getInstance().setAppMenu(event.getMenu().type);
                if (user != null) {
                    PreferencesUtil.put(this, String.format(AppConstants.APP_MENU, user.getCompanyid()), event.getMenu().type);
                }
                Log.v(TAG, "companyMenu.Type:"+event.getMenu().type );
                break;
        }
    }

    /**
     * 登录腾讯聊天sdk
     */
    public void loginTIM(String imId, String userSign) {
        // Both an empty IM id and an empty signature skip the login; either way the progress
        // dialog is dismissed first.
        if (TextUtils.isEmpty(imId) || TextUtils.isEmpty(userSign)) {
            disProgressDialog();
            return;
        }
        disProgressDialog();
        TUIKit.login(imId, userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, final int code, final String desc) {
                // The error is logged twice, once posted to the UI thread and once directly on the
                // callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.getLogger(TAG).e("tim login fail errCode:" + code + "errInfo = " + desc);
                    }
                });
                Logger.getLogger(TAG).e(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
            }
        });
    }

    /**
     * 退出腾讯聊天sdk
     */
    public void logoutTIM(String imId) {
        // The app logout in the inner logout helper runs whether the chat-SDK logout succeeds or
        // fails, so the session always ends.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                logout();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //即使登出失败，也要执行 App 的登出流程
                logout();
            }

            private void logout() {
                // App 退出登录
                getService().getLoginManager().logout();
            }
        });
    }

    public void sendNotification() {
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Always uses notification id 0, so each new notification replaces the one before it.
        manager.notify(0, createNotification("消息内容").build());
    }

    /**
     * The local NotificationBuilder here is freshly created and hides the field builder; its title
     * and text, when not null, override the app name and the contentText argument.
     */
    private NotificationCompat.Builder createNotification(String contentText) {
        NotificationBuilder builder = NotificationBuilder.create();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed on Android O and later, where a notification must name an existing channel;
            // the id "1" has to match the one given to the compat builder below.
            NotificationChannel channel = new NotificationChannel("1", "im", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "1");
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping opens MainActivity; FLAG_UPDATE_CURRENT reuses one PendingIntent for request
        // code 0 and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.app_small_logo);
        String appName = getApplicationContext().getString(R.string.app_name);
        if (builder.getContentTitle() != null) {
            appName = builder.getContentTitle();
        }
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setTicker("新消息");
        if (builder.getContentText() != null) {
            contentText = builder.getContentText();
        }
        // The text is used as a format string with 0 as its only argument: "消息内容" has no specifier
        // and stays as it is, while a text with %d would show 0 there.
        notificationBuilder.setContentText(String.format(contentText, 0));
        if (builder.isRingtone()) {

            // When the builder asks for a ringtone, the default notification sound is played here,
            // while the notification is built, and not by the notification itself.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        }
        return notificationBuilder;
    }

}
