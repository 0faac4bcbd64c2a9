/*
 * Binds the activity's title bar, list, refresh layout and no-data views to their fields by id,
 * and nulls those fields again when unbind is called. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view is not the expected
 * type. The views inside the report header are not bound here, because the activity finds them
 * itself in initView.
 */
package com.dordaria.app.activity;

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

public class OperationDailyActivity_ViewBinding implements Unbinder {
  private OperationDailyActivity target;

  /**
   * This searches the whole window through its decor view, so the content view must already be
   * set, as it is when ButterKnife.bind runs after setContentView.
   */
  public OperationDailyActivity_ViewBinding(OperationDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationDailyActivity_ViewBinding(OperationDailyActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when this view cannot be found or
    // cast.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperationDailyActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first, and then each view field is nulled, so the
    // activity keeps none of the views after unbind.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rvList = null;
    target.tvRightText = null;
    target.llRoot = null;
    target.tvRight = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.refreshLayout = null;
  }
}
