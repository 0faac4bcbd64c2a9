/*
 * Binds a MyFragment's widget fields to views found in an inflated layout and sends taps on
 * fifteen rows to the fragment's single onViewClicked handler. The constructor does every lookup
 * against the source view in one pass. It stores each widget into a field of the target and keeps
 * its own reference to each clickable view. unbind later nulls those target fields and detaches
 * the listeners. Construction needs a layout that already holds every required id, and unbind
 * works once per instance.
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
 * Implements ButterKnife's Unbinder so the owner can release the fragment and its views. It holds
 * the target strongly from construction until unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target while bound; unbind sets this to null, and that null state is the only record
   * that unbinding has already happened.
   */
  private MyFragment target;

  /**
   * Each of the fifteen ...View fields below keeps the raw clickable View, so unbind can still
   * clear its listener after it has nulled the target's typed field that points at the same
   * object.
   */
  private View myAvatarView;

  private View rlMyNameView;

  private View ivSettingView;

  private View rlMyOrderView;

  private View rlReportView;

  private View rlMyWalletView;

  private View rlMyActivityView;

  private View rlPintuanView;

  private View rlStoreSettingView;

  private View rlBoardView;

  private View rlPublishView;

  private View rlQrcodeView;

  private View rlAboutusView;

  private View rlFeedbackView;

  private View rlTaskView;

  /**
   * Every lookup uses a required finder, so an id missing from source makes the call throw partway
   * through. The fields assigned before that point stay set and none after it are. The quoted
   * strings only name things in that error message.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first and then cast. The untyped reference is
    // needed for the listener and for unbind, and the cast one goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    // The description says 'myAvatar' but the value is stored in ivAvartar. The string is only
    // diagnostic text and has no effect on which field is set.
    target.ivAvartar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    myAvatarView = view;
    // ButterKnife's debouncing listener screens out rapid repeat taps before it calls doClick.
    // That keeps one tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onViewClicked has to tell the fifteen rows apart
        // from that view alone.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable widgets use findRequiredViewAsType, which does lookup and cast in one call. No
    // local reference is kept for them because unbind has no listener to clear.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    // The id is my_user_name and the message says myUserName, but the assignment goes to
    // tvUserName.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.myCustomName = Utils.findRequiredViewAsType(source, R.id.my_custom_name, "field 'myCustomName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    // The cast requires the layout to declare this id as an IconFontTextView or a subclass of it.
    // Any other class makes the cast throw with this description.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", IconFontTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.pbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llEditLevel = Utils.findRequiredViewAsType(source, R.id.ll_edit_level, "field 'llEditLevel'", LinearLayout.class);
    // Unlike the other clickable rows, this one is cast to LinearLayout, so its layout element
    // must be a LinearLayout for binding to succeed.
    view = Utils.findRequiredView(source, R.id.rl_my_name, "field 'rlMyName' and method 'onViewClicked'");
    target.rlMyName = Utils.castView(view, R.id.rl_my_name, "field 'rlMyName'", LinearLayout.class);
    rlMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.ivOrderCounter = Utils.findRequiredViewAsType(source, R.id.iv_order_counter, "field 'ivOrderCounter'", ImageView.class);
    // Each list row has the same order: its icon and labels are bound first, then the row
    // container gets the click listener.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onViewClicked'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderView = view;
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
    rlReportView = view;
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
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOrder is bound without a listener, so taps on it reach onViewClicked only through the rows
    // inside it that have their own listeners.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.ivMyactivityCounter = Utils.findRequiredViewAsType(source, R.id.iv_myactivity_counter, "field 'ivMyactivityCounter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_activity, "field 'rlMyActivity' and method 'onViewClicked'");
    target.rlMyActivity = Utils.castView(view, R.id.rl_my_activity, "field 'rlMyActivity'", RelativeLayout.class);
    rlMyActivityView = view;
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
    rlPintuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_setting, "field 'rlStoreSetting' and method 'onViewClicked'");
    target.rlStoreSetting = Utils.castView(view, R.id.rl_store_setting, "field 'rlStoreSetting'", RelativeLayout.class);
    rlStoreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRadar is kept as a plain View with no cast, so the layout may use any widget type for
    // this id.
    target.viewRadar = Utils.findRequiredView(source, R.id.view_radar, "field 'viewRadar'");
    target.ivBoss = Utils.findRequiredViewAsType(source, R.id.iv_boss, "field 'ivBoss'", ImageView.class);
    target.tvBoard = Utils.findRequiredViewAsType(source, R.id.tv_board, "field 'tvBoard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_board, "field 'rlBoard' and method 'onViewClicked'");
    target.rlBoard = Utils.castView(view, R.id.rl_board, "field 'rlBoard'", RelativeLayout.class);
    rlBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyRelease = Utils.findRequiredViewAsType(source, R.id.iv_my_release, "field 'ivMyRelease'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // publishNumber is bound as a TextView whose id differs in style from its neighbours. Its
    // field name is taken exactly as the string gives it.
    target.publishNumber = Utils.findRequiredViewAsType(source, R.id.publish_number, "field 'publishNumber'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rlPublish' and method 'onViewClicked'");
    target.rlPublish = Utils.castView(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode' and method 'onViewClicked'");
    target.rlQrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    rlQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutus = Utils.findRequiredViewAsType(source, R.id.tv_aboutus, "field 'tvAboutus'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onViewClicked'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.ivTaskCounter = Utils.findRequiredViewAsType(source, R.id.iv_task_counter, "field 'ivTaskCounter'", ImageView.class);
    // rlTask is the last of the fifteen clickable rows. Its View field is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onViewClicked'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    rlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llComplete is the final lookup. If binding gets this far, every field listed in unbind is
    // non-null.
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared right away while the
    // fragment's fields are still reached through the local.
    MyFragment target = this.target;
    // A second unbind call finds the field already null and throws, so callers must pair each
    // binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the field resets means a failure later in this method still leaves the
    // binding marked as unbound.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views. Fragment code that
    // reads these fields after unbind will see null and must check for it.
    target.ivAvartar = null;
    target.rlAvatar = null;
    target.tvUserName = null;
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

    // Each anonymous listener captured the final target parameter. Removing the listener stops the
    // view from keeping the fragment reachable, and nulling the field then releases the view from
    // this object.
    myAvatarView.setOnClickListener(null);
    myAvatarView = null;
    rlMyNameView.setOnClickListener(null);
    rlMyNameView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    rlMyActivityView.setOnClickListener(null);
    rlMyActivityView = null;
    rlPintuanView.setOnClickListener(null);
    rlPintuanView = null;
    rlStoreSettingView.setOnClickListener(null);
    rlStoreSettingView = null;
    rlBoardView.setOnClickListener(null);
    rlBoardView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    rlQrcodeView.setOnClickListener(null);
    rlQrcodeView = null;
    rlAboutusView.setOnClickListener(null);
    rlAboutusView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
  }
}
