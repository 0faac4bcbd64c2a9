/*
 * Connects ContactIMActivity's view fields to its layout and routes the search row's clicks to
 * onViewClicked. The one-argument constructor searches the activity window's decor view. The other
 * searches the given view and fails on any missing id or wrong view type. The search row's view is
 * kept in llSearchView so that unbind() can remove its click listener after nulling the fields.
 * unbind() may run only once.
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
import com.dordaria.app.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class ContactIMActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null marks the binding as already
   * released.
   */
  private ContactIMActivity target;

  /**
   * Kept only so unbind can detach the click listener. The activity's own llSearch field is
   * cleared separately.
   */
  private View llSearchView;

  public ContactIMActivity_ViewBinding(ContactIMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactIMActivity_ViewBinding(final ContactIMActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be stored and given the listener.
    // castView then checks that it is a LinearLayout. The quoted text names both the field and the
    // method in any error.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactIMActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.sideBar = null;
    target.rlRoot = null;
    target.refreshLayout = null;

    // Removing the listener drops its captured reference to the activity. This must run before
    // llSearchView is nulled on the next line.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
