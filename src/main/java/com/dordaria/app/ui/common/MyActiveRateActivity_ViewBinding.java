/*
 * Ties MyActiveRateActivity's annotated fields to views. The constructor looks up each id under a
 * root view and assigns it with a type check, and unbind nulls the same fields again. The
 * one-argument constructor uses the window's decor view as root, so it only finds views after
 * setContentView has attached the layout. The held target is the shared state: it is set on
 * construction, and unbind clears it first, so a second unbind is detected.
 */
package com.dordaria.app.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;
import com.ui.widget.WaveLoadingView;

/**
 * Implements Unbinder so the owner can release all view references through one call.
 */
public class MyActiveRateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private MyActiveRateActivity target;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the content layout are
   * reachable from it.
   */
  public MyActiveRateActivity_ViewBinding(MyActiveRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class throws, and the quoted field
   * name goes into that error. The assignments are independent of each other, so a throw partway
   * through leaves the earlier fields already set.
   */
  public MyActiveRateActivity_ViewBinding(MyActiveRateActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvFire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tvFire'", IconFontTextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", IconFontTextView.class);
    target.tvLoginValue = Utils.findRequiredViewAsType(source, R.id.tv_login_value, "field 'tvLoginValue'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", IconFontTextView.class);
    target.tvForwardMall = Utils.findRequiredViewAsType(source, R.id.tv_forward_mall, "field 'tvForwardMall'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", IconFontTextView.class);
    target.tvForwardProduct = Utils.findRequiredViewAsType(source, R.id.tv_forward_product, "field 'tvForwardProduct'", TextView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", IconFontTextView.class);
    target.tvForwardImageText = Utils.findRequiredViewAsType(source, R.id.tv_forward_imageText, "field 'tvForwardImageText'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", IconFontTextView.class);
    target.tvForwardPoster = Utils.findRequiredViewAsType(source, R.id.tv_forward_poster, "field 'tvForwardPoster'", TextView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", IconFontTextView.class);
    target.tvForwardActivity = Utils.findRequiredViewAsType(source, R.id.tv_forward_activity, "field 'tvForwardActivity'", TextView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'ivLink'", IconFontTextView.class);
    target.tvForwardLink = Utils.findRequiredViewAsType(source, R.id.tv_forward_link, "field 'tvForwardLink'", TextView.class);
    target.ivTrace = Utils.findRequiredViewAsType(source, R.id.iv_trace, "field 'ivTrace'", IconFontTextView.class);
    target.tvTraceValue = Utils.findRequiredViewAsType(source, R.id.tv_trace_value, "field 'tvTraceValue'", TextView.class);
    target.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_send_msg, "field 'ivSendMsg'", IconFontTextView.class);
    target.tvMsgValue = Utils.findRequiredViewAsType(source, R.id.tv_msg_value, "field 'tvMsgValue'", TextView.class);
    // Must resolve to a SmartRefreshLayout, since the activity calls setOnRefreshListener and
    // finishRefresh on it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvActiverate = Utils.findRequiredViewAsType(source, R.id.tv_activerate, "field 'tvActiverate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    MyActiveRateActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must stay in step when a
    // binding is added or removed. Any field left out keeps its view reachable from the activity.
    // Code that reads these fields after unbind sees null.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.waveLoadingView = null;
    target.tvLabel = null;
    target.tvFire = null;
    target.ivLogin = null;
    target.tvLoginValue = null;
    target.ivQrcode = null;
    target.tvForwardMall = null;
    target.ivProduct = null;
    target.tvForwardProduct = null;
    target.ivText = null;
    target.tvForwardImageText = null;
    target.ivPoster = null;
    target.tvForwardPoster = null;
    target.ivActivity = null;
    target.tvForwardActivity = null;
    target.ivLink = null;
    target.tvForwardLink = null;
    target.ivTrace = null;
    target.tvTraceValue = null;
    target.ivSendMsg = null;
    target.tvMsgValue = null;
    target.refreshLayout = null;
    target.tvActiverate = null;
  }
}
