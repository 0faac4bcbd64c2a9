/*
 * Binds Poste2PreviewFragment's scroll container, images, text views and linear sections from its
 * layout, and nulls all nine fields on unbind. Nothing here reacts to input; the class only gives
 * the fragment typed references to these views until unbind.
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

public class Poste2PreviewFragment_ViewBinding implements Unbinder {
  private Poste2PreviewFragment target;

  public Poste2PreviewFragment_ViewBinding(final Poste2PreviewFragment target, View source) {
    this.target = target;

    // sl_content must be a ScrollView and the three image ids must be ImageView, or the bind
    // throws naming the field.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llContentBottom = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom, "field 'llContentBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Poste2PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeat unbind throws instead of running twice.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree it was bound to.
    target.slContent = null;
    target.myAvatar = null;
    target.tvName = null;
    target.llTitle = null;
    target.ivPic = null;
    target.tvShareTitle = null;
    target.tvShareDesc = null;
    target.ivQrcode = null;
    target.llContentBottom = null;
  }
}
