/*
 * Connects a SplashActivity to its layout. It finds the background image, root layout and privacy
 * panel, and stores them in the activity. It gives debounced click listeners to the cancel,
 * confirm, agreement and privacy views, each forwarding to the activity's onViewClicked, which
 * switches on the view id. unbind reverses this once, nulling the activity fields and removing
 * each listener.
 */
package com.dordaria.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected and rejected.
   */
  private SplashActivity target;

  private View tvCancelView;

  private View tvConfirmView;

  private View tvAgreementView;

  private View tvPrivacyView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.activitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'activitySplash'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    View view;
    // These four views are only click sources, so no activity field is set; the local reference is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // Debouncing drops a repeat click that comes before the previous one's handling has re-enabled
    // clicks, so a double tap on confirm does not start the setup thread twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.activitySplash = null;
    target.rlPrivacy = null;

    // Clearing the listeners releases the anonymous listeners, which capture the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
