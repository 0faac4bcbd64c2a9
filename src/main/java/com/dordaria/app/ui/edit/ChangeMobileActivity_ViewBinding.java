/*
 * Binds twelve views of ChangeMobileActivity, including the mobile and verification-code input
 * fields. The OK button and the verification text both get debounced listeners that call the
 * activity's single onViewClicked with the clicked view. Their views are kept in this binding so
 * unbind, allowed once, can remove the listeners after clearing the activity's fields.
 */
package com.dordaria.app.ui.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Binding-owned reference, so the listener can be detached after target.btnOk is nulled.
   */
  private View btnOkView;

  private View tvVerificationView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two listeners capture it, and it stays reachable through them
   * until unbind.
   */
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // Both inputs must be ClearEditText instances, or the typed lookup throws
    // IllegalStateException.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Looked up untyped for the listener, then castView checks it is a Button before assigning the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_verification is a TextView but is clickable through the same onViewClicked as the button.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    // Debouncing means a rapid second tap on the verification text does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared handler: onViewClicked must tell the button and the verification text apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightText = null;
    target.etMobile = null;
    target.tvVerification = null;
    target.etVerifyCode = null;
    target.btnOk = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvLeftText = null;
    target.titlebar = null;
    target.rlTitleBar = null;

    // Removing the listeners drops their hold on the activity; only the binding's own view fields
    // can reach them at this point.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}
