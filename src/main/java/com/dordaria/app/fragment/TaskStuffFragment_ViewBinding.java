/*
 * Finds nine views of a fragment's list screen (count, sort controls, root, empty state, list,
 * refresh layout) in the inflated source view and stores them in the fragment's fields. unbind
 * releases them again. The constructor fills the fields and keeps the fragment. unbind lets go of
 * the fragment first and then nulls every field it set, so binding must come first and unbind may
 * run only once.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskStuffFragment_ViewBinding implements Unbinder {
  private TaskStuffFragment target;

  public TaskStuffFragment_ViewBinding(final TaskStuffFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type. A layout that drops or retypes any of these ids therefore fails at bind time.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llSortContent = Utils.findRequiredViewAsType(source, R.id.ll_sort_content, "field 'llSortContent'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskStuffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind sees null at the check above
    // and throws instead of silently succeeding.
    this.target = null;

    target.tvCount = null;
    target.llSort = null;
    target.tvSort = null;
    target.llSortContent = null;
    target.rlRoot = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNodata = null;
  }
}
