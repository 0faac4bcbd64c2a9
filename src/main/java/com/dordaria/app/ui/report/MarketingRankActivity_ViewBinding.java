/*
 * Binds the ranking screen of MarketingRankActivity. This covers the own-rank row (rank, avatar,
 * name, department, position, count), the list with its refresh layout, the empty-state views, the
 * title bar, three type tabs with their labels, and the date views. Six views (the three tab rows,
 * tv_date, ll_date and ll_left) send clicks to the activity's single onClick, which has to branch
 * on the view. Those six are also kept here, so that unbind can remove their listeners after
 * nulling every bound field of the activity.
 */
package com.dordaria.app.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.widget.IconFontTextView;

public class MarketingRankActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind. Its null value makes a second unbind
   * throw.
   */
  private MarketingRankActivity target;

  /**
   * llType1View through llLeftView hold the six clickable views, only so that unbind can take
   * their listeners off.
   */
  private View llType1View;

  private View llType2View;

  private View llType3View;

  private View tvDateView;

  private View llDateView;

  private View llLeftView;

  /**
   * Resolves the ids under the window's decor view, so the layout must be set before binding.
   */
  public MarketingRankActivity_ViewBinding(MarketingRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingRankActivity_ViewBinding(final MarketingRankActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // type differs. A layout that lacks any of these views fails at bind time.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_type_label, "field 'tvTypeLabel'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llMyRank = Utils.findRequiredViewAsType(source, R.id.ll_my_rank, "field 'llMyRank'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The tab labels tvType1 to tvType3 are plain fields. Only their parent rows, ll_type1 to
    // ll_type3, take clicks.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onClick'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    llType1View = view;
    // Every one of the six listeners is debounced and calls the same onClick, so a quick double
    // tap on a tab reaches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onClick'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onClick'");
    target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_date and ll_date both route to onClick, so the activity has to handle either id for a
    // date tap.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row ll_left is routed to onClick as well, so a back tap reaches the same handler as
    // the tabs and date views.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so that the fields below can still be cleared after this.target is set to
    // null.
    MarketingRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled, so the activity holds no views once unbind
    // returns.
    target.tvRank = null;
    target.tvLeftText = null;
    target.ivRank = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvTypeLabel = null;
    target.tvCount = null;
    target.llRoot = null;
    target.llMyRank = null;
    target.llNodata = null;
    target.tvNodata = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.llRight = null;
    target.llType1 = null;
    target.tvType1 = null;
    target.llType2 = null;
    target.tvType2 = null;
    target.llType3 = null;
    target.tvType3 = null;
    target.tvDate = null;
    target.llDate = null;

    // The listeners capture the activity. Clearing them, then dropping the views, leaves no path
    // from these views back to it.
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    llType3View.setOnClickListener(null);
    llType3View = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
