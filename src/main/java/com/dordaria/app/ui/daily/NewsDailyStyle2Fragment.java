/*
 * Works like the style 1 card with a different layout: a title, one row per news form, the user's
 * name, company, avatar and optional phone, and a mini QR code. setDaily stores the daily and the
 * show-mobile flag before attachment, and onActivityCreated then fills the bound views. saveImage
 * and shareImage snapshot slContent and hand the bitmap to ScreenShotUtils or ShareUtil.
 */
package com.dordaria.app.ui.daily;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class NewsDailyStyle2Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    private boolean showMobile;
    private Card card;
    private NewsDaily daily;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_newsdaily_style2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once the views exist. daily must already be set, since initView reads daily.title
        // without a null check.
        initView();
    }

    private void initView() {
        tvNewsTitle.setText(daily.title);
        // When newsForms is empty, initContent is skipped and ll_content keeps its inflated
        // children.
        if(!CollectionUtil.isEmpty(daily.newsForms)) {
            initContent(daily.newsForms);
        }
        // user is inherited from BaseFragment; with no user, none of the card's personal fields
        // are filled.
        if (user != null) {
            initQrcodeSetting();
            tvName.setText(AppUtil.getShowName(user));
            tvCompany.setText(user.getCompany_name());
            Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_my_avatar).into(myAvatar);
        }

        Glide.with(mContext).load(daily.miniQrcode).into(ivQrcode);
    }

    /**
     * This is the only way daily and showMobile are set. Changes show only when initView runs
     * next.
     */
    public void setDaily(NewsDaily daily, boolean showMobile) {
        this.daily = daily;
        this.showMobile = showMobile;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings; the bound fields are not usable until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Rebuilds the list from scratch. Each entry inflates a layout_daily_item, sets its name and
     * article, and stores the bean as the text view's tag.
     */
    private void initContent(List<NewsDaily.NewsFormsBean> datas) {
        llContent.removeAllViews();
        View itemView = null;
        for (int i = 0; i < datas.size(); i++) {

            itemView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_daily_item, null);

            TextView tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            TextView tv_item_text = (TextView) itemView.findViewById(R.id.tv_item_text);
            tv_item_title.setText(datas.get(i).name);
            tv_item_text.setText(datas.get(i).article);

            tv_item_text.setTag(datas.get(i));
            llContent.addView(itemView);
        }
    }

    public void initQrcodeSetting() {
        // Unlike style 1, this style toggles only the tv_mobile text. It needs a non-null user,
        // which initView checks before calling it.
        if(showMobile) {
            tvMobile.setVisibility(View.VISIBLE);
        } else {
            tvMobile.setVisibility(View.GONE);
        }
        // Prefers the card display phone and falls back to the account mobile when that is empty.
        tvMobile.setText(TextUtils.isEmpty(user.getCard_show_phone()) ? user.getMobile() : user.getCard_show_phone());
    }

    public void saveImage() {
        // The date part comes from the current time in the TIMESTAMP pattern; sharing uses raw
        // milliseconds instead.
        String fileName = "每日早报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(),bitmap, fileName);
    }

    public void shareImage(SHARE_MEDIA platform) {
        Utils.getTakePhonePath();
        String fileName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        // Because of this cast, the host activity must be NewsDailyPreviewActivity.
        ShareUtil shareUtil = new ShareUtil((NewsDailyPreviewActivity)getActivity());
        // On SDK 30 and newer, a file name is passed with the bitmap to bitmap2Share; earlier
        // levels call shareToPlatform with the bitmap alone.
        if(Build.VERSION.SDK_INT >= 30){
            shareUtil.bitmap2Share(mContext, bitmap, fileName, platform);
        } else {
            shareUtil.shareToPlatform(bitmap, platform);
        }
    }
}
