/*
 * Lets the user edit a card's photo album. It shows the existing pictures plus a trailing add tile
 * in a grid, adds pictures by camera or gallery, and deletes them by long press. On "done" it
 * uploads new local files and then sends the full URL list. originImages and dragImages hold the
 * same items in the same order, with the add tile plusPath last, and each add or delete changes
 * both. Submission starts directly when nothing needs uploading, or from UPLOAD_COMPETED events
 * once every non-tile entry has a URL. The resulting CardEvent closes the progress dialog and
 * finishes the screen on success.
 */
package com.dordaria.app.ui.edit;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.PostArticleImgAdapter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/EditStorePhotoA")
public class EditStorePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    /**
     * Limit passed to the adapter and used to work out how many gallery picks remain.
     */
    public final int IMAGE_SIZE = 21;
    /**
     * Filled by the ARouter inject call in onCreate; onCreate reads its pictures right after.
     */
    @Autowired
    Card card;

    private List<String> originImages = new ArrayList<>();
    /**
     * The list the adapter displays; changing it and calling notifyDataSetChanged refreshes the
     * grid.
     */
    private List<String> dragImages = new ArrayList<>();
    private PostArticleImgAdapter postArticleImgAdapter;
    private static final int REQUEST_IMAGE = 0x1002;
    /**
     * Resource URI of the add tile; onclickNext skips it, so the tile is never uploaded or
     * submitted.
     */
    private String plusPath;

    /**
     * Keys are the local paths sent for upload in the current submit; upload events for any other
     * path are ignored.
     */
    private Map<String, Integer> uploadMap = new HashMap<>();

    /**
     * URLs to submit: remote entries are added during onclickNext and uploaded ones as their
     * completion events arrive.
     */
    private List<String> uploadUrls = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_photo);
        // Must come before reading card below, since card is only set by this injection.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.done);
        setTitle(tvTitle, "编辑相册");
        originImages = card.getPics();
        getTakePhoto().onCreate(savedInstanceState);
        // initData must run before initRcv because the adapter is built over dragImages, which
        // needs the tile in place.
        initData();
        initRcv();
    }

    @Override
    public void onclickNext() {
        // More than one entry means at least one picture besides the tile. Example: [http a,
        // /sdcard/b.jpg, tile] puts a in uploadUrls and b in uploadMap, and submit follows once
        // uploadUrls reaches 3 - 1 = 2.
        if (!CollectionUtil.isEmpty(dragImages) && dragImages.size() > 1) {
            // Both are cleared so a repeated tap on "done" starts from an empty state.
            uploadUrls.clear();
            uploadMap.clear();
            for (String path : dragImages) {
                if (!path.equals(plusPath)) {
                    if (!path.startsWith("http")) {
                        uploadMap.put(path, 0);
                        getService().getFileManager().uploadFile(new File(path), 1);
                    } else {
                        uploadUrls.add(path);
                    }
                }
            }
            showProgressDialog(mContext, "", true, null);
            // When every picture is already remote, no upload events will come, so submit now.
            if (CollectionUtil.isEmpty(uploadMap)) {
                submit();
            }
        } else {
            // Only the tile remains, so an empty picUrls array is sent.
            uploadUrls.clear();
            showProgressDialog(mContext, "", true, null);
            submit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final UploadFileEvent event) {
        // Events that arrive while the screen is inactive are dropped.
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    // Completions for paths this screen did not send are skipped.
                    if (attachment == null || !uploadMap.containsKey(attachment.getLocalFilePath())) {
                        break;
                    }
                    // Uploaded URLs follow the remote ones in the order uploads finish, not in
                    // grid order.
                    uploadUrls.add(attachment.getImgHost() + attachment.getFileUrl());
                    // all images except the trailing add button are uploaded
                    if (uploadUrls.size() == dragImages.size() - 1) {
                        submit();
                    }
                    break;
                // A failure logs and closes the progress dialog; the count is never reached and no submit follows.
                case UPLOAD_FAILED:
                    Logger.getLogger(TAG).e("image url upload failed");
                    disProgressDialog();
                    break;
            }
        }
    }

    /**
     * Wraps uploadUrls as {"picUrls": [...]} and hands the string to the card manager; the outcome
     * comes back as a CardEvent. On JSONException the trace is printed and no request is sent.
     */
    public void submit() {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            if (!CollectionUtil.isEmpty(uploadUrls)) {
                for (int i = 0; i <= uploadUrls.size() - 1; i++) {
                    array.put(uploadUrls.get(i));
                }
            }
            object.put("picUrls", array);
            getService().getCardManager().changePhoto(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CardEvent event) {
        // The dialog is closed for every CardEvent, including when the screen is inactive.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case CHANGE_PHOTO_SUCCESS:
                    showToast("相册更新成功");
                    finish();
                    break;
                case CHANGE_PHOTO_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    private void initData() {
        // placeholder item shown last as the add button
        String plusActionIcon = ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + AppUtil.getPackageName(mContext)
                + "/drawable/" + R.drawable.post_article_plus;
        this.plusPath = plusActionIcon;
        // The tile is appended to originImages and then copied, so both lists end with it.
        originImages.add(plusActionIcon);
        dragImages.addAll(originImages);
    }

    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "添加图片", IMAGE_SIZE);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder vh) {
                // Each tap creates a new timestamp-named file path under /temp on external storage
                // for capture output, even when the tap opens a preview instead.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                final Uri imageUri = Uri.fromFile(file);
                // Detects the tile by its text; using the position in originImages works only
                // because the two lists stay aligned.
                if (originImages.get(vh.getAdapterPosition()).contains(getString(R.string.plus_icon_string))) {
                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the option's index in the dialog array: 0 opens the
                            // camera, 1 opens the gallery.
                            int which = (int) v.getTag();
                            switch (which) {
                                case 0:
                                    //拍照
                                    //开始拍照
                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                    break;
                                case 1:
                                    //图库选择
                                    //开始选择
                                    getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                    break;
                            }
                            dismissBottomDialog();
                        }
                    }, null);
                } else {
                    // Empty entries open nothing; the preview gets a copy of the list, tile
                    // included.
                    if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(originImages);
                        NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, arrayList);
                    }
                }
            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder vh) {
                // The last position is the tile, so a long press there does nothing.
                if (vh.getLayoutPosition() != dragImages.size() - 1) {
                    alertContentDialog(EditStorePhotoActivity.this,
                            0, "提示", "确定删除当前图片?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                    // The same position is removed from both lists to keep them
                                    // aligned.
                                    originImages.remove(vh.getLayoutPosition());
                                    dragImages.remove(vh.getLayoutPosition());
                                    postArticleImgAdapter.notifyDataSetChanged();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so it can call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binds again only to get an Unbinder, then unbinds it, which nulls the view fields.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    private void showImg(TResult result) {
        if (result != null) {
            if (CollectionUtil.isEmpty(result.getImages())) {
                return;
            }
            for (TImage tImage : result.getImages()) {
                String filepath = tImage.getOriginalPath();
                // Inserting before the last index keeps the tile last: [a, tile] plus picks x and
                // y gives [a, x, y, tile].
                originImages.add(originImages.size() - 1, filepath);
                dragImages.add(dragImages.size() - 1, filepath);
            }
            postArticleImgAdapter.notifyDataSetChanged();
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
        // WAIT means a permission request is pending, so the call is saved for
        // onRequestPermissionsResult to resume.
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
        // Resumes or drops the saved TakePhoto call once the user answers the permission prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily. The proxy checks permissions through invoke before each TakePhoto
            // call runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on getTakePhoto having set takePhoto during onCreate.
        takePhoto.onSaveInstanceState(outState);
    }
}
