/*
 * Butter Knife binding for FrontFragment. The constructor finds every view the fragment needs in
 * the inflated source view and stores each one in a fragment field. It also connects three of
 * those views to the fragment's single onViewClicked handler. The binding keeps the fragment and
 * the three clickable views in its own fields so that unbind can clear them later. The constructor
 * runs once after inflation, and unbind must run exactly once when the fragment's view goes away;
 * a second unbind throws.
 */
package com.dordaria.app.fragment.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the fragment can keep this object as a handle and release all its views
 * through one unbind() call.
 */
public class FrontFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FrontFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the tv_right view.
   */
  private View view7f0a0861;

  private View view7f0a0406;

  private View view7f0a07c3;

  /**
   * Each findRequired call throws with the quoted description if its id is missing from source.
   * The AsType and castView calls also throw if the view has a different type. A layout without
   * any of these ids therefore fails here, not later with a null field.
   */
  public FrontFragment_ViewBinding(final FrontFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is looked up once as a plain View. It is then cast for the field and reused
    // both for the listener and for the saved reference.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0a0861 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps call onViewClicked only once. All three listeners call the same
    // method, so it must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_date_arrow, "field 'ivDateArrow'", ImageView.class);
    // Same pattern as tv_right: the date row is both a bound field and a click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view7f0a0406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvData0Value = Utils.findRequiredViewAsType(source, R.id.tv_data0_value, "field 'tvData0Value'", TextView.class);
    target.tvData0 = Utils.findRequiredViewAsType(source, R.id.tv_data0, "field 'tvData0'", TextView.class);
    target.llData0 = Utils.findRequiredViewAsType(source, R.id.ll_data0, "field 'llData0'", LinearLayout.class);
    target.tvData1Value = Utils.findRequiredViewAsType(source, R.id.tv_data1_value, "field 'tvData1Value'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvData1'", TextView.class);
    target.llData1 = Utils.findRequiredViewAsType(source, R.id.ll_data1, "field 'llData1'", LinearLayout.class);
    target.tvData2Value = Utils.findRequiredViewAsType(source, R.id.tv_data2_value, "field 'tvData2Value'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvData2'", TextView.class);
    target.llData2 = Utils.findRequiredViewAsType(source, R.id.ll_data2, "field 'llData2'", LinearLayout.class);
    target.tvData3Value = Utils.findRequiredViewAsType(source, R.id.tv_data3_value, "field 'tvData3Value'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvData3'", TextView.class);
    target.llData3 = Utils.findRequiredViewAsType(source, R.id.ll_data3, "field 'llData3'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The third and last clickable view; its reference is saved for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "field 'tvDynamicMore' and method 'onViewClicked'");
    target.tvDynamicMore = Utils.castView(view, R.id.tv_dynamic_more, "field 'tvDynamicMore'", TextView.class);
    view7f0a07c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoDynamic = Utils.findRequiredViewAsType(source, R.id.ll_no_dynamic, "field 'llNoDynamic'", LinearLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.cbTask = Utils.findRequiredViewAsType(source, R.id.cb_task, "field 'cbTask'", CheckBox.class);
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'", SimpleMarqueeView.class);
  }

  @Override
  public void unbind() {
    FrontFragment target = this.target;
    // Fails fast on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping references
    // to the old views.
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitleBar = null;
    target.tvDate = null;
    target.ivDateArrow = null;
    target.llDate = null;
    target.tvRank = null;
    target.tvData0Value = null;
    target.tvData0 = null;
    target.llData0 = null;
    target.tvData1Value = null;
    target.tvData1 = null;
    target.llData1 = null;
    target.tvData2Value = null;
    target.tvData2 = null;
    target.llData2 = null;
    target.tvData3Value = null;
    target.tvData3 = null;
    target.llData3 = null;
    target.llData = null;
    target.tvNodata = null;
    target.llNoData = null;
    target.tvDynamicMore = null;
    target.llNoDynamic = null;
    target.llDynamic = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.cbTask = null;
    target.marqueeViewTwo = null;

    // Each listener is an anonymous class that captures target. Removing the listeners stops the
    // views from calling onViewClicked after unbinding.
    view7f0a0861.setOnClickListener(null);
    view7f0a0861 = null;
    view7f0a0406.setOnClickListener(null);
    view7f0a0406 = null;
    view7f0a07c3.setOnClickListener(null);
    view7f0a07c3 = null;
  }
}
