/*
 * Attaches a QRCodeStyle1Fragment to its layout. The constructor resolves fifteen required views
 * by id from source into the fragment's fields and sends clicks on tv_edit_share to the fragment's
 * onViewClicked. unbind, which may run only once, nulls the same fifteen fields and removes that
 * click listener so the view stops referring to the fragment.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class QRCodeStyle1Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is how a second unbind is detected and rejected.
   */
  private QRCodeStyle1Fragment target;

  /**
   * A separate reference to the clickable view, because target.tvEditShare is nulled before the
   * listener is removed.
   */
  private View tvEditShareView;

  public QRCodeStyle1Fragment_ViewBinding(final QRCodeStyle1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field name when the id
    // is missing or the view's class differs from the one given. Renaming an id or changing a
    // widget type in the layout therefore fails here, at bind time.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llShot = Utils.findRequiredViewAsType(source, R.id.ll_shot, "field 'llShot'", LinearLayout.class);
    // If a lookup throws, the constructor stops there. Fields assigned above stay set on the
    // fragment and those below stay null, and no binding object is returned, so there is nothing
    // to unbind.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // This view is found once and used twice: castView checks that it is a TextView for the field,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_share, "field 'tvEditShare' and method 'onViewClicked'");
    target.tvEditShare = Utils.castView(view, R.id.tv_edit_share, "field 'tvEditShare'", TextView.class);
    tvEditShareView = view;
    // The listener captures target. DebouncingOnClickListener drops rapid repeat clicks, so
    // onViewClicked is not called again for a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeStyle1Fragment target = this.target;
    // Throws if unbind was already called. Clearing this.target first means any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivQrcode = null;
    target.llShot = null;
    target.slContent = null;
    target.llShare = null;
    target.llEmail = null;
    target.llAddress = null;
    target.tvShare = null;
    target.tvEditShare = null;

    // Removing the listener breaks the path from the view back to the fragment that the anonymous
    // class created.
    tvEditShareView.setOnClickListener(null);
    tvEditShareView = null;
  }
}
