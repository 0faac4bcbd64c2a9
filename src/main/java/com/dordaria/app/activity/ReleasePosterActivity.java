/*
 * Lets the user pick a poster image by camera or gallery, upload it, and then publish it as a
 * poster with an optional share text. onCreate starts two background fetches whose replies arrive
 * as EventBus events, handled on the main thread by the onDataSynEvent overloads. The image path
 * runs takeSuccess, then showImg and the upload, then the UploadFileEvent handler, which stores
 * the remote address in coverImg. Only after that does the OK button send createPoster, and the
 * PosterEvent handler copies the text, opens the preview and closes this screen. TakePhoto calls
 * go through a proxy that asks invoke for runtime permissions first.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.sdk.bean.Attachment;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注释：发布海报
 */
public class ReleasePosterActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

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

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_icon)
    IconFontTextView tvIcon;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_show)
    TextView tvShow;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    @BindView(R.id.ll_card)
    LinearLayout llCard;


    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.et_share_content)
    EditText etShareContent;

    @BindView(R.id.rl_share_fellow)
    RelativeLayout rlShareFellow;


    /**
     * Original path of the last picked image; used only to preview the cover locally once its
     * upload succeeds.
     */
    private String localPath;
    /**
     * Remote address of the uploaded cover, built from the attachment's host and file path; it
     * stays empty until an upload completes, and publishing is refused while it is empty.
     */
    private String coverImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster);
        ButterKnife.bind(this);
        setTitle(tvTitle, "发布海报");
        onBack(llLeft);
        // Both requests reply later through the CompanyEvent and UserSettingEvent handlers below,
        // so the share block and the QR card settle after the screen is already shown.
        getCompanies();
        getQrcodeSetting();
        // Restores TakePhoto's own saved state after a recreate, so it must run before any capture
        // result can be delivered.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (user != null) {
            tvName.setText(AppUtil.getShowName(user));
            // Glide loads are skipped when the activity is finishing, because Glide refuses to
            // start loads for a destroyed activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
                Glide.with(mContext).load(user.getQrcodeUrl()).placeholder(R.drawable.default_img).into(ivQrcode);
            }
        }

        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current character count out of 200; for example, typing "hello" shows
                // 5/200. The limit itself is not enforced here.
                tvCount.setText(String.valueOf(s.toString().length())+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * The base handling runs first, then allowShare is read; when sharing is not allowed, the
     * switch is also unchecked so that publishing sends 0 for the share flag.
     */
    @Override
    public void onDataSynEvent(CompanyEvent companyEvent) {
        super.onDataSynEvent(companyEvent);
        if (allowShare) {
            rlShareFellow.setVisibility(View.VISIBLE);
        } else {
            cbSwitchShare.setChecked(false);
            rlShareFellow.setVisibility(View.GONE);
        }
    }
    /**
     * 操作海报事件回调
     *
     * @param posterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent posterEvent) {
        // The dialog is closed even when the screen is not active, so it never stays up after a
        // result.
        disProgressDialog();
        if (isActive) {
            switch (posterEvent.getEvent()) {
                case CREATE_SUCCESS:
                    // The share text is read from the field at the moment of success. It is copied
                    // to the clipboard and passed to the preview screen together with the new
                    // poster id; postType 5 is the fixed value this screen sends.
                    ClipboardUtils.copyTextToBoard(mContext, etShareContent.getText().toString(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withString("recommendTxt", etShareContent.getText().toString())
                            .withInt("postType", 5)
                            .withLong("resourceId", posterEvent.getPosterId())
                            .navigation();
                    // Closing here means that going back from the preview does not return to this
                    // form.
                    finish();
                    break;

                case CREATE_FAILED:
                    showToast(posterEvent.getMsg());
                    break;
            }
        }
    }

    /**
     * Syncs the mini-app checkbox and the phone line with the showMiniApp and showMobile flags,
     * and attaches listeners that request the opposite setting. The phone number is shown only
     * when showMobile is true; otherwise a masked string is shown and the toggle reads as the show
     * action.
     */
    public void initQrcodeSetting() {

        if (showMiniApp) {
            cbMiniapp.setChecked(true);
        } else {
            cbMiniapp.setChecked(false);
        }
        if (showMobile) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        // The label text decides the request: when it reads [展示] the phone is hidden, so the click
        // asks for mobile = 1, otherwise 0. The mini-app flag is sent unchanged. The labels only
        // change when this method runs again.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 0);
                }

            }
        });
        // The card and its mini-app checkbox are offered only when the user has a QR code URL.
        // Each call replaces the earlier listeners rather than adding to them.
        if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
            llCard.setVisibility(View.VISIBLE);
            cbMiniapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the checkbox's new checked state together with the current phone flag,
                    // so the two settings always go out as a pair.
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, showMobile ? 1 : 0);
                }
            });
        } else {
            llCard.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // A success with no settings object leaves the checkbox and labels as they are.
                if (event.getUserSetting() != null) {
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取TakePhoto实例
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        // TakePhoto always receives the result first; the base class is only told about non-zero
        // request codes that came back with data.
        if (requestCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // Host and file path are joined as they are, with no separator added; for
                        // example, host "h/" and path "a.jpg" give "h/a.jpg".
                        coverImg = attachment.getImgHost() + attachment.getFileUrl();
                        ivCover.setVisibility(View.VISIBLE);
                        llEdit.setVisibility(View.GONE);
                        disProgressDialog();//取消Loading
                        // The preview is drawn from the local file, not the uploaded copy, with
                        // its corners rounded by 4.
                        Glide.with(mContext).load(localPath).transform(new GlideRoundTransformation(mContext, 4)).into(ivCover);
                    }
                    break;
                case UPLOAD_FAILED:
                    disProgressDialog();//取消Loading
                    showToast("修改失败");
                    break;
            }
        }
    }

    @OnClick({R.id.iv_cover, R.id.ll_edit, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Every click makes a fresh file name under the temp folder of external storage, named by
        // the current time in milliseconds, but only the camera option writes to it.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.iv_cover:
            case R.id.ll_edit:
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tapped item's tag picks the source: 0 captures into imageUri, 1
                        // opens the gallery, and any other tag just closes the dialog.
                        switch ((int) v.getTag()) {
                            case 0:
                                getTakePhoto().onPickFromCapture(imageUri);
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;

                        }
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                // Publishing needs a finished upload; while a new image is still uploading,
                // coverImg is still empty or still holds the previous cover.
                if (TextUtils.isEmpty(coverImg)) {
                    showToast("未添加海报图片，请添加");
                    return;
                }

                showProgressDialog(mContext, "", true, null);
                // The share flag is 1 when the switch is checked. The reply arrives as a
                // PosterEvent, which closes the dialog opened above.
                getService().getResourceManager().createPoster(null, coverImg, cbSwitchShare.isChecked() ? 1 : 0, etShareContent.getText().toString(), null);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    /**
     * Only the first returned image is used. A null result or an empty image list returns
     * silently, and an empty path shows a retry message.
     */
    private void showImg(TResult result) {
        if (result == null) {
            return;
        }
        if (CollectionUtil.isEmpty(result.getImages())) {
            return;
        }
        TImage tImage = result.getImages().get(0);
        localPath = tImage.getOriginalPath();
        if (TextUtils.isEmpty(localPath)) {
            showToast("图片不存在，请重试");
        } else {
            showProgressDialog(mContext, "", true, null);
            // Upload type 1 is passed as it is. The reply arrives as an UploadFileEvent.
            getService().getFileManager().uploadFile(new File(localPath), 1);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        MyLog.getLogger(TAG).d("takeFail:" + msg);

    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check answers WAIT, the call is kept so that onRequestPermissionsResult can
        // resume it after the user answers the system dialog.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the stored call back to TakePhoto, so a capture or gallery pick that was waiting
        // on permission goes on or is dropped depending on the grant.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Creates TakePhoto lazily and wraps it in a proxy that routes each call through invoke for
     * the permission check. Later calls reuse the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves TakePhoto's pending state so that the restore in onCreate has something to read
        // after a recreate.
        takePhoto.onSaveInstanceState(outState);
    }
}
