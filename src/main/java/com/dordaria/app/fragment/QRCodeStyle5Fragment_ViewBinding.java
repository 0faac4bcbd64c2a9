/*
 * Fills thirteen fields of a QRCodeStyle5Fragment from its layout in the constructor, including
 * paired row and text views for mobile, email and address. unbind nulls exactly those thirteen. No
 * click listeners are attached, so clearing fields is the whole teardown. unbind is allowed once.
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

public class QRCodeStyle5Fragment_ViewBinding implements Unbinder {
  /**
   * Held from construction to unbind. A null value makes any further unbind throw.
   */
  private QRCodeStyle5Fragment target;

  public QRCodeStyle5Fragment_ViewBinding(final QRCodeStyle5Fragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw IllegalStateException
    // with the quoted field name. The constructor ends there with only the earlier fields set.
    target.llShot = Utils.findRequiredViewAsType(source, R.id.ll_shot, "field 'llShot'", LinearLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The row LinearLayout and the TextView for mobile, email and address are separate required
    // ids. Dropping either one from the layout breaks binding.
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // iv_qrcode is resolved last, so it is the final required id checked.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeStyle5Fragment target = this.target;
    // The guard relies on this.target being nulled below before any other step, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared here; the views keep their state.
    target.llShot = null;
    target.slContent = null;
    target.myAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.llMobile = null;
    target.tvMobile = null;
    target.llEmail = null;
    target.tvEmail = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.ivQrcode = null;
  }
}
