/*
 * Assigns PintuanListFragment's five view fields from its layout and resets them to null on
 * unbind. The binding holds the fragment only until then.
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

public class PintuanListFragment_ViewBinding implements Unbinder {
  private PintuanListFragment target;

  public PintuanListFragment_ViewBinding(final PintuanListFragment target, View source) {
    this.target = target;

    // The constructor fails at once, naming the field, if any id is missing or has another view
    // type.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PintuanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so unbind can run a single time per binding.
    this.target = null;

    target.llNodata = null;
    target.tvNodata = null;
    target.rlRoot = null;
    target.rvList = null;
    // After this line the fragment holds no reference to any of the five views.
    target.refreshLayout = null;
  }
}
