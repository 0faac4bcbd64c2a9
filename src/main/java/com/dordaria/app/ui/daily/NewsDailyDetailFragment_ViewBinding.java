/*
 * Binds the news detail fragment: fourteen views go into the fragment's fields, covering the card
 * with its title and QR code image, the avatar, name, company, show and mobile texts, and the
 * bottom ripple bar. ll_edit and ll_share also get debounced click listeners that both call the
 * fragment's onViewClicked. All lookups run under the root view the caller passes. Unbind nulls
 * the fields, then removes both listeners through references the binding keeps itself, and it can
 * run only once.
 */
package com.dordaria.app.ui.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;

public class NewsDailyDetailFragment_ViewBinding implements Unbinder {
  private NewsDailyDetailFragment target;

  /**
   * The raw edit and share views are held here because the fragment's fields are nulled before the
   * listeners come off.
   */
  private View llEditView;

  private View llShareView;

  /**
   * source should be the fragment's inflated root. A required id missing from it throws at that
   * lookup, leaving the fields after it unset.
   */
  public NewsDailyDetailFragment_ViewBinding(final NewsDailyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit and share both reach this one method with the clicked view as argument, so
        // onViewClicked receives either ll_edit or ll_share.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDailyDetailFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivQrcode = null;
    target.tvNewsTitle = null;
    target.rlCard = null;
    target.slContent = null;
    target.llRoot = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvShow = null;
    target.tvMobile = null;
    target.rvBottom = null;
    target.llEdit = null;
    target.llShare = null;

    // Removing the listeners detaches the anonymous listeners that hold the fragment, so a view
    // kept elsewhere does not keep the fragment alive.
    llEditView.setOnClickListener(null);
    llEditView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
