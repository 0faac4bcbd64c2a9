/*
 * Binds the fourteen view fields of PostePreviewFragment to its layout and clears them all on
 * unbind. Compared with Poste2PreviewFragment_ViewBinding, it also binds mobile, price and
 * video-play views and has no ll_title. It sets no listeners.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class PostePreviewFragment_ViewBinding implements Unbinder {
  private PostePreviewFragment target;

  public PostePreviewFragment_ViewBinding(final PostePreviewFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or the view is of another
    // type.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // tv_view is typed as a plain View, so any widget with that id satisfies it.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", View.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llContentBottom = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom, "field 'llContentBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws, because target is already cleared.
    this.target = null;

    // All fourteen fields are nulled, so fragment code must not read them after unbind.
    target.slContent = null;
    target.myAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvView = null;
    target.ivPic = null;
    target.ivVideoPlay = null;
    target.tvShareTitle = null;
    target.tvShareDesc = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.llPrice = null;
    target.ivQrcode = null;
    target.llContentBottom = null;
  }
}
