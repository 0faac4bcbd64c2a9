/*
 * Builds a poster preview whose layout depends on a numeric post type. The profile part (name,
 * optional phone, avatar) is filled from the inherited user once the activity is created. setData
 * adds the share text, cover and QR code, and its four-argument form also shows a product price. A
 * VideoEvent delivered on the main thread can later replace the cover and QR code with the fetched
 * video's images. saveImage and shareImage capture the whole ScrollView as a bitmap, so they
 * reflect whatever has been drawn by the time they are called.
 */
package com.dordaria.app.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.poster.PosterPreviewActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.event.resource.VideoEvent;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostePreviewFragment extends BaseFragment {

    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Divider shown or hidden together with tvMobile, so it never appears without a phone number
     * beside it.
     */
    @BindView(R.id.tv_view)
    View tvView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_content_bottom)
    LinearLayout llContentBottom;
    Unbinder unbinder;
    /**
     * Last post type passed to setData. It only decides the play icon and the title gravity.
     */
    private int postType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poster_preview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Without a user, the name, phone and avatar views keep their layout defaults.
        if (user != null) {
            tvName.setText(AppUtil.getShowName(user));
            // An empty or null phone hides both the number and its divider. GONE removes them from
            // the layout rather than leaving a gap.
            if (!TextUtils.isEmpty(user.getCard_show_phone())) {
                tvMobile.setText(user.getCard_show_phone());
                tvMobile.setVisibility(View.VISIBLE);
                tvView.setVisibility(View.VISIBLE);
            } else {
                tvMobile.setVisibility(View.GONE);
                tvView.setVisibility(View.GONE);
            }
            // Unlike the QR code, the avatar has no placeholder, so it stays blank until the load
            // succeeds.
            Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).into(myAvatar);
        }
    }

    /**
     * Must run after onCreateView because it writes to bound views. The cover and QR code load
     * asynchronously and may finish after this returns.
     */
    public void setData(ShareInfo shareInfo, String qrcodeUrl, int postType) {
        this.postType = postType;
        tvShareTitle.setText(shareInfo.getTitle());
        tvShareDesc.setText(shareInfo.getDesc());
        // A finishing host activity skips both image loads. The text and layout changes below
        // still apply.
        if (!getActivity().isFinishing()) {
            Glide.with(mContext).load(qrcodeUrl).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_img).into(ivQrcode);
            Glide.with(getActivity())
                    .load(shareInfo.getCoverImage())
                    .placeholder(R.drawable.default_img)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Guards against the load finishing after onDestroyView has nulled the
                            // bound views.
                            if (ivPic != null) {
                                ivPic.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }

        // Resets every type-dependent view first, so repeated calls do not keep state from an
        // earlier type. For example, a call with 9 followed by one with 4 leaves the play icon
        // hidden and the title centred.
        tvShareTitle.setGravity(Gravity.LEFT);
        ivVideoPlay.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);
        // Only 9 and 4 change anything. Any other value keeps the defaults set just above: left
        // title, no play icon.
        switch (this.postType) {
            case 9:
                ivVideoPlay.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvShareTitle.setGravity(Gravity.CENTER);
                break;
        }
    }

    /**
     * The order matters here: the three-argument call hides llPrice, so it has to be made visible
     * again afterwards. Whatever bean is passed, the price row is shown, but only a Product fills
     * in its text.
     */
    public void setData(ShareInfo shareInfo, String qrcodeUrl, int postType, Object bean) {
        setData(shareInfo, qrcodeUrl, postType);
        llPrice.setVisibility(View.VISIBLE);
        if (bean instanceof Product) {
            Product product = (Product) bean;
            // A positive getIsInterview shows the fixed label in place of a price and clears the
            // original price.
            if (product.getIsInterview() > 0) {
                tvPrice.setText("面议");
                tvOriginPrice.setText("");
            } else {
                // Both amounts pass through Utils.cent2Y after Long.valueOf and are prefixed with
                // the currency sign.
                tvPrice.setText("￥" + Utils.cent2Y(Long.valueOf(product.getPrice())));
                tvOriginPrice.setText("￥" + Utils.cent2Y(Long.valueOf(product.getOrdinaryPrice())));
                // setFlags replaces the paint's flags with strike-through and anti-aliasing, so
                // the original price is drawn crossed out.
                tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final VideoEvent event) {
        // Dismisses the dialog before the activity check, so the dialog closes even when the
        // result arrives in the background.
        disProgressDialog();
        //如果界面在后台，就不通知了
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                if (event.getVideo() != null) {
                    // Each image is replaced only when its URL is non-empty. Otherwise the one
                    // from setData stays.
                    if (!TextUtils.isEmpty(event.getVideo().getCoverImage())) {
                        Glide.with(mContext).load(event.getVideo().getCoverImage()).into(ivPic);
                    }
                    if (!TextUtils.isEmpty(event.getVideo().getQrCodeUrl())) {
                        Glide.with(mContext).load(event.getVideo().getQrCodeUrl()).transform(new GlideCircleTransform(mContext)).into(ivQrcode);
                    }
                }
                break;
            // A failed fetch only shows the event's message and leaves the poster unchanged.
            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    public void saveImage() {
        // The name uses a timestamp pattern, so separate saves get distinct names.
        String filename = "海报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, filename);
    }

    public void shareImage(SHARE_MEDIA platform) {
        Utils.getTakePhonePath();
        String filename = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        // The host must be a PosterPreviewActivity, otherwise this cast throws ClassCastException.
        ShareUtil shareUtil = new ShareUtil((PosterPreviewActivity) getActivity());
        // Build.VERSION_CODES.R is API 30: from there on, sharing goes through bitmap2Share with a
        // context and file name, and below it the bitmap goes straight to shareToPlatform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareUtil.bitmap2Share(mContext, bitmap, filename, platform);
        } else {
            shareUtil.shareToPlatform(bitmap, platform);
        }
    }

}
