/*
 * Builds share dialogs and direct share actions for images and web links, and sends them through
 * the social share library's ShareAction with a listener that toasts on success. The dialog-based
 * share methods create a DialogShareView; its platform click builds a UMImage or UMWeb for
 * SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE and then dismisses the dialog. The six-argument share also
 * fills a card header in that dialog and requests the user's card setting. The result comes back
 * on EventBus to onDataSynEvent, which stores the flags on App and re-applies them to the card
 * views through initQrcodeSetting. A separate path loads an image with Glide, writes it as a JPEG
 * file and sends it with an ACTION_SEND intent through a FileProvider URI.
 */
package com.dordaria.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import anet.channel.util.StringUtils;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.widget.DialogShareView;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.facade.CoreService;
import com.sdk.type.EnumUtil;
import com.sdk.type.Resource;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance is tied to one BaseActivity, which supplies the context for dialogs, toasts and
 * Glide loads; the dialog and card view fields hold whatever the latest share call built.
 */
public class ShareUtil {
    /**
     * Static, so it is shared by every instance; each share call replaces it, and close() acts on
     * the one built most recently by any instance.
     */
    private static ShareAction shareAction;
    /**
     * The click handlers dismiss whatever dialog this field holds at click time, and each dialog
     * share call reassigns it.
     */
    private DialogShareView dialog;
    /**
     * Recreated on every share call; it keeps only a weak reference to the activity.
     */
    private CustomShareListener mShareListener;

    /**
     * Only the six-argument share calls this, on a tap of ll_custom, and passes it forwardData;
     * when it is null that tap only dismisses the dialog.
     */
    private customListener customListener;
    private BaseActivity activity;

    /**
     * Set by the six-argument share, which relabels the custom button through these views.
     */
    private ImageView iv_custom;
    private TextView tv_custom;

    /**
     * The card views stay null until the six-argument share runs; onDataSynEvent checks rlCard
     * before calling initQrcodeSetting, which dereferences all of them.
     */
    RelativeLayout rlCard;
    ImageView ivQrcode;
    ImageView ivAvatar;
    CheckBox cbMiniapp;
    TextView tvShow;
    TextView tvName;
    TextView tvMobile;

    public customListener getCustomListener() { return customListener; }

    public void setCustomListener(customListener l) {
        customListener = l;
    }

    // 自定义点击
    public interface customListener {
        void customeClick(Object data);
    }

    public ShareUtil(BaseActivity activity) {
        this.activity = activity;
        // Registering is what lets onDataSynEvent receive UserSettingEvent while the screen that
        // shares is alive; it ends with that screen.
        EventBus.getDefault().register(this);
        // Without this observer the bus would keep delivering events to, and holding, this
        // instance after its screen is destroyed.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Only ON_DESTROY acts; other lifecycle events leave the registration in place.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(ShareUtil.this);
                }
            }
        });
    }

    /******************   分享图片   ***********************************/
    public void share(final Object data) {
        // Accepts a String, File or byte[]; any other type leaves image null and it is passed to
        // withMedia as null. Unlike shareToPlatform(Object), a Bitmap is not handled here.
        UMImage image = null;
        if (data instanceof String) {
            image = new UMImage(activity, (String) data);
        } else if (data instanceof File) {
            image = new UMImage(activity, (File) data);
        } else if (data instanceof byte[]) {
            image = new UMImage(activity, (byte[]) data);
        }

        mShareListener = new CustomShareListener(activity);

        dialog = new DialogShareView(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // An empty title is set on each dialog this class builds.
        dialog.setTitle("");

        // This copy is needed because image is reassigned in the branches above, and the anonymous
        // listener can only capture an effectively final local.
        final UMImage finalImage = image;
        dialog.setOnPlatformClickListener(new DialogShareView.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(int viewId) {
                // Only the two WeChat view ids share; any other id skips to the dismiss below.
                if (viewId == R.id.ll_weichat_circle) {
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(finalImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                } else if (viewId == R.id.ll_weichat) {
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(finalImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 关闭窗口
    public static void close() {
        // Requires an earlier share call by some instance to have set the static shareAction.
        shareAction.close();
    }

    /******************   分享   ***********************************/
    // 分享网址，标题，描述，带头像，转发数据
    public void share(final String url, final String orgTitle, final String orgDesc, final String imageurl, final Object forwardData, final boolean isQrcode) {
        // Empty input falls back to a single space for the title and to a default prompt for the
        // description, so desc is never empty below. For example, orgDesc null gives desc
        // "点击查看内容详情".
        final String title = TextUtils.isEmpty(orgTitle) ? " " : orgTitle;
        final String desc = TextUtils.isEmpty(orgDesc) ? "点击查看内容详情" : orgDesc;
        mShareListener = new CustomShareListener(activity);

        dialog = new DialogShareView(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitle("");

        dialog.setOnPlatformClickListener(new DialogShareView.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(int viewId) {
                if (viewId == R.id.ll_weichat_circle) {
                    // Before sharing, copies the item's recommend text to the clipboard (see
                    // toastTip); the custom branch below does not do this.
                    toastTip(forwardData);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    if (TextUtils.isEmpty(desc)) {
                        web.setDescription(title);//描述
                    } else {
                        web.setDescription(desc);//描述
                    }
                    // Thumbnail choice: a non-blank imageurl wins. Otherwise the app icon is set
                    // first and then replaced for file items: a NetFile gets
                    // ResourceUtil.getFileShareIcon, and a ResourceLast whose type maps to
                    // NET_FILE gets the generic doc icon. A ResourceLast of any other type keeps
                    // the app icon.
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));//缩略图
                    } else {
                        web.setThumb(new UMImage(activity, R.mipmap.app_icon_square));//缩略图
                        if ((forwardData instanceof ResourceLast && EnumUtil.getResourceTypeEnumByType(((ResourceLast) forwardData).resourceType) == Resource.NET_FILE) || forwardData instanceof NetFile) {
                            if (forwardData instanceof NetFile) {
                                web.setThumb(new UMImage(activity, ResourceUtil.getFileShareIcon((NetFile) forwardData)));//缩略图
                            } else {
                                if (forwardData instanceof ResourceLast) {
                                    web.setThumb(new UMImage(activity, R.drawable.ic_message_file_icon_doc));
                                }

                            }
                        }
                    }
                    // Builds a new ShareAction for each click and stores it in the static field so
                    // close() can reach it.
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                } else if (viewId == R.id.ll_weichat) {
                    // Same steps as the WEIXIN_CIRCLE branch; only the target platform differs.
                    toastTip(forwardData);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题

                    if (TextUtils.isEmpty(desc)) {
                        web.setDescription(title);//描述
                    } else {
                        web.setDescription(desc);//描述
                    }
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));//缩略图
                    } else {
                        web.setThumb(new UMImage(activity, R.mipmap.app_icon_square));//缩略图
                        if ((forwardData instanceof ResourceLast && EnumUtil.getResourceTypeEnumByType(((ResourceLast) forwardData).resourceType) == Resource.NET_FILE) || forwardData instanceof NetFile) {
                            if (forwardData instanceof NetFile) {
                                web.setThumb(new UMImage(activity, ResourceUtil.getFileShareIcon((NetFile) forwardData)));//缩略图
                            } else {
                                if (forwardData instanceof ResourceLast) {
                                    web.setThumb(new UMImage(activity, R.drawable.ic_message_file_icon_doc));
                                }

                            }
                        }
                    }
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                } else if (viewId == R.id.ll_custom) {
                    if (customListener != null) {
                        customListener.customeClick(forwardData);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        // Sends the setting request without waiting; the reply arrives as a UserSettingEvent in
        // onDataSynEvent, by which time rlCard is normally set below and the reply gets applied.
        getQrcodeSetting();

        iv_custom = dialog.findViewById(R.id.iv_custom);
        tv_custom = dialog.findViewById(R.id.tv_custom);

        LinearLayout llHeader = dialog.findViewById(R.id.ll_header);
        // isQrcode false hides the whole card header, although the views below are still looked up
        // and filled.
        llHeader.setVisibility(isQrcode ? View.VISIBLE : View.GONE);

        // Uses the same file test as the thumbnails: file items get "复制链接" with a link icon, and
        // everything else, including null forwardData, gets "海报分享" with a poster icon.
        if ((forwardData instanceof ResourceLast && EnumUtil.getResourceTypeEnumByType(((ResourceLast) forwardData).resourceType) == Resource.NET_FILE) || forwardData instanceof NetFile) { // 拷贝
            tv_custom.setText("复制链接");
            iv_custom.setImageResource(R.drawable.ic_share_link);
        } else {
            tv_custom.setText("海报分享");
            iv_custom.setImageResource(R.drawable.ic_share_poster);
        }

        // These assignments must come before initQrcodeSetting, which dereferences every card
        // view.
        rlCard = dialog.findViewById(R.id.rl_card);
        ivQrcode = dialog.findViewById(R.id.iv_qrcode);
        ivAvatar = dialog.findViewById(R.id.iv_avatar);
        cbMiniapp = dialog.findViewById(R.id.cb_miniapp);
        tvShow = dialog.findViewById(R.id.tv_show);
        tvName = dialog.findViewById(R.id.tv_name);
        tvMobile = dialog.findViewById(R.id.tv_mobile);

        // Without a card the header keeps its layout defaults here; a later UserSettingEvent can
        // still apply the flags because rlCard is already set.
        if(App.getInstance().getCard() != null) {
            // Applies the flags already cached on App; the request sent above may later overwrite
            // them.
            initQrcodeSetting(App.getInstance().isShowMiniApp(), App.getInstance().isShowMobile());

            tvName.setText(AppUtil.getShowName(App.getInstance().getCard()));
            // Skips the avatar and QR code loads when the activity is finishing; both images are
            // cropped round by GlideCircleTransform.
            if (!activity.isFinishing()) {
                Glide.with(activity).load(App.getInstance().getCard().getLogo()).transform(new GlideCircleTransform(activity)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
                Glide.with(activity).load(App.getInstance().getCard().getQrcodeUrl()).transform(new GlideCircleTransform(activity)).placeholder(R.drawable.default_img).into(ivQrcode);
            }
        }
    }


    // 分享网址，标题，描述，带头像，转发数据
    public void share(final String url, final String orgTitle, final String orgDesc, final String imageurl, final Object forwardData) {
        // Defaults isQrcode to true, so the card header is shown.
        share(url, orgTitle, orgDesc, imageurl, forwardData, true);

    }

    /**
     * A lighter variant: no forwardData, no clipboard copy, no custom button handling and no card
     * header or setting request.
     */
    public void share(final String url, final String orgTitle, final String orgDesc, final String imageurl) {
        final String title = TextUtils.isEmpty(orgTitle) ? " " : orgTitle;
        final String desc = TextUtils.isEmpty(orgDesc) ? "点击查看内容详情" : orgDesc;
        mShareListener = new CustomShareListener(activity);

        dialog = new DialogShareView(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitle("");

        dialog.setOnPlatformClickListener(new DialogShareView.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(int viewId) {
                if (viewId == R.id.ll_weichat_circle) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    // desc always has text after the fallback above, so this shares desc.
                    web.setDescription(TextUtils.isEmpty(desc) ? title : desc);//描述
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));//缩略图
                    } else {
                        web.setThumb(new UMImage(activity, R.mipmap.app_icon_square));//缩略图
                    }
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                } else if (viewId == R.id.ll_weichat) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setDescription(TextUtils.isEmpty(desc) ? title : desc);//描述
                    if (StringUtils.isNotBlank(imageurl)) {
                        web.setThumb(new UMImage(activity, imageurl));//缩略图
                    } else {
                        web.setThumb(new UMImage(activity, R.mipmap.app_icon_square));//缩略图
                    }
                    shareAction = new ShareAction(activity);
                    shareAction.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void share() {
    }


    /**
     * Passes an empty imageurl, which counts as blank, so the app icon becomes the thumbnail.
     */
    public void shareToPlatform(final String url, String title, String desc, SHARE_MEDIA platform) {
        shareToPlatform(url, title, desc, platform, "");
    }

    public void shareToPlatform(final String url, String orgTitle, String orgDesc, SHARE_MEDIA platform, String imageurl) {
        final String title = TextUtils.isEmpty(orgTitle) ? " " : orgTitle;
        // Unlike the dialog shares, an empty description falls back to a single space rather than
        // to the default prompt.
        final String desc = TextUtils.isEmpty(orgDesc) ? " " : orgDesc;
        mShareListener = new CustomShareListener(activity);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        if (StringUtils.isNotBlank(imageurl)) {
            web.setThumb(new UMImage(activity, imageurl));//缩略图
        } else {
            web.setThumb(new UMImage(activity, R.mipmap.app_icon_square));//缩略图
        }
        shareAction = new ShareAction(activity);
        // Shares straight to the given platform, with no dialog and no clipboard copy.
        shareAction.withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
    }

    /**
     * Also accepts a Bitmap; the image is used as its own thumbnail.
     */
    public void shareToPlatform(Object image, SHARE_MEDIA platform) {
        UMImage media = null;
        if (image instanceof String) {
            media = new UMImage(activity, (String) image);
        } else if (image instanceof File) {
            media = new UMImage(activity, (File) image);
        } else if (image instanceof byte[]) {
            media = new UMImage(activity, (byte[]) image);
        } else if (image instanceof Bitmap) {
            media = new UMImage(activity, (Bitmap) image);
        }
        // image must be a String, File, byte[] or Bitmap, because media is dereferenced here.
        media.setThumb(media);
        mShareListener = new CustomShareListener(activity);
        shareAction = new ShareAction(activity);
        shareAction.withMedia(media)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();

    }


    /**
     * 分享的监听
     */

    private static class CustomShareListener implements UMShareListener {

        /**
         * A weak reference, so a pending share callback does not keep the activity alive.
         */
        private WeakReference<BaseActivity> mActivity;

        private CustomShareListener(BaseActivity activity) {
            mActivity = new WeakReference(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // WEIXIN_FAVORITE shows nothing; every other platform except MORE and SMS gets the
            // success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS) {
                    Toast.makeText(mActivity.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Errors and cancels show the user no message.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE) {
                SHARE_MEDIA temp = SHARE_MEDIA.SMS;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Despite the name, this passes an item's recommend text to ClipboardUtils together with a
     * paste hint. Activity here is the com.sdk bean type, not the Android class. Data of any other
     * type, or an empty recommend text, does nothing.
     */
    public void toastTip(Object data) {
        if (data instanceof Product) {
            Product product = (Product) data;
            if (!TextUtils.isEmpty(product.getRecommendTxt())) {
                ClipboardUtils.copyTextToBoard(activity, product.getRecommendTxt(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
            }
        } else if (data instanceof com.sdk.bean.resource.Resource) {
            // Written with its full name because the simple name Resource already refers to the
            // imported com.sdk.type.Resource.
            com.sdk.bean.resource.Resource resource = (com.sdk.bean.resource.Resource) data;
            if (!TextUtils.isEmpty(resource.getRecommendTxt())) {
                ClipboardUtils.copyTextToBoard(activity, resource.getRecommendTxt(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
            }
        } else if (data instanceof Activity) {
            // Given a separate name because the field activity is still needed as the clipboard
            // context.
            Activity activity1 = (Activity) data;
            if (!TextUtils.isEmpty(activity1.getRecommendTxt())) {
                ClipboardUtils.copyTextToBoard(activity, activity1.getRecommendTxt(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
            }
        }
    }


    /*********************************************************************/
    //   下载到本地，然后分享到微信

    public void saveImage2Share(final Context context, final String url, final String appid, final SHARE_MEDIA platform) {

        // The bitmap loads asynchronously; bitmap2Share runs only when the load succeeds, and its
        // exceptions are printed and dropped.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                try {
                    bitmap2Share(context, bitmap, appid, platform);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 文件已存在或未写入时返回 false
    public boolean bitmap2Share(Context context, Bitmap bitmap, String appid, SHARE_MEDIA platform) {
        boolean ret = false;
        // The file path is built by string concatenation, so this directory constant must end with
        // a separator for destFile to land inside parrentDir.
        String pictures = AppConstants.FILE_PICTURES_TANKER;
        File parrentDir = new File(pictures);
        if (!parrentDir.exists()) {
            // mkdir creates only the last path level, and its result is not checked; a failed
            // write then shows up as FileNotFoundException below.
            parrentDir.mkdir();
        }
        // The file is named after appid with no extension. A second call with the same appid finds
        // the file already present, so it neither writes nor shares and returns false.
        String fileName = appid;
        File destFile = new File(pictures + fileName);
        if (!destFile.exists()) {
            try {

                // Writes only while external storage is mounted; otherwise nothing happens and
                // false is returned.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    FileOutputStream fout = new FileOutputStream(destFile);

                    // JPEG at quality 100, regardless of the source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                    fout.close();
                    // Set before the scan and the share, so true means the file was written, not
                    // that sharing started.
                    ret = true;

                    Utils.scanOneFile(context, destFile.getAbsolutePath());

                    shareLocalImage(context, destFile, platform);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;

    }

    public static Uri getFileProvider(Context context, File file) {
        // The authority is the package name plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's directory.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        return contentUri;
    }

    // 通知分享
    public static void shareLocalImage(Context context, File destFile, SHARE_MEDIA platform) {
        // 获取文件的Uri对象
        Uri contentUri = getFileProvider(context, destFile);
        // WEIXIN targets ShareImgUI and WEIXIN_CIRCLE targets ShareToTimeLineUI in the named
        // package. Any other platform leaves the intent without a component, so the chooser lists
        // every app that accepts images.
        ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        ComponentName cop2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (platform == SHARE_MEDIA.WEIXIN) {
            shareIntent.setComponent(cop);
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareIntent.setComponent(cop2);
        }
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Wrapped in a chooser with an empty title; the stream is the content URI, not a file
        // path.
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }


    /**********************************设置是否显示手机号码******************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        // Dismisses the progress dialog for every event kind, including failures, before checking
        // what happened.
        disProgressDialog();

        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // On success the flags are stored on App, where later shares and the checkbox
                // listener read them; the views are updated only once the six-argument share has
                // set rlCard.
                if (event.getUserSetting() != null) {
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);

                    if (rlCard != null) {
                        initQrcodeSetting(event.getUserSetting().showMiniApp, event.getUserSetting().showMobile);
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Needs the card views from the six-argument share.
     */
    public void initQrcodeSetting(boolean isShowMiniApp, boolean isShowMobile) {
        // The listener is cleared first so the programmatic setChecked calls below do not fire
        // onCheckedChanged and send another set request.
        cbMiniapp.setOnCheckedChangeListener(null);
        if (isShowMiniApp) {
            rlCard.setVisibility(View.VISIBLE);
            cbMiniapp.setChecked(true);
        } else {
            rlCard.setVisibility(View.GONE);
            cbMiniapp.setChecked(false);
        }

        // When the mobile number is shown, the label offers "[不展示]" and the card's number is
        // displayed; otherwise the label offers "[展示]" and the number is masked.
        if (isShowMobile) {
            tvShow.setText("[不展示]");
            if (App.getInstance().getCard() != null) {
                tvMobile.setText(App.getInstance().getCard().getCard_show_phone());
            }
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }

        // A tap keeps the current checkbox state and flips mobile. For example, label "[展示]" with
        // the box checked sends setQrcodeSetting(1, 1).
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, 0);
                }
            }
        });

        // Sends the new status with the cached mobile flag and changes the card's visibility at
        // once, before the server replies; only the checked branch shows a progress dialog here as
        // well as in setQrcodeSetting.
        cbMiniapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showProgressDialog(activity, "", true, null);
                    setQrcodeSetting(1, App.getInstance().isShowMobile() ? 1 : 0);
                    rlCard.setVisibility(View.VISIBLE);
                } else {
                    setQrcodeSetting(0, App.getInstance().isShowMobile() ? 1 : 0);
                    rlCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fire and forget: the result comes back only through onDataSynEvent.
     */
    public void getQrcodeSetting() {
        CoreService.getInstance().getResourceManager().qrcodeGetSetting();
    }

    /**
     * Both values are 0 or 1; the progress dialog stays up until onDataSynEvent dismisses it.
     */
    public void setQrcodeSetting(int status, int mobile) {
        showProgressDialog(activity, "", true, null);
        CoreService.getInstance().getResourceManager().qrcodeSetSetting(status, mobile);
    }

    /**
     * Shows the progress dialog on the field activity, which can be cancelled with back but not by
     * an outside touch; context, showMessage and cancelListener do not affect it.
     */
    public void showProgressDialog(Context context, String message, boolean showMessage, DialogInterface.OnCancelListener cancelListener) {
        MDialogConfig config = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .isCancelable(true)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        MProgressDialog.showProgress(activity, message, config);
    }

    /**
     * A static library call that closes whatever progress dialog the library is showing, whoever
     * opened it.
     */
    public void disProgressDialog() {
        MProgressDialog.dismissProgress();
    }

}
