/*
 * Binds six required views of a QRCodeStyleDefaultFragment layout (scroll container, avatar, three
 * texts and the QR image) into the fragment in the constructor, and nulls the same six in unbind.
 * There are no click handlers to detach.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class QRCodeStyleDefaultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null makes a further unbind throw.
   */
  private QRCodeStyleDefaultFragment target;

  public QRCodeStyleDefaultFragment_ViewBinding(final QRCodeStyleDefaultFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // class differs. Fields after a failing lookup stay null.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeStyleDefaultFragment target = this.target;
    // A repeated unbind is rejected here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slContent = null;
    target.myAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.ivQrcode = null;
  }
}
