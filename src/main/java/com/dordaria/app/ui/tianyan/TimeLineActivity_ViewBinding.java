/*
 * Binds TimeLineActivity's title bar, date display and date-range text, a refreshable list and the
 * empty-state views into its fields. The date row also gets a click listener that calls the
 * activity's onViewClicked. The constructor does every lookup; unbind() clears all the fields and
 * then the listener. It runs once, because the second call throws.
 */
package com.dordaria.app.ui.tianyan;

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

public class TimeLineActivity_ViewBinding implements Unbinder {
  private TimeLineActivity target;

  /**
   * Saves the date row separately so unbind() can remove its listener after target.llDate has been
   * cleared.
   */
  private View llDateView;

  public TimeLineActivity_ViewBinding(TimeLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all fifteen ids. The first missing or wrongly typed view throws
   * IllegalStateException with the quoted description, and the fields after it stay unset.
   */
  public TimeLineActivity_ViewBinding(final TimeLineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    // The description names both the field and onViewClicked, so a missing ll_date reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    // Casting the same view to LinearLayout throws if the layout gives ll_date a different type.
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // Debounced: taps that arrive before the previous click is handled are dropped, so the date
    // picker flow is not started twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives the tapped view and can identify it by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    // llDate is nulled like the other fields, but its listener stays attached until the saved view
    // is cleared below.
    target.llDate = null;
    target.tvDateRange = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llLeft = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rlRoot = null;
    target.tvNodata = null;
    target.tvLeftText = null;

    // Detaching the listener through llDateView releases the anonymous listener that captures
    // target.
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
