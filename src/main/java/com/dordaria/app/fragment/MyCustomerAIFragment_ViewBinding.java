/*
 * Binds MyCustomerAIFragment's three chart fields to views in an inflated layout and clears them
 * again. The constructor looks up each required view by id and type and stores it on the target.
 * unbind nulls the fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dordaria.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;

public class MyCustomerAIFragment_ViewBinding implements Unbinder {
  private MyCustomerAIFragment target;

  public MyCustomerAIFragment_ViewBinding(MyCustomerAIFragment target, View source) {
    this.target = target;

    target.pieChartWebView = Utils.findRequiredViewAsType(source, R.id.pieChartWebView, "field 'pieChartWebView'", TEChartWebView.class);
    target.lineChartWebView = Utils.findRequiredViewAsType(source, R.id.lineChartWebView, "field 'lineChartWebView'", TEChartWebView.class);
    target.barChartWebView = Utils.findRequiredViewAsType(source, R.id.barChartWebView, "field 'barChartWebView'", TEChartWebView.class);
  }

  @Override
  public void unbind() {
    MyCustomerAIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartWebView = null;
    target.lineChartWebView = null;
    target.barChartWebView = null;
  }
}
