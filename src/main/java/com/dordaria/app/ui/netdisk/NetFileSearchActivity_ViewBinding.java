/*
 * Binds the seven views NetFileSearchActivity uses, namely a clearable search box, back button,
 * refresh layout, list, root and empty-state views, and clears them on unbind(). Lookups start
 * from the given source view or, with the one-argument constructor, from the window's decor view.
 * unbind() works once only and sets all seven fields to null.
 */
package com.dordaria.app.ui.netdisk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.text.ClearEditText;

public class NetFileSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private NetFileSearchActivity target;

  public NetFileSearchActivity_ViewBinding(NetFileSearchActivity target) {
    // Call after setting the content view, since every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  public NetFileSearchActivity_ViewBinding(final NetFileSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // rlRoot is bound as a LinearLayout, so the view with id rl_root must be one or this throws
    // IllegalStateException.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NetFileSearchActivity target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the seven fields set by the constructor.
    target.etSearch = null;
    target.llLeft = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.rlRoot = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
