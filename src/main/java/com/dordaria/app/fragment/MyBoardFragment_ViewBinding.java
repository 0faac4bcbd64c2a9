/*
 * Binds the board fragment's eighteen TextView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in the source view with findRequiredViewAsType and
 * writes the result straight into the target's package-visible fields. That lookup fails when an
 * id is absent or has the wrong type. unbind nulls the same fields and drops the target reference.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class MyBoardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written. It is set to null by unbind, and that null is what marks
   * the binding as cleared.
   */
  private MyBoardFragment target;

  public MyBoardFragment_ViewBinding(MyBoardFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when a required view is missing. A
    // layout that lacks one of these ids therefore fails here, at bind time, rather than later
    // during rendering.
    target.tvCustomerValue = Utils.findRequiredViewAsType(source, R.id.tv_customer_value, "field 'tvCustomerValue'", TextView.class);
    target.tvCustomerTrend = Utils.findRequiredViewAsType(source, R.id.tv_customer_trend, "field 'tvCustomerTrend'", TextView.class);
    target.tvTraceValue = Utils.findRequiredViewAsType(source, R.id.tv_trace_value, "field 'tvTraceValue'", TextView.class);
    target.tvTraceTrend = Utils.findRequiredViewAsType(source, R.id.tv_trace_trend, "field 'tvTraceTrend'", TextView.class);
    target.tvViewValue = Utils.findRequiredViewAsType(source, R.id.tv_view_value, "field 'tvViewValue'", TextView.class);
    target.tvViewTrend = Utils.findRequiredViewAsType(source, R.id.tv_view_trend, "field 'tvViewTrend'", TextView.class);
    target.tvShareValue = Utils.findRequiredViewAsType(source, R.id.tv_share_value, "field 'tvShareValue'", TextView.class);
    target.tvShareTrend = Utils.findRequiredViewAsType(source, R.id.tv_share_trend, "field 'tvShareTrend'", TextView.class);
    target.tvSaveValue = Utils.findRequiredViewAsType(source, R.id.tv_save_value, "field 'tvSaveValue'", TextView.class);
    target.tvSaveTrend = Utils.findRequiredViewAsType(source, R.id.tv_save_trend, "field 'tvSaveTrend'", TextView.class);
    target.tvActivityValue = Utils.findRequiredViewAsType(source, R.id.tv_activity_value, "field 'tvActivityValue'", TextView.class);
    target.tvActivityTrend = Utils.findRequiredViewAsType(source, R.id.tv_activity_trend, "field 'tvActivityTrend'", TextView.class);
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praise_value, "field 'tvPraiseValue'", TextView.class);
    target.tvPraiseTrend = Utils.findRequiredViewAsType(source, R.id.tv_praise_trend, "field 'tvPraiseTrend'", TextView.class);
    target.tvSaleValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_value, "field 'tvSaleValue'", TextView.class);
    target.tvSaleTrend = Utils.findRequiredViewAsType(source, R.id.tv_sale_trend, "field 'tvSaleTrend'", TextView.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
    target.tvOrderTrend = Utils.findRequiredViewAsType(source, R.id.tv_order_trend, "field 'tvOrderTrend'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBoardFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // fragment even though the local copy still finishes the work.
    this.target = null;

    target.tvCustomerValue = null;
    target.tvCustomerTrend = null;
    target.tvTraceValue = null;
    target.tvTraceTrend = null;
    target.tvViewValue = null;
    target.tvViewTrend = null;
    target.tvShareValue = null;
    target.tvShareTrend = null;
    target.tvSaveValue = null;
    target.tvSaveTrend = null;
    target.tvActivityValue = null;
    target.tvActivityTrend = null;
    target.tvPraiseValue = null;
    target.tvPraiseTrend = null;
    target.tvSaleValue = null;
    target.tvSaleTrend = null;
    target.tvOrderValue = null;
    target.tvOrderTrend = null;
  }
}
