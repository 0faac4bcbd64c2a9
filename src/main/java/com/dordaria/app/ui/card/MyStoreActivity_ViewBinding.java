/*
 * Binds an activity's title bar pieces and a list. It wires three right-hand controls (ivRight,
 * tvRightText, tvRight) to the activity's onViewClicked through debounced listeners. Views are
 * looked up in the decor view unless the caller gives another source. unbind clears the eight
 * activity fields, then detaches the three listeners through views kept in binder fields, since
 * the activity fields are gone by then.
 */
package com.dordaria.app.ui.card;

import android.view.View;
import android.widget.ImageView;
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

  /**
   * Kept so the iv_right listener can be removed after target.ivRight is nulled.
   */
  private View ivRightView;

  /**
   * Same role for the tv_right_text view.
   */
  private View tvRightTextView;

  /**
   * Same role for the tv_right view.
   */
  private View tvRightView;

  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Searching from the decor view means these ids must be in the activity's window, so this
    // constructor must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    // rvList is only stored. The activity supplies its adapter and layout manager.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The found view is kept untyped for the listener and cast separately for the field. A wrong
    // type fails in castView with the field's name.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // All three controls end in the same onViewClicked, so the tapped control can only be told
    // from p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is an IconFontTextView, so the layout's tv_right must be that class or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference first makes any later unbind throw at the check above.
    this.target = null;

    target.ivRight = null;
    target.llLeft = null;
    target.tvRight = null;
    target.rlTitleBar = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvLeftText = null;
    target.rvList = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity. This
    // must use the saved views because the activity's fields were nulled above.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
