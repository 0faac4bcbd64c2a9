/*
 * Displays the user's card in the fragment_qrcode_style6 layout, with name, company, position,
 * conditional phone, email and address rows, a circular avatar and a QR code image, and can render
 * the ll_shot block to a JPEG for saving or sharing. Views are bound when onCreateView inflates
 * the layout, populated from the inherited user in onActivityCreated and unbound in onDestroyView.
 * An UpdateInfoEvent handled on the main thread then refreshes most of them from the updated card.
 * Saving and sharing capture ll_shot exactly as currently shown.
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
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.event.card.UpdateInfoEvent;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRCodeStyle6Fragment extends BaseFragment {

    /**
     * Kept from ButterKnife.bind so onDestroyView can unbind; it is null until onCreateView runs.
     */
    Unbinder unbinder;
    /**
     * The block turned into an image by saveImage and shareImage; views outside it are not
     * captured.
     */
    @BindView(R.id.ll_shot)
    LinearLayout llShot;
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
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode_style6, container, false);
        // Binding here, ahead of onActivityCreated and initView, guarantees the @BindView fields
        // exist when they are filled.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Nothing is set when user is null. Optional fields are shown only when non-empty: a phone
     * like a filled card_show_phone sets tvMobile and makes ll_mobile VISIBLE, while null or empty
     * hides the row with GONE so the layout closes up around it.
     */
    private void initView() {
        if (user != null) {
            tvName.setText(AppUtil.getShowName(user));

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

            //手机 对外显示(有值则显示，没有就不显示)
            if (!TextUtils.isEmpty(user.getCard_show_phone())) {
                tvMobile.setText(user.getCard_show_phone());
                llMobile.setVisibility(View.VISIBLE);
            }else {
                llMobile.setVisibility(View.GONE);
            }
            //展示邮箱(有邮箱就显示，没有就不显示)
            if (!TextUtils.isEmpty(user.getEmail())) {
                tvEmail.setText(user.getEmail());
                llEmail.setVisibility(View.VISIBLE);
            }else {
                llEmail.setVisibility(View.GONE);
            }
            //地址
            if (!TextUtils.isEmpty(user.getDetailed_address())) {
                tvAddress.setText(user.getDetailed_address());
                llAddress.setVisibility(View.VISIBLE);
            }else {
                llAddress.setVisibility(View.GONE);
            }


            // Avatar and QR code share the same treatment: GlideCircleTransform, with default_img
            // shown during loading.
            Glide.with(mContext).load(user.getLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_img)
                    .into(myAvatar);

            Glide.with(mContext)
                    .load(user.getQrcodeUrl())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_img)
                    .into(ivQrcode);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the view fields so they no longer refer to the destroyed hierarchy.
        unbinder.unbind();
    }

    public void saveImage() {
        // Name is the prefix, a DateUtil TIMESTAMP string and .jpg, so saves made at different
        // moments do not share a name.
        String name = "二维码_" +
                DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        // Snapshot of ll_shot taken now, then written out by ScreenShotUtils using the host
        // activity.
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(llShot);
        ScreenShotUtils.saveBitmapToSdCard(getActivity(), bitmap, name);
    }

    public void shareImage(SHARE_MEDIA media) {
        Utils.getTakePhonePath();
        // Millisecond time as the name, e.g. 1234567890123 gives 1234567890123.jpg; used only on
        // the API 30 and later branch.
        String name = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.getCacheBitmapFromView(llShot);
        // Works only when hosted by MyQrcodePreviewActivity; another host makes this cast throw
        // ClassCastException.
        ShareUtil util = new ShareUtil((MyQrcodePreviewActivity) getActivity());
        // API 30 (R) and later share via bitmap2Share with context and name; earlier versions use
        // shareToPlatform with just the bitmap and target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            util.bitmap2Share(mContext, bitmap, name, media);
        } else {
            util.shareToPlatform(bitmap, media);
        }
    }
    /**
     * Handled on the main thread so views can be updated directly; anything but UPDATE_SUCCESS
     * with a card falls through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UpdateInfoEvent event) {
        switch (event.getEvent()) {
            case UPDATE_SUCCESS:
                if (event.getCard() != null) {
                    Card card = event.getCard();
                    if (card != null) {
                        // Card detail is read without a null check, so it must be present on
                        // success. This path does not refresh tvCompany or ivQrcode, and it loads
                        // the avatar with default_my_avatar as the placeholder.
                        tvName.setText(AppUtil.getShowName(card.getCardDetail()));
                        if (!TextUtils.isEmpty(card.getCardDetail().getPosition())) {
                            tvPosition.setVisibility(View.VISIBLE);
                            tvPosition.setText(card.getCardDetail().getPosition());
                        } else {
                            tvPosition.setVisibility(View.GONE);
                        }
                        //手机 对外显示(有值则显示，没有就不显示)
                        if (!TextUtils.isEmpty(card.getCardDetail().getCard_show_phone())) {
                            tvMobile.setText(card.getCardDetail().getCard_show_phone());
                            llMobile.setVisibility(View.VISIBLE);
                        }else {
                            llMobile.setVisibility(View.GONE);
                        }
                        //展示邮箱(有邮箱就显示，没有就不显示)
                        if (!TextUtils.isEmpty(card.getCardDetail().getEmail())) {
                            tvEmail.setText(card.getCardDetail().getEmail());
                            llEmail.setVisibility(View.VISIBLE);
                        }else {
                            llEmail.setVisibility(View.GONE);
                        }
                        //地址
                        if (!TextUtils.isEmpty(card.getCardDetail().getDetailed_address())) {
                            tvAddress.setText(card.getCardDetail().getDetailed_address());
                            llAddress.setVisibility(View.VISIBLE);
                        }else {
                            llAddress.setVisibility(View.GONE);
                        }
                        Glide.with(mContext)
                                .load(card.getCardDetail().getLogo())
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_my_avatar)
                                .into(myAvatar);
                    }
                }
                break;
            default:
                break;
        }
    }
}
