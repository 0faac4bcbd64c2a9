/*
 * Finds the title-bar views and the list of a MyStoreActivity under a given root view and stores
 * them in the activity's fields. It also routes clicks on the two right-hand title views to the
 * activity's onViewClicked. unbind reverses all of this and may run only once, because a second
 * call finds target already null and throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class MyStoreActivity_ViewBinding implements Unbinder {
  private MyStoreActivity target;

  private View view7f0a07ee;

  private View view7f0a07e6;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups below fail.
   */
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the click method, so the error raised for a
    // missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // Kept only so unbind can detach this view's listener later.
    view7f0a07ee = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    view7f0a07e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, which is what makes a repeated unbind
    // throw.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.rlTitleBar = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the view tree
    // no longer keeps it reachable.
    view7f0a07ee.setOnClickListener(null);
    view7f0a07ee = null;
    view7f0a07e6.setOnClickListener(null);
    view7f0a07e6 = null;
  }
}
