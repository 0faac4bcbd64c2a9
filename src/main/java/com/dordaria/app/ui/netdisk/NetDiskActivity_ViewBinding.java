/*
 * Fills NetDiskActivity's seventeen view fields, covering the title bar, a count and sort row with
 * its sort content panel, the list with its refresh layout and the empty-state views, from the
 * views under a root, and can clear them. All lookups run in the constructor that takes a source
 * view; the other constructor supplies the window's decor view. unbind() nulls its own target
 * reference first and then each of the seventeen fields, and a binding can be unbound only once.
 * No listeners are registered, so unbinding only clears references.
 */
package com.dordaria.app.ui.netdisk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class NetDiskActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept until unbind() clears it.
   */
  private NetDiskActivity target;

  public NetDiskActivity_ViewBinding(NetDiskActivity target) {
    // Must run after the activity's content view is set; otherwise the lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  public NetDiskActivity_ViewBinding(final NetDiskActivity target, View source) {
    this.target = target;

    // Every lookup in this constructor is required: a missing id or a view of another class throws
    // IllegalStateException, naming the quoted field.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // llSortContent and llSort are separate ids, so the layout must contain both.
    target.llSortContent = Utils.findRequiredViewAsType(source, R.id.ll_sort_content, "field 'llSortContent'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NetDiskActivity target = this.target;
    // Reading target into a local before clearing lets the method null the activity's fields after
    // marking itself unbound; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling order need not match the lookup order; only the set of seventeen fields must
    // match.
    target.tvRight = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.llRoot = null;
    target.rvList = null;
    target.tvCount = null;
    target.tvSort = null;
    target.llSortContent = null;
    target.llSort = null;
    target.llNodata = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
