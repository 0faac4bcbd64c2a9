/*
 * Butter Knife view binding for DashboardFragment. The constructor writes 29 looked-up views into
 * the fragment, then binds seven more (llDate, itvResource, itvTaskMore, itvCustomerDynamic,
 * tvRank, ivRight, ivRight1), each of which also sends its clicks to the single
 * onViewClicked(View). Each of those seven is also saved in its own field here, so unbind can
 * remove the listeners after nulling all 36 fragment fields. A missing or mistyped id throws while
 * binding, and a second unbind throws because the target is cleared by the first.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * The date picker row, saved so its listener can be removed in unbind.
   */
  private View llDateView;

  /**
   * Saved views like this one are the only references this binding keeps to the layout after
   * construction.
   */
  private View itvResourceView;

  /**
   * The view of the task list's more button, kept so its listener can be removed.
   */
  private View itvTaskMoreView;

  /**
   * The view of the customer activity's more button, kept so its listener can be removed.
   */
  private View itvCustomerDynamicView;

  /**
   * The rank text's view, kept so its listener can be removed.
   */
  private View tvRankView;

  /**
   * The first title bar image, kept so its listener can be removed.
   */
  private View ivRightView;

  /**
   * The second title bar image, kept so its listener can be removed.
   */
  private View ivRight1View;

  /**
   * Runs against a source view that must already hold every id used here; one missing id stops the
   * binding with an exception, and fields set before it stay assigned.
   */
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // A single variable reused for each of the seven clickable views; each value is copied to its
    // own field before it is replaced.
    View view;
    // The typed lookups come first and set no listeners, so views bound only here need no cleanup
    // in unbind beyond nulling the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llCustomerDynamic = Utils.findRequiredViewAsType(source, R.id.ll_customer_dynamic, "field 'llCustomerDynamic'", LinearLayout.class);
    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
    target.llResourceLast = Utils.findRequiredViewAsType(source, R.id.ll_resource_last, "field 'llResourceLast'", LinearLayout.class);
    target.llData0 = Utils.findRequiredViewAsType(source, R.id.ll_data0, "field 'llData0'", LinearLayout.class);
    target.llData1 = Utils.findRequiredViewAsType(source, R.id.ll_data1, "field 'llData1'", LinearLayout.class);
    target.llData2 = Utils.findRequiredViewAsType(source, R.id.ll_data2, "field 'llData2'", LinearLayout.class);
    target.llData3 = Utils.findRequiredViewAsType(source, R.id.ll_data3, "field 'llData3'", LinearLayout.class);
    target.hsvResource = Utils.findRequiredViewAsType(source, R.id.hsv_resource, "field 'hsvResource'", HorizontalScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvData1Value = Utils.findRequiredViewAsType(source, R.id.tv_data1_value, "field 'tvData1Value'", TextView.class);
    target.tvData0 = Utils.findRequiredViewAsType(source, R.id.tv_data0, "field 'tvData0'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvData1'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvData0Value = Utils.findRequiredViewAsType(source, R.id.tv_data0_value, "field 'tvData0Value'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvData2'", TextView.class);
    target.tvData2Value = Utils.findRequiredViewAsType(source, R.id.tv_data2_value, "field 'tvData2Value'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvData3'", TextView.class);
    target.tvData3Value = Utils.findRequiredViewAsType(source, R.id.tv_data3_value, "field 'tvData3Value'", TextView.class);
    // The date arrow is only looked up; clicks on the date area reach onViewClicked through
    // llDate, not through this image.
    target.ivDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_date_arrow, "field 'ivDateArrow'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNotask = Utils.findRequiredViewAsType(source, R.id.tv_notask, "field 'tvNotask'", TextView.class);
    target.llNoTask = Utils.findRequiredViewAsType(source, R.id.ll_no_task, "field 'llNoTask'", LinearLayout.class);
    target.llNoDynamic = Utils.findRequiredViewAsType(source, R.id.ll_no_dynamic, "field 'llNoDynamic'", LinearLayout.class);
    target.llNoResource = Utils.findRequiredViewAsType(source, R.id.ll_no_resource, "field 'llNoResource'", LinearLayout.class);
    // llDate is bound to both a field and onViewClicked, as the description string says.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // Every listener here calls the same onViewClicked with the clicked view as p0, so the
    // fragment tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource section's icon button, wired the same way as the date row.
    view = Utils.findRequiredView(source, R.id.itv_resource, "field 'itvResource' and method 'onViewClicked'");
    target.itvResource = Utils.castView(view, R.id.itv_resource, "field 'itvResource'", IconFontTextView.class);
    itvResourceView = view;
    // Debounced like the others, so a quick double tap opens the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more button of the task section.
    view = Utils.findRequiredView(source, R.id.itv_task_more, "field 'itvTaskMore' and method 'onViewClicked'");
    target.itvTaskMore = Utils.castView(view, R.id.itv_task_more, "field 'itvTaskMore'", IconFontTextView.class);
    itvTaskMoreView = view;
    // The same debounced forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more button of the customer activity section.
    view = Utils.findRequiredView(source, R.id.itv_customer_dynamic, "field 'itvCustomerDynamic' and method 'onViewClicked'");
    target.itvCustomerDynamic = Utils.castView(view, R.id.itv_customer_dynamic, "field 'itvCustomerDynamic'", IconFontTextView.class);
    itvCustomerDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rank text; a TextView, not an IconFontTextView, so the cast is to TextView.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first title bar image.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second title bar image; it has its own id and saved view, separate from ivRight.
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 36 fragment fields and then the seven listeners, so neither the fragment nor the
   * views keep a path to each other through this binding.
   */
  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the fragment even before the fields are reset.
    this.target = null;

    // Field order here differs from the constructor's; only the set of fields matters, and all 36
    // bound in the constructor are nulled.
    target.refreshLayout = null;
    target.llData = null;
    target.llTask = null;
    target.llCustomerDynamic = null;
    target.llResource = null;
    target.llDate = null;
    target.llResourceLast = null;
    target.llData0 = null;
    target.llData1 = null;
    target.llData2 = null;
    target.llData3 = null;
    target.hsvResource = null;
    target.tvRank = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.tvData1Value = null;
    target.tvData0 = null;
    target.tvData1 = null;
    target.ivRight = null;
    target.ivRight1 = null;
    target.tvDate = null;
    target.tvData0Value = null;
    target.tvData2 = null;
    target.tvData2Value = null;
    target.tvData3 = null;
    target.tvData3Value = null;
    target.ivDateArrow = null;
    target.tvNodata = null;
    target.llNoData = null;
    target.tvNotask = null;
    target.llNoTask = null;
    target.llNoDynamic = null;
    target.llNoResource = null;
    target.itvTaskMore = null;
    target.itvCustomerDynamic = null;
    target.itvResource = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled; each removal drops the anonymous class that holds the fragment.
    llDateView.setOnClickListener(null);
    llDateView = null;
    itvResourceView.setOnClickListener(null);
    itvResourceView = null;
    itvTaskMoreView.setOnClickListener(null);
    itvTaskMoreView = null;
    itvCustomerDynamicView.setOnClickListener(null);
    itvCustomerDynamicView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    // The last of the seven saved views; after this, the binding keeps no views.
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
  }
}
