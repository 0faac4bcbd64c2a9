/*
 * Copies views out of an inflated layout into the fields of a BossBoardReportFragment, and later
 * clears them. The constructor looks up each resource id inside the source view and stores the
 * typed result in the matching fragment field. It fails fast on the first id that is absent or of
 * the wrong class. unbind releases every one of those references and can succeed only once per
 * binding object, because it consumes the stored target.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;

/**
 * One instance serves one fragment from construction until unbind. Since target can never be set
 * again after unbind, a fresh binding is needed for each inflated view hierarchy.
 */
public class BossBoardReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is the marker that the bindings are
   * already cleared.
   */
  private BossBoardReportFragment target;

  /**
   * Requires that source already contains every id looked up below. The fragment fields are
   * assigned directly rather than through setters, so they must be visible from this package.
   */
  public BossBoardReportFragment_ViewBinding(BossBoardReportFragment target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source by id, then checks the view against the requested
    // class. A missing id or a mismatched class raises an IllegalStateException whose message
    // includes the quoted field description, so the first bad id aborts construction and the
    // fields after it stay unassigned.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbYesterday = Utils.findRequiredViewAsType(source, R.id.rb_yesterday, "field 'rbYesterday'", RadioButton.class);
    target.rbSeven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    // Ids such as rb_seven, rb_month and main_radiogroup are also resolved by the sale fragment's
    // binding. That does no harm because each search is confined to its own source view.
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
    target.tvOrderTrend = Utils.findRequiredViewAsType(source, R.id.tv_order_trend, "field 'tvOrderTrend'", TextView.class);
    target.tvSaleValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_value, "field 'tvSaleValue'", TextView.class);
    target.tvSaleTrend = Utils.findRequiredViewAsType(source, R.id.tv_sale_trend, "field 'tvSaleTrend'", TextView.class);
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
    target.tvPraiseValue = Utils.findRequiredViewAsType(source, R.id.tv_praise_value, "field 'tvPraiseValue'", TextView.class);
    target.tvPraiseTrend = Utils.findRequiredViewAsType(source, R.id.tv_praise_trend, "field 'tvPraiseTrend'", TextView.class);
    // From here the views come in four blocks, one each for order, new, ask and trace. Each block
    // has three period buttons followed by one chart web view; the radio groups for these blocks
    // are bound separately further down.
    target.rbSevenOrder = Utils.findRequiredViewAsType(source, R.id.rb_seven_order, "field 'rbSevenOrder'", RadioButton.class);
    target.rbHalfMonthOrder = Utils.findRequiredViewAsType(source, R.id.rb_half_month_order, "field 'rbHalfMonthOrder'", RadioButton.class);
    target.rbMonthOrder = Utils.findRequiredViewAsType(source, R.id.rb_month_order, "field 'rbMonthOrder'", RadioButton.class);
    target.lineChartWebViewOrder = Utils.findRequiredViewAsType(source, R.id.lineChartWebView_order, "field 'lineChartWebViewOrder'", TEChartWebView.class);
    target.rbSevenNew = Utils.findRequiredViewAsType(source, R.id.rb_seven_new, "field 'rbSevenNew'", RadioButton.class);
    target.rbHalfMonthNew = Utils.findRequiredViewAsType(source, R.id.rb_half_month_new, "field 'rbHalfMonthNew'", RadioButton.class);
    target.rbMonthNew = Utils.findRequiredViewAsType(source, R.id.rb_month_new, "field 'rbMonthNew'", RadioButton.class);
    target.lineChartWebViewNew = Utils.findRequiredViewAsType(source, R.id.lineChartWebView_new, "field 'lineChartWebViewNew'", TEChartWebView.class);
    target.rbSevenAsk = Utils.findRequiredViewAsType(source, R.id.rb_seven_ask, "field 'rbSevenAsk'", RadioButton.class);
    target.rbHalfMonthAsk = Utils.findRequiredViewAsType(source, R.id.rb_half_month_ask, "field 'rbHalfMonthAsk'", RadioButton.class);
    target.rbMonthAsk = Utils.findRequiredViewAsType(source, R.id.rb_month_ask, "field 'rbMonthAsk'", RadioButton.class);
    target.lineChartWebViewAsk = Utils.findRequiredViewAsType(source, R.id.lineChartWebView_ask, "field 'lineChartWebViewAsk'", TEChartWebView.class);
    target.rbSevenTrace = Utils.findRequiredViewAsType(source, R.id.rb_seven_trace, "field 'rbSevenTrace'", RadioButton.class);
    target.rbHalfMonthTrace = Utils.findRequiredViewAsType(source, R.id.rb_half_month_trace, "field 'rbHalfMonthTrace'", RadioButton.class);
    target.rbMonthTrace = Utils.findRequiredViewAsType(source, R.id.rb_month_trace, "field 'rbMonthTrace'", RadioButton.class);
    target.lineChartWebViewTrace = Utils.findRequiredViewAsType(source, R.id.lineChartWebView_trace, "field 'lineChartWebViewTrace'", TEChartWebView.class);
    // These three chart views have no period buttons of their own in this binding.
    target.pieChartWebView = Utils.findRequiredViewAsType(source, R.id.pieChartWebView, "field 'pieChartWebView'", TEChartWebView.class);
    target.lineChartWebView = Utils.findRequiredViewAsType(source, R.id.lineChartWebView, "field 'lineChartWebView'", TEChartWebView.class);
    target.barChartWebView = Utils.findRequiredViewAsType(source, R.id.barChartWebView, "field 'barChartWebView'", TEChartWebView.class);
    // The four radio groups are looked up after their buttons. No lookup depends on another, so
    // the order only decides which missing id is reported first.
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.rgNew = Utils.findRequiredViewAsType(source, R.id.rg_new, "field 'rgNew'", RadioGroup.class);
    target.rgAsk = Utils.findRequiredViewAsType(source, R.id.rg_ask, "field 'rgAsk'", RadioGroup.class);
    target.rgTrace = Utils.findRequiredViewAsType(source, R.id.rg_trace, "field 'rgTrace'", RadioGroup.class);
    // The funnel text views are numbered 1 to 4 and map to four separate ids and fields, so adding
    // a fifth means a new line here and in unbind.
    target.tvActivityValue = Utils.findRequiredViewAsType(source, R.id.tv_activity_value, "field 'tvActivityValue'", TextView.class);
    target.tvActivityTrend = Utils.findRequiredViewAsType(source, R.id.tv_activity_trend, "field 'tvActivityTrend'", TextView.class);
    target.tvFunnelValue1 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value1, "field 'tvFunnelValue1'", TextView.class);
    target.tvFunnelValue2 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value2, "field 'tvFunnelValue2'", TextView.class);
    target.tvFunnelValue3 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value3, "field 'tvFunnelValue3'", TextView.class);
    target.tvFunnelValue4 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value4, "field 'tvFunnelValue4'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and the clearing below act on the same
    // reference.
    BossBoardReportFragment target = this.target;
    // A second call finds target already null and throws, so each binding object must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first is what makes any later call hit the check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. This stops the fragment
    // from keeping a torn-down view hierarchy reachable, and any field added to the constructor
    // needs a matching line here.
    target.rbAll = null;
    target.rbYesterday = null;
    target.rbSeven = null;
    target.rbMonth = null;
    target.mainRadiogroup = null;
    target.tvOrderValue = null;
    target.tvOrderTrend = null;
    target.tvSaleValue = null;
    target.tvSaleTrend = null;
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
    target.tvPraiseValue = null;
    target.tvPraiseTrend = null;
    target.rbSevenOrder = null;
    target.rbHalfMonthOrder = null;
    target.rbMonthOrder = null;
    target.lineChartWebViewOrder = null;
    target.rbSevenNew = null;
    target.rbHalfMonthNew = null;
    target.rbMonthNew = null;
    target.lineChartWebViewNew = null;
    target.rbSevenAsk = null;
    target.rbHalfMonthAsk = null;
    target.rbMonthAsk = null;
    target.lineChartWebViewAsk = null;
    target.rbSevenTrace = null;
    target.rbHalfMonthTrace = null;
    target.rbMonthTrace = null;
    target.lineChartWebViewTrace = null;
    // From here on the fragment sees null for these charts and must not touch them until a new
    // binding is built.
    target.pieChartWebView = null;
    target.lineChartWebView = null;
    target.barChartWebView = null;
    target.rgOrder = null;
    target.rgNew = null;
    target.rgAsk = null;
    target.rgTrace = null;
    target.tvActivityValue = null;
    target.tvActivityTrend = null;
    target.tvFunnelValue1 = null;
    target.tvFunnelValue2 = null;
    target.tvFunnelValue3 = null;
    // The last field cleared matches the last one bound, which is a quick check that the two lists
    // still line up.
    target.tvFunnelValue4 = null;
  }
}
