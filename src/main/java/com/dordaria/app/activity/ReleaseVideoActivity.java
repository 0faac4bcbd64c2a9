/*
 * Lets a user create or edit a video post: record or pick a video, capture or pick a cropped cover
 * image, enter a title and recommendation text, and optionally attach one recommended product
 * before submitting. When launched with an id above zero, it requests the video's detail and fills
 * the form when FETCH_DETAIL_SUCCESS arrives. Files are sent through the file manager, and
 * progress comes back as UploadFileEvent messages. The attachment type of a completed upload (3
 * for video, 1 for cover) decides whether videoUrl or videoCover is set before initPlayer redraws
 * the video area. Product choices return through onActivityResult with REQUEST_EDIT_LINK, and
 * onclickNext sends the form to createVideo; the VideoEvent result copies the share text and opens
 * the detail screen.
 */
package com.dordaria.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.Utils;
import com.dordaria.app.videorecord.CameraActivity;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.Product;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.VideoEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;

import java.io.File;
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
 * 添加视频
 */
@Route(path = "/activity/ReleaseVideoA")
public class ReleaseVideoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

  /**
   * Filled from the "id" extra by the ARouter injection in onCreate and left at 0 when the extra
   * is absent. A value above 0 triggers the detail fetch and is passed to createVideo.
   */
  @Autowired
  long id;//视频id
  /**
   * Set only from a REQUEST_EDIT_LINK result whose productIds extra is non-empty. While it is
   * empty, checking the product box opens the product picker instead of showing the product card.
   */
  private String productIds;
  /**
   * Holds the selected products; the last element is the one shown and submitted. Loading details
   * replaces it with a one-element view of the related products, so its first and last elements
   * are the same product.
   */
  private List<Product> products;
  /*
  视频
   */
  public static final int REQUEST_CODE_VIDEO = 18;
  /**
   * Request code for picking a video in PicListActivity; that result carries the file path under
   * "videoPath", while a camera result uses "intent_extra_video_path".
   */
  public static final int REQUEST_CODE_VIDEO_PIC = 19;
  public static final int REQUEST_CODE_VIDEO_COVER = 20;
  public static final int REQUEST_CODE_VIDEO_COVER_PIC = 21;
  @BindView(R.id.ll_left)
  LinearLayout llLeft;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  IconFontTextView tvRight;
  @BindView(R.id.tv_right_text)
  TextView tvRightText;
  @BindView(R.id.ll_right)
  LinearLayout llRight;
  @BindView(R.id.titlebar)
  LinearLayout titlebar;
  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;
  @BindView(R.id.tv_icon)
  IconFontTextView tvIcon;
  @BindView(R.id.ll_upload_cover)
  LinearLayout llUploadCover;
  @BindView(R.id.nice_video_player)
  NiceVideoPlayer niceVideoPlayer;
  @BindView(R.id.iv_delete)
  IconFontTextView ivDelete;
  @BindView(R.id.et_title_content)
  EditTextWithScrollView etTitleContent;
  @BindView(R.id.tv_title_count)
  TextView tvTitleCount;
  @BindView(R.id.cb_product)
  CheckBox cbProduct;
  @BindView(R.id.et_share_content)
  EditTextWithScrollView etShareContent;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.ll_no_video)
  LinearLayout llNoVideo;
  @BindView(R.id.ll_video)
  LinearLayout llVideo;
  @BindView(R.id.rl_share_fellow)
  RelativeLayout rlShareFellow;
  @BindView(R.id.tv_icon_recommend)
  IconFontTextView tvIconRecommend;
  @BindView(R.id.tv_recommend_label)
  TextView tvRecommendLabel;
  @BindView(R.id.ll_recommend)
  LinearLayout llRecommend;
  @BindView(R.id.cb_switch_share)
  CheckBox cbSwitchShare;
  @BindView(R.id.ll_share)
  LinearLayout llShare;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;
  @BindView(R.id.tv_commision)
  TextView tvCommision;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.iv_pic)
  ImageView ivPic;
  @BindView(R.id.tv_sale_count)
  TextView tvSaleCount;
  @BindView(R.id.ll_price)
  LinearLayout llPrice;
  @BindView(R.id.ll_user)
  LinearLayout llUser;
  @BindView(R.id.tv_check)
  IconFontTextView tvCheck;
  @BindView(R.id.ll_check)
  LinearLayout llCheck;
  @BindView(R.id.ll_edit)
  LinearLayout llEdit;
  @BindView(R.id.rl_content)
  LinearLayout rlContent;
  /**
   * Request code for the product picker, used by the product checkbox and by both recommend-row
   * listeners; onActivityResult reads the picker's productIds and products extras under it.
   */
  private static final int REQUEST_EDIT_LINK = 801;


  /**
   * Cover and video addresses are each built as image host plus file URL after an upload
   * completes, or are copied from the loaded detail. An empty value means none is set, and
   * onclickNext refuses to submit without both.
   */
  private String videoCover;
  private String videoUrl;
  /**
   * Rebuilt before each upload starts; onDataSynEvent(UploadFileEvent) then updates it with
   * progress and dismisses it on failure or completion.
   */
  private MProgressBarDialog mProgressBarDialog;
  /**
   * Layout text of the commission view, captured in initView before any product is shown, so that
   * a non-virtual product picked later can restore it.
   */
  private CharSequence commisionText;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_add_video);
    // Injection must run before the id check below, or id would still be 0 and an edit would never
    // load its details.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    // TakePhoto is created here and given the saved state before any capture or crop result can
    // arrive in onActivityResult.
    getTakePhoto().onCreate(savedInstanceState);
    rlContent.setVisibility(View.GONE);
    onBack(llLeft);
    onNext(llRight, tvRightText, R.string.done);
    setTitle(tvTitle, "编辑视频");
    initView();
    // Only an existing video has details to load. The reply arrives as FETCH_DETAIL_SUCCESS in
    // onDataSynEvent(VideoEvent).
    if (id > 0) {
      getService().getResourceManager().videoDetail(id);
    }
  }

  private void initView() {
    // Read once before any product data replaces the text.
    commisionText = tvCommision.getText();
    // productIds is still null when this runs from onCreate, so the product card starts hidden and
    // the box starts unchecked.
    if (TextUtils.isEmpty(productIds)) {
      rlContent.setVisibility(View.GONE);
      cbProduct.setChecked(false);
    }
    cbProduct.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // isChecked already reflects the new state when the click fires. Checked with no product
        // yet opens the picker; checked with a product shows the card; unchecked only hides the
        // card and leaves products in place, so its last id is still sent with the show flag 0.
        if (cbProduct.isChecked()) {
          if (TextUtils.isEmpty(productIds)) {
            ARouter.getInstance()
                .build("/activity/resourceAllA")
                .withInt("dealType", 2)
                .withInt("from", 9)
                .withInt("type", 0)
                .navigation(ReleaseVideoActivity.this, REQUEST_EDIT_LINK);
          } else {
            rlContent.setVisibility(View.VISIBLE);
          }
        } else {
          rlContent.setVisibility(View.GONE);
        }
      }
    });
    etTitleContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 20. For example, typing "hello" shows "5/20". The
        // length is not capped here.
        tvTitleCount.setText(String.valueOf(s.toString().length()) + "/20");
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    etShareContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same counter for the recommendation text, against 200; for example, 37 characters shows
        // "37/200".
        tvCount.setText(String.valueOf(s.toString().length()) + "/200");
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * 初始化视频播放器
   */
  private void initPlayer() {
    // With no video, shows the upload placeholder and hides the delete icon. Otherwise it sets up
    // the player with videoUrl and loads videoCover into the controller's image view, with
    // default_img as the placeholder. It runs after every completed upload, after a delete, and
    // after details load.
    if (TextUtils.isEmpty(videoUrl)) {
      ivDelete.setVisibility(View.GONE);
      llNoVideo.setVisibility(View.VISIBLE);
      llVideo.setVisibility(View.GONE);
    } else {
      ivDelete.setVisibility(View.VISIBLE);
      llNoVideo.setVisibility(View.GONE);
      llVideo.setVisibility(View.VISIBLE);
      niceVideoPlayer.setPlayerType(111);
      niceVideoPlayer.setUp(videoUrl, null);
      TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
      controller.setVisibleLength(false);
      controller.setTitle(" ");
      Glide.with(mContext)
          .load(videoCover)
          .placeholder(R.drawable.default_img)
          .into(controller.imageView());
      niceVideoPlayer.setController(controller);
    }

  }

  @Override
  public void onclickNext() {
    //完成
    if (TextUtils.isEmpty(etTitleContent.getText().toString())) {
      showToast("请上传视频标题");
      return;
    }
    if (TextUtils.isEmpty(videoUrl)) {
      showToast("请上传视频");
      return;
    }
    if (TextUtils.isEmpty(videoCover)) {
      showToast("请上传视频封面");
      return;
    }
    // The dialog stays up until any VideoEvent arrives, because onDataSynEvent(VideoEvent)
    // dismisses it before anything else.
    showProgressDialog(mContext, "", true, null);
    // A new video passes id 0. The share and product switches become 1 or 0, and the product id is
    // that of the last selected product, or null when there is none; for example, with products
    // [A, B], B's id is sent.
    getService().getResourceManager().createVideo(id, etTitleContent.getText().toString(),
        videoCover, videoUrl,
        cbSwitchShare.isChecked() ? 1 : 0,
        cbProduct.isChecked() ? 1 : 0,
        CollectionUtil.isEmpty(products) ? null : products.get(products.size() - 1).getId(),
        etShareContent.getText().toString());

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    ButterKnife.bind(this).unbind();
  }

  /**
   * 上传视频
   */
  public void initVideoDialog() {
    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".mp4");
    if (!file.getParentFile().exists())
      file.getParentFile().mkdirs();
    Uri.fromFile(file);
    String[] tabs = new String[]{"拍摄", "手机相册"};
    // Each option's tag holds its index: 0 records with CameraActivity, and 1 picks a file from
    // PicListActivity.
    showBottomDialog(tabs, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int selectIndex = (Integer) v.getTag();
            switch (selectIndex) {
              case 0:
                //相机
                if (ActivityCompat.checkSelfPermission(ReleaseVideoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ReleaseVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(ReleaseVideoActivity.this,
                      new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 100);
                } else {
                  Intent intent = new Intent(ReleaseVideoActivity.this, CameraActivity.class);
                  startActivityForResult(intent, REQUEST_CODE_VIDEO);
                }
                break;
              case 1:
                //手机相册
                if (ActivityCompat.checkSelfPermission(ReleaseVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(ReleaseVideoActivity.this,
                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                  Intent intent = new Intent(ReleaseVideoActivity.this, PicListActivity.class);
                  startActivityForResult(intent, REQUEST_CODE_VIDEO_PIC);
                }
                break;

            }
            // The dialog closes after either choice, including when only a permission request was
            // made.
            dismissBottomDialog();
          }
        },
        null);
  }

  @OnClick({R.id.iv_delete, R.id.ll_upload_cover, R.id.tv_icon})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_icon:
        //上传视频

        initVideoDialog();
        break;
      case R.id.ll_upload_cover:
        //上传视频封面
        hideSoftInput();
        // A cover can be chosen only after a video is set; the soft keyboard is hidden first so
        // the dialog is not covered.
        if (TextUtils.isEmpty(videoUrl)) {
          showToast("请先上传视频");
          return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
          file.getParentFile().mkdirs();
        // Destination handed to TakePhoto for the cropped image; the result comes back through
        // takeSuccess.
        final Uri imageUri = Uri.fromFile(file);

        String[] tabs = new String[]{"拍照", "手机相册"};
        showBottomDialog(tabs, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                int selectIndex = (Integer) v.getTag();
                switch (selectIndex) {
                  case 0:
                    // Capture and gallery use the same crop options, so both paths give the same
                    // cover shape.
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(600, 800));
                    break;
                  case 1:
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(600, 800));
                    break;
                }
                dismissBottomDialog();
              }
            },
            null);
        break;
      case R.id.iv_delete:
        //删除视频
        videoUrl = "";
        videoCover = "";
        initPlayer();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // TakePhoto sees every result first, whatever the result code, so its capture and crop flows
    // can finish. The switch below handles only RESULT_OK.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_VIDEO:
          // The camera screen returns its path under this key; an empty or missing path skips the
          // upload.
          String videoPath = data.getStringExtra("intent_extra_video_path");
          if (!TextUtils.isEmpty(videoPath)) {
            // The dialog is built before the upload starts so progress events have a dialog to
            // update. Upload type 3 marks a video, and UPLOAD_COMPETED matches on that type.
            mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1)
                .build();
            getService().getFileManager().uploadFile(new File(videoPath), 3);
          }
          break;
        case REQUEST_CODE_VIDEO_PIC:
          String videoPath1 = data.getStringExtra("videoPath");
          if (!TextUtils.isEmpty(videoPath1)) {
            mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1)
                .build();
            getService().getFileManager().uploadFile(new File(videoPath1), 3);
          }
          Logger.getLogger(TAG).d("videoPath1:" + videoPath1);
          break;
        case REQUEST_EDIT_LINK:
          // The picker's selection replaces productIds and products only when its productIds extra
          // is non-empty. Otherwise the earlier selection stays, and the card is redrawn from it.
          if (!TextUtils.isEmpty(data.getStringExtra("productIds"))) {
            productIds = data.getStringExtra("productIds");
            products = (List<Product>) data.getSerializableExtra("products");
          }
          if (!CollectionUtil.isEmpty(products)) {
            llUser.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llRecommend.setVisibility(View.VISIBLE);
            // The recommend row reopens the picker with the same arguments, so the product can be
            // changed any number of times.
            llRecommend.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ARouter.getInstance()
                    .build("/activity/resourceAllA")
                    .withInt("dealType", 2)
                    .withInt("from", 9)
                    .withInt("type", 0)
                    .navigation(ReleaseVideoActivity.this, REQUEST_EDIT_LINK);
              }
            });
            tvRecommendLabel.setText("修改推荐商品");
            rlContent.setVisibility(View.VISIBLE);
            // The last product in the list is shown; for example, with three products, index 2 is
            // used, which matches the id onclickNext sends.
            Product mProduct = products.get(products.size() - 1);
            tvName.setText(mProduct.getProductName());
            tvSaleCount.setText("总销量:" + String.valueOf(mProduct.getSaleVolume()));
            tvPrice.setText("￥" + Utils.cent2Y(mProduct.getPrice()));
            Glide.with(this)
                .load(mProduct.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransformation(this, 4)).into(ivPic);
            // When getEntityVirtual() is 2, the commission text becomes the virtual-goods label;
            // otherwise it returns to the layout text.
            if (mProduct.getEntityVirtual() == 2) {
              tvCommision.setText("/虚拟商品");
            } else {
              tvCommision.setText(commisionText);
            }
          } else {
            rlContent.setVisibility(View.GONE);
          }
          break;
      }

    }
  }


  @Override
  public void takeSuccess(TResult result) {
    showImg(result);

  }

  private void showImg(TResult result) {
    if (result != null && !CollectionUtil.isEmpty(result.getImages())) {
        // The cover image's original path is taken from the first result image, even though the
        // variable name says video.
        String videoPath=result.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(videoPath)) {
          mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1)
              .build();
          // Upload type 1 marks a cover, so UPLOAD_COMPETED stores the result in videoCover.
          getService().getFileManager().uploadFile(new File(videoPath), 1);
        } else {
          showToast("图片不存在，请重试");
        }

    }
  }

  @Override
  public void takeFail(TResult result, String msg) {
    MyLog.getLogger(TAG).d("takeFail:" + msg);
  }

  /**
   * 取消操作
   */
  @Override
  public void takeCancel() {
    MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(UploadFileEvent event) {
    // Events arriving while isActive is false are ignored, so an upload completing then does not
    // set videoUrl or videoCover.
    if (isActive) {
      switch (event.getEvent()) {
        case UPLOAD_PROGRESS_UPDATED:
          // Shows the attachment's progress as a percentage; for example, a progress of 40 shows
          // "上传中...40%".
          mProgressBarDialog.showProgress(event.getAttachment().getProgress(), "上传中..." + event.getAttachment().getProgress() + "%", true);
          break;
        case UPLOAD_FAILED:
          mProgressBarDialog.dismiss();
          showToast("上传失败");
          break;
        case UPLOAD_COMPETED:
          mProgressBarDialog.dismiss();
          Attachment mAttachment = event.getAttachment();
          if (mAttachment != null) {
            // The attachment type routes the result: 3 sets videoUrl, 1 sets videoCover, and both
            // redraw the player. Any other type is ignored.
            if (event.getAttachment().getType() == 3) {
              videoUrl= mAttachment.getImgHost() + mAttachment.getFileUrl();
              initPlayer();
            }else if (event.getAttachment().getType() == 1) {
              videoCover=mAttachment.getImgHost() + mAttachment.getFileUrl();
              initPlayer();
            }

          }
          break;


      }
    }
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(CardEvent event) {
    // A successful change closes the screen, and a failed change shows the server message.
    if (isActive) {
      switch (event.getEvent()) {
        case CHANGE_VIDEO_SUCCESS:
          showToast("修改成功");
          finish();
          break;
        case CHANGE_VIDEO_FAILED:
          showToast(event.getMsg());
          break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(VideoEvent event) {
    // Dismissed before the isActive check, so the submit dialog closes even if the screen is
    // inactive.
    disProgressDialog();
    if (isActive) {
      switch (event.getEvent()) {
        case CREATE_SUCCESS:
          hideSoftInput();
          // Copies the recommendation text to the clipboard, opens the detail screen with the
          // user's id as cardId and the new video's id, and then closes this screen.
          ClipboardUtils.copyTextToBoard(mContext, etShareContent.getText().toString(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
          ARouter.getInstance()
              .build("/activity/ResourceDetailA")
              .withInt("type", 9)
              .withLong("cardId", user.getId())
              .withLong("id", event.getId())
              .navigation();
          finish();
          break;
        case CREATE_FAILED:
          showToast(event.getMsg());
          break;
        case FETCH_DETAIL_SUCCESS:
          if (event.getVideo() != null) {
            if (!TextUtils.isEmpty(event.getVideo().getName())) {
              etTitleContent.setText(event.getVideo().getName());
            }
            if (event.getVideo().getRecommendTxt() != null) {
              etShareContent.setText(event.getVideo().getRecommendTxt());
            }
            cbProduct.setChecked(event.getVideo().isShowRelatedProducts());
            cbSwitchShare.setChecked(event.getVideo().getShareStatus() == 1);
            // videoUrl is copied only when the detail has a cover. Without one, both keep their
            // earlier values, and initPlayer shows the placeholder if videoUrl is empty.
            if (!TextUtils.isEmpty(event.getVideo().getCoverImage())) {
              videoCover=event.getVideo().getCoverImage();
              videoUrl=event.getVideo().getVideoUrl();
            }
            initPlayer();
            // The product card is shown only when the video shows related products and has at
            // least one; the first related product is displayed.
            if (event.getVideo().isShowRelatedProducts() && (!CollectionUtil.isEmpty(event.getVideo().getRelateProducts()))) {
              rlContent.setVisibility(View.VISIBLE);
              llUser.setVisibility(View.GONE);
              llShare.setVisibility(View.GONE);
              llRecommend.setVisibility(View.VISIBLE);
              llRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  ARouter.getInstance()
                      .build("/activity/resourceAllA")
                      .withInt("dealType", 2)
                      .withInt("from", 9)
                      .withInt("type", 0)
                      .navigation(ReleaseVideoActivity.this, REQUEST_EDIT_LINK);
                }
              });
              tvRecommendLabel.setText("修改推荐商品");
              Product mProduct = event.getVideo().getRelateProducts().get(0);
              // Keeps only the first related product, so onclickNext resubmits that same product
              // unless the user picks another.
              products = event.getVideo().getRelateProducts().subList(0, 1);
              tvName.setText(mProduct.getProductName());
              tvSaleCount.setText("总销量:" + String.valueOf(mProduct.getSaleVolume()));
              tvPrice.setText("￥" + Utils.cent2Y(mProduct.getPrice()));
              Glide.with(this)
                  .load(mProduct.getCoverUrl())
                  .transform(new CenterCrop(), new GlideRoundTransformation(this, 4)).into(ivPic);
              if (mProduct.getEntityVirtual() == 2) {
                tvCommision.setText("/虚拟商品");
              }
            } else {
              rlContent.setVisibility(View.GONE);
            }
          }
          break;
      }
    }
  }

  @Override
  protected void onStop() {
    // Releases the shared player when the screen is no longer visible.
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    super.onStop();
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    // Called by TakePhoto before an action that needs permissions. When the answer is WAIT, the
    // call is stored in invokeParam so it can resume after the user responds.
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.invokeParam = invokeParam;
    }
    return type;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the permission results to PermissionManager, which uses the stored invokeParam to
    // continue or abandon the pending TakePhoto call.
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // Created lazily and wrapped with this class as the invoke listener, so TakePhoto calls
      // first go through invoke() for their permission check.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the field directly and relies on onCreate having already created takePhoto through
    // getTakePhoto().
    takePhoto.onSaveInstanceState(outState);
  }
}
