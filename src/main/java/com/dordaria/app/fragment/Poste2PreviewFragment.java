/*
 * Builds a shareable poster preview in one ScrollView: the inherited user's name and avatar, a
 * share title and description, a cover picture and a QR code. The host calls setData once the view
 * is inflated and bound, then saveImage or shareImage. Both of those render the whole ScrollView
 * to a bitmap, so the output is whatever setData and Glide have drawn by then. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.dordaria.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.dordaria.app.ui.poster.Poster2PreviewActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class Poste2PreviewFragment extends BaseFragment {

    /**
     * Root of the poster: saveImage and shareImage pass it to ScreenShotUtils.shotScrollView, so
     * everything inside it ends up in the picture.
     */
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_content_bottom)
    LinearLayout llContentBottom;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poster_preview2, container, false);
        // Fills every @BindView field from rootView, so the fields stay null until this runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    /**
     * Must run after onCreateView, since it writes straight into bound views. The text appears at
     * once but the three images arrive asynchronously, so a capture taken right after this call
     * may still show placeholders.
     */
    public void setData(ShareInfo shareInfo, String qrcodeUrl) {
        tvName.setText(AppUtil.getShowName(user));
        tvShareTitle.setText(shareInfo.getTitle());
        tvShareDesc.setText(shareInfo.getDesc());
        // Once the host activity is finishing, no image loads are started and the avatar, QR code
        // and cover keep their current content.
        if (!getActivity().isFinishing()) {
            // Avatar and QR code are cropped by GlideCircleTransform and show their placeholders
            // until the load completes.
            Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(myAvatar);
            Glide.with(mContext).load(qrcodeUrl).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_img).into(ivQrcode);
            Glide.with(getActivity())
                    .load(shareInfo.getCoverImage())
                    .placeholder(R.drawable.default_img)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The load can finish after onDestroyView has unbound the views,
                            // leaving ivPic null, so the result is then dropped.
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
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. Any setData, saveImage or shareImage call after this point finds
        // null views.
        unbinder.unbind();
    }


    public void saveImage() {
        // The file name carries a timestamp, so saves made at different moments do not share a
        // name.
        String filename = "海报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, filename);
    }

    public void shareImage(SHARE_MEDIA platform) {
        Utils.getTakePhonePath();
        // Named by epoch milliseconds, for example 1700000000000.jpg.
        String filename = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(slContent);
        // The host must be a Poster2PreviewActivity. Any other activity makes this cast throw
        // ClassCastException.
        ShareUtil shareUtil = new ShareUtil((Poster2PreviewActivity) getActivity());
        // On API level 30 and above the bitmap goes through bitmap2Share together with a context
        // and file name. Older versions hand only the bitmap to shareToPlatform.
        if (Build.VERSION.SDK_INT >= 30) {
            shareUtil.bitmap2Share(mContext, bitmap, filename, platform);
        } else {
            shareUtil.shareToPlatform(bitmap, platform);
        }
    }

}
