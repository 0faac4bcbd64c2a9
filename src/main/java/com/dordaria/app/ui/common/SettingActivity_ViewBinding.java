/*
 * Finds the settings screen's views by resource id, stores them in a SettingActivity's fields, and
 * wires ten clickable rows to that activity's single onViewClicked handler. All lookups happen
 * once in the constructor against one root view. If an id is missing, or a view has the wrong
 * type, ButterKnife's Utils throws, so the layout and the activity's fields must stay in step.
 * Each clickable row is also kept in a private field of this binding so that unbind() can detach
 * its listener after the activity's own fields are cleared. unbind() may run only once: it nulls
 * every bound field and listener, and a second call throws.
 */
package com.dordaria.app.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here is how unbind detects that it has
   * already run.
   */
  private SettingActivity target;

  /**
   * Same object as target.rlInputSetting, kept separately because unbind nulls the activity's
   * field before it removes the listener; the other row fields below serve the same purpose.
   */
  private View rlInputSettingView;

  private View rlEditCompanyView;

  private View rlPushView;

  private View rlEditPassView;

  private View rlEditMobileView;

  private View rlClearDataView;

  private View rlCheckUpdateView;

  private View rlServiceView;

  private View rlPrivacyView;

  private View rlLogoutView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or every required lookup throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it; those listeners keep the
   * activity reachable from its views until unbind removes them.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row: it is found as a plain View, cast into the
    // typed field, then saved and given a listener.
    View view;
    // The string argument only feeds the exception message thrown when the id is absent under
    // source; it does not change the lookup.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", IconFontTextView.class);
    target.tvInputLabel = Utils.findRequiredViewAsType(source, R.id.tv_input_label, "field 'tvInputLabel'", TextView.class);
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", IconFontTextView.class);
    // Clickable rows use findRequiredView and then castView instead of one typed lookup because
    // the untyped View is also needed for the saved field and the listener. The message names both
    // the field and the method so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.rl_input_setting, "field 'rlInputSetting' and method 'onViewClicked'");
    target.rlInputSetting = Utils.castView(view, R.id.rl_input_setting, "field 'rlInputSetting'", RelativeLayout.class);
    rlInputSettingView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the clicked view as p0 to the same handler, so p0 is the only thing
        // that tells the activity which row was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", IconFontTextView.class);
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_company, "field 'rlEditCompany' and method 'onViewClicked'");
    target.rlEditCompany = Utils.castView(view, R.id.rl_edit_company, "field 'rlEditCompany'", RelativeLayout.class);
    rlEditCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_push, "field 'rlPush' and method 'onViewClicked'");
    target.rlPush = Utils.castView(view, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    rlPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_pass, "field 'rlEditPass' and method 'onViewClicked'");
    target.rlEditPass = Utils.castView(view, R.id.rl_edit_pass, "field 'rlEditPass'", RelativeLayout.class);
    rlEditPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_mobile, "field 'rlEditMobile' and method 'onViewClicked'");
    target.rlEditMobile = Utils.castView(view, R.id.rl_edit_mobile, "field 'rlEditMobile'", RelativeLayout.class);
    rlEditMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", IconFontTextView.class);
    target.tvClearLabel = Utils.findRequiredViewAsType(source, R.id.tv_clear_label, "field 'tvClearLabel'", TextView.class);
    target.ivArrowClearData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_clear_data, "field 'ivArrowClearData'", IconFontTextView.class);
    target.tvClearData = Utils.findRequiredViewAsType(source, R.id.tv_clear_data, "field 'tvClearData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_data, "field 'rlClearData' and method 'onViewClicked'");
    target.rlClearData = Utils.castView(view, R.id.rl_clear_data, "field 'rlClearData'", RelativeLayout.class);
    rlClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", IconFontTextView.class);
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", IconFontTextView.class);
    target.tvLogoutLabel = Utils.findRequiredViewAsType(source, R.id.tv_logout_label, "field 'tvLogoutLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are plain lookups with no listener, so this binding keeps nothing for them beyond
    // the activity's fields.
    target.tvPhoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_phone_label, "field 'tvPhoneLabel'", TextView.class);
    target.itvPhoneArrow = Utils.findRequiredViewAsType(source, R.id.itv_phone_arrow, "field 'itvPhoneArrow'", IconFontTextView.class);
    target.tvPhoneData = Utils.findRequiredViewAsType(source, R.id.tv_phone_data, "field 'tvPhoneData'", TextView.class);
    target.itvVersion = Utils.findRequiredViewAsType(source, R.id.itv_version, "field 'itvVersion'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the activity's fields are reset; the
    // local keeps the activity reachable for the rest of the method.
    SettingActivity target = this.target;
    // Rejects a second unbind: the first call leaves this.target null, and without this check the
    // nulling below would run on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field lets the activity drop its references into the view hierarchy. This
    // list must match the constructor's assignments, or a view stays referenced after unbind.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvInput = null;
    target.tvInputLabel = null;
    target.icArrow = null;
    target.rlInputSetting = null;
    target.tvCompany = null;
    target.tvCompanyLabel = null;
    target.tvCompanyName = null;
    target.rlEditCompany = null;
    target.tvPush = null;
    target.rlPush = null;
    target.tvPass = null;
    target.rlEditPass = null;
    target.tvMobile = null;
    target.rlEditMobile = null;
    target.tvClear = null;
    target.tvClearLabel = null;
    target.ivArrowClearData = null;
    target.tvClearData = null;
    target.rlClearData = null;
    target.tvUpdate = null;
    target.tvUpdateLabel = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
    target.tvService = null;
    target.rlService = null;
    target.tvPrivacy = null;
    target.rlPrivacy = null;
    target.tvLogout = null;
    target.tvLogoutLabel = null;
    target.rlLogout = null;
    target.tvPhoneLabel = null;
    target.itvPhoneArrow = null;
    target.tvPhoneData = null;
    target.itvVersion = null;

    // Detaching the listeners breaks the path from each view through its anonymous listener back
    // to the activity. The saved View fields are used here because the activity's matching fields
    // were just nulled.
    rlInputSettingView.setOnClickListener(null);
    rlInputSettingView = null;
    rlEditCompanyView.setOnClickListener(null);
    rlEditCompanyView = null;
    rlPushView.setOnClickListener(null);
    rlPushView = null;
    rlEditPassView.setOnClickListener(null);
    rlEditPassView = null;
    rlEditMobileView.setOnClickListener(null);
    rlEditMobileView = null;
    rlClearDataView.setOnClickListener(null);
    rlClearDataView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
