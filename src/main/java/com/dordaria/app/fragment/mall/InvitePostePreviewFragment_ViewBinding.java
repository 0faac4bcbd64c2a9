/*
 * Binds an invite-poster style layout into fragment fields. These are a QR code image, a rounded
 * group avatar, group and user names, a share title, the title row, a scroll view and a bottom
 * strip. unbind nulls all nine. Nothing here sets a listener or changes content; the fragment
 * fills and uses these views itself.
 */
package com.dordaria.app.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class InvitePostePreviewFragment_ViewBinding implements Unbinder {
  private InvitePostePreviewFragment target;

  public InvitePostePreviewFragment_ViewBinding(final InvitePostePreviewFragment target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // rivGroupAvatar is typed as RadiusImageView, so the layout's view for riv_group_avatar must
    // be that class or a subclass, or binding throws.
    target.rivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.riv_group_avatar, "field 'rivGroupAvatar'", RadiusImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // slContent is a ScrollView, and llTitle and llContentBottom are the rows around it. The
    // binder only stores them; sizing and content come from the fragment.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llContentBottom = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom, "field 'llContentBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitePostePreviewFragment target = this.target;
    // Throws on a repeated unbind, because the fragment reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.rivGroupAvatar = null;
    target.tvGroupName = null;
    target.myAvatar = null;
    target.tvShareTitle = null;
    target.tvName = null;
    target.llTitle = null;
    target.slContent = null;
    target.llContentBottom = null;
  }
}
