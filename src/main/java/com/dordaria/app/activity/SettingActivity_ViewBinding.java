/*
 * Connects SettingActivity's view fields to the views in its layout and sends clicks on ten
 * setting rows to the activity's onViewClicked. The constructor looks up every view by id and
 * casts it to its field's type. For each clickable row it also keeps the row view in a private
 * field and attaches a debouncing click listener. unbind reverses this: it clears the activity's
 * fields, then uses the kept row views to detach those listeners. Construct the binding only after
 * the layout is set, and unbind it exactly once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

/**
 * Keeps the bound activity until unbind, plus its own reference to each clickable row. unbind
 * needs those references because it nulls the activity's fields before it removes the listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null here to detect a second call and
   * throw.
   */
  private SettingActivity target;

  /**
   * Each of these ten fields holds the same View as the matching activity field. That lets unbind
   * still reach the view to call setOnClickListener(null) after the activity's fields are cleared.
   */
  private View rlEditCompanyView;
  private View rlPushView;
  private View rlEditPassView;
  private View rlEditMobileView;
  private View rlClearDataView;
  private View rlCheckUpdateView;
  private View rlLogoutView;
  private View rlInputSettingView;
  private View rlServiceView;
  private View rlPrivacyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: a missing id, or a view of the
   * wrong class, makes the ButterKnife helper throw with the quoted description in its message.
   * The layout must therefore contain every id used here.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is found first as a plain View so the same object can
    // be cast into the activity field, saved for unbind and given a listener.
    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", IconFontTextView.class);
    // The description names both the field and the method because this view is bound for both. It
    // only appears in the exception text if the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_edit_company, "field 'rlEditCompany' and method 'onViewClicked'");
    target.rlEditCompany = Utils.castView(view, R.id.rl_edit_company, "field 'rlEditCompany'", RelativeLayout.class);
    rlEditCompanyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released on the main thread, so a fast double tap does not run the action twice. doClick
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten rows share this one handler. Because it receives the clicked view, the activity
        // has to tell the rows apart from that view itself.
        target.onViewClicked(clicked);
      }
    });
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_push, "field 'rlPush' and method 'onViewClicked'");
    target.rlPush = Utils.castView(view, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    rlPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_pass, "field 'rlEditPass' and method 'onViewClicked'");
    target.rlEditPass = Utils.castView(view, R.id.rl_edit_pass, "field 'rlEditPass'", RelativeLayout.class);
    rlEditPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_mobile, "field 'rlEditMobile' and method 'onViewClicked'");
    target.rlEditMobile = Utils.castView(view, R.id.rl_edit_mobile, "field 'rlEditMobile'", RelativeLayout.class);
    rlEditMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clear-data row's icon, labels and arrow are bound without listeners. Only the enclosing
    // view at rl_clear_data reacts to clicks.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", IconFontTextView.class);
    target.tvClearLabel = Utils.findRequiredViewAsType(source, R.id.tv_clear_label, "field 'tvClearLabel'", TextView.class);
    target.ivArrowClearData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_clear_data, "field 'ivArrowClearData'", IconFontTextView.class);
    target.tvClearData = Utils.findRequiredViewAsType(source, R.id.tv_clear_data, "field 'tvClearData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_data, "field 'rlClearData' and method 'onViewClicked'");
    target.rlClearData = Utils.castView(view, R.id.rl_clear_data, "field 'rlClearData'", RelativeLayout.class);
    rlClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The update row's icon, label and version text are likewise bound without listeners. Clicks
    // are handled by the surrounding rl_check_update view.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", IconFontTextView.class);
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", IconFontTextView.class);
    target.tvLogoutLabel = Utils.findRequiredViewAsType(source, R.id.tv_logout_label, "field 'tvLogoutLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", IconFontTextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", IconFontTextView.class);
    target.tvInputLabel = Utils.findRequiredViewAsType(source, R.id.tv_input_label, "field 'tvInputLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_input_setting, "field 'rlInputSetting' and method 'onViewClicked'");
    target.rlInputSetting = Utils.castView(view, R.id.rl_input_setting, "field 'rlInputSetting'", RelativeLayout.class);
    rlInputSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call at most once, on the main thread; a second call throws IllegalStateException. Overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    // Nulling it first is what makes any later call hit the check and throw.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references drops the activity's hold on the view tree. Activity code that
    // reads these fields after unbind gets null.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvCompany = null;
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
    target.tvLogout = null;
    target.tvLogoutLabel = null;
    target.rlLogout = null;
    target.tvCompanyLabel = null;
    target.tvCompanyName = null;
    target.icArrow = null;
    target.tvInput = null;
    target.tvInputLabel = null;
    target.rlInputSetting = null;
    target.tvService = null;
    target.rlService = null;
    target.tvPrivacy = null;
    target.rlPrivacy = null;

    // Each listener is an anonymous class holding the final target, so leaving it on its view
    // would keep the activity reachable from that view. Removing the listener and then dropping
    // the saved view releases both.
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
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlInputSettingView.setOnClickListener(null);
    rlInputSettingView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
  }
}
