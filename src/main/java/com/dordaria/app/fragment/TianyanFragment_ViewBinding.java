/*
 * Connects each view field of TianyanFragment to its view in the inflated layout and routes six of
 * them to onViewClicked. The constructor looks each id up in source and fails if it is absent or
 * of the wrong class. It keeps the clickable views in its own fields and attaches debounced click
 * listeners to them. unbind reverses this once: it nulls the target's fields, detaches each click
 * listener and drops its references. A second call throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class TianyanFragment_ViewBinding implements Unbinder {
  private TianyanFragment target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view7f0a0862;

  private View view7f0a0863;

  private View view7f0a0400;

  private View view7f0a0401;

  private View view7f0a0402;

  private View view7f0a0403;

  @UiThread
  public TianyanFragment_ViewBinding(final TianyanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that also get a click handler are fetched untyped and then cast, so the same reference
    // can be stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    target.tvRight1 = Utils.castView(view, R.id.tv_right1, "field 'tvRight1'", IconFontTextView.class);
    view7f0a0862 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", IconFontTextView.class);
    view7f0a0863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRight and rlTitleBar are bound without click listeners.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvData1Value = Utils.findRequiredViewAsType(source, R.id.tv_data1_value, "field 'tvData1Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data1, "field 'llData1' and method 'onViewClicked'");
    target.llData1 = Utils.castView(view, R.id.ll_data1, "field 'llData1'", LinearLayout.class);
    view7f0a0400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData2Value = Utils.findRequiredViewAsType(source, R.id.tv_data2_value, "field 'tvData2Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data2, "field 'llData2' and method 'onViewClicked'");
    target.llData2 = Utils.castView(view, R.id.ll_data2, "field 'llData2'", LinearLayout.class);
    view7f0a0401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData3Value = Utils.findRequiredViewAsType(source, R.id.tv_data3_value, "field 'tvData3Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data3, "field 'llData3' and method 'onViewClicked'");
    target.llData3 = Utils.castView(view, R.id.ll_data3, "field 'llData3'", LinearLayout.class);
    view7f0a0402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData4Value = Utils.findRequiredViewAsType(source, R.id.tv_data4_value, "field 'tvData4Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data4, "field 'llData4' and method 'onViewClicked'");
    target.llData4 = Utils.castView(view, R.id.ll_data4, "field 'llData4'", LinearLayout.class);
    view7f0a0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianyanFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.tvData1Value = null;
    target.llData1 = null;
    target.tvData2Value = null;
    target.llData2 = null;
    target.tvData3Value = null;
    target.llData3 = null;
    target.tvData4Value = null;
    target.llData4 = null;
    target.indicator = null;
    target.viewPager = null;

    // The anonymous listeners capture the fragment as target, so clearing them stops views that
    // outlive the binding from holding the fragment.
    view7f0a0862.setOnClickListener(null);
    view7f0a0862 = null;
    view7f0a0863.setOnClickListener(null);
    view7f0a0863 = null;
    view7f0a0400.setOnClickListener(null);
    view7f0a0400 = null;
    view7f0a0401.setOnClickListener(null);
    view7f0a0401 = null;
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
  }
}
