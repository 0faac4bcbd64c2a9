/*
 * Binds the views of a fragment's inflated layout to the fragment's fields, wires fifteen of those
 * views to a single click handler, and later undoes all of it. The constructor looks up each view
 * by resource id under a root view, casts it to the field's declared type and stores it on the
 * target. For each clickable view it also keeps its own reference and attaches a debouncing
 * listener that passes the clicked view to target.onViewClicked. unbind may run at most once,
 * after the constructor. It nulls the target's view fields and detaches every listener, so the
 * fragment stops holding the old view tree.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release these bindings through the common
 * unbind() call without knowing this class.
 */
public class My2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private My2Fragment target;

  /**
   * Each ...ClickView field holds the same view that carries a listener. It is kept here instead
   * of being read back from target because unbind clears the target's fields before it detaches
   * the listeners.
   */
  private View myAvatarClickView;

  private View rlMyNameClickView;

  private View ivSettingClickView;

  private View rlMyOrderClickView;

  private View rlReportClickView;

  private View rlMyWalletClickView;

  private View rlMyActivityClickView;

  private View rlPintuanClickView;

  private View rlStoreSettingClickView;

  private View rlBoardClickView;

  private View rlPublishClickView;

  private View rlQrcodeClickView;

  private View rlAboutusClickView;

  private View rlFeedbackClickView;

  private View rlTaskClickView;

  /**
   * source is the root view to search. Every lookup is required, so a missing id or a view of an
   * unexpected class makes the library throw an IllegalStateException that names the field. When
   * that happens, the fields assigned before the failure stay set on the target.
   */
  public My2Fragment_ViewBinding(final My2Fragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found once as a plain View,
    // cast for the field, remembered for unbind, and then given a listener.
    View view;
    // The description string appears only in the error thrown when the id is absent. It names both
    // the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws with the field name on a mismatch,
    // rather than letting a bare ClassCastException surface later.
    target.myAvatar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    myAvatarClickView = view;
    // The library's debouncing listener blocks clicks on all such listeners until a re-enable task
    // posted to the main thread runs. A rapid double tap, or two rows tapped together, therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row forwards to this same method and passes the clicked view. The
        // fragment must tell rows apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not remembered in this
    // class. For these, unbind only has to null the target field.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.myCustomName = Utils.findRequiredViewAsType(source, R.id.my_custom_name, "field 'myCustomName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    // Bound as IconFontTextView, so the layout must declare this id with that class or a subclass,
    // otherwise the cast check throws.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", IconFontTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.pbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llEditLevel = Utils.findRequiredViewAsType(source, R.id.ll_edit_level, "field 'llEditLevel'", LinearLayout.class);
    // This row is bound as a LinearLayout, while the other clickable views are RelativeLayout or
    // ImageView. The layout must declare it with a matching class or the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_my_name, "field 'rlMyName' and method 'onViewClicked'");
    target.rlMyName = Utils.castView(view, R.id.rl_my_name, "field 'rlMyName'", LinearLayout.class);
    rlMyNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.ivOrderCounter = Utils.findRequiredViewAsType(source, R.id.iv_order_counter, "field 'ivOrderCounter'", ImageView.class);
    // The order counter and icon above are bound without listeners. Only this enclosing row reacts
    // to clicks.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onViewClicked'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyWallet = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet, "field 'ivMyWallet'", ImageView.class);
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
    target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    rlMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.ivMyactivityCounter = Utils.findRequiredViewAsType(source, R.id.iv_myactivity_counter, "field 'ivMyactivityCounter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_activity, "field 'rlMyActivity' and method 'onViewClicked'");
    target.rlMyActivity = Utils.castView(view, R.id.rl_my_activity, "field 'rlMyActivity'", RelativeLayout.class);
    rlMyActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPintuan = Utils.findRequiredViewAsType(source, R.id.tv_pintuan, "field 'tvPintuan'", IconFontTextView.class);
    target.tvPintuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_title, "field 'tvPintuanTitle'", TextView.class);
    target.ivGroupOrderCounter = Utils.findRequiredViewAsType(source, R.id.iv_group_order_counter, "field 'ivGroupOrderCounter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pintuan, "field 'rlPintuan' and method 'onViewClicked'");
    target.rlPintuan = Utils.castView(view, R.id.rl_pintuan, "field 'rlPintuan'", RelativeLayout.class);
    rlPintuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_setting, "field 'rlStoreSetting' and method 'onViewClicked'");
    target.rlStoreSetting = Utils.castView(view, R.id.rl_store_setting, "field 'rlStoreSetting'", RelativeLayout.class);
    rlStoreSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.viewRadar = Utils.findRequiredView(source, R.id.view_radar, "field 'viewRadar'");
    target.ivBoss = Utils.findRequiredViewAsType(source, R.id.iv_boss, "field 'ivBoss'", ImageView.class);
    target.tvBoard = Utils.findRequiredViewAsType(source, R.id.tv_board, "field 'tvBoard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_board, "field 'rlBoard' and method 'onViewClicked'");
    target.rlBoard = Utils.castView(view, R.id.rl_board, "field 'rlBoard'", RelativeLayout.class);
    rlBoardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyRelease = Utils.findRequiredViewAsType(source, R.id.iv_my_release, "field 'ivMyRelease'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.publishNumber = Utils.findRequiredViewAsType(source, R.id.publish_number, "field 'publishNumber'", TextView.class);
    // ivArrow is an IconFontTextView rather than an ImageView. Changing its class in the layout
    // means changing the field type too.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rlPublish' and method 'onViewClicked'");
    target.rlPublish = Utils.castView(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    rlPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode' and method 'onViewClicked'");
    target.rlQrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    rlQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutus = Utils.findRequiredViewAsType(source, R.id.tv_aboutus, "field 'tvAboutus'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onViewClicked'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    rlAboutusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.ivTaskCounter = Utils.findRequiredViewAsType(source, R.id.iv_task_counter, "field 'ivTaskCounter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onViewClicked'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    rlTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Only once it returns does the target have every field set.
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
  }

  /**
   * Must be called once per binding, typically when the fragment's view is torn down. A second
   * call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    My2Fragment target = this.target;
    // Guards against a double unbind. After the first call the field is null, so this check fails
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means that, once this line runs, every later call
    // fails at the check above.
    this.target = null;

    // Nulling these lets the discarded view tree be collected while the fragment object lives on.
    // Fragment code that reads these fields after unbind sees null.
    target.myAvatar = null;
    target.rlAvatar = null;
    target.myUserName = null;
    target.myCustomName = null;
    target.llUserName = null;
    target.tvGender = null;
    target.tvMobile = null;
    target.pbComplete = null;
    target.tvProgress = null;
    target.llEditLevel = null;
    target.rlMyName = null;
    target.ivSetting = null;
    target.ivMyOrder = null;
    target.tvMyOrder = null;
    target.ivOrderCounter = null;
    target.rlMyOrder = null;
    target.ivReport = null;
    target.tvReport = null;
    target.rlReport = null;
    target.ivMyWallet = null;
    target.tvMyWallet = null;
    target.rlMyWallet = null;
    target.llOrder = null;
    target.ivActivity = null;
    target.tvActivityTitle = null;
    target.ivMyactivityCounter = null;
    target.rlMyActivity = null;
    target.tvPintuan = null;
    target.tvPintuanTitle = null;
    target.ivGroupOrderCounter = null;
    target.rlPintuan = null;
    target.ivStore = null;
    target.rlStoreSetting = null;
    target.viewRadar = null;
    target.ivBoss = null;
    target.tvBoard = null;
    target.rlBoard = null;
    target.ivMyRelease = null;
    target.tvPublish = null;
    target.publishNumber = null;
    target.ivArrow = null;
    target.rlPublish = null;
    target.ivQrcode = null;
    target.rlQrcode = null;
    target.tvAboutus = null;
    target.rlAboutus = null;
    target.ivFeedback = null;
    target.rlFeedback = null;
    target.ivTask = null;
    target.tvTaskTitle = null;
    target.ivTaskCounter = null;
    target.rlTask = null;
    target.llComplete = null;

    // Removing the listener drops the anonymous listener object, which captures target, so the
    // view no longer keeps the fragment reachable. The reference held in this class is then
    // released as well.
    myAvatarClickView.setOnClickListener(null);
    myAvatarClickView = null;
    rlMyNameClickView.setOnClickListener(null);
    rlMyNameClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    rlMyOrderClickView.setOnClickListener(null);
    rlMyOrderClickView = null;
    rlReportClickView.setOnClickListener(null);
    rlReportClickView = null;
    rlMyWalletClickView.setOnClickListener(null);
    rlMyWalletClickView = null;
    rlMyActivityClickView.setOnClickListener(null);
    rlMyActivityClickView = null;
    rlPintuanClickView.setOnClickListener(null);
    rlPintuanClickView = null;
    rlStoreSettingClickView.setOnClickListener(null);
    rlStoreSettingClickView = null;
    rlBoardClickView.setOnClickListener(null);
    rlBoardClickView = null;
    rlPublishClickView.setOnClickListener(null);
    rlPublishClickView = null;
    rlQrcodeClickView.setOnClickListener(null);
    rlQrcodeClickView = null;
    rlAboutusClickView.setOnClickListener(null);
    rlAboutusClickView = null;
    rlFeedbackClickView.setOnClickListener(null);
    rlFeedbackClickView = null;
    // This handles the fifteenth and final clickable view, and each one kept in a ...ClickView
    // field is detached here. Adding a new clickable view needs a matching pair of lines in this
    // block.
    rlTaskClickView.setOnClickListener(null);
    rlTaskClickView = null;
  }
}
