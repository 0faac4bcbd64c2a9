/*
 * Shows the signed-in user's profile tab (name, custom name, gender, avatar, badges, profile
 * completion) and routes taps on its entries to other screens. The header is first filled from
 * `user` in `initData`. Each `onResume` then asks the card manager for card detail, and the answer
 * arrives as a `CardEvent` that refreshes the header and entry visibility. Changing the avatar is
 * an event chain: tap the avatar, pick capture or gallery with crop into a temp file, then
 * `takeSuccess` calls `showImg` to upload. An `UploadFileEvent` then triggers `changeAvatar`, and
 * `UPDATE_AVATAR_SUCCESS` finally loads the new image. `TakePhoto` must be created in `onCreate`
 * and be fed activity results, permission results and saved state for picks to complete.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `TakeResultListener` so `TakePhoto` reports picks back through
 * `takeSuccess`/`takeFail`/`takeCancel`, and `InvokeListener` so the permission proxy consults
 * `invoke` before each pick.
 */
public class My2Fragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {


    /**
     * These views are bound by ButterKnife in `onCreateView` and are usable only until `unbind` in
     * `onDestroyView`.
     */
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.publish_number)
    TextView publishNumber;
    @BindView(R.id.tv_pintuan_title)
    TextView tvPintuanTitle;
    @BindView(R.id.iv_group_order_counter)
    ImageView ivGroupOrderCounter;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    Unbinder unbinder;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.iv_order_counter)
    ImageView ivOrderCounter;
    @BindView(R.id.iv_my_wallet)
    ImageView ivMyWallet;
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.iv_task_counter)
    ImageView ivTaskCounter;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.iv_myactivity_counter)
    ImageView ivMyactivityCounter;
    @BindView(R.id.iv_my_release)
    ImageView ivMyRelease;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.my_custom_name)
    TextView myCustomName;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.iv_arrow)
    IconFontTextView ivArrow;
    @BindView(R.id.pb_complete)
    ProgressBar pbComplete;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.rl_my_activity)
    RelativeLayout rlMyActivity;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.tv_gender)
    IconFontTextView tvGender;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.ll_edit_level)
    LinearLayout llEditLevel;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.rl_store_setting)
    RelativeLayout rlStoreSetting;
    @BindView(R.id.rl_pintuan)
    RelativeLayout rlPintuan;
    @BindView(R.id.tv_pintuan)
    IconFontTextView tvPintuan;
    @BindView(R.id.tv_aboutus)
    IconFontTextView tvAboutus;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.iv_boss)
    ImageView ivBoss;
    @BindView(R.id.rl_board)
    RelativeLayout rlBoard;
    @BindView(R.id.tv_board)
    TextView tvBoard;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.view_radar)
    View viewRadar;
    @BindView(R.id.rl_my_name)
    LinearLayout rlMyName;

    /**
     * Full avatar URL built from the upload result (image host followed by file URL) and handed to
     * `changeAvatar`.
     */
    private String avatarImg;
    /**
     * Last card received in `FETCH_DATA_SUCCESS`; it stays null until the first fetch answers,
     * which the QR code entry checks.
     */
    private Card card;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the `TakePhoto` proxy early and lets it restore state from the bundle, so
        // `onSaveInstanceState` can use the field directly.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Keeps the `Unbinder` so `onDestroyView` can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the counter manager's current counters as `COUNTER_CHANGE`, so `CounterEvent`
        // subscribers can set the badges without waiting for the next change.
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
        // Fills the header from `user` right away; the card fetch in `onResume` later overwrites
        // it.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only with a non-null `loginUser`; `getCardDetail` answers asynchronously through
        // `onDataSynEvent(CardEvent)`, so every resume refreshes the header.
        if (loginUser != null) {
            tvMobile.setText(loginUser.getMobile());
            getService().getCardManager().getCardDetail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from `onCreateView`; bound view fields must not be touched after
        // this.
        unbinder.unbind();
    }


    public void sendEvent() {
        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN, 0, ""));
    }

    /**
     * Runs on the main thread and only while `isActive`. It dismisses any progress dialog first,
     * which is where the spinner opened in `showImg` closes after the upload and avatar change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(CardEvent event) {
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    card = event.getCard();
                    // Header fields change only when both the card and its detail exist; otherwise
                    // the values from `initData` remain.
                    if (card != null && card.getCardDetail() != null) {
                        myUserName.setText(card.getCardDetail().getName());
                        if (!TextUtils.isEmpty(card.getCardDetail().getCustomName())) {
                            // A custom name is wrapped in parentheses, e.g. "Lee" becomes "(Lee)";
                            // an empty one clears any earlier text.
                            myCustomName.setText("(" + card.getCardDetail().getCustomName() + ")");
                        } else {
                            myCustomName.setText("");
                        }
                        // Sex 1 shows the man string; any other value, including 0, shows the
                        // woman string.
                        if (card.getCardDetail().getSex() == 1) {
                            tvGender.setText(R.string.man);
                        } else {
                            tvGender.setText(R.string.woman);
                        }
                        // Casts `mContext` to `Activity` and skips the load when it is finishing,
                        // since Glide cannot start a load for a destroyed activity.
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(card.getCardDetail().getLogo())
                                    .transform(new GlideCircleTransform(mContext))
                                    .skipMemoryCache(false)
                                    .dontAnimate()
                                    .into(myAvatar);
                        }
                    }
                    // Radar status 1 shows both the radar view and the board entry; any other
                    // value, or a missing status, hides both.
                    if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                        viewRadar.setVisibility(View.VISIBLE);
                        rlBoard.setVisibility(View.VISIBLE);
                    } else {
                        rlBoard.setVisibility(View.GONE);
                        viewRadar.setVisibility(View.GONE);
                    }
                    // Reapplies the fixed entry visibility after each fetch result.
                    initView();
                    break;
                case FETCH_COMPLETE_DATA_SUCCESS:
                    int completion = event.getCompletion();
                    // A completion of 100 or more hides the completion bar; e.g. 65 shows "65%"
                    // with progress 65 of a max of 100.
                    if (completion >= 100) {
                        llEditLevel.setVisibility(View.GONE);
                    } else {
                        llEditLevel.setVisibility(View.VISIBLE);
                        tvProgress.setText(completion + "%");
                        pbComplete.setProgress(completion);
                        pbComplete.setMax(100);
                    }
                    initView();
                    break;
                case UPDATE_AVATAR_SUCCESS:
                    // `param` holds the new avatar URL; if it is empty the current avatar stays as
                    // it is.
                    String param = event.getParam();
                    if (!TextUtils.isEmpty(param) && !((Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(param)
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_my_avatar)
                                .into(myAvatar);
                    }
                    break;
                case UPDATE_AVATAR_FAILED:
                    // The old avatar stays; only a toast reports the failure.
                    showToast("修改头像失败");
                    break;
            }

        }
    }

    /**
     * Sets a fixed layout regardless of card data: the order, group-order and task entries are
     * shown, and activity, publish, store setting and the completion block are hidden.
     */
    private void initView() {
        rlMyActivity.setVisibility(View.GONE);
        rlPublish.setVisibility(View.GONE);
        llOrder.setVisibility(View.VISIBLE);
        rlPintuan.setVisibility(View.VISIBLE);
        rlMyActivity.setVisibility(View.GONE);
        rlStoreSetting.setVisibility(View.GONE);
        llComplete.setVisibility(View.GONE);
        rlTask.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same name, custom-name and gender rules as the card branch, using the default
     * avatar as a placeholder while the logo loads.
     */
    private void initData() {
        if (user != null) {
            myUserName.setText(user.getName());
            if (!TextUtils.isEmpty(user.getCustomName())) {
                myCustomName.setText("(" + user.getCustomName() + ")");
            } else {
                myCustomName.setText("");
            }
            if (user.getSex() == 1) {
                tvGender.setText(R.string.man);
            } else {
                tvGender.setText(R.string.woman);
            }
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(user.getLogo())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into(myAvatar);
            }
        }
    }

    /**
     * One handler for every listed view; most cases open a screen by `ARouter` path, and "about
     * us" opens a web page.
     */
    @OnClick({R.id.rl_aboutus, R.id.my_avatar, R.id.iv_setting, R.id.rl_report, R.id.rl_publish, R.id.rl_my_name, R.id.rl_store_setting, R.id.rl_my_activity, R.id.rl_my_wallet, R.id.rl_task, R.id.rl_board, R.id.rl_qrcode, R.id.rl_pintuan, R.id.rl_my_order, R.id.rl_feedback})
    public void onViewClicked(View view) {
        // Builds a temp `.jpg` path under external storage `/temp`, named by the current
        // milliseconds, on every click. Only the avatar case uses it, and `mkdirs` ensures the
        // crop output has a folder to write into.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.iv_setting:
                ARouter.getInstance().build("/activity/settingA").navigation();
                break;
            case R.id.rl_publish:
                ARouter.getInstance().build("/activity/MyReleaseA").navigation();
                break;
            case R.id.rl_my_name:
                ARouter.getInstance().build("/activity/editStoreBaseA").navigation();
                break;
            case R.id.rl_qrcode:
                // The QR preview opens only when the loaded card has a non-empty QR code URL;
                // before the first fetch `card` is null, so the toast is shown instead.
                if (card != null && card.getCardDetail() != null && !TextUtils.isEmpty(card.getCardDetail().getQrcodeUrl())) {
                    ARouter.getInstance().build("/activity/MyQrcodePreviewA").navigation();
                } else {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                }
                break;
            case R.id.rl_store_setting:
                ARouter.getInstance().build("/activity/MyStoreA").navigation();
                break;
            case R.id.rl_pintuan:
                // Resets the counter under the same key that `onDataSynEvent(CounterEvent)` passes
                // to `showNew` for this entry's badge, then opens the screen.
                getService().getCounterManager().resetCounter("last_group_order_time");
                ARouter.getInstance().build("/activity/PintuanA").navigation();
                break;
            case R.id.my_avatar:
                // Each option's view tag is its index: 0 takes a photo and 1 picks from the album.
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = (int) v.getTag();
                        // Square crop side equals screen width minus 40dp; e.g. a 1080px screen at
                        // 3x density gives 1080 - 120 = 960px.
                        int cropSize = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 40);
                        switch (id) {
                            case 0:
                                // Both picks write the cropped image to `imageUri`, and the result
                                // returns through `takeSuccess`.
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(cropSize, cropSize));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(cropSize, cropSize));
                                break;
                            default:
                                //Do nothing.
                                break;
                        }
                        // Closes the dialog whichever option was tapped.
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.rl_task:
                ARouter.getInstance().build("/activity/TaskA").navigation();
                break;
            case R.id.rl_my_order:
                getService().getCounterManager().resetCounter("last_order_time");
                ARouter.getInstance().build("/activity/myOrder").navigation();
                break;
            case R.id.rl_aboutus:
                WebUrlActivity.invoke(mContext, AppConstants.PROMPT, "了解探客");
                break;
            case R.id.rl_my_activity:
                getService().getCounterManager().resetCounter("last_activity_time");
                ARouter.getInstance().build("/activity/MyActivityA").navigation();
                break;
            case R.id.rl_my_wallet:
                ARouter.getInstance().build("/activity/myWalletA").navigation();
                break;
            case R.id.rl_report:
                ARouter.getInstance().build("/activity/myAIBoardA").navigation();
                break;
            case R.id.rl_board:
                ARouter.getInstance().build("/activity/BossBoardA").navigation();
                break;
            case R.id.rl_feedback:
                ARouter.getInstance().build("/activity/FeedbackA").navigation();
                break;
        }
    }


    /**
     * With a non-empty counter list, passes each badge image and its counter key to `showNew`; an
     * empty list leaves the badges unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                if (!CollectionUtil.isEmpty(event.getCounters())) {
                    showNew(ivGroupOrderCounter, "last_group_order_time");
                    showNew(ivMyactivityCounter, "last_activity_time");
                    showNew(ivOrderCounter, "last_order_time");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `TakePhoto` receives every result first so capture, gallery and crop can finish; the
        // base class gets it only for a non-zero request code with data.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs while `isActive`. On success the progress dialog stays open until `changeAvatar`
     * answers with a `CardEvent`, whose handler dismisses it; on failure it closes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // Joins host and path by plain concatenation, so any separator must
                        // already be part of one of them.
                        avatarImg = attachment.getImgHost() + attachment.getFileUrl();
                        getService().getCardManager().changeAvatar(avatarImg);
                    }
                    break;
                case UPLOAD_FAILED:
                    disProgressDialog();
                    showToast("上传头像失败");
                    break;
            }
        }
    }

    private void showImg(TResult result) {
        // A null result or an empty image list returns without feedback.
        if (result == null || CollectionUtil.isEmpty(result.getImages())) {
            return;
        }
        // Only the first image's original path is uploaded, with type 1, after a progress dialog
        // opens.
        String path = result.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            showProgressDialog(mContext, "", true, null);
            getService().getFileManager().uploadFile(new File(path), 1);
        } else {
            showToast("图片不存在，请重试");
        }
    }

    // #region 拍照和图片裁切回调
    @Override
    public void takeSuccess(TResult result) {
        // Hands the pick result to `showImg`, which starts the upload.
        showImg(result);
    }

    /**
     * Failure and cancel leave the avatar and the screen as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Holds the pending pick when a permission request is in flight, so
     * `onRequestPermissionsResult` can resume it.
     */
    public InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the proxy before each `TakePhoto` call; `WAIT` means permissions were
        // requested and the call is deferred.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type, then resumes or reports the deferred
        // `invokeParam` saved in `invoke`.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by `TakePhotoInvocationHandler`, so each call first passes the
        // permission check in `invoke`; this fragment is both host and result listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Set lazily by `getTakePhoto`; first assigned in `onCreate`.
     */
    public TakePhoto takePhoto;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly, which is non-null because `onCreate` already called
        // `getTakePhoto`.
        takePhoto.onSaveInstanceState(outState);
    }
    // #endregion
}
