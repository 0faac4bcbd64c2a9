/*
 * Binds the chat screen's title bar, message list, loading and error views, refresh layout and
 * input panel into the activity's fields. It also wires the right title-bar button to the
 * activity's onViewClicked, through a debouncing listener so that quick repeated taps trigger one
 * call. unbind clears every field, detaches that listener and fails if it is called twice. The
 * lookups need the content view to be set first when the decor-view constructor is used.
 */
package com.dordaria.app.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.dordaria.app.chat.view.ChatInput;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class Chat2Activity_ViewBinding implements Unbinder {
  private Chat2Activity target;

  /**
   * Kept apart from target.llRight so unbind can still remove the click listener after the field
   * is nulled.
   */
  private View llRightView;

  public Chat2Activity_ViewBinding(Chat2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Chat2Activity_ViewBinding(final Chat2Activity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.llErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'llErrorTip'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'inputPanel'", ChatInput.class);
    // Looked up untyped first so the same view serves both the field cast and the listener; the
    // description names both in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps calling that activity
        // even after unbind nulls this.target; only removing the listener stops it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Chat2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.llRight = null;
    target.root = null;
    target.list = null;
    target.pb = null;
    target.tvErrorTip = null;
    target.llErrorTip = null;
    target.refreshLayout = null;
    target.inputPanel = null;

    // Without this the view would keep the listener, and through it the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
