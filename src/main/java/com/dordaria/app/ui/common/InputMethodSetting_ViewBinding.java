/*
 * Binds an input method settings screen: a title bar, three setting rows with their labels and
 * icon views, and a right-hand text. Taps on the rlSetting, rlSwitch and rlMore rows go to the
 * activity's onViewClicked. The binder keeps each of those row views in its own field. unbind
 * clears the sixteen activity fields and then uses the kept views to remove the listeners. The
 * one-argument constructor reads the decor view, so it needs the activity's content set first.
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

public class InputMethodSetting_ViewBinding implements Unbinder {
  private InputMethodSetting target;

  /**
   * Kept so the rl_setting listener can be removed once target.rlSetting is null.
   */
  private View rlSettingView;

  /**
   * Same role for the rl_switch row.
   */
  private View rlSwitchView;

  /**
   * Same role for the rl_more row.
   */
  private View rlMoreView;

  public InputMethodSetting_ViewBinding(InputMethodSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputMethodSetting_ViewBinding(final InputMethodSetting target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    // tv1, tv2 and tv3 are IconFontTextView icons bound only as fields. tvSet and tvSwitch are
    // plain TextViews bound next to them. None of these gets a listener here.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", IconFontTextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", IconFontTextView.class);
    // Each clickable row is found untyped, cast to RelativeLayout for the field, and kept for
    // unbind. A missing id fails with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    // The three rows share one debounced handler, so onViewClicked must branch on p0's id. A
    // fourth row would need its own binder field and unbind step as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    rlSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputMethodSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binder no longer refers to the activity, and a repeated unbind throws at the
    // check above.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvLeftText = null;
    target.tvRight = null;
    target.llRight = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.rlSetting = null;
    target.tvSet = null;
    target.tv1 = null;
    target.rlSwitch = null;
    target.tvSwitch = null;
    target.tv2 = null;
    target.rlMore = null;
    target.tvRightText = null;
    target.tv3 = null;

    // The listeners are removed after the fields are nulled, so this goes through the binder's own
    // copies. Each listener captures the activity, and removing it stops these rows from keeping
    // it reachable.
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlSwitchView.setOnClickListener(null);
    rlSwitchView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
