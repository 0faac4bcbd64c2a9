/*
 * Binds MyActivityDetailActivity's thirteen view fields (title bar parts, root, empty-state text
 * and container, RecyclerView and SmartRefreshLayout) to views found by id, and clears them. The
 * constructor with a source view does the lookups; the single-argument constructor delegates to it
 * with the window's decor view. Between construction and unbind() the binding keeps a reference to
 * the activity; unbind() drops that reference before nulling the fields, and may run only once per
 * binding. Nothing here installs listeners.
 */
package com.dordaria.app.ui.movement;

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

public class MyActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() uses this to detect a
   * repeated call.
   */
  private MyActivityDetailActivity target;

  public MyActivityDetailActivity_ViewBinding(MyActivityDetailActivity target) {
    // Relies on setContentView having run already, since lookups start at the decor view and a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityDetailActivity_ViewBinding(final MyActivityDetailActivity target, View source) {
    this.target = target;

    // If the layout lacks R.id.tv_left_text or it is not a TextView, this throws
    // IllegalStateException and the later fields stay unset.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyActivityDetailActivity target = this.target;
    // Guards against unbinding twice: the field was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor filled, so the activity holds no views once
    // unbound.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.llRoot = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
