/*
 * Shows the user's QR card in a shorter layout style: name, company, position, logo and QR image.
 * It also turns the ll_shot container into a bitmap to save or share. ButterKnife binds the views
 * in onCreateView, initView fills them from the base fragment's user after the activity is
 * created, and onDataSynEvent refreshes name and position on a main-thread UPDATE_SUCCESS event.
 * saveImage and shareImage capture the container as it is, with no views hidden, and shareImage
 * requires a MyQrcodePreviewActivity host.
 */
package com.dordaria.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.card.MyQrcodePreviewActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.event.card.UpdateInfoEvent;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRCodeStyle2Fragment extends BaseFragment {
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_shot)
    LinearLayout llShot;
    /**
     * Bound but not read anywhere in this class; the capture works from llShot.
     */
    @BindView(R.id.sl_content)
    ScrollView slContent;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    public QRCodeStyle2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qrcode_style2, container, false);
        // The views must be bound before initView runs, and onActivityCreated comes after this
        // method.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // With no user the layout keeps its inflated defaults.
        if (user == null) return;
        tvName.setText(AppUtil.getShowName(user));
        // Empty company or position sets that row to GONE rather than leaving a blank line.
        if (!TextUtils.isEmpty(user.getCompany_name())) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(user.getCompany_name());
        } else {
            tvCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(user.getPosition())) {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(user.getPosition());
        } else {
            tvPosition.setVisibility(View.GONE);
        }

        // The logo is drawn with GlideRoundTransformation given 3, unlike the circle crop used for
        // the QR image below.
        Glide.with(mContext)
                .load(user.getLogo())
                .transform(new GlideRoundTransformation(mContext, 3))
                .placeholder(R.drawable.default_img)
                .into(myAvatar);

        Glide.with(mContext)
                .load(user.getQrcodeUrl())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_img)
                .into(ivQrcode);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields no longer refer to live views.
        unbinder.unbind();

    }

    public void saveImage() {
        // The file name is 二维码_, the current time in DateUtil's TIMESTAMP pattern, then .jpg.
        String imageName = "二维码_" + DateUtil.dateToString(
                System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        // Whatever llShot shows at this moment, including placeholders for images still loading,
        // is what gets saved.
        Bitmap bitmap1 = ScreenShotUtils.getCacheBitmapFromView(llShot);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap1, imageName);
    }

    public void shareImage(SHARE_MEDIA mShareMedia) {
        Utils.getTakePhonePath();
        // The share file name is just the millisecond count plus .jpg.
        String imageName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(llShot);
        // The host must be MyQrcodePreviewActivity, otherwise the cast throws ClassCastException.
        ShareUtil shareUtil = new ShareUtil((MyQrcodePreviewActivity) getActivity());
        // API 30 and above passes context and file name to bitmap2Share; older versions hand only
        // the bitmap to shareToPlatform.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            //R 版本以上
            shareUtil.bitmap2Share(mContext, bitmap, imageName, mShareMedia);
        } else {
            shareUtil.shareToPlatform(bitmap, mShareMedia);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateInfoEvent event) {
        // Only UPDATE_SUCCESS changes anything; other event values leave the views alone.
        switch (event.getEvent()) {
            case UPDATE_SUCCESS:
                if(event.getCard() == null) return;
                Card card = event.getCard();
                if (card != null) {
                    // Only name and position are refreshed from card.getCardDetail(); company and
                    // images keep the values initView set.
                    tvName.setText(AppUtil.getShowName(card.getCardDetail()));
                    if (!TextUtils.isEmpty(card.getCardDetail().getPosition())) {
                        tvPosition.setVisibility(View.VISIBLE);
                        tvPosition.setText(card.getCardDetail().getPosition());
                    } else {
                        tvPosition.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
