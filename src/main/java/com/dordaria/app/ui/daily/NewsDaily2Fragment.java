/*
 * Builds a daily-news poster from a template model and the user's text, then saves or shares a
 * screenshot of it. The host must call setModel before the fragment's activity is created, because
 * initData reads the model, the text and the mini-program code. The model's first widget is the
 * background, and the rest are sorted by type into the date slot, the text area, images and the QR
 * code. Template positions are scaled from the model's own width to the screen width, and each
 * line of text becomes one numbered row. saveImage and shareImage capture the scroll view that
 * holds the result.
 */
package com.dordaria.app.ui.daily;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ScreenUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.utils.DateUtil;
import com.ui.widget.util.RomUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsDaily2Fragment extends BaseFragment {

    @BindView(R.id.iv_image_bottom)
    ImageView ivImageBottom;
    @BindView(R.id.iv_image_top)
    ImageView ivImageTop;
    @BindView(R.id.sl_content)
    ScrollView slContent;

    Unbinder unbinder;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private int viewWidth;
    private int viewHeight;
    private float scale;

    /**
     * Cleared and refilled from the model on each initData run.
     */
    List<NewsDaily.ModelsBean.WidgetsBean> images = new ArrayList<>();

    NewsDaily.ModelsBean.WidgetsBean date;
    NewsDaily.ModelsBean.WidgetsBean textArea;
    /**
     * Starts as an empty widget so reading imgUrl works when the model has no qrcode widget.
     */
    NewsDaily.ModelsBean.WidgetsBean qrCodeBean = new NewsDaily.ModelsBean.WidgetsBean();

    /**
     * Poster size on screen: the screen width and the height that keeps the template's aspect
     * ratio.
     */
    private int flWidth,flHeight;
    private NewsDaily.ModelsBean model;
    private String content;
    private String miniQrcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_newsdaily_preview, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
    }

    /**
     * Must be called before onActivityCreated, because initData dereferences model and content.
     */
    public void setModel(NewsDaily.ModelsBean model, String content,boolean showMobile,String miniQrcode){
        this.model = model;
        this.content = content;
        this.miniQrcode = miniQrcode;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {

        // Only the display width feeds the scaling in initData.
        viewWidth = Utils.getDisplayWidth(mContext);
        viewHeight = Utils.getDisplayHeight(mContext);
    }

    private void initData() {
        // The first widget is taken as the background, so the loop starts at index 1; a model with
        // no widgets throws here.
        NewsDaily.ModelsBean.WidgetsBean background = model.widgets.get(0);

        images.clear();
        for (int i = 1;i<model.widgets.size();i++){
            NewsDaily.ModelsBean.WidgetsBean item = model.widgets.get(i);

            // Among textarea widgets, the name picks the slot, and a later widget with the same
            // name overwrites an earlier one; the template must supply one named date, since its
            // fields are read below.
            if (item.type.equals("textarea")){
                if (item.name.equals("date")){
                    date = item;
                }
                if (item.name.equals("context")){
                    textArea = item;
                }
            }else
            if (item.type.equals("w-image")){
                images.add(item);
            }else
            if (item.type.equals("qrcode")){
                qrCodeBean = item;
            }
        }


        // The model's width and height are strings. A 750 by 1334 template on a 1080-pixel screen
        // gives wScale 1.7787, flHeight 1920 and scale 1920/1334 ≈ 1.439, so a template offset of
        // 100 becomes 143 pixels.
        float wScale = Integer.valueOf( model.height) / (float) Integer.valueOf(model.width);
        flWidth = viewWidth;
        flHeight = (int) (flWidth * wScale);
        scale =  (flHeight / (float) Integer.valueOf( model.height));


        // The same background bitmap goes to both the top and the bottom image view; the null
        // checks cover a load that finishes after onDestroyView, when unbind has cleared the
        // fields.
        Glide.with(mContext)
                .asBitmap()
                .load(background.imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (ivImageTop != null) {
                            ivImageTop.setImageBitmap(resource);
                        }
                    }
                });

        Glide.with(mContext)
                .asBitmap()
                .load(background.imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (ivImageBottom != null) {
                            ivImageBottom.setImageBitmap(resource);
                        }
                    }
                });

        TextView textView = new TextView(getActivity());
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        FrameLayout.LayoutParams layoutParams = new  FrameLayout.LayoutParams(date.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(layoutParams);
        if (RomUtil.isEmui() || RomUtil.isHarmony()){
            textView.setPadding(ScreenUtil.dp2px(getActivity(),5),0,0,0);
        }else {
            textView.setPadding(ScreenUtil.dp2px(getActivity(),16),0,0,0);
        }

        // Today's date in the day pattern, with each dash replaced by a dot.
        textView.setText(DateUtil.dateToString(new Date(), DateUtil.DatePattern.ONLY_DAY).replaceAll("-","."));

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed at the template's date position scaled to the screen; on EMUI and Harmony the
        // left padding is smaller and the top margin is 2dp less.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams3.leftMargin = (int) (Integer.valueOf(date.left) * scale);
        layoutParams3.topMargin = (int) (Integer.valueOf(date.top) * scale) ;
        layoutParams3.rightMargin = 0;
        layoutParams3.bottomMargin = 0;

        if (RomUtil.isEmui() || RomUtil.isHarmony()){
            layoutParams3.topMargin = (int) (Integer.valueOf(date.top) * scale) - ScreenUtil.dp2px(getActivity(),2);
        }



        rlContent.addView(textView,layoutParams3);

        // Gives one row per line of text; empty content still yields one empty row, because split
        // returns a single element.
        String[] cs = content.split("\n");

        if (cs.length>0){
            for (int i = 0;i < cs.length;i++){
                String result = cs[i];

                // 去掉行首已有的序号
                if (cs[i].startsWith((i+1)+"." )|| cs[i].startsWith((i+1)+"、" )){
                    result =  cs[i].substring( (i+1+".").length());
                }


                View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_daily_content_item, null);
                ImageView ivNum = itemview.findViewById(R.id.iv_num);
                TextView tvNum = itemview.findViewById(R.id.tv_num);
                TextView tvContent = itemview.findViewById(R.id.tv_content_item);
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext)
                            .load(model.cornerImg)
                            .into(ivNum);
                }
                // Row numbers are 1-based and shown beside the model's corner image.
                tvNum.setText((i+1)+"");
                tvContent.setText(result);

                llContent.addView(itemview);

            }
        }

        // A non-empty mini-program code replaces the template's QR image.
        String url = qrCodeBean.imgUrl;
        if (!TextUtils.isEmpty(qrCodeBean.imgUrl)){

        }
        if (!TextUtils.isEmpty(miniQrcode)) {
            url = miniQrcode;
        }
        View qrView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_daily_qrcode_item, null);
        ImageView ivQrcode = qrView.findViewById(R.id.iv_qrcode);
        if (!((Activity) mContext).isFinishing()) {
            Glide.with(mContext)
                    .load(url)
                    .transform(new GlideCircleTransform(mContext))
                    .into(ivQrcode);
        }

        // Pins the QR view to the bottom-right of the content with no margins.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams2.leftMargin = 0;
        layoutParams2.topMargin = 0 ;
        layoutParams2.rightMargin = 0;
        layoutParams2.bottomMargin = 0;



        rlContent.addView(qrView,layoutParams2);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views; the image callbacks in initData check for null after this.
        unbinder.unbind();
    }


    /**
     * 导出到相册
     */
    public void saveImage() {
        // The file name carries the current time in the timestamp pattern.
        String fileName = "每日早报_" + DateUtil.dateToString(Long.valueOf(System.currentTimeMillis()),DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, fileName);
    }

    /**
     * The host activity must be a NewsDailyPreview2Activity, because it is cast for ShareUtil. On
     * API level R and later the bitmap goes through bitmap2Share with a time-based file name;
     * earlier versions pass it directly to shareToPlatform.
     */
    public void shareImage(SHARE_MEDIA shareMedia) {
        Utils.getTakePhonePath();
        String fileName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ShareUtil shareUtil = new ShareUtil((NewsDailyPreview2Activity) getActivity());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareUtil.bitmap2Share(mContext,bitmap,fileName,shareMedia);
        } else {
            shareUtil.shareToPlatform(bitmap, shareMedia);
        }

    }

}
