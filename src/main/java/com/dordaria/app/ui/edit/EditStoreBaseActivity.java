/*
 * Edits the basic profile of a business card: name, phones, email, WeChat ID and QR image,
 * address, sex and position. onCreate binds the views, prepares the photo picker and requests the
 * card details, and the resulting CardEvent fills the form. Picking a QR image from the gallery
 * leads to takeSuccess and then showImg, which uploads the file. The UploadFileEvent that follows
 * stores the image URL in wxQrcode and displays it. Saving sends every field through
 * changeProfile, and a success event closes the screen.
 */
package com.dordaria.app.ui.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.SoftKeyBoardListener;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspicker.AddressPickerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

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
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/activity/editStoreBaseA")
public class EditStoreBaseActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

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
    @BindView(R.id.et_custom_name)
    ClearEditText etCustomName;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.tv_icon2)
    IconFontTextView tvIcon2;
    @BindView(R.id.cb_show)
    CheckBox cbShow;
    @BindView(R.id.et_wechat)
    ClearEditText etWechat;
    @BindView(R.id.iv_wechat_qrcode)
    ImageView ivWechatQrcode;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.tv_qrcode_hint)
    TextView tvQrcodeHint;
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_position)
    ClearEditText etPosition;
    @BindView(R.id.tv_label11)
    TextView tvLabel11;
    @BindView(R.id.tv_sex_icon)
    IconFontTextView tvSexIcon;
    @BindView(R.id.tv_icon11)
    IconFontTextView tvIcon11;

    /**
     * Set only after an upload completes, so onclickNext sends weixin_qrcode only when a new image
     * was uploaded on this screen.
     */
    private String wxQrcode;
    private Card card;
    /**
     * Defaults to 1 until the card loads. After loading it takes the card's raw sex value, which
     * the sex dialog may later replace with 1 or 2.
     */
    private int gender = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_base_info);
        ButterKnife.bind(this);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.chat_save);
        setTitle(tvTitle, "编辑基本信息");

        // getTakePhoto creates the picker lazily here, so takePhoto is non-null before
        // onSaveInstanceState uses it.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
        // The fetch runs asynchronously, and its result arrives in onDataSynEvent(CardEvent).
        getService().getCardManager().getCardDetail();
    }


    private void initView() {
        // Both touch listeners return false, so the touch still gets normal handling. They only
        // hide the address picker.
        llRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        // The address picker is also hidden when the keyboard appears, so the two never show at
        // once.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                apvAddress.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }


    @Override
    public void onclickNext() {
        //保存
        showProgressDialog(mContext, "", true, null);
        Map<String, String> params = new HashMap<>();
        params.put("customName", etCustomName.getText().toString());
        params.put("card_show_phone", etMobile.getText().toString());
        params.put("email", etEmail.getText().toString());
        params.put("weixinid", etWechat.getText().toString());
        // This is the inverse of the load step, which ticks the box whenever hidePhone is not 1.
        params.put("hidePhone", cbShow.isChecked() ? "0" : "1");//  0为展示  1为不展示
        params.put("tel", etTel.getText().toString());
        params.put("detailed_address", etAddress.getText().toString());
        // The value is sent as stored. A loaded value other than 1 or 2 goes back unchanged unless
        // the sex dialog was used.
        params.put("sex", String.valueOf(gender));//1男 2女
        params.put("position", etPosition.getText().toString());
        if (!TextUtils.isEmpty(wxQrcode)) {
            params.put("weixin_qrcode", wxQrcode);
        }
        getService().getCardManager().changeProfile(params);
    }


    @Override
    public void showInput(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Focus is requested first, and the keyboard is shown 300 ms later on the timer's thread.
        // The timer cancels itself, so the task runs once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }

        }, 300);
    }


    /**
     * 隐藏软键盘
     */
    public void hiddenInput(Activity atv) {
        // atv must have a focused view, because the window token is read from getCurrentFocus().
        manager.hideSoftInputFromWindow(atv.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again and unbinding at once nulls the bound view fields and removes the click
        // listeners.
        ButterKnife.bind(this).unbind();
    }


    /**
     * Delivered on the main thread. It handles both the detail fetch and the save result, and any
     * outcome first dismisses the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(CardEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                if (card != null) {
                    // A blank server name leaves the field as it is, while the other fields are
                    // always overwritten.
                    if (!TextUtils.isEmpty(card.getCardDetail().getCustomName())) {
                        etCustomName.setText(card.getCardDetail().getCustomName());
                    }
                    etWechat.setText(card.getCardDetail().getWeixinid());
                    etMobile.setText(card.getCardDetail().getCard_show_phone());
                    etTel.setText(card.getCardDetail().getTel());
                    etEmail.setText(card.getCardDetail().getEmail());
                    etAddress.setText(card.getCardDetail().getDetailed_address());
                    // hidePhone 1 means hidden. Any other value, including 0, ticks the "show"
                    // box.
                    cbShow.setChecked(card.getCardDetail().getHidePhone() != 1);
                    // 1 displays as "男" and 2 as "女". Any other value, such as an unset 0, leaves
                    // the label empty, while gender keeps the raw value.
                    tvSex.setText(card.getCardDetail().getSex() == 1 ? "男" : card.getCardDetail().getSex() == 2 ? "女" : "");
                    gender = card.getCardDetail().getSex();
                    etPosition.setText(card.getCardDetail().getPosition());
                    if (TextUtils.isEmpty(card.getCardDetail().getWeixin_qrcode())) {
                        tvQrcodeHint.setVisibility(View.VISIBLE);
                    } else {
                        tvQrcodeHint.setVisibility(View.GONE);
                        // Glide is skipped while the activity is finishing, so no image load is
                        // started for a closing screen.
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(card.getCardDetail().getWeixin_qrcode())
                                    .placeholder(R.drawable.dialog_bg_alert)
                                    .into(ivWechatQrcode);
                        }
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case CHANGE_PROFILE_SUCCESS:
                finish();
                break;
            case CHANGE_PROFILE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    @OnClick({R.id.iv_wechat_qrcode, R.id.rl_qrcode, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat_qrcode:
            case R.id.rl_qrcode:
                // Builds a timestamped .jpg path under /temp on external storage and creates the
                // folder first.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                showBottomDialog(new String[]{"从手机相册选择"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each option's tag holds its index. Only index 0, the gallery, is
                        // offered.
                        int position = (int) view.getTag();
                        int width = Utils.getDisplayWidth(mContext);
                        int height = Utils.dip2px(mContext, 40);
                        switch (position) {
                            case 0:
                                //从相册选择
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.tv_sex:
                showSexDialog(tvSex.getText().toString());
                break;
        }
    }


    /**
     * 选择性别弹框
     */
    public void showSexDialog(String newSex) {
        View vDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
        RelativeLayout rlMan = vDialog.findViewById(R.id.rl_man);
        RelativeLayout rlWoman = vDialog.findViewById(R.id.rl_woman);
        ImageView ivMan = vDialog.findViewById(R.id.iv_man);
        ImageView ivWoman = vDialog.findViewById(R.id.iv_woman);
        // The checkmark is preselected from the current label. Any other text, such as an empty
        // label, hides both marks.
        if (newSex.equals("男")) {
            ivMan.setVisibility(View.VISIBLE);
        } else if (newSex.equals("女")) {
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

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touching outside does not close the dialog. It closes only when an option is chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Events that arrive while the activity is inactive are ignored entirely, including the
        // dialog dismissal.
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // The stored URL joins the image host and the relative file path, and
                        // onclickNext later sends it.
                        wxQrcode = attachment.getImgHost() + attachment.getFileUrl();

                        if (!((Activity) mContext).isFinishing()) {
                            tvQrcodeHint.setVisibility(View.GONE);
                            Glide.with(mContext)
                                    .load(wxQrcode)
                                    .placeholder(R.drawable.dialog_bg_alert)
                                    .into(ivWechatQrcode);
                            disProgressDialog();
                        }
                    }
                    break;
                case UPLOAD_FAILED:
                    showToast("上传头像失败");
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to TakePhoto only for a nonzero request code with returned data. A
        // cancelled pick with null data is not forwarded.
        if (requestCode != 0 && data != null) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 上传图片
     */
    private void showImg(TResult image) {
        // Only the first returned image is used. A null or empty result does nothing.
        if (null != image && !CollectionUtil.isEmpty(image.getImages())) {
            String path = image.getImages().get(0).getOriginalPath();
            if (!TextUtils.isEmpty(path)) {
                showProgressDialog(mContext, "", true, null);
                getService().getFileManager().uploadFile(new File(path), 1);
            } else {
                showToast("图片不存在，请重试");
            }
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    //TakePhoto start

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending. invokeParam is saved so
        // onRequestPermissionsResult can resume the original call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the saved TakePhoto call according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The implementation is wrapped in a proxy that routes each call through this activity's
        // invoke permission check before running it.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    //end TakePhoto


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // takePhoto was created in onCreate, so it is non-null by the time state is saved.
        takePhoto.onSaveInstanceState(outState);
    }


}
