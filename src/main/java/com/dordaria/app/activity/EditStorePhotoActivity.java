/*
 * Lets the user edit a store card's photo album. The card's pictures are shown in a three-column
 * grid ending in an add tile, new images come from the camera or gallery through TakePhoto, and a
 * long press deletes an image. On confirm, local images are uploaded through the file manager
 * while remote URLs are kept as they are. Once every image has a URL, the list is sent as picUrls
 * through the card manager. Upload results arrive as UploadFileEvent and the save result as
 * CardEvent, both on the main thread. originImages and dragImages are kept index-aligned with the
 * add tile last.
 */
package com.dordaria.app.activity;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.PostArticleImgAdapter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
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
import org.devio.takephoto.permission.PermissionManager.TPermissionType;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditStorePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final int REQUEST_IMAGE = 0x1002;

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
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    /**
     * Upper limit on photos; the gallery picker is asked only for the slots still free below it.
     */
    public final int IMAGE_SIZE = 21;
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Starts as the card's picture list and is kept index-aligned with dragImages, both ending in
     * plusPath.
     */
    private List<String> originImages = new ArrayList<>();
    /**
     * Backs the adapter; every entry except the trailing plusPath is a photo, either a remote http
     * URL or a local file path.
     */
    private List<String> dragImages = new ArrayList<>();
    /**
     * Entry for the add tile; onclickNext skips it, and the size checks subtract one to account
     * for it.
     */
    private String plusPath;
    /**
     * Local paths queued for upload during the current save; only its emptiness is read, and every
     * value is 0.
     */
    private Map<String, Integer> uploadMap = new HashMap<>();
    /**
     * URLs collected for submit: remote entries come first, then uploaded files in the order their
     * completion events arrive.
     */
    private List<String> uploadUrls = new ArrayList<>();

    @Autowired
    Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_photo);

        // The card must be injected before getPics is read below.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.done);

        setTitle(tvTitle, "编辑相册");
        originImages = card.getPics();

        // Restores TakePhoto state from the bundle and creates the takePhoto instance that
        // onSaveInstanceState later uses directly.
        getTakePhoto().onCreate(savedInstanceState);
        initData();
        initRcv();
    }

    @Override
    public void onclickNext() {
        // With only the add tile left, nothing is uploaded and submit sends an empty picUrls
        // array.
        if (CollectionUtil.isEmpty(dragImages) || dragImages.size() <= 1) {
            uploadUrls.clear();
            showProgressDialog(mContext, "", true, null);
            submit();
            return;
        }

        uploadUrls.clear();
        uploadMap.clear();
        for (String item : dragImages) {
            if (item.equals(plusPath)) {
                continue;
            }
            // Entries not starting with "http" are treated as local files and uploaded; the others
            // are reused as they are.
            if (!item.startsWith("http")) {
                uploadMap.put(item, 0);
                getService().getFileManager().uploadFile(new File(item), 1);
            } else {
                uploadUrls.add(item);
            }
        }

        showProgressDialog(mContext, "", true, null);
        // When every photo was already remote, no upload event will arrive, so submit runs here;
        // otherwise the upload handler calls it.
        if (CollectionUtil.isEmpty(uploadMap)) {
            submit();
        }

    }

    /**
     * A failed upload adds no URL; it is logged and closes the progress dialog, as submit will not
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case UPLOAD_FAILED:
                Logger.getLogger(TAG).e("image url upload failed");
                disProgressDialog();
                break;
            case UPLOAD_COMPETED:
                Attachment attachment = event.getAttachment();
                if (attachment == null) {
                    break;
                }
                uploadUrls.add(attachment.getImgHost() + attachment.getFileUrl());
                // Every photo has a URL once the count equals dragImages minus the add tile. For
                // example, [remote, local, plus] leaves one URL here, the upload adds a second,
                // and 2 == 3 - 1 triggers submit.
                if (uploadUrls.size() == dragImages.size() - 1) {
                    submit();
                }
                break;
        }
    }

    /**
     * Sends {"picUrls":[...]} built from uploadUrls in list order; the outcome comes back as a
     * CardEvent. A JSONException is only printed.
     */
    public void submit() {
        try {
            JSONObject json = new JSONObject();
            JSONArray picUrl = new JSONArray();
            if (!CollectionUtil.isEmpty(uploadUrls)) {
                for (int i = 0; i <= uploadUrls.size() - 1; i++) {
                    picUrl.put(uploadUrls.get(i));
                }
            }
            json.put("picUrls", picUrl);
            getService().getCardManager().changePhoto(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Dismissed before the isActive check, so the dialog closes even when the screen is no
        // longer active.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case CHANGE_PHOTO_SUCCESS:
                showToast("相册更新成功");
                finish();
                break;
            // On failure the screen stays open and shows the server message.
            case CHANGE_PHOTO_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    private void initData() {
        // Used as the add tile's entry and compared by equality in onclickNext to skip it.
        plusPath = "android.resource://" + AppUtil.getPackageName(mContext) + "/drawable/2131231038";
        // Appended before the copy so that both lists end with the add tile.
        originImages.add(plusPath);
        dragImages.addAll(originImages);
    }

    private void initRcv() {

        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "添加图片", IMAGE_SIZE);
        // Three columns, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A fresh timestamped file under external storage /temp is prepared on each tap,
                // creating the folder if needed. It is used only when the camera option is chosen.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()
                        + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // A tile whose originImages entry contains the plus_icon_string text opens the
                // camera or gallery chooser; any other tile opens the viewer.
                if (originImages.get(vh.getAdapterPosition()).contains(getString(R.string.plus_icon_string))) {
                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the option's index in the chooser array: 0 for camera
                            // and 1 for gallery.
                            int tab = (int) v.getTag();
                            switch (tab) {
                                case 0:
                                    getTakePhoto().onPickFromCapture(imageUri);
                                    break;
                                case 1:
                                    // Asks for the slots still free: for example, 3 photos plus
                                    // the add tile make 4 entries, so 21 - 4 + 1 = 18.
                                    getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                    break;
                            }
                            dismissBottomDialog();
                        }
                    }, null);
                } else {
                    if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                        List<String> urls = new ArrayList<>();
                        // The viewer gets a copy of originImages, with the add tile entry included
                        // and the tapped entry as the starting image.
                        urls.addAll(originImages);
                        NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, urls);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The last position is the add tile, which cannot be deleted.
                if (vh.getLayoutPosition() != dragImages.size() - 1) {
                    alertContentDialog(EditStorePhotoActivity.this, 0,
                            "提示", "确定删除当前图片?",
                            "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog sDialog) {
                                    // The same index is removed from both lists to keep them
                                    // aligned.
                                    originImages.remove(vh.getLayoutPosition());
                                    dragImages.remove(vh.getLayoutPosition());
                                    postArticleImgAdapter.notifyDataSetChanged();
                                    sDialog.dismissWithAnimation();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives the result first, so camera and gallery returns reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new binding is made and unbound at once, which sets the bound view fields to null.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    /**
     * Inserts each picked original path just before the add tile in both lists; for example, [a,
     * plus] with b and c becomes [a, b, c, plus]. A null or empty result changes nothing.
     */
    private void showImg(TResult result) {
        if (result == null || CollectionUtil.isEmpty(result.getImages())) {
            return;
        }
        for (TImage image : result.getImages()) {
            String path = image.getOriginalPath();
            originImages.add(originImages.size() - 1, path);
            dragImages.add(dragImages.size() - 1, path);
        }
        postArticleImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged, and the lists stay unchanged.
        MyLog.getLogger(TAG).d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        // The proxy around TakePhoto calls this before each call; a WAIT result keeps the
        // parameter so the call can resume once the user answers the permission request.
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Passes the stored parameter back so that a granted permission runs the pending TakePhoto
        // call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Created lazily and wrapped in TakePhotoInvocationHandler, so TakePhoto calls go through
     * invoke's permission check.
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
        // Relies on takePhoto having been created in onCreate through getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
    }

}
