/*
 * Copies seven required views from a QRCodeStyle2Fragment layout into the fragment's fields when
 * constructed, and nulls the same seven fields in unbind. No click handlers are attached, so
 * unbinding only clears fields and the one-time target check is its only rule.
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

public class QRCodeStyle2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the bindings are gone.
   */
  private QRCodeStyle2Fragment target;

  public QRCodeStyle2Fragment_ViewBinding(final QRCodeStyle2Fragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field if the id is missing or the view is
    // not of the stated class. After a throw, the fields above stay assigned and those below stay
    // null.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llShot = Utils.findRequiredViewAsType(source, R.id.ll_shot, "field 'llShot'", LinearLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    QRCodeStyle2Fragment target = this.target;
    // A second unbind throws instead of silently repeating, because the first one cleared
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.ivQrcode = null;
    target.llShot = null;
    target.slContent = null;
  }
}
