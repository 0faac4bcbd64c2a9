/*
 * Looks up the brochure list screen's views by id and stores them in BrochureActivity's fields:
 * the back area, the title, the list, its refresh wrapper and the empty-state block. unbind()
 * nulls those fields again. The one-argument constructor searches the window's decor view, so it
 * needs the activity's content view to be set already.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrochureActivity_ViewBinding implements Unbinder {
  private BrochureActivity target;

  /**
   * Searches the whole window rather than a given root, so every bound id must exist somewhere in
   * the activity's current layout.
   */
  public BrochureActivity_ViewBinding(BrochureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrochureActivity_ViewBinding(final BrochureActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrochureActivity target = this.target;
    // target doubles as a "still bound" flag, so a second unbind() reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llNodata = null;
  }
}
