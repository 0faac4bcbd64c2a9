/*
 * Binds fourteen views of NewsDailyPreview2Activity, including a MagicIndicator and a ViewPager,
 * to the activity's fields. The wechat, circle and save containers also get debounced click
 * listeners, and all three forward to the single method onViewClicked. The binding keeps its own
 * references to those three views. That lets unbind, allowed once, null the activity's fields
 * first and still reach the views afterwards to detach their listeners.
 */
package com.dordaria.app.ui.daily;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class NewsDailyPreview2Activity_ViewBinding implements Unbinder {
  private NewsDailyPreview2Activity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own llWechat field is
   * cleared separately.
   */
  private View llWechatView;

  private View llCircleView;

  private View llSaveView;

  public NewsDailyPreview2Activity_ViewBinding(NewsDailyPreview2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the three click listeners below capture it, and each listener
   * keeps the activity reachable until unbind detaches it.
   */
  public NewsDailyPreview2Activity_ViewBinding(final NewsDailyPreview2Activity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Plain required lookups: a missing id or wrong class throws IllegalStateException naming the
    // field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Fetched first as a plain View, because the listener is set on the untyped view while the
    // field needs the cast one. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers call the same method with the tapped view, so onViewClicked must
        // tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDailyPreview2Activity target = this.target;
    // A repeat unbind throws rather than silently returning, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llLeft = null;
    target.llRight = null;
    target.llWechat = null;
    target.llCircle = null;
    target.llSave = null;
    target.rvBottom = null;
    target.tvTitle = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.rlTitleBar = null;
    target.indicator = null;
    target.viewPager = null;
    target.titlebar = null;

    // Detaching each listener ends the anonymous class's hold on the activity. These calls run
    // after the fields are nulled and depend on the binding's own view references.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
