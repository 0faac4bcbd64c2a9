/*
 * Binds nine views inside NewsDailyStyle2Fragment's view tree to its fields, and nulls them on
 * unbind. The caller passes the fragment's inflated root as source, since no window-based
 * constructor exists. No click listeners are set, so unbind only clears fields and the target
 * reference.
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

public class NewsDailyStyle2Fragment_ViewBinding implements Unbinder {
  private NewsDailyStyle2Fragment target;

  /**
   * Lookups run in order and stop at the first missing or mistyped view, which throws
   * IllegalStateException.
   */
  public NewsDailyStyle2Fragment_ViewBinding(final NewsDailyStyle2Fragment target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    // my_avatar must be an ImageView, and rl_avatar above must be a RelativeLayout, or the cast
    // check fails.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    NewsDailyStyle2Fragment target = this.target;
    // Unbinding twice throws, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nine fields mirror the lookups in the constructor one for one.
    target.tvNewsTitle = null;
    target.llContent = null;
    target.tvCompany = null;
    target.tvMobile = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.rlAvatar = null;
    target.myAvatar = null;
    target.slContent = null;
  }
}
