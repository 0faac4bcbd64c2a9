/*
 * Shows a poster preview and lets the user save it or share it. onCreate binds the views, injects
 * the route extras, shows a progress dialog and asks the resource manager to build a poster for
 * postType and resourceId. The result comes back as a PosterEvent on the main thread; a success
 * stores the preview URL in imgUrl and loads it into ivPic. The save and share buttons all read
 * imgUrl, so they rely on that event having arrived. Saving loads the URL again as a Bitmap and
 * writes it as a JPEG into a fixed pictures folder, then adds the file to the gallery.
 */
package com.dordaria.app.ui.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.ShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sdk.event.resource.PosterEvent;
import com.sdk.type.Resource;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/PosterWebImageA")
public class PosterWebImageActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @Autowired
    int postType;
    @Autowired
    long resourceId;//素材ID
    @Autowired
    String recommendTxt;
    /**
     * Set only by a successful build event; read by the save button and both share buttons.
     */
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_preview);
        // Binding must come before setTitle and onBack, which use tvTitle and llLeft.
        ButterKnife.bind(this);
        // 注入模块需要使用ARouter
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报预览");
        onBack(llLeft);
        // The dialog is dismissed in onDataSynEvent, either after the Glide load finishes or
        // fails, or when the build fails.
        showProgressDialog(mContext, "", true, null);
        // Runs after ARouter injection, so postType and resourceId already hold the route extras;
        // before injection both would still be 0.
        getService().getResourceManager().buildPoster(postType, resourceId);
    }

    /**
     * Events that arrive while isActive is false are dropped, and event types other than the two
     * cases fall through the switch without action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case BUILD_POSTER_SUCCESS:
                    if (!TextUtils.isEmpty(event.getPreviewUrl())) {
                        imgUrl = event.getPreviewUrl();
                        // mContext is cast to Activity here, and the load is skipped once that
                        // activity is finishing.
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext).load(event.getPreviewUrl())
                                    .placeholder(R.drawable.default_img)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            ivPic.setImageDrawable(resource);
                                            disProgressDialog();
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            disProgressDialog();
                                        }
                                    });
                        }
                    }
                    break;
                case BUILD_POSTER_FAILED:
                    disProgressDialog();
                    // Shows the failure message carried by the event.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Save writes imgUrl to storage. The two share buttons differ only in the SHARE_MEDIA target.
     * Each copies the recommendation text to the clipboard when it is present, shares the image,
     * then reports the share to the resource manager.
     */
    @OnClick({R.id.ll_save, R.id.ll_circle, R.id.ll_wechat})
    public void onViewClicked(View view) {
        // A new ShareUtil is created for every click, including clicks on the save button, which
        // does not use it.
        ShareUtil mShareUtil = new ShareUtil(this);
        switch (view.getId()) {
            case R.id.ll_save:
                savePic(imgUrl);
                break;
            case R.id.ll_circle:
                if (!TextUtils.isEmpty(recommendTxt)) {
                    ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                }
                // On API level 30 (R) and above, the image goes through saveImage2Share under a
                // name built from the current millis, such as "<millis>.jpg". Older versions pass
                // the URL directly to shareToPlatform.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String imageName = System.currentTimeMillis() + ".jpg";
                    mShareUtil.saveImage2Share(mContext, imgUrl, imageName, SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    mShareUtil.shareToPlatform(imgUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                // postType picks a Resource value and a numeric code for sellerActivity: 1 gives
                // IMAGE_TEXT and 3, 3 gives PRODUCT and 2, 4 gives ACTIVITY and 5, 5 gives POSTER
                // and 4, 7 gives TOP and 12. Any other type, such as 2 or 6, reports nothing.
                switch (postType) {
                    case 1:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.IMAGE_TEXT.getValue(), 3);
                        break;
                    case 3:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.PRODUCT.getValue(), 2);
                        break;
                    case 4:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.ACTIVITY.getValue(), 5);
                        break;
                    case 5:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.POSTER.getValue(), 4);
                        break;
                    case 7:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.TOP.getValue(), 12);
                        break;
                }
                break;
            case R.id.ll_wechat:
                if (!TextUtils.isEmpty(recommendTxt)) {
                    ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String imageName = System.currentTimeMillis() + ".jpg";
                    mShareUtil.saveImage2Share(mContext, imgUrl, imageName, SHARE_MEDIA.WEIXIN);
                }else {
                    mShareUtil.shareToPlatform(imgUrl, SHARE_MEDIA.WEIXIN);
                }
                // Uses the same postType mapping as the circle branch, so a change to one mapping
                // needs the same change here.
                switch (postType) {
                    case 1:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.IMAGE_TEXT.getValue(), 3);
                        break;
                    case 3:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.PRODUCT.getValue(), 2);
                        break;
                    case 4:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.ACTIVITY.getValue(), 5);
                        break;
                    case 5:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.POSTER.getValue(), 4);
                        break;
                    case 7:
                        getService().getResourceManager().sellerActivity(resourceId, Resource.TOP.getValue(), 12);
                        break;
                }
                break;
        }
    }

    /**
     * Fixes the file name first, then fetches the URL as a Bitmap and passes it to
     * saveBitmap(String, Bitmap). There is no onLoadFailed override, so a failed load saves
     * nothing and shows no message.
     */
    public void savePic(String imgUrl) {
        // The name is a fixed prefix, the current time formatted with DateUtil's TIMESTAMP
        // pattern, and ".jpg".
        String imgName = "海报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    saveBitmap(imgName, resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存图片至指定路径
     *
     * @param picName 图片名字
     * @param data    图片
     */
    public void saveBitmap(String picName, byte[] data) {
        // The bytes are written unchanged, so data must already be encoded image bytes. When
        // external storage is not mounted, no file is written and only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            try {
                String imgPath = AppConstants.FILE_PICTURES_TANKER;
                File file = new File(imgPath);
                // mkdirs creates any missing parent folders too. Its result is not checked, so a
                // failure shows up only when the stream is opened.
                if (!file.exists()) {
                    //按照指定的路径创建文件夹
                    file.mkdirs();
                }
                // picName is reassigned to the full path, for example the folder, then "/", then
                // the file name. insertImage below receives that full path.
                picName = imgPath + "/" + picName;
                out = new FileOutputStream(picName);
                out.write(data);
                //保存成功
                Toast.makeText(mContext, "图片已保存到" + imgPath, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the finally block whatever the outcome of the write.
            FileUtil.insertImage(this, picName);//保存到相册
        } else {
            Toast.makeText(mContext, "请检查手机存储卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encodes the bitmap as a JPEG at quality 100. On IOException it shows a failure toast and
     * returns before insertImage, so the gallery step is reached only after a write with no
     * IOException.
     */
    public void saveBitmap(String picName, Bitmap source) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            try {
                String imgPath = AppConstants.FILE_PICTURES_TANKER;
                File file = new File(imgPath);
                if (!file.exists()) {
                    //按照指定的路径创建文件夹
                    file.mkdirs();
                }
                picName = imgPath + "/" + picName;
                out = new FileOutputStream(picName);
                int quality = 100;
                //保存不透明背景
                source.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                // The finally block closes the stream again; a second close on a FileOutputStream
                // has no effect.
                out.close();
                showToast("图片已保存到" + imgPath);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片保存失败");
                // This return still runs the finally block before leaving the method.
                return;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Adds the file at the full path in picName to the gallery, the same step the
            // byte-array version takes.
            FileUtil.insertImage(this, picName);
        } else {
            showToast("请检查手机存储是否可用");
        }
    }
}
