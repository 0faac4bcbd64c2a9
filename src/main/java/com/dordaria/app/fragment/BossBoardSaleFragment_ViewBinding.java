/*
 * Fills the view fields of a BossBoardSaleFragment from its inflated layout, and clears them again
 * on unbind. Each id is resolved within the source view and stored under the requested type; the
 * first missing or mistyped view stops construction with an IllegalStateException. Besides radio
 * buttons and their groups, it binds linear layouts, a no-data text and container, a RecyclerView
 * and a SmartRefreshLayout. unbind can succeed only once; it clears the stored target first and
 * then every field it set.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one inflated hierarchy. After unbind it cannot be reused, because target
 * stays null.
 */
public class BossBoardSaleFragment_ViewBinding implements Unbinder {
  private BossBoardSaleFragment target;

  /**
   * Values go straight into the fragment's fields, so each field must be non-private and must
   * accept the class passed to its lookup.
   */
  public BossBoardSaleFragment_ViewBinding(BossBoardSaleFragment target, View source) {
    this.target = target;

    // Each call is independent of the others, so the lookup order only decides which absent id is
    // reported first.
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
    target.rbCustomer = Utils.findRequiredViewAsType(source, R.id.rb_customer, "field 'rbCustomer'", RadioButton.class);
    target.rbDynamic = Utils.findRequiredViewAsType(source, R.id.rb_dynamic, "field 'rbDynamic'", RadioButton.class);
    target.rbDeal = Utils.findRequiredViewAsType(source, R.id.rb_deal, "field 'rbDeal'", RadioButton.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    // rb_seven, rb_month and main_radiogroup share names with ids the report fragment's binding
    // also resolves. The searches cannot cross, because each is confined to its own source view.
    target.rbTimeAll = Utils.findRequiredViewAsType(source, R.id.rb_time_all, "field 'rbTimeAll'", RadioButton.class);
    target.rbSeven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
    target.rbHalfMonth = Utils.findRequiredViewAsType(source, R.id.rb_half_month, "field 'rbHalfMonth'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.mainRadiogroupTime = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_time, "field 'mainRadiogroupTime'", RadioGroup.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.rbCustomerAll = Utils.findRequiredViewAsType(source, R.id.rb_customer_all, "field 'rbCustomerAll'", RadioButton.class);
    target.rbCustomerNew = Utils.findRequiredViewAsType(source, R.id.rb_customer_new, "field 'rbCustomerNew'", RadioButton.class);
    target.mainRadiogroupCustomer = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_customer, "field 'mainRadiogroupCustomer'", RadioGroup.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.rbTraceAll = Utils.findRequiredViewAsType(source, R.id.rb_trace_all, "field 'rbTraceAll'", RadioButton.class);
    target.rbDynamicAll = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_all, "field 'rbDynamicAll'", RadioButton.class);
    target.mainRadiogroupTrace = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_trace, "field 'mainRadiogroupTrace'", RadioGroup.class);
    target.rbDynamicTimeAll = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_time_all, "field 'rbDynamicTimeAll'", RadioButton.class);
    target.rbDynamicSeven = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_seven, "field 'rbDynamicSeven'", RadioButton.class);
    target.rbDynamicHalfMonth = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_half_month, "field 'rbDynamicHalfMonth'", RadioButton.class);
    target.rbDynamicMonth = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_month, "field 'rbDynamicMonth'", RadioButton.class);
    target.mainRadiogroupDynamic = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_dynamic, "field 'mainRadiogroupDynamic'", RadioGroup.class);
    target.llTraceCount = Utils.findRequiredViewAsType(source, R.id.ll_trace_count, "field 'llTraceCount'", LinearLayout.class);
    // The four rate buttons are separate ids numbered 1 to 4, so each one needs its own field here
    // and its own line in unbind.
    target.rbRate1 = Utils.findRequiredViewAsType(source, R.id.rb_rate1, "field 'rbRate1'", RadioButton.class);
    target.rbRate2 = Utils.findRequiredViewAsType(source, R.id.rb_rate2, "field 'rbRate2'", RadioButton.class);
    target.rbRate3 = Utils.findRequiredViewAsType(source, R.id.rb_rate3, "field 'rbRate3'", RadioButton.class);
    target.rbRate4 = Utils.findRequiredViewAsType(source, R.id.rb_rate4, "field 'rbRate4'", RadioButton.class);
    target.mainRadiogroupDeal = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_deal, "field 'mainRadiogroupDeal'", RadioGroup.class);
    target.llDealRate = Utils.findRequiredViewAsType(source, R.id.ll_deal_rate, "field 'llDealRate'", LinearLayout.class);
    // The no-data views, the list and the refresh container are required like the rest. A layout
    // missing any of them fails here rather than later in the fragment.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // rvList is checked against the androidx RecyclerView class, so a RecyclerView of any other
    // class in the layout would fail the type check.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rbCustomerNewSeven = Utils.findRequiredViewAsType(source, R.id.rb_customer_new_seven, "field 'rbCustomerNewSeven'", RadioButton.class);
    target.rbCustomerNewHalfMonth = Utils.findRequiredViewAsType(source, R.id.rb_customer_new_half_month, "field 'rbCustomerNewHalfMonth'", RadioButton.class);
    target.rbCustomerNewMonth = Utils.findRequiredViewAsType(source, R.id.rb_customer_new_month, "field 'rbCustomerNewMonth'", RadioButton.class);
    target.mainRadiogroupCustomerNew = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_customer_new, "field 'mainRadiogroupCustomerNew'", RadioGroup.class);
    // rbCustomerYesterday is looked up last, apart from the other customer buttons; its place in
    // this list says nothing about where it sits in the layout.
    target.rbCustomerYesterday = Utils.findRequiredViewAsType(source, R.id.rb_customer_yesterday, "field 'rbCustomerYesterday'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BossBoardSaleFragment target = this.target;
    // A second unbind on the same binding is reported by this exception rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes the check above fire on any later call.
    this.target = null;

    // Mirrors the constructor field for field, 39 in all. Nulling them lets the destroyed view
    // hierarchy be collected while the fragment instance lives on, and a field added above needs
    // its line here too.
    target.rbOrder = null;
    target.rbCustomer = null;
    target.rbDynamic = null;
    target.rbDeal = null;
    target.mainRadiogroup = null;
    target.rbTimeAll = null;
    target.rbSeven = null;
    target.rbHalfMonth = null;
    target.rbMonth = null;
    target.mainRadiogroupTime = null;
    target.llOrder = null;
    target.rbCustomerAll = null;
    target.rbCustomerNew = null;
    target.mainRadiogroupCustomer = null;
    target.llCustomer = null;
    target.rbTraceAll = null;
    target.rbDynamicAll = null;
    target.mainRadiogroupTrace = null;
    target.rbDynamicTimeAll = null;
    target.rbDynamicSeven = null;
    target.rbDynamicHalfMonth = null;
    target.rbDynamicMonth = null;
    target.mainRadiogroupDynamic = null;
    target.llTraceCount = null;
    target.rbRate1 = null;
    target.rbRate2 = null;
    target.rbRate3 = null;
    target.rbRate4 = null;
    target.mainRadiogroupDeal = null;
    target.llDealRate = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rbCustomerNewSeven = null;
    target.rbCustomerNewHalfMonth = null;
    target.rbCustomerNewMonth = null;
    target.mainRadiogroupCustomerNew = null;
    // After this, the fragment's view fields stay null until a new binding is built from a fresh
    // source view.
    target.rbCustomerYesterday = null;
  }
}
