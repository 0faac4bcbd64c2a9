/*
 * Lets the user edit a poster template's text and optionally replace its QR code before forwarding
 * the template to the next poster screen. The template's widget list drives everything: widget 0
 * is the background, and the rest are split into text, image and QR widgets that are drawn as
 * scaled, absolutely positioned views, either in a fitted preview box or, while the soft keyboard
 * is up, in a full-width scrolling copy. Editable text widgets get input rows whose edits go
 * straight into the shared widget beans and redraw the previews. With the switch on, OK first
 * requests a new QR code and the QrcodeEvent handler forwards it.
 */
package com.dordaria.app.activity;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.Qrcode;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.Template;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.MiniAppQrcode;
import com.sdk.type.Page;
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

/**
 * 海报模板编辑自定义
 */
public class PosterTemplateEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Injected from the Intent in onCreate. Every layout method reads its width, height and widget
     * list, so it has to be set before initView runs.
     */
    @Autowired
    Template template;
    @Autowired
    int originHeight;
    @Autowired
    int originWidth;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Pixels per template unit in the fitted preview. It is computed once in initView from
     * flHeight and reused by every initFrameLayout call.
     */
    private float scale;
    private ImageView imageView;
    private String coverImg;
    private int mIndex = -1;
    private int viewHeight; //截图的固定框高度
    private int viewWidth;
    private int flHeight; //截图框高度
    private int flWidth;
    @BindView(R.id.ll_qrcode_classify)
    LinearLayout llQrcodeClassify;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.ll_reference)
    LinearLayout llReference;
    @BindView(R.id.tv_qrcode_type)
    TextView tvQrcodeType;
    @BindView(R.id.fl_content_sv)
    FrameLayout flContentSv;
    /**
     * Page the requested QR code points to. It is reset to the first Page value when the switch is
     * turned on, and changed through the bottom dialog.
     */
    private Page qrcodeType = Page.INDEX;
    /**
     * Id of the item picked as the QR target. Null means nothing is picked, and it is cleared each
     * time the page type changes.
     */
    private Long targetId = null;
    @BindView(R.id.rl_qrcode_classify)
    RelativeLayout rlQrcodeClassify;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    /**
     * Vertical offset in the scrolling preview to jump to when the keyboard opens. It is set from
     * the focused or edited text widget's top, scaled to full width.
     */
    private int scrollPos = 0;
    private String localPath;
    /**
     * Both layout methods refill these lists from the template's widgets, so they hold the same
     * bean objects the template does. initEditContent depends on texts having been filled first.
     */
    List<Template.PosterJsonBean.WidgetsBean> texts = new ArrayList<>();
    List<Template.PosterJsonBean.WidgetsBean> images = new ArrayList<>();
    /**
     * QR code returned by the server after OK. When set, it overrides every other QR image source
     * in both previews.
     */
    private Qrcode newQrcode;
    /**
     * Starts as an empty bean and is replaced by the template's w-qrcode widget whenever a layout
     * pass finds one. If several exist, the last one in the list wins.
     */
    Template.PosterJsonBean.WidgetsBean qrCodeBean = new Template.PosterJsonBean.WidgetsBean();
    /**
     * Request code shared by all target pickers opened from the reference row, so onActivityResult
     * can recognise their results.
     */
    private static final int REQUEST_EDIT_LINK = 0x313;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_template_edit);
        // Views must be bound and the Intent fields injected before initView, which reads both.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "编辑海报");
        onBack(llLeft);
        // Creates the TakePhoto helper here so that onSaveInstanceState can later use the field
        // directly.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);
    }

    private void initView() {
        // The preview box is 180dp tall and as wide as the display.
        viewHeight = Utils.dip2px(mContext, 180);
        viewWidth = Utils.getDisplayWidth(mContext);
        float scale1 = (float) viewHeight / viewWidth; //固定框的高宽比
        float scale2 = Float.parseFloat(template.getHeight()) / Float.parseFloat(template.getWidth());
        // Compares aspect ratios to fit the template inside the box. With a 1080x540 px box
        // (scale1 0.5) and a 750x1334 template (scale2 about 1.779), the template is relatively
        // taller, so flHeight is 540 and flWidth is (int)(540/1.779) = 303. A 1000x400 template
        // (0.4) instead gets flWidth 1080 and flHeight 432.
        if (scale2 > scale1) {
            flHeight = viewHeight;
            flWidth = (int) (viewHeight / scale2);
        } else {
            flWidth = viewWidth;
            flHeight = (int) (viewWidth * scale2);
        }
        // One factor serves both axes because the fitted box keeps the template's ratio: 540/1334
        // gives about 0.405 in the first example, and 432/400 gives 1.08 in the second.
        scale = flHeight / Float.parseFloat(template.getHeight());
        // While the keyboard is up, the fitted box is swapped for a full-width scrollable
        // rendering. Hiding the keyboard swaps back and redraws the fitted box so it shows any
        // edits.
        SoftKeyBoardListener.setListener(PosterTemplateEditActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                scrollView.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                initScrollLayout();
                // scrollPos was set by the focused EditText, so the view jumps to the widget being
                // edited.
                scrollView.scrollTo(0, scrollPos);
            }

            @Override
            public void keyBoardHide(int height) {
                scrollView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                initFrameLayout(scale);
            }
        });
        //模板不为空
        if (template != null) {
            // Must run before initEditContent, because this call is what fills texts.
            initFrameLayout(scale);
            initEditContent();
        }
        cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on resets the choice to the first Page value and clears any
                // target and any previously fetched code, so a fresh one will be requested.
                if (isChecked) {
                    rlQrcodeClassify.setVisibility(View.VISIBLE);
                    tvQrcodeType.setText(Page.values()[0].getName());
                    qrcodeType = Page.values()[0];
                    targetId = null;
                    newQrcode = null;
                } else {
                    // Turning it off hides both rows and drops the fetched code. qrcodeType and
                    // targetId are left as they were.
                    rlQrcodeClassify.setVisibility(View.GONE);
                    llReference.setVisibility(View.GONE);
                    newQrcode = null;
                }
            }
        });
    }

    /**
     * Rebuilds the fitted preview from scratch. Widget 0 becomes the full-box background, then QR,
     * image and text widgets are added with size and left/top margins equal to the template values
     * times scale. Children added later draw on top, so text lies over images, which lie over the
     * QR code and the background.
     */
    private void initFrameLayout(float scale) {
        Template.PosterJsonBean.WidgetsBean background = template.getPosterJson().getWidgets().get(0);
        // The font files are loaded from assets on every call; the text loop then picks one by
        // each widget's font class.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "PingHeiBold" + ".ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/" + "方正卡通简体" + ".ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/" + "方正流行体简体" + ".ttf");
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/" + "方正胖头鱼" + ".ttf");
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "fonts/" + "华文行楷" + ".ttf");
        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/" + "华文新魏" + ".ttf");
        Typeface typeface6 = Typeface.createFromAsset(getAssets(), "fonts/" + "ZCOOL-Kuaile" + ".ttf");

        texts.clear();
        images.clear();
        // Starts at 1 because index 0 is taken as the background. Widgets of any type other than
        // the three listed are ignored.
        for (int i = 1; i < template.getPosterJson().getWidgets().size(); i++) {
            Template.PosterJsonBean.WidgetsBean posterJsonBean = template.getPosterJson().getWidgets().get(i);

            if (posterJsonBean.getType().equals("w-text")) texts.add(posterJsonBean);
            else if (posterJsonBean.getType().equals("w-image")) images.add(posterJsonBean);
            else if (posterJsonBean.getType().equals("w-qrcode")) qrCodeBean = posterJsonBean;
        }

        // Clearing first keeps repeated calls (after each edit, keyboard hide or new QR code) from
        // stacking duplicate views.
        flContent.removeAllViews();
        //背景图
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The container and the background share the fitted size, so the background is stretched
        // (FIT_XY) to exactly flWidth by flHeight.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(flWidth, flHeight);
        final FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(flWidth, flHeight);
        lp2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        flContent.setLayoutParams(lp2);
        imageView.setLayoutParams(lp);
        // Glide loads asynchronously and the bitmap is set in the callback, so the view stays
        // empty until the load completes.
        Glide.with(mContext)
                .asBitmap()
                .load(background.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
        flContent.addView(imageView);
        //二维码
        if (qrCodeBean != null) {
            // A QR view is drawn only when the widget has both a width and a height;
            // TextUtils.isEmpty treats null as empty too.
            if (!TextUtils.isEmpty(qrCodeBean.getWidth()) && !TextUtils.isEmpty(qrCodeBean.getHeight())) {
                ImageView imageView2 = new ImageView(this);
                imageView2.setAdjustViewBounds(true);
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                // Example with scale 0.405: a 200x200 widget at left 500, top 1100 becomes an
                // 81x81 view with margins 202 and 445.
                final FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams((int) (Float.parseFloat(qrCodeBean.getWidth()) * scale), (int) (Float.parseFloat(qrCodeBean.getHeight()) * scale));
                lp3.setMargins((int) (Float.parseFloat(qrCodeBean.getLeft()) * scale), (int) (Float.parseFloat(qrCodeBean.getTop()) * scale), 0, 0);
                imageView2.setLayoutParams(lp3);

                // Source precedence is: a freshly fetched newQrcode first, then the user's own QR
                // URL, then the widget's stored URL. The user URL and the new code are also
                // written back into the widget so they travel with the template.
                String qrcode = "";
                if (!TextUtils.isEmpty(user.getQrcodeUrl())) {
                    qrcode = user.getQrcodeUrl();
                    qrCodeBean.setImgUrl(user.getQrcodeUrl());
                } else if (!TextUtils.isEmpty(qrCodeBean.getImgUrl())) qrcode = qrCodeBean.getImgUrl();

                if (newQrcode != null) {
                    qrcode = newQrcode.getQrcodeUrl();
                    qrCodeBean.setImgUrl(newQrcode.getQrcodeUrl());
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(qrcode)
                        .transform(new GlideCircleTransform(mContext))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                            }
                        });
                flContent.addView(imageView2);
            }
        }
        //图片
        for (int i = 0; i < images.size(); i++) {
            Template.PosterJsonBean.WidgetsBean posterJsonBean = images.get(i);
            ImageView imageView1 = new ImageView(this);
            imageView1.setAdjustViewBounds(true);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            final FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams((int) (Float.parseFloat(posterJsonBean.getWidth()) * scale), (int) (Float.parseFloat(posterJsonBean.getHeight()) * scale));
            lp1.setMargins((int) (Float.parseFloat(posterJsonBean.getLeft()) * scale), (int) (Float.parseFloat(posterJsonBean.getTop()) * scale), 0, 0);
            imageView1.setLayoutParams(lp1);
            Glide.with(mContext)
                    .asBitmap()
                    .load(posterJsonBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView1.setImageBitmap(resource);
                        }
                    });
            flContent.addView(imageView1);
        }
        //文本
        for (int i = 0; i < texts.size(); i++) {
            Template.PosterJsonBean.WidgetsBean postJsonBean = texts.get(i);
            TextView textView = new TextView(this);
            // Font size is in template units and converted to pixels with the same scale; for
            // example, 36 at 0.405 gives about 14.6 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(postJsonBean.getFontSize()) * scale);

            // Colours starting with # are parsed directly and comma-separated ones pass through
            // Utils.getColorNumber first. Anything else, including an empty value, falls back to
            // white.
            if (!TextUtils.isEmpty(postJsonBean.getTextColor())) {
                if (postJsonBean.getTextColor().startsWith("#"))
                    textView.setTextColor(Color.parseColor(postJsonBean.getTextColor()));
                else if (postJsonBean.getTextColor().contains(","))
                    textView.setTextColor(Color.parseColor(Utils.getColorNumber(postJsonBean.getTextColor())));
                else
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else
                textView.setTextColor(Color.parseColor("#FFFFFF"));

            // Widget text may hold HTML markup, so it is rendered through Html.fromHtml.
            textView.setText(Html.fromHtml(postJsonBean.getText()));
            // Known font class values select their asset font. Any other value ends with a
            // default-family typeface in the style given by fontWeight: bold, italic, or normal
            // otherwise.
            switch (postJsonBean.getFontClass().getValue()) {
                case "方正卡通简体":
                    textView.setTypeface(typeface1);
                    break;
                case "方正流行体简体":
                    textView.setTypeface(typeface2);
                    break;
                case "方正胖头鱼":
                    textView.setTypeface(typeface3);
                    break;
                case "华文行楷":
                    textView.setTypeface(typeface4);
                    break;
                case "华文新魏":
                    textView.setTypeface(typeface5);
                    break;
                case "ZCOOL-Kuaile":
                    textView.setTypeface(typeface6);
                    break;
                default:
                    textView.setTypeface(typeface);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if ("bold".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if ("italic".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                    break;
            }
            // Only the width is scaled; the height wraps, so longer text grows downward from its
            // top margin.
            final FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams((int) (Float.parseFloat(postJsonBean.getWidth()) * scale), FrameLayout.LayoutParams.WRAP_CONTENT);
            // Only centre alignment is applied here; other values keep the TextView's default
            // gravity.
            if ("center".equalsIgnoreCase(postJsonBean.getTextAlign())) {
                textView.setGravity(Gravity.CENTER);

            }
            lp4.setMargins((int) (Float.parseFloat(postJsonBean.getLeft()) * scale), (int) (Float.parseFloat(postJsonBean.getTop()) * scale), 0, 0);

            // lineHeight serves as a line-spacing multiplier. letterSpacing is divided by 100
            // because setLetterSpacing takes ems, so a value of 10 becomes 0.1 em.
            textView.setLineSpacing(0, (float) postJsonBean.getLineHeight());
            textView.setLetterSpacing(Float.parseFloat(postJsonBean.getLetterSpacing()) / 100);
            textView.setLayoutParams(lp4);
            flContent.addView(textView);
        }
    }

    /**
     * Builds the same poster at full screen width for the scrolling view that is shown while the
     * keyboard is up, using its own factor instead of scale.
     */
    private void initScrollLayout() {
        Template.PosterJsonBean.WidgetsBean background = template.getPosterJson().getWidgets().get(0);

        texts.clear();
        images.clear();
        for (int i = 1; i < template.getPosterJson().getWidgets().size(); i++) {
            Template.PosterJsonBean.WidgetsBean posterJsonBean = template.getPosterJson().getWidgets().get(i);

            if (posterJsonBean.getType().equals("w-text")) texts.add(posterJsonBean);
            else if (posterJsonBean.getType().equals("w-image")) images.add(posterJsonBean);
            else if (posterJsonBean.getType().equals("w-qrcode")) qrCodeBean = posterJsonBean;
        }

        // Example: a 1080 px wide screen and a 750-wide template give 1.44, so a 1334-tall
        // template becomes (int)1920.96 = 1920 px tall and can exceed the screen, which is why it
        // sits in a scroll view.
        float scale2 = (float) viewWidth / Float.parseFloat(template.getWidth());
        flContentSv.removeAllViews();
        //背景图
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(viewWidth, (int) (Float.parseFloat(template.getHeight()) * scale2));
        final FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(viewWidth, (int) (Float.parseFloat(template.getHeight()) * scale2));
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        flContentSv.setLayoutParams(lp2);
        imageView.setLayoutParams(lp);
        Glide.with(mContext)
                .asBitmap()
                .load(background.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
        flContentSv.addView(imageView);
        //二维码
        if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getWidth()) && !TextUtils.isEmpty(qrCodeBean.getHeight())) {
            ImageView imageView2 = new ImageView(this);
            imageView2.setAdjustViewBounds(true);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            final FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams((int) (Float.parseFloat(qrCodeBean.getWidth()) * scale2), (int) (Float.parseFloat(qrCodeBean.getHeight()) * scale2));
            lp3.setMargins((int) (Float.parseFloat(qrCodeBean.getLeft()) * scale2), (int) (Float.parseFloat(qrCodeBean.getTop()) * scale2), 0, 0);
            imageView2.setLayoutParams(lp3);

            String qrcode = "";
            // Same precedence as in the fitted preview, but only a new code is written back into
            // the widget here.
            if (!TextUtils.isEmpty(user.getQrcodeUrl()))
                qrcode = user.getQrcodeUrl();
            else if (!TextUtils.isEmpty(qrCodeBean.getImgUrl())) qrcode = qrCodeBean.getImgUrl();

            if (newQrcode != null) {
                qrcode = newQrcode.getQrcodeUrl();
                qrCodeBean.setImgUrl(newQrcode.getQrcodeUrl());
            }

            Glide.with(mContext)
                    .asBitmap()
                    .load(qrcode)
                    .transform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView2.setImageBitmap(resource);
                        }
                    });
            flContentSv.addView(imageView2);
        }
        //图片
        for (int i = 0; i < images.size(); i++) {
            Template.PosterJsonBean.WidgetsBean posterJsonBean = images.get(i);
            ImageView imageView1 = new ImageView(this);
            imageView1.setAdjustViewBounds(true);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            final FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams((int) (Float.parseFloat(posterJsonBean.getWidth()) * scale2), (int) (Float.parseFloat(posterJsonBean.getHeight()) * scale2));
            lp1.setMargins((int) (Float.parseFloat(posterJsonBean.getLeft()) * scale2), (int) (Float.parseFloat(posterJsonBean.getTop()) * scale2), 0, 0);
            imageView1.setLayoutParams(lp1);
            Glide.with(mContext)
                    .asBitmap()
                    .load(posterJsonBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView1.setImageBitmap(resource);
                        }
                    });
            flContentSv.addView(imageView1);
        }
        //文本
        for (int i = 0; i < texts.size(); i++) {
            Template.PosterJsonBean.WidgetsBean postJsonBean = texts.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(postJsonBean.getFontSize()) * scale2);
            if (!TextUtils.isEmpty(postJsonBean.getTextColor())) {
                if (postJsonBean.getTextColor().startsWith("#"))
                    textView.setTextColor(Color.parseColor(postJsonBean.getTextColor()));
                else if (postJsonBean.getTextColor().contains(","))
                    textView.setTextColor(Color.parseColor(Utils.getColorNumber(postJsonBean.getTextColor())));
                else
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setText(Html.fromHtml(postJsonBean.getText()));

            // Fonts are looked up by their position in TypefaceUtil.FONTS. Index 0 and unknown
            // values end with a default-family typeface styled by fontWeight, while other known
            // values use the matching loaded font.
            if (Arrays.asList(TypefaceUtil.FONTS).contains(postJsonBean.getFontClass().getValue())) {
                int index = Arrays.asList(TypefaceUtil.FONTS).indexOf(postJsonBean.getFontClass().getValue());
                textView.setTypeface(TypefaceUtil.getFonts(mContext).get(index));
                if (index == 0) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if ("bold".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if ("italic".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                }
            } else {
                textView.setTypeface(TypefaceUtil.defaultFont(mContext));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if ("bold".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if ("italic".equalsIgnoreCase(postJsonBean.getFontWeight())) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                }
            }

            final FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams((int) (Float.parseFloat(postJsonBean.getWidth()) * scale2), FrameLayout.LayoutParams.WRAP_CONTENT);
            // Unlike the fitted preview, left and right alignment are honoured here as well.
            if ("center".equalsIgnoreCase(postJsonBean.getTextAlign()))
                textView.setGravity(Gravity.CENTER);
            else if ("left".equalsIgnoreCase(postJsonBean.getTextAlign()))
                textView.setGravity(Gravity.LEFT);
            else if ("right".equalsIgnoreCase(postJsonBean.getTextAlign()))
                textView.setGravity(Gravity.RIGHT);

            lp4.setMargins((int) (Float.parseFloat(postJsonBean.getLeft()) * scale2), (int) (Float.parseFloat(postJsonBean.getTop()) * scale2), 0, 0);

            textView.setLineSpacing(0, (float) postJsonBean.getLineHeight());
            textView.setLetterSpacing(Float.parseFloat(postJsonBean.getLetterSpacing()) / 100);
            textView.setLayoutParams(lp4);
            flContentSv.addView(textView);
        }
    }

    /**
     * Adds one input row per editable text widget, titled with the widget's name and prefilled
     * with its text. It relies on texts already having been filled by a layout pass.
     */
    private void initEditContent() {
        if (template != null) {
            llContent.removeAllViews();
            for (int index = 0; index < texts.size(); index++) {
                if (texts.get(index).isEditable()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_template_item, null);
                    final LinearLayout llText = view.findViewById(R.id.ll_text);
                    final LinearLayout llImage = view.findViewById(R.id.ll_image);

                    final Template.PosterJsonBean.WidgetsBean bean = texts.get(index);
                    llText.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.GONE);
                    TextView tvText = view.findViewById(R.id.tv_text_title);
                    EditText etText = view.findViewById(R.id.et_text_content);
                    tvText.setText(bean.getName());
                    etText.setText(Html.fromHtml(bean.getText()));
                    // On focus, stores the widget's top in full-width pixels so the keyboard-show
                    // handler can scroll to it; for example, top 500 with factor 1.44 gives 720.
                    etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                float scale3 = (float) viewWidth / Float.parseFloat(template.getWidth());
                                scrollPos = (int) (Float.parseFloat(bean.getTop()) * scale3);
                            }
                        }
                    });
                    // The watcher is attached after setText, so prefilling the field does not
                    // trigger a redraw.
                    etText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The bean is the template's own widget object, so typing changes the
                            // template that OK later forwards.
                            bean.setText(s.toString());
                            float scale4 = (float) viewWidth / Float.parseFloat(template.getWidth());
                            scrollPos = (int) (Float.parseFloat(bean.getTop()) * scale4);
                            // Redraws the scrolling copy on every keystroke so it matches the
                            // input.
                            initScrollLayout();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            bean.setText(s.toString());
                            // Also redraws the fitted preview, which is hidden at this point, so
                            // it is current when the keyboard closes.
                            initFrameLayout(scale);
                        }
                    });
                    llContent.addView(view);
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:  //用户配置信息请求
                if (event.getUserSetting() != null) {
                    // Copies the two display flags from the fetched user settings into inherited
                    // fields; other event kinds only close the progress dialog.
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives every result first so its own capture flow can finish.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // A request code of 0 or a missing Intent ends handling here.
        if (requestCode == 0 || data == null) return;
        if (requestCode == REQUEST_EDIT_LINK) {
            // The picker returns its selection as a Serializable "bean" of one of four types. Each
            // branch shows the item's name and stores its id as the QR target. Activity here is
            // the resource bean, not the Android class.
            Serializable serializableExtra = data.getSerializableExtra("bean");
            if (serializableExtra instanceof Product) {
                tvResource.setText(((Product) serializableExtra).getProductName());
                targetId = ((Product) serializableExtra).getId();
            } else if (serializableExtra instanceof Resource) {
                tvResource.setText(((Resource) serializableExtra).getName());
                targetId = ((Resource) serializableExtra).getId();
            } else if (serializableExtra instanceof Activity) {
                tvResource.setText(((Activity) serializableExtra).getName());
                targetId = ((Activity) serializableExtra).getId();
            } else if (serializableExtra instanceof Promotion) {
                tvResource.setText(((Promotion) serializableExtra).getName());
                targetId = ((Promotion) serializableExtra).getId();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传文件事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Handled only while the screen is active. On success, the attachment host and file path
        // are joined into the image URL, written into a widget, and the fitted preview is redrawn.
        // On failure, a toast is shown.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:      //上传图片
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    coverImg = attachment.getImgHost() + attachment.getFileUrl();
                    template.getPosterJson().getWidgets().get(mIndex).setImgUrl(coverImg);
                }
                Glide.with(mContext).load(coverImg).placeholder(R.drawable.default_img).into(imageView);
                initFrameLayout(scale);
                break;
            case UPLOAD_FAILED:        //上传图片失败
                disProgressDialog();
                showToast("修改失败");
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    private void showImg(TResult result) {
        // Only the first chosen image is used. It is uploaded, and the outcome arrives later as an
        // UploadFileEvent.
        if (result != null && !CollectionUtil.isEmpty(result.getImages())) {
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
        MyLog.getLogger(TAG).d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @OnClick({R.id.ll_qrcode_classify, R.id.btn_ok, R.id.ll_reference})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // With the switch on, OK only starts a QR request, and navigation happens in the
                // QrcodeEvent handler once the code arrives. Otherwise the edited template is
                // forwarded with its existing QR widget.
                if (cbSwitch.isChecked()) {
                    showProgressDialog(mContext, "", true, null);
                    getService().getResourceManager().getQrCode(qrcodeType.getValue(), targetId, "", MiniAppQrcode.POSTER.getId(), null);

                } else {
                    ARouter.getInstance().build("/activity/PosterTemplateCustomA")
                            .withObject("template", template)
                            .navigation();
                }
                break;
            case R.id.ll_qrcode_classify:
                // Builds one dialog entry per Page value, using the enum's numeric value as the id
                // so the choice can be mapped back with EnumUtil.
                List<Category> list = new ArrayList<>();
                for (Page page : Page.values()) {
                    Category f = new Category();
                    f.setId((long) page.getValue());
                    f.setName(page.getName());
                    list.add(f);
                }
                showBottomDialog(list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Category bean = (Category) v.getTag();
                        tvQrcodeType.setText(bean.getName());
                        int funcType = Integer.parseInt(bean.getId().intValue() + "");
                        qrcodeType = EnumUtil.getPageEnumByCode(funcType);
                        targetId = null;
                        tvResource.setText("未指定");
                        // Page types whose value is at most Page.MALL's hide the reference row,
                        // and higher ones show it so a specific target can be picked.
                        if (qrcodeType.getValue() <= Page.MALL.getValue()) llReference.setVisibility(View.GONE);
                        else llReference.setVisibility(View.VISIBLE);
                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.ll_reference:
                // Each listed page type opens its own picker for a result under REQUEST_EDIT_LINK;
                // page types not listed do nothing.
                switch (qrcodeType) {
                    case IMAGE_TEXT:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4)
                                .withInt("type", 1)
                                .navigation(PosterTemplateEditActivity.this, REQUEST_EDIT_LINK);
                        break;
                    case PRODUCT:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4)
                                .withInt("type", 0)
                                .navigation(PosterTemplateEditActivity.this, REQUEST_EDIT_LINK);
                        break;
                    case ACTIVITY:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 10).withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case PROMOTION:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 11).withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(QrcodeEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case CREATE_SUCCESS:
                // Keeps the code so that later redraws show it ahead of every other source.
                newQrcode = event.getQrCode();
                qrCodeBean.setImgUrl(event.getQrCode().getQrcodeUrl());
                initFrameLayout(scale);
                // Writes the URL into every w-qrcode widget after the background, so the next
                // screen receives it inside the template as well as in the separate "qrcode"
                // extra.
                for (int i = 1; i < template.getPosterJson().getWidgets().size(); i++) {
                    Template.PosterJsonBean.WidgetsBean posterJsonBean = template.getPosterJson().getWidgets().get(i);
                    if (posterJsonBean.getType().equals("w-qrcode")) {
                        posterJsonBean.setImgUrl(newQrcode.getQrcodeUrl());
                    }
                }
                ARouter.getInstance().build("/activity/PosterTemplateCustomA")
                        .withObject("template", template)
                        .withObject("qrcode", newQrcode)
                        .navigation();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permission has been requested. The call is saved so that
        // onRequestPermissionsResult can resume it through handlePermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    /**
     * Created once, on first use, and wrapped in a proxy built by TakePhotoInvocationHandler from
     * this activity.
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
        // Uses the field directly; it was created by the getTakePhoto call in onCreate.
        takePhoto.onSaveInstanceState(outState);
    }
}
