/*
 * Wires LoginActivity's view fields and click handlers to the views of its layout. The constructor
 * looks up each view by id under a root view. The required lookups fail with an exception naming
 * the field when a view is missing or has the wrong type. Each clickable view gets a debouncing
 * listener that forwards to onViewClicked, and its reference is kept so unbind can remove the
 * listener. unbind clears every field on the activity and every listener, and it may run only
 * once.
 */
package com.dordaria.app;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null target marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * References to the seven views given click listeners. unbind needs them to detach the
   * listeners, since some of these views, such as tv_agree, have no field on the activity.
   */
  private View btnOkView;
  private View tvVerifyCodeView;
  private View tvForgetPassView;
  private View tvAgreementView;
  private View tvPrivacyView;
  private View cbSwitchView;
  private View tvAgreeView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so this has to run after setContentView, or the
    // required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on the login button runs
    // validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.codeLabel = Utils.findRequiredViewAsType(source, R.id.code_label, "field 'codeLabel'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    tvVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetPass' and method 'onViewClicked'");
    target.tvForgetPass = Utils.castView(view, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_switch, "field 'cbSwitch' and method 'onViewClicked'");
    target.cbSwitch = Utils.castView(view, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    cbSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbServer = Utils.findRequiredViewAsType(source, R.id.cb_server, "field 'cbServer'", CheckBox.class);
    target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    // tv_agree only gets a click handler and no field, so its reference lives only in tvAgreeView.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which makes any later unbind call fail at the check above.
    this.target = null;

    // After these assignments the activity's view fields are null, so code that runs after unbind,
    // such as a late event handler, has to null-check them.
    target.etMobile = null;
    target.etPassword = null;
    target.btnOk = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.codeLabel = null;
    target.tvVerifyCode = null;
    target.tvForgetPass = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.tvLeftIcon = null;
    target.cbSwitch = null;
    target.cbServer = null;
    target.llServer = null;

    // Removing the listeners stops the views from calling back into the activity once the bindings
    // are cleared.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvVerifyCodeView.setOnClickListener(null);
    tvVerifyCodeView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    cbSwitchView.setOnClickListener(null);
    cbSwitchView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
