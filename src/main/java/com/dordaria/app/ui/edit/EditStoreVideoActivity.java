/*
 * Lets the user view, replace or remove the video on a card and set its cover image, then sends
 * the result to the card manager. The card arrives by ARouter injection, and initView copies its
 * video url, cover url and duration into three fields. initPlayer renders either the player or a
 * placeholder from those fields. New videos come from a recorder or a picker activity, and covers
 * come from a TakePhoto crop; each file is uploaded through the file manager, and UploadFileEvent
 * results write back into the fields. Tapping done calls changeVideo with the fields, and a
 * successful CardEvent closes the screen.
 */
package com.dordaria.app.ui.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.activity.PicListActivity;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.videorecord.CameraActivity;
import com.bumptech.glide.Glide;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;
import java.io.IOException;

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
 * Reached by this route path; the matching injector sets card from the "card" extra when
 * ARouter.inject runs in onCreate.
 */
@Route(path = "/activity/EditStoreVideoA")
public class EditStoreVideoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Request codes for the video recorder (18) and the video picker (19); onActivityResult uses
     * them to decide which extra key holds the returned path.
     */
    public static final int REQUEST_CODE_VIDEO = 18;
    public static final int REQUEST_CODE_VIDEO_COVER = 20;
    public static final int REQUEST_CODE_VIDEO_PIC = 19;
    public static final int REQUEST_CODE_VIDEO_COVER_PIC = 21;


    /**
     * Bound when ButterKnife.bind runs in onCreate and null before that, so nothing may touch
     * these views earlier.
     */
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
    @BindView(R.id.ll_no_video)
    LinearLayout llNoVideo;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_delete)
    IconFontTextView ivDelete;
    @BindView(R.id.ll_upload_cover)
    LinearLayout llUploadCover;

    /**
     * Package-visible so the injector can assign it; it is read by initView and never reassigned
     * in this class.
     */
    Card card;

    /**
     * Edit state for the card's video: set from the card, replaced by finished uploads, cleared by
     * delete, and sent as it stands by onclickNext.
     */
    private String videoUrl;
    private String videoCover;
    private int videoTime;
    /**
     * Built anew for each upload and driven by the UploadFileEvent handler until the upload
     * completes or fails.
     */
    private MProgressBarDialog mProgressBarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_video);
        // Injection must come before initView, which dereferences card; if no SerializationService
        // exists the card stays null and initView throws.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Lets TakePhoto restore its pending capture state after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.done);
        setTitle(tvTitle, "编辑视频");
        initView();

    }

    /**
     * With no card detail the three fields keep their null and zero defaults, and the views keep
     * their layout state.
     */
    private void initView() {
        if (card.getCardDetail() != null) {
            videoUrl = card.getCardDetail().getVideoUrl();
            videoCover = card.getCardDetail().getVideoCoverUrl();
            videoTime = card.getCardDetail().getVideoTime();
            initPlayer();
        }
    }

    /**
     * Called after every change to videoUrl or videoCover, so the screen mirrors the fields. An
     * empty url shows the placeholder and hides delete; otherwise a new controller is built and
     * the player is set up with the url.
     */
    private void initPlayer() {
        if (TextUtils.isEmpty(videoUrl)) {
            ivDelete.setVisibility(View.GONE);
            llNoVideo.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            llNoVideo.setVisibility(View.GONE);
            llVideo.setVisibility(View.VISIBLE);
            niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer
            niceVideoPlayer.setUp(videoUrl, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setVisibleLength(false);
            controller.setTitle(" ");
            // The cover is loaded into the controller's image only when there is one.
            if (!TextUtils.isEmpty(videoCover))
                Glide.with(mContext).load(videoCover).placeholder(R.drawable.default_img).into(controller.imageView());
            niceVideoPlayer.setController(controller);

        }
    }

    @Override
    public void onclickNext() {
        // A video without a cover is refused. Having no video at all is still sent, with both
        // values empty or null. videoTime is the card's until a new video is uploaded.
        if (!TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(videoCover)) {
            showToast("请上传视频封面");
            return;
        }
        // The answer comes back as a CardEvent, handled in onDataSynEvent(CardEvent).
        showProgressDialog(mContext, "", true, null);
        getService().getCardManager().changeVideo(videoUrl, videoCover, videoTime);
    }

    @Override
    protected void onStop() {
        // Releasing the shared player here stops playback whenever the screen is hidden.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * Offers recording or picking a video. Each branch first checks its permissions; when any is
     * missing, it only requests them with code 100 and starts nothing, so the user must choose
     * again after granting.
     */
    public void initVideoDialog() {
        Uri imageUri;
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".mp4");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        showBottomDialog(new String[]{"拍摄", "手机相册"}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch ((int) v.getTag()) {
                    case 0:
                        if (ActivityCompat.checkSelfPermission(EditStoreVideoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(EditStoreVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EditStoreVideoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 100);
                        } else {
                            Intent intent = new Intent(EditStoreVideoActivity.this, CameraActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_VIDEO);
                        }
                        break;
                    case 1:
                        if (ActivityCompat.checkSelfPermission(EditStoreVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EditStoreVideoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        } else {
                            Intent intent = new Intent(EditStoreVideoActivity.this, PicListActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_VIDEO_PIC);
                        }

                        break;
                }
                dismissBottomDialog();
            }
        }, null);

    }

    @OnClick({R.id.iv_delete, R.id.ll_upload_cover, R.id.tv_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the values and re-rendering shows the placeholder. The server only
                // learns of the removal when done is tapped.
                videoUrl = "";
                videoCover = "";
                videoTime = 0;
                initPlayer();
                break;
            case R.id.ll_upload_cover:
                Uri imageUri;
                // Target file for the cropped cover, named by the current time in milliseconds
                // under temp on external storage; TakePhoto writes the result to its Uri.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch ((int) v.getTag()) {
                            case 0:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(600, 1200));
                                break;
                            case 1:
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(600, 1200));
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.tv_icon:

                initVideoDialog();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so TakePhoto can handle results of its own capture, gallery and crop
        // requests; the switch below ignores codes it does not know.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIDEO:
                    // The recorder returns its path under this key, and the picker under
                    // "videoPath" below.
                    String videoPath = data.getStringExtra("intent_extra_video_path");
                    if (!TextUtils.isEmpty(videoPath)) {
                        // The dialog is created before the upload so the progress events have
                        // something to drive. Type 3 marks a video, which the upload handler turns
                        // into videoUrl and videoTime.
                        mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1).build();
                        getService().getFileManager().uploadFile(new File(videoPath), 3);
                    }
                    break;
                case REQUEST_CODE_VIDEO_PIC:
                    String videoPath1 = data.getStringExtra("videoPath");

                    if (!TextUtils.isEmpty(videoPath1)) {
                        mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1).build();
                        getService().getFileManager().uploadFile(new File(videoPath1), 3);
                    }
                    Logger.getLogger(TAG).d("videoPath1:"+videoPath1);
                    break;
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    /**
     * Only the first image of the result is used. It is uploaded as type 1, which the upload
     * handler stores as the cover.
     */
    private void showImg(TResult result) {
        if (result == null || CollectionUtil.isEmpty(result.getImages())) {
            return;
        }
        String path = result.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1).build();
            getService().getFileManager().uploadFile(new File(path), 1);
        } else {
            showToast("图片不存在，请重试");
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

    /*EventBus*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Events arriving while the screen is not active are dropped, including a completion, so
        // an upload that finishes in the background changes nothing here.
        if (!isActive) return;

        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                mProgressBarDialog.dismiss();
                Attachment att = event.getAttachment();
                if (att == null) {
                    return;
                }
                if (event.getAttachment().getType() == 3) {
                    // The url is the attachment's host joined directly to its file path, with no
                    // separator added: host "a/" and path "b.mp4" give "a/b.mp4".
                    videoUrl = att.getImgHost() + att.getFileUrl();
                    // The duration is read from the local copy of the file that was uploaded.
                    videoTime = videoSeconds(att.getLocalFilePath());
                    initPlayer();
                } else if (event.getAttachment().getType() == 1) {
                    videoCover = att.getImgHost() + att.getFileUrl();
                    initPlayer();
                }

                break;
            case UPLOAD_FAILED:
                mProgressBarDialog.dismiss();
                showToast("上传失败");
                break;
            case UPLOAD_PROGRESS_UPDATED:
                // The same progress value drives the bar and the percent shown in the label.
                mProgressBarDialog.showProgress(event.getAttachment().getProgress(), "上传中..." + event.getAttachment().getProgress() + "%", true);
                break;
        }
    }

    /**
     * The length of a video file in whole seconds, as the card keeps it; 0 when the file tells
     * none.
     */
    private int videoSeconds(String path) {
        // Integer division drops the fraction, so a duration of "125900" ms gives 125. Any
        // IOException or runtime failure, such as a bad path or an unparsable number, also yields
        // 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CardEvent event) {
        if (!isActive) return;

        switch (event.getEvent()) {
            // Success closes the screen. Failure only shows the message and keeps the edits, so
            // done can be tapped again.
            case CHANGE_VIDEO_SUCCESS:
                showToast("修改成功");
                finish();
                break;

            case CHANGE_VIDEO_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets TakePhoto finish or drop the call saved by invoke once the user has answered.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    /*获取TakePhoto实例*/
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped in a proxy, so TakePhoto's calls first pass this activity's
        // invoke permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on takePhoto already existing, which the getTakePhoto call in onCreate ensures.
        takePhoto.onSaveInstanceState(outState);
    }
}
