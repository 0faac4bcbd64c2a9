/*
 * Binds WalletActivity's title bar, root layout and a refreshable list into its fields, and clears
 * them in unbind(). Lookups happen once, in the constructor. Any missing or wrongly typed id stops
 * binding with an exception naming the field. There are no click bindings, so the only state kept
 * is the target activity.
 */
package com.dordaria.app.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks in the whole window, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // refreshLayout and rvList are bound separately. Wiring the list inside the refresh wrapper is
    // up to the activity's layout and code.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A null target shows unbind() already ran, and repeating it throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields are null, and any later access from the activity must tolerate
    // that.
    target.llLeft = null;
    target.tvLeftText = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.tvTitle = null;
    target.llRoot = null;
    target.refreshLayout = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rvList = null;
  }
}
