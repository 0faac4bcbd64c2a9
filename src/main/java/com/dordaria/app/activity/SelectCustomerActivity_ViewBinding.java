/*
 * Connects SelectCustomerActivity's view fields to the views in its layout, and sends clicks on
 * the search row to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument form searches any given root. unbind clears every field and the click
 * listener, and it can only run once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private SelectCustomerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View llSearchView;

  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The search row is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'tvSelectLabel'", TextView.class);
    target.cbSelectCustomer = Utils.findRequiredViewAsType(source, R.id.cb_select_customer, "field 'cbSelectCustomer'", CheckBox.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // A second call to unbind throws, because target is already null.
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
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rlRoot = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.llHeader = null;
    target.tvSelectLabel = null;
    target.cbSelectCustomer = null;
    target.rlSelect = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
