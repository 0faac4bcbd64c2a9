/*
 * Binds ten views of EmployeeSearchActivity, among them a RecyclerView list, a clearable search
 * field, a SmartRefreshLayout and a SideBar. The left and right title-bar containers get debounced
 * listeners that both call the activity's onClick with the tapped view. The binding keeps those
 * two views itself, so unbind can detach their listeners after nulling the activity's fields.
 * Unbind is allowed once.
 */
package com.dordaria.app.ui.department;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.dordaria.app.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.text.ClearEditText;

public class EmployeeSearchActivity_ViewBinding implements Unbinder {
  private EmployeeSearchActivity target;

  /**
   * Held here, not read from target, because target.llLeft is already null when unbind removes the
   * listener.
   */
  private View llLeftView;

  private View llRightView;

  public EmployeeSearchActivity_ViewBinding(EmployeeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by both click listeners, which keep the activity reachable until
   * unbind.
   */
  public EmployeeSearchActivity_ViewBinding(final EmployeeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the class differs,
    // naming the field.
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // SideBar is this app's own widget class; the view under side_bar must be an instance of it.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // Fetched untyped so the listener can be set on it, then cast for the field; castView throws
    // if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debouncing drops taps that arrive before the listener re-enables, so a fast double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers share this handler, so onClick must distinguish them by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeSearchActivity target = this.target;
    // Throws on a second call, since target is set to null immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightText = null;
    target.rvList = null;
    target.etSearch = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.rlRoot = null;
    target.llLeft = null;
    target.llRight = null;
    target.sideBar = null;

    // Clearing the listeners removes their captured reference to the activity; doing it after the
    // field nulling still works because these views are the binding's own copies.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
