/*
 * Butter Knife view binding for CustomerFragment. It writes seven looked-up views into the
 * fragment and binds llSearch and tvRight1 so that both send their clicks to the same
 * onViewClicked(View), which must tell them apart by the view it receives. unbind nulls the nine
 * fields, then removes both listeners; it may run only once.
 */
package com.dordaria.app.fragment;

import android.view.View;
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

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * The search row's view, kept so unbind can remove its click listener.
   */
  private View llSearchView;

  /**
   * The view for tvRight1, kept for the same reason as the search row.
   */
  private View tvRight1View;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // A missing ll_search throws, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Debounced, so a rapid second tap on the search row is ignored while the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused; the search row's view is already saved in llSearchView.
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    // The cast fails with the quoted field name if the view under tv_right1 is not an
    // IconFontTextView.
    target.tvRight1 = Utils.castView(view, R.id.tv_right1, "field 'tvRight1'", IconFontTextView.class);
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tvTitle = null;
    target.tvRight1 = null;
    target.rlTitleBar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.tvSearch = null;
    target.tvNodata = null;

    // Listeners are removed after the fields are cleared because the saved views, not the
    // fragment's fields, still point at the clicked views.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    // Without this, tvRight1's listener would keep the fragment reachable through the view.
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
  }
}
