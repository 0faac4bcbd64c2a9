/*
 * Fragment that shows an invite poster. It inflates the poster layout and binds its views. setData
 * fills in the names, the title and three images, and saveImage or shareImage turn the scroll
 * view's content into a bitmap to store or send to a sharing platform. All three methods use bound
 * views, so they only work between onCreateView and onDestroyView.
 */
package com.dordaria.app.fragment.mall;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import com.dordaria.app.ui.poster.InvitePosterActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.sdk.bean.user.UserSetting;
import com.sdk.utils.DateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class InvitePostePreviewFragment extends BaseFragment {

  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  @BindView(R.id.iv_qrcode)
  ImageView ivQrcode;
  @BindView(R.id.riv_group_avatar)
  RadiusImageView rivGroupAvatar;
  @BindView(R.id.tv_group_name)
  TextView tvGroupName;
  @BindView(R.id.my_avatar)
  ImageView myAvatar;
  @BindView(R.id.tv_share_title)
  TextView tvShareTitle;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.ll_title)
  LinearLayout llTitle;
  @BindView(R.id.sl_content)
  ScrollView slContent;
  @BindView(R.id.ll_content_bottom)
  LinearLayout llContentBottom;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_invite_poster, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    initView();
  }

  /**
   * Texts come from the inherited user object plus shareInfo.title. Glide loads the images
   * asynchronously, crops the QR code and the user's own avatar to circles, and shows a
   * placeholder until each image has loaded.
   */
  public void setData(UserSetting shareInfo, String qrcodeUrl) {
    tvGroupName.setText(user.getCompany_name());
    tvName.setText(AppUtil.getShowName(user));
    tvShareTitle.setText(shareInfo.title);
    // getActivity() returns null when the fragment is detached, so this call also requires an
    // attached fragment. All image loads are skipped while the activity is finishing.
    if(!getActivity().isFinishing()){
      Glide.with(mContext)
              .load(qrcodeUrl)
              .transform(new GlideCircleTransform(mContext))
              .placeholder(R.drawable.default_img)
              .into(ivQrcode);
      Glide.with(mContext)
              .load(user.getCompanyLogo())
              .placeholder(R.drawable.default_my_avatar)
              .into(rivGroupAvatar);
      Glide.with(mContext)
              .load(user.getLogo())
              .transform(new GlideCircleTransform(mContext))
              .placeholder(R.drawable.default_my_avatar)
              .into(myAvatar);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, every bound field is null, so later calls to setData, saveImage or shareImage
    // would throw.
    unbinder.unbind();
  }

  /**
   * 页面初始化
   */
  private void initView() {

  }

  public void saveImage() {
    // The name is "海报_", then the current time formatted with the TIMESTAMP pattern, then ".jpg".
    // Each save gets a distinct name unless two saves fall in the same formatted instant.
    String filePath = "海报_" + DateUtil.dateToString(System.currentTimeMillis() , DateUtil.DatePattern.TIMESTAMP)+".jpg";
    Bitmap screenshot = ScreenShotUtils.shotScrollView(slContent);
    ScreenShotUtils.saveBitmapToSdCard(getActivity(),screenshot,filePath);
  }
  public void shareImage(SHARE_MEDIA plat) {
    Utils.getTakePhonePath();
    // Uses the raw millisecond count, so a value of 1234 gives "1234.jpg". Only the Android 11+
    // branch below passes this name on.
    String path = System.currentTimeMillis()+".jpg";
    Bitmap screenshot = ScreenShotUtils.shotScrollView(slContent);
    // Casts the host activity, so this fragment must be hosted by InvitePosterActivity or this
    // line throws ClassCastException.
    ShareUtil shareUtil = new ShareUtil((InvitePosterActivity) getActivity());
    // On API level 30 and above, the bitmap goes through bitmap2Share together with the generated
    // file name. On older versions it is passed straight to shareToPlatform.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      //是否是Android 11以上系统
      shareUtil.bitmap2Share(mContext, screenshot, path, plat);
    } else {
      shareUtil.shareToPlatform(screenshot, plat);
    }
  }
}
