/*
 * Shows a preview of a poster that the resource manager builds, and lets the user share it through
 * SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE or save it to storage. onCreate reads the route extras,
 * shows a progress dialog and asks the resource manager to build the poster for postType and
 * resourceId. The result comes back as a PosterEvent on the main thread. A success event stores
 * the preview URL in imgUrl and loads it into ivPic, and the share and save buttons then reuse
 * that URL. Saving downloads the URL again as a Bitmap and writes it as a JPEG under
 * AppConstants.FILE_PICTURES_TANKER.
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
import com.liangddyy.ripple.RippleView;
import com.sdk.event.resource.PosterEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 海报预览页面
 */
@Route(path = "/activity/PosterPreviewA")
public class PosterPreviewActivity extends BaseActivity {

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
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Stays empty until a BUILD_POSTER_SUCCESS event with a non-empty preview URL arrives, so
     * share and save clicks before that pass an empty string on.
     */
    private String imgUrl = "";
    /**
     * Filled from the intent by ARouter's inject, and also chooses the sellerActivity code
     * reported after a share.
     */
    @Autowired
    int postType;
    @Autowired
    long resourceId;
    /**
     * Null when the extra is missing, and in that case nothing is copied to the clipboard.
     */
    @Autowired
    String recommendTxt;// 微信要推荐的语句

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_preview);
        // Binding comes first so that tvTitle, llLeft and ivPic exist before setTitle, onBack and
        // the event handler use them.
        ButterKnife.bind(this);
        // Must run before buildPoster below, because that call reads postType and resourceId from
        // the intent extras.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报预览");
        onBack(llLeft);

        // The dialog is dismissed in onDataSynEvent after the image is shown, after Glide fails to
        // load it, or on BUILD_POSTER_FAILED.
        showProgressDialog(mContext, "", true, null);
        // The result of this call is handled in onDataSynEvent, which receives the PosterEvent.
        getService().getResourceManager().buildPoster(postType, resourceId);
    }

    /**
     * Runs on the main thread, so the view updates below are safe to make here, and events that
     * arrive while isActive is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case BUILD_POSTER_SUCCESS: {
                if (!TextUtils.isEmpty(event.getPreviewUrl())) {
                    imgUrl = event.getPreviewUrl();
                    // The cast assumes mContext is an Activity, and the image is not loaded while
                    // the activity is finishing.
                    Activity activity = (Activity) mContext;
                    if (!activity.isFinishing()) {
                        // A SimpleTarget lets the callback dismiss the dialog when the drawable is
                        // set, and also when loading fails.
                        Glide.with(mContext)
                                .load(event.getPreviewUrl())
                                .placeholder(R.drawable.default_img)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                        ivPic.setImageDrawable(drawable);
                                        disProgressDialog();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        disProgressDialog();
                                    }
                                });
                    }
                }
            }
            break;
            case BUILD_POSTER_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View v) {
        // A new ShareUtil bound to this activity is built on each click.
        ShareUtil shareUtil = new ShareUtil(PosterPreviewActivity.this);
        switch (v.getId()) {
            case R.id.ll_wechat:
                // The recommendation text goes to the clipboard before sharing, along with the
                // notice message passed to ClipboardUtils.
                if (!TextUtils.isEmpty(recommendTxt)) {
                    ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                }
                // On API 30 and above, saveImage2Share gets the URL together with a file name made
                // from the current milliseconds plus ".jpg". Below that, shareToPlatform gets the
                // URL alone.
                if (Build.VERSION.SDK_INT >= 30) {
                    final String fileName = System.currentTimeMillis() + ".jpg";
                    shareUtil.saveImage2Share(mContext, imgUrl, fileName, SHARE_MEDIA.WEIXIN);
                } else {
                    shareUtil.shareToPlatform(imgUrl, SHARE_MEDIA.WEIXIN);
                }

                //按海报类型上报分享动作
                switch (postType) {
                    case 1:
                        getService().getResourceManager().sellerActivity(3);
                        break;
                    case 3:
                        getService().getResourceManager().sellerActivity(2);
                        break;
                    case 4:
                        getService().getResourceManager().sellerActivity(5);
                        break;
                    case 5:
                        getService().getResourceManager().sellerActivity(4);
                        break;
                    case 7:
                        getService().getResourceManager().sellerActivity(12);
                        break;
                    default:
                        break;
                }
                break;
            // Same steps as the ll_wechat branch, with WEIXIN_CIRCLE as the target and the same
            // postType-to-code mapping.
            case R.id.ll_circle:
                if (!TextUtils.isEmpty(recommendTxt)) {
                    ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    final String fileName = System.currentTimeMillis() + ".jpg";
                    shareUtil.saveImage2Share(mContext, imgUrl, fileName, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    shareUtil.shareToPlatform(imgUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                //按海报类型上报分享动作
                switch (postType) {
                    case 1:
                        getService().getResourceManager().sellerActivity(3);
                        break;
                    case 3:
                        getService().getResourceManager().sellerActivity(2);
                        break;
                    case 4:
                        getService().getResourceManager().sellerActivity(5);
                        break;
                    case 5:
                        getService().getResourceManager().sellerActivity(4);
                        break;
                    case 7:
                        getService().getResourceManager().sellerActivity(12);
                        break;
                    default:
                        break;
                }
                break;
            // Saves the URL the preview used, with no clipboard copy and no share report.
            case R.id.ll_save:
                savePic(imgUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Downloads url as a Bitmap and saves it as 海报_<timestamp>.jpg. A failed load shows a toast.
     * Anything thrown while saving is only printed.
     */
    public void savePic(String url) {
        // The file name embeds the current time formatted with DateUtil's TIMESTAMP pattern.
        final String timeStamp = DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP);
        final String fileName = "海报_" + timeStamp + ".jpg";
        // The poster is fetched again as a Bitmap from the URL rather than taken from ivPic.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        try {
                            // saveBitmap catches IOException itself and shows a toast, so only
                            // other exceptions reach this catch.
                            saveBitmap(fileName, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        showToast("图片保存失败");
                    }
                });
    }

    /**
     * Writes raw bytes to FILE_PICTURES_TANKER/fileName when external storage is mounted, creating
     * the directory first if it is missing. A successful write shows the saved path in a toast. An
     * IOException is only printed, and FileUtil.insertImage runs after the stream is closed either
     * way.
     */
    public void saveBitmap(String fileName, byte[] bs) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fileOutputStream = null;
            File file;

            String path = AppConstants.FILE_PICTURES_TANKER;
            file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // fileName becomes the full path: for example "a.jpg" turns into FILE_PICTURES_TANKER
            // + "/a.jpg", and insertImage receives that full path.
            fileName = path + "/" + fileName;

            try {
                fileOutputStream = new FileOutputStream(fileName);
                fileOutputStream.write(bs);
                Toast.makeText(mContext, "图片已保存到" + path, Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            FileUtil.insertImage(this, fileName);
        } else {
            Toast.makeText(mContext, "请检查手机存储卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bitmap variant used by savePic, which compresses bm as JPEG at quality 100 into the same
     * directory. Unlike the byte[] variant, an IOException here shows a failure toast and returns
     * before insertImage, while the finally block still closes the stream.
     */
    public void saveBitmap(String fileName, Bitmap bm) {
        // When external storage is not mounted, the method only shows a toast: no directory is
        // created and nothing is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fileOutputStream = null;//定义IO流
            File file;

            String path = AppConstants.FILE_PICTURES_TANKER;
            file = new File(path);//新建目录文件夹
            if (!file.exists()) {
                file.mkdirs();
            }
            fileName = path + "/" + fileName;
            try {
                fileOutputStream = new FileOutputStream(fileName);//新建IO流对象
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);//把数据写入文件
                fileOutputStream.flush();
                fileOutputStream.close();
                showToast("图片已保存到" + path);

            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片保存失败");
                return;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached only after a successful write, and receives the full path built above.
            FileUtil.insertImage(this, fileName);
        } else {
            showToast("请检查手机存储是否可用");
        }
    }
}
