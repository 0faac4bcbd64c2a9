/*
 * Shows a poster template as an editable canvas, then saves, uploads, registers and shares or
 * stores the result. onCreate binds the views and injects template and qrcode, then initView
 * measures the space and builds the editor, and initData lays out the template's widgets scaled to
 * fit. A button click records the share target in shareMedia and starts saveImage. From there the
 * flow runs through three EventBus handlers: the saved file is uploaded, the uploaded URL creates
 * a poster record, and success either shares the URL or adds the local file to the gallery.
 * shareMedia, imgLocalPath and imgUrl carry state between these steps.
 */
package com.dordaria.app.ui.poster;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.TypefaceUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.Qrcode;
import com.sdk.bean.resource.Template;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.type.Model;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/PosterTemplateCustomA")
public class PosterTemplateCustomActivity extends BaseActivity {
    private static final String keys[] = {"浏览数据"};
    /**
     * Filled from the intent extra "template" by the router's inject step, and read by initData,
     * so it must be set before initData runs.
     */
    @Autowired
    Template template;
    /**
     * Optional. When it has a non-empty QR URL, that URL overrides the template's own QR image,
     * and its distId is passed on when the poster is created.
     */
    @Autowired
    Qrcode qrcode;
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
    @BindView(R.id.photoView)
    PhotoEditorView photoView;
    /**
     * Filled by initData from widgets after index 0, split by type. They are cleared on each
     * initData call, so repeated calls do not duplicate entries.
     */
    List<Template.PosterJsonBean.WidgetsBean> texts = new ArrayList<>();
    List<Template.PosterJsonBean.WidgetsBean> images = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by the last "w-qrcode" widget found. The QR code is
     * drawn only if its width and height strings are non-empty.
     */
    Template.PosterJsonBean.WidgetsBean qrCodeBean = new Template.PosterJsonBean.WidgetsBean();
    private PhotoEditor mPhotoEditor;
    private int flWidth;
    private int flHeight;
    /**
     * Space available for the poster: the display width, and the display height minus the status
     * bar and 160dp for the title and bottom bars.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Template units to pixels on screen, derived in initData from the fitted height. Every widget
     * position and size is multiplied by it.
     */
    private float scale;
    /**
     * Share target chosen by the last click. Null means save to the gallery instead of sharing,
     * and the PosterEvent handler reads it after the upload finishes.
     */
    private SHARE_MEDIA shareMedia = null;
    private String imgLocalPath = "";
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_template_custom);
        // Views are bound first and the intent fields injected before initView and initData,
        // because those steps use photoView and template.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报详情");
        onBack(llLeft);
        initView();
        initData();
    }

    /**
     * Must run before initData, which reads viewWidth/viewHeight and adds items through
     * mPhotoEditor.
     */
    private void initView() {
        viewWidth = Utils.getDisplayWidth(mContext);
        viewHeight = Utils.getDisplayHeight(mContext) - getStatusBarHeight(mContext) - Utils.dip2px(mContext, 160);
        flWidth = viewWidth;
        flHeight = viewHeight;
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/PingHeiBold.ttf");
        mPhotoEditor = new PhotoEditor.Builder(this, photoView)
                .setPinchTextScalable(true)
                .setDefaultTextTypeface(typeface)
                .build();
    }

    /**
     * Requires a template whose poster JSON has at least one widget, because widget 0 is always
     * treated as the background. Width, height and the numeric widget fields must parse as floats,
     * or parsing throws NumberFormatException.
     */
    private void initData() {
        Template.PosterJsonBean.WidgetsBean image = template.getPosterJson().getWidgets().get(0);
        /**
         * 初始化数据
         */
        texts.clear();
        images.clear();
        // Starts at 1 to skip the background widget. Widgets of any type other than the three
        // named ones are ignored.
        for (int i = 1; i < template.getPosterJson().getWidgets().size(); i++) {
            Template.PosterJsonBean.WidgetsBean widgetsBean = template.getPosterJson().getWidgets().get(i);
            if (widgetsBean.getType().equals("w-text")) {
                texts.add(widgetsBean);
            } else if (widgetsBean.getType().equals("w-image")) {
                images.add(widgetsBean);
            } else if (widgetsBean.getType().equals("w-qrcode")) {
                qrCodeBean = widgetsBean;
            }
        }
        /**
         * 计算海报高宽
         */
        float r1 = viewHeight / (float) viewWidth;
        // Fits the template inside the available area and keeps its aspect ratio. Example: an area
        // of 1080x1600 gives r1 ≈ 1.481. A template of 750x1334 gives r2 ≈ 1.779, which is taller,
        // so height becomes 1600, width becomes (int)(1600/1.779) = 899, and scale is 1600/1334 ≈
        // 1.199. A 750x1000 template (r2 ≈ 1.333) is wider, so width becomes 1080, height becomes
        // 1440, and scale is 1.44.
        float r2 = Float.parseFloat(template.getHeight()) / Float.parseFloat(template.getWidth());
        if (r2 > r1) {
            flHeight = viewHeight;
            flWidth = (int) (flHeight / r2);
        } else {
            flWidth = viewWidth;
            flHeight = (int) (flWidth * r2);
        }
        scale = flHeight / Float.parseFloat(template.getHeight());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(flWidth, flHeight);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(flWidth, flHeight);
        // Centres the fitted canvas horizontally at the top of its parent.
        flParams.gravity = Gravity.TOP | Gravity.CENTER;
        photoView.setLayoutParams(flParams);
        // Removes items from any earlier layout pass before the template's widgets are added
        // again.
        mPhotoEditor.clearAllViews();
        /**
         * 背景图片
         */
        Glide.with(mContext).asBitmap().load(image.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The background fills the editor's source image, which is the base that
                        // saveAsFile draws over.
                        photoView.getSource().setImageBitmap(resource);
                    }
                });
        /* 二维码 */
        if (qrCodeBean != null
                && !TextUtils.isEmpty(qrCodeBean.getWidth())
                && !TextUtils.isEmpty(qrCodeBean.getHeight())) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams((int) (Float.parseFloat(qrCodeBean.getWidth()) * scale), (int) (Float.parseFloat(qrCodeBean.getHeight()) * scale));
            fl.setMargins((int) (Float.parseFloat(qrCodeBean.getLeft()) * scale), (int) (Float.parseFloat(qrCodeBean.getTop()) * scale), 0, 0);
            imageView.setLayoutParams(fl);
            String qrUrl = qrCodeBean.getImgUrl();
            // The QR source is chosen in this order: the widget's own image URL, then the
            // signed-in user's QR URL if the widget has none, and finally the injected qrcode URL,
            // which wins whenever it is non-empty.
            if (TextUtils.isEmpty(qrCodeBean.getImgUrl())) {
                qrUrl = user.getQrcodeUrl();
            }
            if (qrcode != null && !TextUtils.isEmpty(qrcode.getQrcodeUrl())) {
                qrUrl = qrcode.getQrcodeUrl();
            }
            Glide.with(mContext).asBitmap()
                    .load(qrUrl)
                    .transform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                            // The QR bitmap is added as an editor item at its scaled position. Its
                            // size is the template size plus 5dp (already in pixels) before
                            // scaling, so with scale 1.2 and 5dp = 15px, a 100-unit width becomes
                            // (int)(115*1.2) = 138.
                            mPhotoEditor.addImage(resource,
                                    (int) (Float.parseFloat(qrCodeBean.getLeft()) * scale),
                                    (int) (Float.parseFloat(qrCodeBean.getTop()) * scale),
                                    0, 0,
                                    (int) ((Float.parseFloat(qrCodeBean.getWidth()) + Utils.dip2px(mContext, 5)) * scale),
                                    (int) ((Float.parseFloat(qrCodeBean.getHeight()) + Utils.dip2px(mContext, 5)) * scale));
                        }
                    });
        }
        /* 图片 */
        for (int i = 0; i < images.size(); i++) {
            Template.PosterJsonBean.WidgetsBean widgetsBean = images.get(i);
            final ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Placed with margins on the scaled left/top, and added to photoView directly rather
            // than through mPhotoEditor. The bitmap arrives later, once Glide has loaded it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (Float.parseFloat(widgetsBean.getWidth()) * scale), (int) (Float.parseFloat(widgetsBean.getHeight()) * scale));
            params.setMargins((int) (Float.parseFloat(widgetsBean.getLeft()) * scale), (int) (Float.parseFloat(widgetsBean.getTop()) * scale), 0, 0);
            imageView.setLayoutParams(params);
            Glide.with(mContext).asBitmap().load(widgetsBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
            photoView.addView(imageView);
        }
        /* 文字 */
        for (int i = 0; i < texts.size(); i++) {
            Template.PosterJsonBean.WidgetsBean widgetsBean = texts.get(i);
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            /* 文字颜色 */
            if (!TextUtils.isEmpty(widgetsBean.getTextColor())) {
                if (widgetsBean.getTextColor().startsWith("#")) {
                    styleBuilder.withTextColor(Color.parseColor(widgetsBean.getTextColor()));
                } else if (widgetsBean.getTextColor().contains(",")) {
                    styleBuilder.withTextColor(Color.parseColor(Utils.getColorNumber(widgetsBean.getTextColor())));
                } else {
                    styleBuilder.withTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                styleBuilder.withTextColor(Color.parseColor("#FFFFFF"));
            }
            /* 字体大小 */
            styleBuilder.withTextSize(Utils.px2dip(mContext, Float.valueOf(widgetsBean.getFontSize()) * scale));
            /* 字体 */
            if (Arrays.asList(TypefaceUtil.FONTS).contains(widgetsBean.getFontClass().getValue())) {
                int index = Arrays.asList(TypefaceUtil.FONTS).indexOf(widgetsBean.getFontClass().getValue());
                styleBuilder.withTextFont(TypefaceUtil.getFonts(mContext).get(index));
                if (index == 0) {
                    styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if ("bold".equalsIgnoreCase(widgetsBean.getFontWeight())) {
                        styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if ("italic".equalsIgnoreCase(widgetsBean.getFontWeight())) {
                        styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                }
            } else {
                styleBuilder.withTextFont(TypefaceUtil.defaultFont(mContext));
                styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.NORMAL));
                if ("bold".equalsIgnoreCase(widgetsBean.getFontWeight())) {
                    styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if ("italic".equalsIgnoreCase(widgetsBean.getFontWeight())) {
                    styleBuilder.withTextFont(Typeface.defaultFromStyle(Typeface.ITALIC));
                }
            }
            /* 文字对其方式 */
            if ("center".equalsIgnoreCase(widgetsBean.getTextAlign())) {
                styleBuilder.withGravity(Gravity.CENTER);
            } else if ("left".equalsIgnoreCase(widgetsBean.getTextAlign())) {
                styleBuilder.withGravity(Gravity.LEFT);
            } else if ("right".equalsIgnoreCase(widgetsBean.getTextAlign())) {
                styleBuilder.withGravity(Gravity.RIGHT);
            }
            styleBuilder.withLinespacing((float) widgetsBean.getLineHeight());
            // Letter spacing is stored in hundredths, so 50 becomes 0.5.
            styleBuilder.withLetterspacing(Float.parseFloat(widgetsBean.getLetterSpacing()) / 100.0f);
            // Text gets a width of the template width plus 10dp before scaling, and 0 is passed
            // for the height.
            mPhotoEditor.addText(widgetsBean.getText(), styleBuilder,
                    (int) (Float.parseFloat(widgetsBean.getLeft()) * scale),
                    (int) (Float.parseFloat(widgetsBean.getTop()) * scale),
                    0,
                    0,
                    (int) ((Float.parseFloat(widgetsBean.getWidth()) + Utils.dip2px(mContext, 10)) * scale),
                    0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);
                }
                break;
        }
    }

    /**
     * Starts the save chain. The progress dialog shown here stays up until a failure path or a
     * PosterEvent dismisses it. The timestamp in the file name keeps each save distinct, and
     * imgLocalPath is kept for the gallery insert after a plain save.
     */
    private void saveImage() {
        showProgressDialog(mContext, "", true, null);
        File file = new File(AppConstants.FILE_PICTURES_TANKER + "海报_T_" + System.currentTimeMillis() + ".png");
        imgLocalPath = file.getAbsolutePath();
        try {
            file.createNewFile();
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            // Saving clears the editor's added views and keeps transparency. On success the source
            // image is replaced by the saved file, so the flattened poster stays on screen.
            mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings,
                    new PhotoEditor.OnSaveListener() {
                        @Override
                        public void onSuccess(String imagePath) {
                            photoView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                            // Upload completion or failure arrives later through the
                            // UploadFileEvent handler.
                            getService().getFileManager().uploadFile(new File(imagePath), 1);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            disProgressDialog();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            disProgressDialog();
            showToast("保存失败");
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                saveImage();
                break;
            case R.id.ll_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                saveImage();
                break;
            case R.id.ll_save:
                shareMedia = null;
                saveImage();
                break;
        }
    }

    /**
     * Events are ignored while the activity is not active. On success the full image URL is built
     * from the host plus the file path, and the poster record is created with the qrcode's distId
     * when one was injected, or null otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        imgUrl = attachment.getImgHost() + attachment.getFileUrl();
                        Long distId = null;
                        if (qrcode != null) {
                            distId = qrcode.getDistId();
                        }
                        getService().getResourceManager().createPoster(Model.TANKER.getId(), imgUrl, 0, "", distId);
                    }
                    break;
                case UPLOAD_FAILED:
                    // A failed upload only closes the dialog, and no message is shown.
                    disProgressDialog();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even if the event
        // arrives while the activity is inactive.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case CREATE_SUCCESS:
                    if (shareMedia != null) {//分享
                        ShareUtil shareUtil = new ShareUtil(PosterTemplateCustomActivity.this);
                        // On API 30 and above, the uploaded image is shared through
                        // saveImage2Share under a timestamped .jpg name. Older versions pass the
                        // URL straight to shareToPlatform.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            String name = System.currentTimeMillis() + ".jpg";
                            shareUtil.saveImage2Share(mContext, imgUrl, name, shareMedia);
                        } else {
                            shareUtil.shareToPlatform(imgUrl, shareMedia);
                        }
                    } else {//保存
                        // With no share target, the locally saved file is inserted into the
                        // gallery instead.
                        FileUtil.insertImage(PosterTemplateCustomActivity.this, imgLocalPath);
                        showToast("图片已保存在" + AppConstants.FILE_PICTURES_TANKER + "目录下");
                    }
                    break;
                case CREATE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }
}
