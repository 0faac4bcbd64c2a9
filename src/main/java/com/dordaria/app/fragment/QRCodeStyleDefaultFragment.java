/*
 * Shows the user's name, position, company, circular avatar and QR image in the default card
 * layout, and captures the slContent scroll view as a bitmap for saving or sharing. Views are
 * bound in onCreateView, filled from the inherited user field once the activity exists, and
 * released in onDestroyView. Both capture methods and the event handler read those bound views, so
 * they are only valid between binding and unbinding. An UpdateInfoEvent refreshes only the name
 * and position.
 */
package com.dordaria.app.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.event.card.UpdateInfoEvent;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRCodeStyleDefaultFragment extends BaseFragment {
    /**
     * Handle from ButterKnife.bind; calling unbind on it in onDestroyView nulls every annotated
     * view field.
     */
    Unbinder unbinder;

    @BindView(R.id.sl_content)
    ScrollView slContent;

    @BindView(R.id.my_avatar)
    ImageView myAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_qrcode_style_default, container, false);
        // Binding must run before any annotated field is read, since each one is null until this
        // call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initView is deferred to this point so the views are bound and mContext and user can be
        // read with the activity attached.
        initView();
    }

    private void initView()
    {
        // Without a user, the layout's defaults stay and no images are loaded.
        if(user == null) return;

        tvName.setText(AppUtil.getShowName(user));
        // An empty or null position hides the line with GONE, so it takes no space; company below
        // follows the same rule.
        if(!TextUtils.isEmpty(user.getPosition()))
        {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(user.getPosition());
        } else {
            tvPosition.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(user.getCompany_name()))
        {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(user.getCompany_name());
        }
        else
        {
            tvCompany.setVisibility(View.GONE);
        }


        // 加载图片
        Glide.with(mContext)
                .load(user.getLogo())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_my_avatar).into(myAvatar);

        // The QR image passes through the circular transform too, and shows default_img until
        // loading finishes.
        Glide.with(mContext)
                .load(user.getQrcodeUrl())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_img).into(ivQrcode);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so saving, sharing or handling an event later
        // would fail on them.
        unbinder.unbind();
    }

    /**
     * 生成图片并保存相册
     */
    public void saveImage()
    {
        // The file name is a fixed prefix plus the current time in DateUtil's TIMESTAMP pattern,
        // so two saves get distinct names only when their formatted times differ.
        String title = "二维码_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        // Captures the ScrollView slContent as the card picture, rather than a smaller inner
        // panel.
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(slContent);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, title);
    }

    public void shareImage(SHARE_MEDIA platform)
    {
        Utils.getTakePhonePath();
        // Epoch milliseconds plus .jpg, used only when sharing through bitmap2Share.
        String file = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(slContent);

        // Works only when the host is MyQrcodePreviewActivity; any other activity makes this cast
        // throw ClassCastException.
        ShareUtil shareUtil = new ShareUtil((MyQrcodePreviewActivity) getActivity());

        // API level R and above share through bitmap2Share with a context and file name. Earlier
        // levels pass the bitmap directly to shareToPlatform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareUtil.bitmap2Share(mContext, bitmap, file, platform);
        } else {
            shareUtil.shareToPlatform(bitmap, platform);
        }
    }

    /**
     * Delivered on the main thread, which the TextView changes below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateInfoEvent event) {
        switch (event.getEvent()) {
            // Only UPDATE_SUCCESS touches the views; every other value reaches the empty default.
            case UPDATE_SUCCESS:
                if (event.getCard() != null) {
                    Card card = event.getCard();
                    if(card != null)
                    {
                        // Only name and position are refreshed from getCardDetail(). Company,
                        // avatar and QR image keep what initView loaded, and getCardDetail must be
                        // non-null here.
                        tvName.setText(AppUtil.getShowName(card.getCardDetail()));
                        if(!TextUtils.isEmpty(card.getCardDetail().getPosition()))
                        {
                            tvPosition.setVisibility(View.VISIBLE);
                            tvPosition.setText(card.getCardDetail().getPosition());
                        } else {
                            tvPosition.setVisibility(View.GONE);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }
}
