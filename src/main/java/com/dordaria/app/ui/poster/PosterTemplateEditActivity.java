/*
 * Lets the user edit a poster template by laying its widgets out as scaled views in two previews.
 * A small fitted preview shows normally, and a full-width scrollable one shows while the soft
 * keyboard is up; beneath them sits one text field per editable text widget. Typing writes into
 * the template's own widget beans and rebuilds the previews, so the template object carries the
 * edits. A QR code page type and an optional target, chosen through a bottom dialog and a picker
 * screen, go to the resource manager, and the QR code it returns is drawn into the qrcode widget.
 * Confirming passes the edited template and QR code on to the next poster screen.
 */
package com.dordaria.app.ui.poster;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.SoftKeyBoardListener;
import com.dordaria.app.util.TypefaceUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.Attachment;
import com.sdk.bean.material.Page;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.Qrcode;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.Template;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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

@Route(path = "/activity/PosterTemplateEditA")
public class PosterTemplateEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_qrcode_type)
    TextView tvQrcodeType;
    @BindView(R.id.rl_qrcode_classify)
    RelativeLayout rlQrcodeClassify;
    @BindView(R.id.ll_qrcode_classify)
    LinearLayout llQrcodeClassify;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.ll_reference)
    LinearLayout llReference;
    @BindView(R.id.fl_content_sv)
    FrameLayout flContentSv;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    private ImageView imageView;

    /**
     * Widget 0 of its posterJson is the background; the rest are text, image or qrcode widgets,
     * sized and placed in the same units as the template's width and height.
     */
    @Autowired
    Template template;
    /**
     * Injected from int extras, and left at 0 when those extras are absent.
     */
    @Autowired
    int originHeight;
    @Autowired
    int originWidth;

    /**
     * Request code for the target picker screens; onActivityResult matches it to read the chosen
     * target.
     */
    private static final int REQUEST_EDIT_LINK = 0x313;
    /**
     * Index into the template's widgets whose image URL an upload replaces; while it is -1,
     * uploads change no widget.
     */
    private int mIndex = -1;
    private String coverImg;
    /**
     * QR code from the last CREATE_SUCCESS event. Once set, it overrides every other QR URL in
     * both previews and is passed on by the confirm button.
     */
    private Qrcode newQrcode;
    /**
     * Id of the chosen target, reset to null whenever a new page type is picked; the confirm check
     * reads it.
     */
    private Long targetId = null;
    private String targetName = "";
    /**
     * Pixel offset of the focused field's widget in the scroll preview, scrolled to when the
     * keyboard appears.
     */
    private int scrollPos = 0;
    /**
     * Page types from GET_TYPE_SUCCESS. `page` is the selected one: its code goes into QR requests
     * and its key picks the target picker route.
     */
    private List<Page> pages = new ArrayList<>();
    private Page page;

    /**
     * Refilled by both preview builders on each rebuild. They hold the same bean objects as the
     * template, so edits made through them reach the template.
     */
    List<Template.PosterJsonBean.WidgetsBean> texts = new ArrayList<>();
    List<Template.PosterJsonBean.WidgetsBean> images = new ArrayList<>();
    /**
     * Last w-qrcode widget seen. It starts as an empty bean whose blank width and height skip QR
     * drawing until a template supplies one.
     */
    Template.PosterJsonBean.WidgetsBean qrCodeBean = new Template.PosterJsonBean.WidgetsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and extras injected before initView, which needs the template.
        // getQrCodeType starts the request that the QrcodeEvent handler answers, and getTakePhoto
        // creates the instance that onSaveInstanceState later uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_template_edit);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "编辑海报");
        onBack(llLeft);
        getService().getResourceManager().getQrCodeType();
        getTakePhoto().onCreate(savedInstanceState);
        initView();
    }

    /**
     * Geometry set once by initView: the preview box, the poster's fitted size inside it, and
     * scale, which maps template units to the small preview's pixels.
     */
    private int viewHeight;
    private int viewWidth;
    private int flHeight;
    private int flWidth;
    private float scale;

    private void initView() {
        // Fit the poster into a preview area 180dp high and as wide as the screen
        viewHeight = Utils.dip2px(mContext, 180);
        viewWidth = Utils.getDisplayWidth(mContext);
        // The two aspect ratios decide which side limits the fit. Example: if 180dp is 540px on a
        // 1080px screen, ratio is 0.5. A 750x1334 template gives about 1.779, which is taller, so
        // height is held at 540, width becomes 303 and scale is 540/1334 ≈ 0.405.
        float ratio = viewHeight / (float) viewWidth;
        float templateRatio = Float.parseFloat(template.getHeight()) / Float.parseFloat(template.getWidth());
        if (templateRatio > ratio) {
            flHeight = viewHeight;
            flWidth = (int) (flHeight / templateRatio);
        } else {
            flWidth = viewWidth;
            flHeight = (int) (flWidth * templateRatio);
        }
        scale = flHeight / Float.parseFloat(template.getHeight());

        // While typing, show the full-width scrollable preview instead of the small one
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                scrollView.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                // The preview is rebuilt before it shows so it holds the latest text, then jumps
                // to the widget being edited.
                initScrollLayout();
                scrollView.scrollTo(0, scrollPos);
            }

            @Override
            public void keyBoardHide(int height) {
                scrollView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                // The small preview is rebuilt from the template's current state before it is
                // shown again.
                initFrameLayout(scale);
            }
        });

        if (template != null) {
            // initFrameLayout must run before initEditContent, because it fills the texts list
            // that the field rows are built from.
            initFrameLayout(scale);
            initEditContent();
        }

    }

    /**
     * Rebuilds the small preview in flContent: background first, then the QR code, images and
     * texts, so later views draw on top. Each widget's width, height, left and top are multiplied
     * by scale to give its size and top-left margins. Example at scale 0.405: a widget at left
     * 100, top 200 with width 300 becomes a 121px wide view at margins 40 and 81.
     */
    private void initFrameLayout(float scale) {
        Template.PosterJsonBean.WidgetsBean bgBean = template.getPosterJson().getWidgets().get(0);

        // Asset typefaces are loaded on every rebuild and matched below by each text widget's
        // fontClass value.
        Typeface light = Typeface.createFromAsset(getAssets(), "fonts/PingHeiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/方正卡通简体.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/方正流行体简体.ttf");
        final Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/方正胖头鱼.ttf");
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "fonts/华文行楷.ttf");
        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/华文新魏.ttf");
        Typeface typeface6 = Typeface.createFromAsset(getAssets(), "fonts/ZCOOL-Kuaile.ttf");

        texts.clear();
        images.clear();
        // Index 0 is skipped as the background, and unknown widget types are ignored. When several
        // w-qrcode widgets exist, the last one replaces the earlier ones.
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

        // Clearing first keeps repeated rebuilds from stacking duplicate views.
        flContent.removeAllViews();

        final ImageView bg = new ImageView(PosterTemplateEditActivity.this);
        bg.setAdjustViewBounds(true);
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The container and the background each get their own params at the fitted size, and the
        // container is pinned top-centre.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(flWidth, flHeight);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(flWidth, flHeight);
        params1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        flContent.setLayoutParams(params1);
        bg.setLayoutParams(params);

        // Glide loads asynchronously and sets the bitmap when it is ready, so views are placed
        // before their images arrive.
        Glide.with(mContext)
                .asBitmap()
                .load(bgBean.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bg.setImageBitmap(resource);
                    }
                });
        flContent.addView(bg);

        // A QR view is drawn only when the widget has both a width and a height.
        if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getWidth()) && !TextUtils.isEmpty(qrCodeBean.getHeight()) ){
            final ImageView qrCodeImg = new ImageView(PosterTemplateEditActivity.this);
            qrCodeImg.setAdjustViewBounds(true);
            qrCodeImg.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) (Float.parseFloat(qrCodeBean.getWidth()) * scale), (int) (scale * Float.parseFloat(qrCodeBean.getHeight())));
            params2.setMargins((int) (Float.parseFloat(qrCodeBean.getLeft()) * scale), (int) (Float.parseFloat(qrCodeBean.getTop()) * (scale)), 0, 0);
            qrCodeImg.setLayoutParams(params2);
            String qrcodeUrl;
            // QR URL precedence, from lowest to highest: the widget's own URL, then the user's QR
            // URL (also written into the widget), then newQrcode's URL. With none of these set,
            // Glide is given an empty string.
            if (!TextUtils.isEmpty(user.getQrcodeUrl())) {
                qrcodeUrl = user.getQrcodeUrl();
                qrCodeBean.setImgUrl(user.getQrcodeUrl());
            } else if (!TextUtils.isEmpty(qrCodeBean.getImgUrl())) {
                qrcodeUrl = qrCodeBean.getImgUrl();
            } else {
                qrcodeUrl = "";
            }
            if (newQrcode != null) {
                qrcodeUrl = newQrcode.getQrcodeUrl();
                qrCodeBean.setImgUrl(newQrcode.getQrcodeUrl());
            }
            // The QR bitmap passes through GlideCircleTransform before display.
            Glide.with(mContext)
                    .asBitmap()
                    .load(qrcodeUrl)
                    .transform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            qrCodeImg.setImageBitmap(resource);
                        }
                    });
            flContent.addView(qrCodeImg);
        }

        for (int i = 0; i < images.size(); i++) {
            Template.PosterJsonBean.WidgetsBean imgBean = images.get(i);
            final ImageView imageView = new ImageView(PosterTemplateEditActivity.this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) (Float.parseFloat(imgBean.getWidth()) * scale), (int) (scale * Float.parseFloat(imgBean.getHeight())));
            params2.setMargins((int) (Float.parseFloat(imgBean.getLeft()) * scale), (int) (Float.parseFloat(imgBean.getTop()) * scale), 0, 0);
            imageView.setLayoutParams(params2);
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
            flContent.addView(imageView);
        }

        for (int i = 0; i < texts.size(); i++) {
            Template.PosterJsonBean.WidgetsBean textBean = texts.get(i);
            TextView textView = new TextView(PosterTemplateEditActivity.this);
            // The font size is scaled to raw pixels, so 40 units at scale 0.405 become 16.2px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(textBean.getFontSize()) * scale);
            // Colours starting with "#" are parsed directly, and comma-separated ones are
            // converted by Utils.getColorNumber first. Any other value, including empty, gives
            // white.
            if (!TextUtils.isEmpty(textBean.getTextColor())) {
                if (textBean.getTextColor().startsWith("#")) {
                    textView.setTextColor(Color.parseColor(textBean.getTextColor()));
                } else if (textBean.getTextColor().contains(",")) {
                    textView.setTextColor(Color.parseColor(Utils.getColorNumber(textBean.getTextColor())));
                } else {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Widget text is stored as HTML and rendered through Html.fromHtml.
            textView.setText(Html.fromHtml(textBean.getText()));
            // Known fontClass names select a loaded asset typeface. Any other name falls to the
            // default branch, whose last setTypeface leaves a platform default face in bold,
            // italic or normal, following fontWeight.
            switch (textBean.getFontClass().getValue()) {
                case "方正流行体简体":
                    textView.setTypeface(typeface2);
                    break;
                case "方正卡通简体":
                    textView.setTypeface(typeface1);
                    break;
                case "方正胖头鱼":
                    textView.setTypeface(typeface3);
                    break;
                case "华文新魏":
                    textView.setTypeface(typeface5);
                    break;
                case "华文行楷":
                    textView.setTypeface(typeface4);
                    break;
                case "ZCOOL-Kuaile":
                    textView.setTypeface(typeface6);
                    break;
                default:
                    textView.setTypeface(light);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if ("bold".equalsIgnoreCase(textBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if ("italic".equalsIgnoreCase(textBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                    break;

            }
            // Width is scaled and height wraps the text; only "center" alignment changes gravity
            // in this preview.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) (Float.parseFloat(textBean.getWidth()) * scale), FrameLayout.LayoutParams.WRAP_CONTENT);
            if ("center".equalsIgnoreCase(textBean.getTextAlign())) {
                textView.setGravity(Gravity.CENTER);
            }
            params2.setMargins((int) (Float.parseFloat(textBean.getLeft()) * scale), (int) (Float.parseFloat(textBean.getTop()) * scale), 0, 0);
            // lineHeight is a line-spacing multiplier. Letter spacing is divided by 100, so 5
            // becomes 0.05 em.
            textView.setLineSpacing(0, (float) textBean.getLineHeight());
            textView.setLetterSpacing(Float.parseFloat(textBean.getLetterSpacing()) / 100);
            textView.setLayoutParams(params2);
            flContent.addView(textView);
        }

    }

    /**
     * Rebuilds the keyboard-time preview in flContentSv using the same layering. It is scaled by
     * ratio = viewWidth / template width so the poster fills the screen width and its full height
     * scrolls. Example: a 1080px screen and a 750-unit template give 1.44, so a 1334-unit height
     * becomes 1920px.
     */
    private void initScrollLayout() {
        Template.PosterJsonBean.WidgetsBean bgBean = template.getPosterJson().getWidgets().get(0);

        texts.clear();
        images.clear();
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
        float ratio = viewWidth / Float.parseFloat(template.getWidth());

        flContentSv.removeAllViews();

        final ImageView bg = new ImageView(PosterTemplateEditActivity.this);
        bg.setAdjustViewBounds(true);
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, (int) (Float.parseFloat(template.getHeight()) * ratio));
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(viewWidth, (int) (Float.parseFloat(template.getHeight()) * ratio));
        params1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        flContentSv.setLayoutParams(params1);
        bg.setLayoutParams(params);

        Glide.with(mContext)
                .asBitmap()
                .load(bgBean.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bg.setImageBitmap(resource);
                    }
                });

        flContentSv.addView(bg);

        if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getWidth()) && !TextUtils.isEmpty(qrCodeBean.getHeight())) {
            final ImageView qrCodeImg = new ImageView(PosterTemplateEditActivity.this);
            qrCodeImg.setAdjustViewBounds(true);
            qrCodeImg.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) (Float.parseFloat(qrCodeBean.getWidth()) * ratio), (int) (ratio * Float.parseFloat(qrCodeBean.getHeight())));
            params2.setMargins((int) (Float.parseFloat(qrCodeBean.getLeft()) * ratio), (int) (Float.parseFloat(qrCodeBean.getTop()) * (ratio)), 0, 0);
            qrCodeImg.setLayoutParams(params2);
            String qrcodeUrl;
            // In this preview the user's QR URL is only displayed; only newQrcode's URL is written
            // back to the widget.
            if (!TextUtils.isEmpty(user.getQrcodeUrl())) {
                qrcodeUrl = user.getQrcodeUrl();
            } else if (!TextUtils.isEmpty(qrCodeBean.getImgUrl())) {
                qrcodeUrl = qrCodeBean.getImgUrl();
            } else {
                qrcodeUrl = "";
            }
            if (newQrcode != null) {
                qrcodeUrl = newQrcode.getQrcodeUrl();
                qrCodeBean.setImgUrl(newQrcode.getQrcodeUrl());
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(qrcodeUrl)
                    .transform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            qrCodeImg.setImageBitmap(resource);
                        }
                    });
            flContentSv.addView(qrCodeImg);
        }

        for (int i = 0; i < images.size(); i++) {
            Template.PosterJsonBean.WidgetsBean imgBean = images.get(i);
            final ImageView imageView = new ImageView(PosterTemplateEditActivity.this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int) (Float.parseFloat(imgBean.getWidth()) * ratio), (int) (ratio * Float.parseFloat(imgBean.getHeight())));
            params3.setMargins((int) (Float.parseFloat(imgBean.getLeft()) * ratio), (int) (Float.parseFloat(imgBean.getTop()) * ratio), 0, 0);
            imageView.setLayoutParams(params3);
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
            flContentSv.addView(imageView);
        }


        for (int i = 0; i < texts.size(); i++) {
            Template.PosterJsonBean.WidgetsBean textBean = texts.get(i);
            final TextView textView = new TextView(PosterTemplateEditActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(textBean.getFontSize()) * ratio);

            if (!TextUtils.isEmpty(textBean.getTextColor())) {
                if (textBean.getTextColor().startsWith("#")) {
                    textView.setTextColor(Color.parseColor(textBean.getTextColor()));
                } else if (textBean.getTextColor().contains(",")) {
                    textView.setTextColor(Color.parseColor(Utils.getColorNumber(textBean.getTextColor())));
                } else {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }

            textView.setText(Html.fromHtml(textBean.getText()));
            // A font name is looked up by its position in TypefaceUtil.FONTS, and the same index
            // picks from getFonts. Position 0 and unknown names end with a platform default face
            // styled by fontWeight.
            if (Arrays.asList(TypefaceUtil.FONTS).contains(textBean.getFontClass().getValue())) {
                int position = Arrays.asList(TypefaceUtil.FONTS).indexOf(textBean.getFontClass().getValue());
                textView.setTypeface(TypefaceUtil.getFonts(mContext).get(position));
                if (position == 0) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if ("bold".equalsIgnoreCase(textBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if ("italic".equalsIgnoreCase(textBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                }
            } else {
                textView.setTypeface(TypefaceUtil.defaultFont(mContext));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if ("bold".equalsIgnoreCase(textBean.getFontWeight())) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if ("italic".equalsIgnoreCase(textBean.getFontWeight())) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                }
            }
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int) (Float.parseFloat(textBean.getWidth()) * ratio), FrameLayout.LayoutParams.WRAP_CONTENT);
            // Unlike the small preview, this one also applies "left" and "right" alignment.
            if ("center".equalsIgnoreCase(textBean.getTextAlign())) {
                textView.setGravity(Gravity.CENTER);
            } else if ("left".equalsIgnoreCase(textBean.getTextAlign())) {
                textView.setGravity(Gravity.LEFT);

            } else if ("right".equalsIgnoreCase(textBean.getTextAlign())) {
                textView.setGravity(Gravity.RIGHT);
            }
            params3.setMargins((int) (Float.parseFloat(textBean.getLeft()) * ratio), (int) (Float.parseFloat(textBean.getTop()) * ratio), 0, 0);
            textView.setLineSpacing(0, (float) textBean.getLineHeight());
            textView.setLetterSpacing(Float.parseFloat(textBean.getLetterSpacing()) / 100);
            textView.setLayoutParams(params3);
            flContentSv.addView(textView);

        }
    }

    /**
     * Adds one inflated row per editable text widget in texts, so it has to follow a preview
     * rebuild. Non-editable texts and images get no row.
     */
    private void initEditContent() {
        if (template != null) {
            llContent.removeAllViews();
            for (int i = 0; i < texts.size(); i++) {
                if (texts.get(i).isEditable()) {
                    View layoutView = LayoutInflater.from(PosterTemplateEditActivity.this).inflate(R.layout.layout_template_item, null);
                    LinearLayout llText = (LinearLayout) layoutView.findViewById(R.id.ll_text);
                    LinearLayout llImg = (LinearLayout) layoutView.findViewById(R.id.ll_image);
                    // Captured per row. Rebuilds refill texts with these same bean objects, so the
                    // reference stays tied to the template.
                    final Template.PosterJsonBean.WidgetsBean currentBean = texts.get(i);
                    llText.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.GONE);

                    TextView tvTextTitle = (TextView) layoutView.findViewById(R.id.tv_text_title);
                    EditText etTextContent = (EditText) layoutView.findViewById(R.id.et_text_content);

                    tvTextTitle.setText(currentBean.getName());
                    // The text is set before the watcher is attached, so filling the field does
                    // not trigger rebuilds.
                    etTextContent.setText(Html.fromHtml(currentBean.getText()));

                    etTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                // On focus, the widget's top is recorded in scroll-preview pixels
                                // so keyBoardShow scrolls to it. For example, top 200 at ratio
                                // 1.44 gives 288.
                                float ratio = viewWidth / Float.parseFloat(template.getWidth());
                                scrollPos = (int) (Float.parseFloat(currentBean.getTop()) * ratio);
                            }
                        }
                    });

                    etTextContent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Every keystroke writes the text into the bean and rebuilds the
                            // scroll preview; afterTextChanged then rebuilds the small preview as
                            // well.
                            currentBean.setText(s.toString());
                            float ratio = viewWidth / Float.parseFloat(template.getWidth());
                            scrollPos = (int) (Float.parseFloat(currentBean.getTop()) * ratio);
                            initScrollLayout();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            currentBean.setText(s.toString());
                            initFrameLayout(scale);
                        }
                    });

                    llContent.addView(layoutView);
                }
            }
        }
    }

    @Override
    public void onDataSynEvent(CompanyEvent events) {
        // Only passes the event to BaseActivity.
        super.onDataSynEvent(events);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent events) {
        // Any event hides the progress dialog. Only FETCH_DATA_SUCCESS with a setting stores the
        // showMiniApp and showMobile flags on App.
        disProgressDialog();
        switch (events.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (events.getUserSetting() != null) {
                    App.getInstance().setShowMiniApp(events.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(events.getUserSetting().showMobile);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so photo-picking results are handled before the
        // target picker case.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && data != null) {
            switch (requestCode) {
                case REQUEST_EDIT_LINK:
                    // A positive "id" extra is used with the "name" extra directly. Otherwise the
                    // "bean" extra is matched by type, and an unmatched bean leaves the previous
                    // target in place.
                    long id = data.getLongExtra("id", 0);
                    String name = data.getStringExtra("name");
                    if (id > 0) {
                        tvResource.setText(name);
                        targetId = id;
                        targetName = name;
                    } else {
                        Serializable bean = data.getSerializableExtra("bean");
                        if(bean instanceof Product){
                            tvResource.setText(((Product) bean).getProductName());
                            targetId = ((Product) bean).getId();
                            targetName = ((Product) bean).getProductName();
                        }else if(bean instanceof Resource){
                            tvResource.setText(((Resource) bean).getName());
                            targetId = ((Resource) bean).getId();
                            targetName =((Resource) bean).getName();
                        }else if(bean instanceof Activity){
                            tvResource.setText(((Activity) bean).getName());
                            targetId = ((Activity) bean).getId();
                            targetName = ((Activity) bean).getName();
                        }else if(bean instanceof Promotion){
                            tvResource.setText(((Promotion) bean).getName());
                            targetId = ((Promotion) bean).getId();
                            targetName = ((Promotion) bean).getName();
                        }
                    }
                    // Requests a poster QR code for the selected page and target; the answer
                    // arrives as a QrcodeEvent CREATE_SUCCESS.
                    showProgressDialog(mContext, "", true, null);
                    getService().getResourceManager().getQrCode(page.code, targetId,targetName,  com.sdk.type.Qrcode.POSTER.getId(), null);
                    break;

            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Upload results are applied only while isActive, but the progress dialog is hidden
     * regardless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // The full image URL is the attachment's host joined to its file path.
                        coverImg = attachment.getImgHost() + attachment.getFileUrl();
                        if (mIndex >= 0) {
                            template.getPosterJson().getWidgets().get(mIndex).setImgUrl(coverImg);
                        }
                    }
                    if (imageView != null) {
                        Glide.with(mContext).load(coverImg).placeholder(R.drawable.default_img).into(imageView);
                    }
                    // Rebuilt so a replaced widget image shows in the small preview.
                    initFrameLayout(scale);
                    break;
                case UPLOAD_FAILED:
                    disProgressDialog();
                    showToast("修改失败");
                    break;
            }
        }
    }


    private String localPath;

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    /**
     * Uploads only the first picked image's original file. The result arrives as an
     * UploadFileEvent, and an empty path shows a toast instead.
     */
    private void showImg(TResult result) {
        if (result != null && !CollectionUtil.isEmpty((result.getImages()))) {
            localPath = result.getImages().get(0).getOriginalPath();
            if (!TextUtils.isEmpty(localPath)) {
                showProgressDialog(mContext, "", true, null);
                getService().getFileManager().uploadFile(new File(localPath), 1);
            } else {
                showToast("图片不存在，请重试");
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancellation are only logged; no state changes.
        MyLog.getLogger(TAG).d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @OnClick({R.id.btn_ok, R.id.ll_qrcode_classify, R.id.ll_reference})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // A target is required only while the reference row is visible and its label is
                // still the placeholder set when a page is picked.
                if (llReference.getVisibility() == View.VISIBLE && tvResource.getText().toString().equals("未指定")) {
                    if (targetId == null || targetId <= 0) {
                        showToast("请选择指定内容");
                        return;
                    }
                }

                // The template carries the typed text and QR URL because edits mutated its beans;
                // the objects are serialized through ARouter's withObject.
                ARouter.getInstance().build("/activity/PosterTemplateCustomA")
                        .withObject("template", template)
                        .withObject("qrcode", newQrcode)
                        .navigation();
                break;
            case R.id.ll_qrcode_classify:
                // Picking a page type clears the target and its label. The "index" key hides the
                // target row, since that type takes no target.
                showBottomDialog2(pages, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = (Page) v.getTag();
                        tvQrcodeType.setText(page.name);
                        targetId = null;
                        tvResource.setText("未指定");
                        if(page.key.equalsIgnoreCase("index")){
                            llReference.setVisibility(View.GONE);
                        }else {
                            llReference.setVisibility(View.VISIBLE);
                        }
                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.ll_reference:
                // Each page key opens a picker route with its own type and dealType 4, with
                // results returned under REQUEST_EDIT_LINK. Keys not listed here open nothing.
                switch (page.key) {
                    case "activity":
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 10)
                                .withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "case":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 7)
                                .withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "brochure":
                        ARouter.getInstance().build("/activity/BrochureA").withInt("type", 12)
                                .withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "product":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4)
                                .withInt("type", 0).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "setof":
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 11)
                                .withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "solution":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 8)
                                .withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "givenews":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4)
                                .withInt("type", 1).navigation(this, REQUEST_EDIT_LINK);
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final QrcodeEvent event) {
        // The progress dialog is hidden for every QR event before the event type is dispatched.
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_TYPE_SUCCESS:
                // The first page becomes the default, and an untargeted QR code is requested
                // straight away.
                pages = event.getPageList();
                page = pages.get(0);
                getService().getResourceManager().getQrCode(page.code, null, null, com.sdk.type.Qrcode.POSTER.getId(), null);
                break;
            case CREATE_SUCCESS:
                // The new QR code is stored and the small preview is rebuilt. Its URL is then
                // copied into each w-qrcode widget after index 0, so the template passed on
                // carries it.
                newQrcode = event.getQrCode();
                qrCodeBean.setImgUrl(event.getQrCode().getQrcodeUrl());
                Log.v(TAG, "newQrcode:" + newQrcode.getQrcodeUrl());
                initFrameLayout(scale);
                for (int i = 1; i < template.getPosterJson().getWidgets().size(); i++) {
                    Template.PosterJsonBean.WidgetsBean widgetsBean = template.getPosterJson().getWidgets().get(i);
                    if (widgetsBean.getType().equals("w-qrcode")) {
                        widgetsBean.setImgUrl(newQrcode.getQrcodeUrl());
                    }
                }
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;

        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks TakePhoto's permission. On WAIT, the call is kept so onRequestPermissionsResult
        // can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Hands the permission outcome and the stored invokeParam back to PermissionManager.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily as a proxy, so TakePhoto calls pass through invoke for permission
            // checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly, relying on getTakePhoto having created it in onCreate.
        takePhoto.onSaveInstanceState(outState);
    }
}
