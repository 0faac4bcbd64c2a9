/*
 * Lets the user choose or capture a poster image, upload it, and then publish a poster built from
 * the uploaded image URL, a share flag and recommendation text. After an image is picked,
 * takeSuccess passes it to showImg, which stores localPath and starts the upload. An
 * UploadFileEvent then sets coverImg. Pressing the OK button needs coverImg and calls
 * createPoster, and its PosterEvent result copies the text to the clipboard, opens the preview and
 * finishes the activity. A UserSettingEvent writes the mini-app and phone flags into App and then
 * rebuilds the business-card section from them.
 */
package com.dordaria.app.ui.release;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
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
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布海报
 */
@Route(path = "/activity/releasePosterA")
public class ReleasePosterActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_icon)
    IconFontTextView tvIcon;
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
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_share_fellow)
    RelativeLayout rlShareFellow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set by showImg from the first picked image; after a successful upload, the cover preview
     * loads this local file rather than the remote URL.
     */
    private String localPath;//海报图片本地路径
    /**
     * Image host plus file URL of the uploaded attachment; while empty or null, the OK button
     * refuses to publish.
     */
    private String coverImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster);
        // Must run before setTitle, onBack and initView, because those use the @BindView fields
        // that this call fills in.
        ButterKnife.bind(this);
        setTitle(tvTitle, "发布海报");
        onBack(llLeft);
        getQrcodeSetting();
        //注意：getTakePhoto()这个方法从拍照开始就要执行了，
        // 所以，当你需要使用takePhoto的onCreate的方法的时候要在操作之前就要调用getTakePhoto()
        getTakePhoto().onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // With no user, the name, avatar and QR code stay at their layout defaults.
        if (user != null) {
            tvName.setText(AppUtil.getShowName(user));
            // Skips the Glide loads once the activity is finishing, so no load starts for a
            // closing screen.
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
                // Shows the current length over a fixed 200, for example 37 characters gives
                // "37/200"; the length itself is not limited here.
                tvCount.setText(String.valueOf(s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);
        // When sharing is not allowed, the box is also unchecked, so createPoster then sends 0 as
        // the share flag.
        if(allowShare){
            rlShareFellow.setVisibility(View.VISIBLE);
        }else{
            cbSwitchShare.setChecked(false);
            rlShareFellow.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        // The dialog is dismissed before the isActive check, so it never stays up when the event
        // is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case CREATE_SUCCESS:
                //复制到剪切板
                ClipboardUtils.copyTextToBoard(mContext,etShareContent.getText().toString(),"微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                // The text is read again before finish(); the preview gets it along with post type
                // 5 and the new poster id from the event.
                ARouter.getInstance().build("/activity/PosterPreviewA").withString("recommendTxt",etShareContent.getText().toString()).withInt("postType",5).withLong("resourceId",event.getPosterId()).navigation();
                finish();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * 初始化配置
     */
    public void initQrcodeSetting() {
        // The checkbox mirrors the flag held in App, which onDataSynEvent(UserSettingEvent) has
        // just stored.
        if (App.getInstance().isShowMiniApp()) {
            cbMiniapp.setChecked(true);
        } else {
            cbMiniapp.setChecked(false);
        }
        if (App.getInstance().isShowMobile()) {
            // The label names the action, not the state: while the phone is shown, it reads
            // "[不展示]" (hide).
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state and keeps the mini-app flag. For
                // example, the label "[展示]" means the phone is hidden, so (miniApp, 1) is sent to
                // show it.
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(App.getInstance().isShowMiniApp()?1:0,1);
                } else {
                    setQrcodeSetting(App.getInstance().isShowMiniApp()?1:0,0);
                }
            }
        });
        // The card section and the mini-app toggle apply only when the user has a QR code URL;
        // otherwise the card is hidden and the checkbox gets no listener.
        if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
            llCard.setVisibility(View.VISIBLE);
            cbMiniapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the toggled value when onClick runs, so the new
                    // mini-app choice is sent with the current phone flag.
                    setQrcodeSetting(cbMiniapp.isChecked()?1:0,App.getInstance().isShowMobile()?1:0);
                }
            });
        } else {
            llCard.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    // Both flags are stored in App before initQrcodeSetting, because it reads them
                    // from there; a null setting leaves the UI unchanged.
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);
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
        if (requestCode != 0 && data != null)
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Skips upload results that arrive after the activity has started finishing.
        if (isFinishing()) {
            return;
        }
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                //海报文件上传成功
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    // For example, host "H/" and file URL "p.jpg" give "H/p.jpg"; this string is
                    // what createPoster later receives.
                    coverImg = attachment.getImgHost() + attachment.getFileUrl();
                    // Swaps the empty "add" placeholder for the cover image.
                    ivCover.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                    disProgressDialog();
                    //加载海报图片
                    Glide.with(mContext).load(localPath).transform(new GlideRoundTransformation(mContext, 4)).into(ivCover);
                }
                break;
            case UPLOAD_FAILED:
                disProgressDialog();
                showToast("文件上传失败");
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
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
        // A WAIT result means a permission request is still pending, so the call is kept in
        // invokeParam for onRequestPermissionsResult to resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the TakePhoto call kept by invoke(), depending on the grant results.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly; onCreate has already created it through getTakePhoto().
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped in TakePhotoInvocationHandler, so each TakePhoto call first
        // goes through this activity's invoke() for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 展示相片
     */
    private void showImg(TResult image) {
        // A null result or an empty image list returns silently, with no toast.
        if (image == null || CollectionUtil.isEmpty(image.getImages())) {
            return;
        }
        // Only the first image is used, even if several are returned.
        localPath = image.getImages().get(0).getOriginalPath();
        if (TextUtils.isEmpty(localPath)) {
            showToast("图片不存在，请重试");
        } else {
            //执行上传
            showProgressDialog(mContext, "", true, null);
            // The upload result comes back as an UploadFileEvent, which sets coverImg and
            // dismisses this dialog.
            getService().getFileManager().uploadFile(new File(localPath), 1);
        }
    }

    @OnClick({R.id.btn_ok, R.id.iv_cover, R.id.ll_edit})
    public void onViewClicked(View view) {
        // A timestamp-named file under external storage's temp folder is made, and its folder
        // created, on every click, including the OK button; only the capture option uses its Uri.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.btn_ok://发布
                // Publishing is possible only after an upload has filled coverImg.
                if(TextUtils.isEmpty(coverImg)){
                    showToast("未添加海报图片，请添加");
                    return;
                }
                showProgressDialog(mContext,"",true,null);
                // The share flag is sent as 1 or 0 from the checkbox; the outcome arrives as a
                // PosterEvent.
                getService().getResourceManager().createPoster(null,coverImg,cbSwitchShare.isChecked()?1:0,etShareContent.getText().toString(),null);
                break;
            case R.id.iv_cover:
            case R.id.ll_edit://海报
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the chosen option's index in the array: 0 takes a photo into
                        // imageUri and crops it with 900 and 700, 1 picks from the gallery.
                        switch ((int) v.getTag()) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        // The dialog is closed after either choice.
                        dismissBottomDialog();
                    }
                }, null);
                break;
        }
    }
}
