/*
 * Shows the user's QR card in one layout style, with share text and an edit link, and turns the
 * ll_shot container into a bitmap to save or share. ButterKnife binds the views in onCreateView.
 * initView fills them from the base fragment's user once the activity exists. onDataSynEvent
 * patches some of them when an UPDATE_SUCCESS UpdateInfoEvent arrives on the main thread.
 * saveImage and shareImage are called from outside and hide the edit link only while the capture
 * runs. shareImage requires the host to be MyQrcodePreviewActivity.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.card.MyQrcodePreviewActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.event.card.UpdateInfoEvent;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRCodeStyle1Fragment extends BaseFragment {
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * Capture root: whatever is laid out inside this container is what ends up in the saved or
     * shared bitmap.
     */
    @BindView(R.id.ll_shot)
    LinearLayout llShot;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_edit_share)
    TextView tvEditShare;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;


    public QRCodeStyle1Fragment() {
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
        View view = inflater.inflate(R.layout.fragment_qrcode_style1, container, false);
        // Binding has to happen before the view is returned, because every bound field is null
        // until then and initView writes to them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onCreateView, so the bound views exist by the time
        // initView fills them.
        initView();

        // Shown here. saveImage and shareImage hide it for the capture and show it again after.
        tvEditShare.setVisibility(View.VISIBLE);

    }

    private void initView() {
        // With no user the method leaves every view as inflated and raises no error.
        if (user == null) return;
        tvName.setText(AppUtil.getShowName(user));
        // An empty company name sets the row to GONE so it takes no space; the position row below
        // follows the same rule.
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
        // A saved share message wins; only when it is empty is the default sentence built.
        if(!TextUtils.isEmpty(user.getShareMsg())) {
            tvShare.setText(user.getShareMsg());
        } else {
            // The first %s takes the company name, or an empty string when there is none. The
            // second takes getName, not the display name used for tvName. So with no company,
            // nothing sits between 我是 and 公司.
            tvShare.setText(String.format("我是%s公司的%s，这是我的专属二维码，欢迎扫码查看更多。", TextUtils.isEmpty(user.getCompany_name()) ? "" : user.getCompany_name(), user.getName()));
        }
        // Phone, email and address are set with no emptiness check, so an empty value gives a
        // blank line while its row stays visible.
        tvMobile.setText(user.getCard_show_phone());
        tvEmail.setText(user.getEmail());
        tvAddress.setText(user.getDetailed_address());

        // The avatar is cropped to a circle, and default_my_avatar is shown while the image loads.
        Glide.with(mContext)
                .load(user.getLogo())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_my_avatar)
                .into(myAvatar);


        // The QR image goes through the same circle transform as the avatar, with the generic
        // placeholder.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateInfoEvent event) {
        // Only UPDATE_SUCCESS is handled; any other event value passes through the switch with no
        // change.
        switch (event.getEvent()) {
            case UPDATE_SUCCESS:
                if(event.getCard() == null) return;
                Card card = event.getCard();
                if (card != null) {
                    // Values here come from card.getCardDetail(), not from user, so company and
                    // share text stay as initView left them.
                    tvName.setText(AppUtil.getShowName(card.getCardDetail()));
                    if (!TextUtils.isEmpty(card.getCardDetail().getPosition())) {
                        tvPosition.setVisibility(View.VISIBLE);
                        tvPosition.setText(card.getCardDetail().getPosition());
                    } else {
                        tvPosition.setVisibility(View.GONE);
                    }
                    tvMobile.setText(card.getCardDetail().getCard_show_phone());
                    tvEmail.setText(card.getCardDetail().getEmail());
                    tvAddress.setText(card.getCardDetail().getDetailed_address());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields no longer refer to live views.
        unbinder.unbind();

    }

    public void saveImage() {
        // The link is hidden just for the capture and shown again right after it, before the file
        // is written.
        tvEditShare.setVisibility(View.GONE);
        // The name is 二维码_ followed by the current time in DateUtil's TIMESTAMP pattern, then
        // .jpg.
        String imageName = "二维码_" + DateUtil.dateToString(
                System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap1 = ScreenShotUtils.getCacheBitmapFromView(llShot);
        tvEditShare.setVisibility(View.VISIBLE);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap1, imageName);
    }

    public void shareImage(SHARE_MEDIA mShareMedia) {
        tvEditShare.setVisibility(View.GONE);
        Utils.getTakePhonePath();
        // This name is the raw millisecond count plus .jpg, unlike the formatted timestamp used by
        // saveImage.
        String imageName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(llShot);
        tvEditShare.setVisibility(View.VISIBLE);
        // The cast means the host activity must be MyQrcodePreviewActivity; any other host throws
        // ClassCastException here.
        ShareUtil shareUtil = new ShareUtil((MyQrcodePreviewActivity) getActivity());
        // On API 30 and above the context and file name go to bitmap2Share; below that only the
        // bitmap goes to shareToPlatform.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            //R 版本以上
            shareUtil.bitmap2Share(mContext, bitmap, imageName, mShareMedia);
        } else {
            shareUtil.shareToPlatform(bitmap, mShareMedia);
        }
    }

    @OnClick(R.id.tv_edit_share)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_edit_share) {
            if(user != null) {
                // The editor opens by route path, with the current share message passed under the
                // key shareMsg.
                ARouter.getInstance().build("/activity/EditStoreSharewordsA")
                        .withString("shareMsg", user.getShareMsg())
                        .navigation();
            }
        }
    }
}
