/*
 * Binds the select customer screen: nineteen views go into the activity's fields. They include the
 * list inside a SmartRefreshLayout, the empty-state views, a header with a search entry, and a row
 * with the CheckBox cb_select_customer. Only ll_search gets a click listener, a debounced one that
 * calls the activity's onViewClicked. Every lookup is required and type-checked, and unbind nulls
 * all nineteen fields, removes that listener and may run once.
 */
package com.dordaria.app.ui.customer;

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
  private SelectCustomerActivity target;

  /**
   * Kept for unbind: target.llSearch is nulled before the listener is removed, so the binding
   * needs its own reference.
   */
  private View llSearchView;

  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // Use after setContentView; the decor view covers the whole window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // rl_root must be a LinearLayout in the layout; any other class there fails the type check.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // cbSelectCustomer is only stored; this binding attaches nothing to its checked state.
    target.cbSelectCustomer = Utils.findRequiredViewAsType(source, R.id.cb_select_customer, "field 'cbSelectCustomer'", CheckBox.class);
    target.tvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'tvSelectLabel'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // The description names both the field and the handler, so the exception for a missing
    // ll_search says what depends on it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Debounced: a repeat tap before the first has been handled does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvTitle = null;
    target.llLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rlRoot = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.cbSelectCustomer = null;
    target.tvSelectLabel = null;
    target.rlSelect = null;
    target.llHeader = null;
    target.tvLeftText = null;
    target.tvRightText = null;

    // Clearing the listener drops the anonymous listener that holds the activity, in case the view
    // outlives it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
