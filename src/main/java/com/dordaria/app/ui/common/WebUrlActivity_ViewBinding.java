/*
 * Binds the web page screen's title bar views, progress bar and WebView into a WebUrlActivity, and
 * wires the one clickable element to the activity's onViewClicked. The constructor performs every
 * lookup once and throws if a required id is missing or has the wrong type. unbind() clears the
 * fields and the listener and throws if called a second time.
 */
package com.dordaria.app.ui.common;

import android.view.View;
import android.webkit.WebView;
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

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  private View llLeftSecondView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup throws.
   */
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // llLeftSecond is the only clickable view in this binding; its View is saved in
    // llLeftSecondView so unbind can still reach it after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_left_second, "field 'llLeftSecond' and method 'onViewClicked'");
    target.llLeftSecond = Utils.castView(view, R.id.ll_left_second, "field 'llLeftSecond'", LinearLayout.class);
    llLeftSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener passes the tapped view straight to the activity's handler.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llRightSencond = Utils.findRequiredViewAsType(source, R.id.ll_right_sencond, "field 'llRightSencond'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The progress bar and WebView are plain required lookups; the activity works with them only
    // through these fields.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebUrlActivity target = this.target;
    // The first unbind leaves this.target null, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.llLeftSecond = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.llRightSencond = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.pb = null;
    target.webView = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target.
    llLeftSecondView.setOnClickListener(null);
    llLeftSecondView = null;
  }
}
