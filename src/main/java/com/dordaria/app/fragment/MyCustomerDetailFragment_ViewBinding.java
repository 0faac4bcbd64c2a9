/*
 * Binds MyCustomerDetailFragment's text fields to the views in its layout; three of them are
 * IconFontTextView. Taps on tv_auth_mobile go to onViewClicked. The constructor must find every
 * id. unbind nulls all nineteen fields, detaches the click listener, and may run only once per
 * binding.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class MyCustomerDetailFragment_ViewBinding implements Unbinder {
  private MyCustomerDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener after the tvAuthMobile field itself has been
   * nulled.
   */
  private View tvAuthMobileView;

  public MyCustomerDetailFragment_ViewBinding(final MyCustomerDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each call throws, naming the field, if its id is missing from the inflated view or the view
    // cannot be cast to the given type.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // tvIcon2, tvIcon3 and tvArrow are typed as IconFontTextView, so the layout must use that
    // widget for those ids.
    target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tvIcon2'", IconFontTextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon3, "field 'tvIcon3'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDisturb = Utils.findRequiredViewAsType(source, R.id.tv_disturb, "field 'tvDisturb'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", IconFontTextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Found as a plain View first, then cast for the field, so the same reference also serves as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_auth_mobile, "field 'tvAuthMobile' and method 'onViewClicked'");
    target.tvAuthMobile = Utils.castView(view, R.id.tv_auth_mobile, "field 'tvAuthMobile'", TextView.class);
    tvAuthMobileView = view;
    // Debounced: a second tap that comes before the first has been handled on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerDetailFragment target = this.target;
    // Guards against a second unbind; the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthMobile = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvIcon2 = null;
    target.tvHistory = null;
    target.tvIcon3 = null;
    target.tvAddress = null;
    target.tvSource = null;
    target.tvWxName = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvDisturb = null;
    target.tvMail = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.tvLabel2 = null;
    target.tvArrow = null;
    target.tvLabel3 = null;
    target.tvRemark = null;

    // Detaches the listener so the view no longer points back to the fragment through the captured
    // target.
    tvAuthMobileView.setOnClickListener(null);
    tvAuthMobileView = null;
  }
}
