/*
 * Renders one daily news item as a shareable image: the title, one row per news form with its name
 * and article, and the user's card details with a mini-program QR code, all inside a scroll view.
 * The host must call setDaily before the activity is created, because initView reads daily and
 * showMobile once, from onActivityCreated. The user and context come from the base fragment.
 * saveImage and shareImage both capture slContent as a bitmap, so they only make sense after the
 * view has been built.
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

public class NewsDailyStyle3Fragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    private Card card;
    private NewsDaily daily;
    Unbinder unbinder;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    /**
     * This is set only through setDaily and read in initQrcodeSetting to show or hide the mobile
     * row.
     */
    private boolean showMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_newsdaily_style3, container, false);
        // The unbinder is kept so onDestroyView can release the view bindings when the view goes
        // away.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The daily section and the user section are filled independently, so a missing daily
        // still leaves the card details shown.
        if (daily != null) {
            tvNewsTitle.setText(daily.title);
            if (!CollectionUtil.isEmpty(daily.newsForms)) {
                initContent(daily.newsForms);
            }
        }
        if (user != null) {
            initQrcodeSetting();
            tvName.setText(AppUtil.getShowName(user));
            tvCompany.setText(user.getCompany_name());
        }
        if (daily != null) {
            Glide.with(mContext).load(daily.miniQrcode).transform(new GlideCircleTransform(mContext)).into(ivQrcode);
        }
    }

    /**
     * This only stores the values and touches no views. A call made after initView has run has no
     * visible effect until initView runs again.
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
        unbinder.unbind();
    }

    private void initContent(List<NewsDaily.NewsFormsBean> datas) {
        // The container is cleared first so a repeated call replaces the rows rather than
        // appending duplicates.
        llContent.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // The item is inflated with a null parent, so layout attributes on the item's root are
            // ignored and llContent applies its default layout params.
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_daily_item_dark, null);
            TextView tvItemTitle = item.findViewById(R.id.tv_item_title);
            TextView tvItemText = item.findViewById(R.id.tv_item_text);
            tvItemTitle.setText(datas.get(i).name);
            tvItemText.setText(datas.get(i).article);
            tvItemText.setTag(datas.get(i));
            llContent.addView(item);
        }
    }

    public void initQrcodeSetting() {
        if (showMobile) {
            llMobile.setVisibility(View.VISIBLE);
        } else {
            llMobile.setVisibility(View.GONE);
        }
        // The card's display phone is used when it is set. When it is null or empty, the account
        // mobile is used instead.
        tvMobile.setText(TextUtils.isEmpty(user.getCard_show_phone()) ? user.getMobile() : user.getCard_show_phone());
    }

    public void saveImage() {
        // The saved file name carries a timestamp from DateUtil's TIMESTAMP pattern, so each save
        // gets its own name.
        String fileName = "每日早报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, fileName);
    }

    public void shareImage(SHARE_MEDIA share_media) {
        Utils.getTakePhonePath();
        String fileName = (System.currentTimeMillis()) + ".jpg";
        Bitmap screenBitmap = ScreenShotUtils.shotScrollView(slContent);
        // The cast requires the host to be NewsDailyPreviewActivity. Any other host throws a
        // ClassCastException here.
        ShareUtil mShareUtil = new ShareUtil((NewsDailyPreviewActivity) getActivity());
        // On Android 11 (API 30) and above, the bitmap is shared through bitmap2Share, which also
        // takes the context and the file name. Older versions pass the bitmap straight to
        // shareToPlatform, and the file name goes unused there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mShareUtil.bitmap2Share(mContext, screenBitmap, fileName, share_media);
        } else {
            mShareUtil.shareToPlatform(screenBitmap, share_media);
        }
    }
}
