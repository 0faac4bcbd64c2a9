/*
 * Base fragment that loads the signed-in account from the local database on creation and requests
 * card details when no matching user row exists. It stays registered with EventBus from onCreate
 * to onDestroy. Its subscribers update shared state: a card or user fetch result is stored in App
 * or the user field, error codes 300 and 401 log the account out, and user-setting results update
 * App flags and close the progress dialog. Helpers show toasts, a progress dialog, an alert, a
 * bottom option sheet and unread-count badges driven by CoreService counters.
 */
package com.dordaria.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.util.Logger;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;

import org.devio.takephoto.model.CropOptions;
import org.greendao.global.LoginUser;
import org.greendao.user.User;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment  {
    private static final String TAG = BaseFragment.class.getSimpleName();

    public boolean isActive = false;

    /**
     * Set by setActivity before attachment and replaced by getActivity() in onActivityCreated. It
     * is null until one of them runs, and the toast helpers use it.
     */
    public Context mContext;
    public LoginUser loginUser;
    public User user;

    /**
     * Holds only the most recent sheet from showBottomDialog, and dismissBottomDialog acts on that
     * one.
     */
    private Dialog bottomDialog;

    /**
     * The activity that hosts this fragment, known to it before it is attached.
     */
    public void setActivity(Activity activity) {
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user table is looked up by the login's user id. If no row exists, a card detail
        // fetch is requested instead.
        loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            user = UserDbHelper.getInstance().getUserByUsersign(loginUser.getUserId());
            if(user==null){
                getService().getCardManager().getCardDetail();
            }
        }
        // EventBus throws when an object registers twice, so registration is checked first.
        // onDestroy makes the matching check before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Any progress dialog is closed whenever the fragment stops, so a pending save's dialog
        // does not outlive the screen.
        disProgressDialog();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void fetchData() {}

    public CoreService getService() {
        return CoreService.getInstance();
    }


    public void showToast(final String content) {
        // Toasts are posted to the UI thread so callers on any thread can use them. getActivity()
        // must be non-null, so the fragment has to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MToast.makeTextShort(mContext, content);
            }
        });
    }

    public void showToastLong(final String content) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MToast.makeTextLong(mContext, content);
            }
        });
    }

    public void showProgressDialog(Context context, String message,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is shown on getActivity(). It cannot be closed by touching outside, but it is
        // cancelable.
        MDialogConfig config = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .isCancelable(true)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        MProgressDialog.showProgress(getActivity(), message, config);
    }

    public void disProgressDialog() {
        MProgressDialog.dismissProgress();
    }

    /**
     * UserSettingEvent is delivered on a background thread, so dismissal is posted to the main
     * looper before the dialog is touched.
     */
    private void disProgressDialogOnUiThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                disProgressDialog();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent event) {
        // Codes 300 and 401 clear the stored login and the loginUser field. Other error codes are
        // ignored here.
        switch (event.getEvent()) {
            case ERROR_CODE_300:
            case ERROR_CODE_401:
                GlobalDbHelper.getInstance().logout();
                loginUser = null;
                break;
        }
    }

    public void hideSoftInput() {
        // peekDecorView returns null when the window has no decor yet, and a detached view has no
        // token, so both are checked before the keyboard is hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view.getWindowToken() != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }



    private CommonAlertDialog commonAlertDialog;

    /**
     * 文字提示框
     *
     * @param title
     * @param content
     */
    public void alertContentDialog(final Activity activity, int btmDraR, final String title, final String content, String sureText, String cancelText, final CommonAlertDialog.OnSweetClickListener listener) {
        // A dialog that is still showing is reused, keeping its title, content, image and confirm
        // listener. Otherwise a new one is built, with a cancel button that just dismisses it. In
        // both cases the cancel button is updated below.
        if (commonAlertDialog == null || !commonAlertDialog.isShowing()) {
            commonAlertDialog = new CommonAlertDialog(activity, 3)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(btmDraR)
                .setConfirmText(sureText)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(listener);
        }
        // An empty or null cancelText hides the cancel button, giving a single-button alert.
        if (TextUtils.isEmpty(cancelText)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancelText);
        }
        if (!commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }
    }

    public void showNew(ImageView iv,String key){
        if(iv!=null){
            // The badge shows only when the counters map holds a positive value for key. An empty
            // map, a missing key or zero hides it.
            if(!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())){
                if(getService().getCounterManager().getCounters().get(key)!=null&&getService().getCounterManager().getCounters().get(key)>0){
                    iv.setVisibility(View.VISIBLE);
                }else {
                    iv.setVisibility(View.GONE);
                }
            }else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    public void showNew(TextView tv, String key){
        if(tv!=null){
            if(!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())){
                if(getService().getCounterManager().getCounters().get(key)!=null&&getService().getCounterManager().getCounters().get(key)>0){
                    tv.setVisibility(View.VISIBLE);
                    int number = getService().getCounterManager().getCounters().get(key);
                    // The count is capped for display, so 150 shows as 99 while 7 shows as 7.
                    tv.setText(String.valueOf(number>99?99:number));
                }else {
                    tv.setVisibility(View.GONE);
                }
            }else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getCard()!= null) {
                    // Only FETCH_DATA_SUCCESS with a non-null card stores its detail on App. Other
                    // card events are ignored.
                    App.getInstance().setCard(event.getCard().getCardDetail());
                }
                break;
        }

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCESS:
                // Replaces the user loaded in onCreate with the freshly fetched one.
                user = event.getUser();
                break;
        }

    }

    public void showBottomDialog(String[] array, View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Builds a new dialog on each call, with one row per array entry. Each row's TextView is
        // tagged with its index, so the shared listener can read view.getTag() to learn which
        // option was tapped, for example 1 for the second entry.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_normal, null);
        LinearLayout lLayout_content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        for (int i = 0; i < array.length; i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_normal, null);
            TextView tv_item_text = (TextView) item.findViewById(R.id.tv_item_text);

            tv_item_text.setText(array[i]);
            tv_item_text.setTag(i);
            tv_item_text.setOnClickListener(listener);
            lLayout_content.addView(item);
        }
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Widening the content to the screen width makes the sheet span the bottom edge once the
        // window gravity is set to BOTTOM.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnDismissListener(dismissListener);
        bottomDialog.show();
    }

    public void dismissBottomDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }
    /**
     * ASYNC delivery runs this on a background thread, so the App flags are set off the main
     * thread and dialog dismissal goes through disProgressDialogOnUiThread. A successful save
     * requests the settings again, while failures are only logged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(UserSettingEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                    if(event.getUserSetting()!=null){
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

    /**
     * 获取展示设置
     */
    public void getQrcodeSetting() {
        getService().getResourceManager().qrcodeGetSetting();
    }
    /**
     * 推广二维码设置
     */
    public void setQrcodeSetting(int showMiniApp, int showMobile) {
        // Progress is shown while the save runs; it is dismissed when the save completes or on stop.
        showProgressDialog(mContext, "", true, null);
        getService().getResourceManager().qrcodeSetSetting(showMiniApp, showMobile);

    }

    public CropOptions getCropOptions(int height, int width){
        CropOptions.Builder builder = new CropOptions.Builder();
        // Output size and aspect come from the same numbers, so the crop ratio equals the output
        // ratio. getCropOptions(600, 800) yields 800 by 600 at 800:600, which is 4:3. Height comes
        // first in the parameters.
        builder.setOutputX(width).setOutputY(height);
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

}
