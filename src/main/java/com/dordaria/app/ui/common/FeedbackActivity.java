/*
 * Feedback form with a mobile number, a description, a feedback type picked from a server list and
 * up to four images. Field checks come from the NotEmpty and Order annotations, which the
 * validator runs when OK is tapped; onValidationSucceeded then maps the shown type name back to
 * its id, joins the image URLs and submits. Images come from TakePhoto, by camera with crop or
 * from the gallery. Each picked image is uploaded, and the UploadFileEvent handler puts the URL
 * into the slot stored in position. Server results arrive as EventBus events on the main thread,
 * and the shared state among these steps is feedbackTypes, imgList and position.
 */
package com.dordaria.app.ui.common;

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
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.ui.card.MyStoreActivity;
import com.dordaria.app.util.MyLog;
import com.bumptech.glide.Glide;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.user.FeedbackType;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.FeedbackEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
 * 反馈
 */
@Route(path = "/activity/FeedbackA")
public class FeedbackActivity extends EditVerfyActivity implements TakePhoto.TakeResultListener, InvokeListener {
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
    /**
     * Shows the description length as "n/200", updated on each text change.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Each of the four image slots has an llImg add button, an rlCover preview with a delete icon,
     * and an rlPicture container that appears once the slot before it has been filled.
     */
    @BindView(R.id.iv_cover1)
    ImageView ivCover1;
    @BindView(R.id.iv_delete1)
    IconFontTextView ivDelete1;
    @BindView(R.id.rl_cover1)
    RelativeLayout rlCover1;
    @BindView(R.id.ll_img2)
    LinearLayout llImg2;
    @BindView(R.id.rl_picture1)
    RelativeLayout rlPicture1;
    @BindView(R.id.rl_picture2)
    RelativeLayout rlPicture2;
    @BindView(R.id.ll_img1)
    LinearLayout llImg1;
    @BindView(R.id.iv_cover2)
    ImageView ivCover2;
    @BindView(R.id.iv_delete2)
    IconFontTextView ivDelete2;
    @BindView(R.id.rl_cover2)
    RelativeLayout rlCover2;
    @BindView(R.id.ll_img3)
    LinearLayout llImg3;
    @BindView(R.id.rl_picture3)
    RelativeLayout rlPicture3;
    @BindView(R.id.iv_cover3)
    ImageView ivCover3;
    @BindView(R.id.iv_delete3)
    IconFontTextView ivDelete3;
    @BindView(R.id.rl_cover3)
    RelativeLayout rlCover3;
    @BindView(R.id.ll_img4)
    LinearLayout llImg4;
    @BindView(R.id.rl_picture4)
    RelativeLayout rlPicture4;
    @BindView(R.id.iv_cover4)
    ImageView ivCover4;
    @BindView(R.id.iv_delete4)
    IconFontTextView ivDelete4;
    @BindView(R.id.rl_cover4)
    RelativeLayout rlCover4;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Order 2 runs this check after the mobile check, which has Order 1.
     */
    @BindView(R.id.et_content)
    @NotEmpty(message = "问题描述不能为空")
    @Order(2)
    EditText etContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_mobile)
    @NotEmpty(message = "手机号码不能为空")
    @Order(1)
    ClearEditText etMobile;

    /**
     * Null until GET_TYPE_SUCCESS arrives; used both for the picker names and to map the chosen
     * name back to an id.
     */
    private List<FeedbackType> feedbackTypes;
    /**
     * Uploaded image URLs in upload order; delete removes a URL by the string held in the delete
     * icon's tag.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * The picker's row tag is used as an index into this array, so it must match the list the
     * dialog was shown with.
     */
    private String[] array;
    /**
     * Slot index 0 to 3 set when an add button is tapped and read when the upload finishes, so the
     * result goes to the slot tapped last.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        ButterKnife.bind(this);
        // TakePhoto gets the saved state so that a pick in progress can survive recreation;
        // onSaveInstanceState writes the matching state.
        getTakePhoto().onCreate(savedInstanceState);

        setTitle(tvTitle, "意见反馈");
        onBack(llLeft);

        initView();


        // Asks for the type list; the answer is handled as GET_TYPE_SUCCESS in
        // onDataSynEvent(FeedbackEvent).
        getService().getUserManager().feedbackType();
    }


    private void initView() {
        refresh();

        // Binding must already have run, since this listener is attached to the bound etContent.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, e.g. 15 characters give "15/200"; this does not
                // cap the length.
                tvCount.setText(String.valueOf(s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 用于接受处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(FeedbackEvent event) {
        // The progress dialog is dismissed for every feedback event, even when the screen is not
        // active.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_TYPE_SUCCESS:
                    feedbackTypes = event.getFeedbackTypes();
                    if (!CollectionUtil.isEmpty(feedbackTypes)) {
                        // The loop breaks after the first item, so the first type becomes the
                        // default selection.
                        for (FeedbackType feedbackType : feedbackTypes) {
                            tvType.setText(feedbackType.getName());
                            break;
                        }
                    }
                    break;
                case SUBMIT_SUCCESS:
                    // Confirming the dialog closes it and then finishes the activity.
                    alertContentDialog(this, 0, "提示", "反馈提交成功", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    });
                    break;
                case SUBMIT_FAILED:
                   showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "", true, null);
        // The id stays 0 if the types never loaded or no name matches; with duplicate names the
        // last match wins, because the loop does not break.
        long id = 0;
        if (feedbackTypes != null) {
            for (FeedbackType feedbackType : feedbackTypes) {
                if (feedbackType.getName().equals(tvType.getText().toString())) {
                    id = feedbackType.getId();
                }
            }
        }

        // Each URL is followed by a comma, so two URLs a and b give "a,b," and no images give an
        // empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtil.isEmpty(imgList)) {
            for (String string : imgList) {
                stringBuilder.append(string);
                stringBuilder.append(",");
            }
        }
        getService().getUserManager().feedbackSubmit(id, etMobile.getText().toString(), etContent.getText().toString(), stringBuilder.toString());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    disProgressDialog();
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // The full URL is the host followed by the file path.
                        String img = attachment.getImgHost() + attachment.getFileUrl();
                        switch (position) {
                            case 0:
                                if (!TextUtils.isEmpty(img)) {
                                    // Filling slot 0 reveals slot 1's container; likewise 1
                                    // reveals 2 and 2 reveals 3, while slot 3 reveals nothing.
                                    rlPicture2.setVisibility(View.VISIBLE);
                                    imgList.add(img);
                                    // The delete icon keeps the URL so that delete can remove this
                                    // exact string from imgList.
                                    ivDelete1.setTag(img);
                                    // No image is loaded once the activity is finishing.
                                    if (!((Activity) mContext).isFinishing()) {
                                        Glide.with(mContext).load(img).into(ivCover1);
                                    }
                                    rlCover1.setVisibility(View.VISIBLE);
                                    // The add button is hidden and the preview shown, so the slot
                                    // cannot be picked again until its image is deleted.
                                    llImg1.setVisibility(View.GONE);
                                }
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(img)) {
                                    rlPicture3.setVisibility(View.VISIBLE);
                                    imgList.add(img);
                                    ivDelete2.setTag(img);
                                    if (!((Activity) mContext).isFinishing()) {
                                        Glide.with(mContext).load(img).into(ivCover2);
                                    }
                                    rlCover2.setVisibility(View.VISIBLE);
                                    llImg2.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(img)) {
                                    rlPicture4.setVisibility(View.VISIBLE);
                                    imgList.add(img);
                                    ivDelete3.setTag(img);
                                    if (!((Activity) mContext).isFinishing()) {
                                        Glide.with(mContext).load(img).into(ivCover3);
                                    }
                                    rlCover3.setVisibility(View.VISIBLE);
                                    llImg3.setVisibility(View.GONE);
                                }
                                break;
                            case 3:
                                if (!TextUtils.isEmpty(img)) {
                                    imgList.add(img);
                                    ivDelete4.setTag(img);
                                    if (!((Activity) mContext).isFinishing()) {
                                        Glide.with(mContext).load(img).into(ivCover4);
                                    }
                                    rlCover4.setVisibility(View.VISIBLE);
                                    llImg4.setVisibility(View.GONE);
                                }
                                break;
                        }

                    }


                    break;
                case UPLOAD_FAILED:
                    disProgressDialog();
                    showToast("上传图片失败");
                    break;
                default:
                    break;
            }

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto always sees the result first; super runs only for a nonzero request code with
        // data.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // TakePhoto reports picks through this listener because it was built with this activity as
        // its result listener.
        showImg(result);
    }

    private void showImg(TResult result) {
        // Empty or missing results are ignored without a message.
        if (result == null || CollectionUtil.isEmpty(result.getImages())) {
            return;
        }

        // Only the first image's original path is uploaded; the progress dialog stays up until an
        // UploadFileEvent dismisses it.
        String path = result.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            showProgressDialog(mContext, "", true, null);
            File file = new File(path);
            getService().getFileManager().uploadFile(file, 1);
        } else {
            showToast("图片不存在，请重试");
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged; the user sees no message.
        MyLog.getLogger(MyStoreActivity.class.getSimpleName()).d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(MyStoreActivity.class.getSimpleName()).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @OnClick({R.id.btn_ok, R.id.tv_type, R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3, R.id.iv_delete4, R.id.ll_img1, R.id.ll_img2, R.id.ll_img3, R.id.ll_img4})
    public void onViewClicked(View view) {
        // A new timestamped path under external storage's temp folder is built on every click,
        // including submit and delete; only the camera option uses it.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.btn_ok:
                validator.validate();
                break;
            case R.id.tv_type:
                // Nothing opens until the type list has loaded.
                if (!CollectionUtil.isEmpty(feedbackTypes)) {
                    array = new String[feedbackTypes.size()];
                    for (int i = 0; i < feedbackTypes.size(); i++) {
                        array[i] = feedbackTypes.get(i).getName();
                    }
                    showBottomDialog(array, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int tag = (int) view.getTag();
                            // The clicked row's tag indexes the names built just above, e.g. tag 1
                            // shows the second type.
                            tvType.setText(array[tag]);
                            dismissBottomDialog();
                        }
                    }, null);
                }
                break;
            case R.id.ll_img1:
                // The slot must be set before picking, since the upload handler reads it later.
                position = 0;
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        switch (tag) {
                            case 0:
                                // Row 0 takes a camera photo into imageUri with crop options built
                                // from 900 and 700; row 1 opens the gallery.
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.ll_img2:
                position = 1;
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        switch (tag) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.ll_img3:
                position = 2;
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        switch (tag) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.ll_img4:
                position = 3;
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        switch (tag) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.iv_delete1:
                // Removes the URL held in the tag; the next slot's container stays visible and the
                // tag keeps its value.
                imgList.remove(ivDelete1.getTag());
                rlCover1.setVisibility(View.GONE);
                llImg1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete2:
                imgList.remove(ivDelete2.getTag());
                rlCover2.setVisibility(View.GONE);
                llImg2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete3:
                imgList.remove(ivDelete3.getTag());
                rlCover3.setVisibility(View.GONE);
                llImg3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete4:
                imgList.remove(ivDelete4.getTag());
                rlCover4.setVisibility(View.GONE);
                llImg4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is in progress, so the parameters are kept for
        // onRequestPermissionsResult to resume the call.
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
        // Passes the outcome with the saved parameters back to TakePhoto, which then continues or
        // drops the pending action.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and reused; the invocation handler wraps the implementation so that its
        // calls go through the permission check in invoke.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly, which works because onCreate always calls getTakePhoto first.
        takePhoto.onSaveInstanceState(outState);
    }

    private void refresh() {

    }
}
