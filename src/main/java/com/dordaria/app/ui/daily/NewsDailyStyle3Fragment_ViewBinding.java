/*
 * Binds nine views inside NewsDailyStyle3Fragment's view tree to its fields, and clears them on
 * unbind. The fragment's inflated root is the only search scope, passed in as source. Nothing is
 * attached to the views, so the binding's state is just the fragment reference, dropped on the
 * first unbind.
 */
package com.dordaria.app.ui.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class NewsDailyStyle3Fragment_ViewBinding implements Unbinder {
  private NewsDailyStyle3Fragment target;

  /**
   * source must be the fragment's own inflated view; ids are resolved only within it.
   */
  public NewsDailyStyle3Fragment_ViewBinding(final NewsDailyStyle3Fragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Each call throws IllegalStateException if the id is absent or the view's class does not
    // match, naming the field.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDailyStyle3Fragment target = this.target;
    // A null target means unbind already ran, and running again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.tvName = null;
    target.tvCompany = null;
    target.tvMobile = null;
    target.ivQrcode = null;
    target.slContent = null;
    target.tvNewsTitle = null;
    target.llContent = null;
    target.rlCard = null;
    target.llMobile = null;
  }
}
