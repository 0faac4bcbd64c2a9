/*
 * Renders one NewsDaily as a shareable card: a title, one row per news form, the current user's
 * name, company, avatar and optional phone, and a mini QR code. The host calls setDaily before the
 * fragment is attached. onCreateView binds the views, and onActivityCreated fills them from those
 * fields and the inherited user. saveImage and shareImage capture slContent as a bitmap, then save
 * it to storage or pass it to ShareUtil for a social platform.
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

public class NewsDailyStyle1Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_icon)
    View tvIcon;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    /**
     * Controls whether the phone row is visible; it is set only through setDaily.
     */
    private boolean showMobile;
    private Card card;
    private NewsDaily daily;
    @BindView(R.id.sl_content)
    ScrollView slContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_newsdaily_style1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views, so every view it touches exists.
        initView();
    }

    private void initView() {
        // The title and rows are filled only for a non-null daily; an empty newsForms list leaves
        // ll_content as inflated.
        if(daily != null) {
            tvNewsTitle.setText(daily.title);
            if(!CollectionUtil.isEmpty(daily.newsForms)) {
                initContent(daily.newsForms);
            }
        }

        // user comes from BaseFragment; when it is null, the name, company, avatar and phone keep
        // their layout defaults.
        if (user != null) {
            initQrcodeSetting();
            tvName.setText(AppUtil.getShowName(user));
            tvCompany.setText(user.getCompany_name());
            Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_my_avatar).into(ivAvatar);
        }

        Glide.with(mContext).load(daily.miniQrcode).into(ivQrcode);
    }

    /**
     * Must be called before the view is created, since initView reads these fields once.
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Clears the container, then appends one layout_daily_item per entry in list order. For
     * example, three forms give three rows, each showing its name and article.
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
        // Style 1 hides or shows the whole ll_mobile row. The number is set either way, preferring
        // the card display phone and falling back to the account mobile when that is empty.
        if(showMobile) {
            llMobile.setVisibility(View.VISIBLE);
        } else {
            llMobile.setVisibility(View.GONE);
        }
        tvMobile.setText(TextUtils.isEmpty(user.getCard_show_phone()) ? user.getMobile() : user.getCard_show_phone());
    }

    public void saveImage() {
        // Builds the file name from a fixed prefix plus the current time formatted in the
        // TIMESTAMP pattern.
        String fileName = "每日早报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(),bitmap, fileName);
    }

    public void shareImage(SHARE_MEDIA platform) {
        Utils.getTakePhonePath();
        String fileName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        // Because of this cast, the fragment can share only when NewsDailyPreviewActivity hosts
        // it.
        ShareUtil shareUtil = new ShareUtil((NewsDailyPreviewActivity)getActivity());
        // On API 30 and above, the bitmap goes out with a millisecond-based file name; older
        // versions share the bitmap directly.
        if(Build.VERSION.SDK_INT >= 30){
            shareUtil.bitmap2Share(mContext, bitmap, fileName, platform);
        } else {
            shareUtil.shareToPlatform(bitmap, platform);
        }
    }
}
