/*
 * Butter Knife view binding for BossBoardAIFragment. The constructor looks up five views in source
 * by id and writes them into the fragment's fields, throwing with the quoted field name if an id
 * is missing or of the wrong type. unbind clears those fields; no listeners are set here, so there
 * is nothing else to undo.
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

public class BossBoardAIFragment_ViewBinding implements Unbinder {
  private BossBoardAIFragment target;

  public BossBoardAIFragment_ViewBinding(final BossBoardAIFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BossBoardAIFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rlRoot = null;
    target.refreshLayout = null;
  }
}
