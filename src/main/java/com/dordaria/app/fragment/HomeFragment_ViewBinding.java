/*
 * Ties a HomeFragment to the views of an inflated layout, and later releases them. The constructor
 * looks up each view by resource id under the given root, casts it to the fragment field's type
 * and stores it in that field. On sixteen clickable views it installs a debouncing listener that
 * forwards the click to the fragment's single onViewClicked(View) handler, which has to tell the
 * sources apart from the view it receives. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. The intended order is one construction after
 * inflation and one unbind when the views are discarded; a second unbind throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.dordaria.app.widget.JudgeNestedScrollView;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ppgsemicircle.CircularProgressbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.ui.widget.IconFontTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null from construction until unbind, and
   * unbind uses null as its marker that bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Each of the View fields below holds a view that got a click listener. The fragment's fields
   * are nulled first in unbind, so these references are what unbind uses to remove the listeners
   * afterwards.
   */
  private View rlTitleBarView;

  private View rlProductView;

  private View rlArticleView;

  private View rlPosterView;

  private View rlActivityView;

  private View rlPromotionView;

  private View rlGroupMsgView;

  private View rlMaterialView;

  private View rlMystoreView;

  private View rlOperationsReportView;

  private View rlNewsDailyView;

  /**
   * tv_news_more has no matching fragment field. This reference is the only handle on it that
   * outlives the constructor.
   */
  private View tvNewsMoreView;

  /**
   * Like tvNewsMoreView, tv_task_more is bound only for its click and is held only here.
   */
  private View tvTaskMoreView;

  private View tvCloseBannerView;

  private View ivRight1View;

  private View ivRightView;

  /**
   * Every id looked up must exist under source and have a compatible type. The Utils lookups throw
   * on a missing view or a wrong type, and the quoted description names the field or method in the
   * message. The fragment can therefore rely on every bound field being non-null once construction
   * returns.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view is a scratch variable reused for each clickable id. The same instance goes to castView,
    // to the saved View field and to setOnClickListener, so the field and the listener always
    // refer to one object.
    View view;
    // The description names both the field and the method because this one view serves both. A
    // failed lookup then points at both uses.
    view = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar' and method 'onViewClicked'");
    target.rlTitleBar = Utils.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    rlTitleBarView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the final constructor parameter, not this.target. The listener keeps the
        // fragment reachable until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Icon containers such as this one are bound as fields only and get no listener in this class.
    target.rlIconProduct = Utils.findRequiredViewAsType(source, R.id.rl_icon_product, "field 'rlIconProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_product, "field 'rlProduct' and method 'onViewClicked'");
    target.rlProduct = Utils.castView(view, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    rlProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconArticle = Utils.findRequiredViewAsType(source, R.id.rl_icon_article, "field 'rlIconArticle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_article, "field 'rlArticle' and method 'onViewClicked'");
    target.rlArticle = Utils.castView(view, R.id.rl_article, "field 'rlArticle'", RelativeLayout.class);
    rlArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconPoster = Utils.findRequiredViewAsType(source, R.id.rl_icon_poster, "field 'rlIconPoster'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_poster, "field 'rlPoster' and method 'onViewClicked'");
    target.rlPoster = Utils.castView(view, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    rlPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconActivity = Utils.findRequiredViewAsType(source, R.id.rl_icon_activity, "field 'rlIconActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onViewClicked'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    rlActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconPromotion = Utils.findRequiredViewAsType(source, R.id.rl_icon_promotion, "field 'rlIconPromotion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion' and method 'onViewClicked'");
    target.rlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    rlPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconGroupMsg = Utils.findRequiredViewAsType(source, R.id.rl_icon_group_msg, "field 'rlIconGroupMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_group_msg, "field 'rlGroupMsg' and method 'onViewClicked'");
    target.rlGroupMsg = Utils.castView(view, R.id.rl_group_msg, "field 'rlGroupMsg'", RelativeLayout.class);
    rlGroupMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconMaterial = Utils.findRequiredViewAsType(source, R.id.rl_icon_material, "field 'rlIconMaterial'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onViewClicked'");
    target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    rlMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconMystore = Utils.findRequiredViewAsType(source, R.id.rl_icon_mystore, "field 'rlIconMystore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mystore, "field 'rlMystore' and method 'onViewClicked'");
    target.rlMystore = Utils.castView(view, R.id.rl_mystore, "field 'rlMystore'", RelativeLayout.class);
    rlMystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconOperationsReport = Utils.findRequiredViewAsType(source, R.id.rl_icon_operations_report, "field 'rlIconOperationsReport'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_operations_report, "field 'rlOperationsReport' and method 'onViewClicked'");
    target.rlOperationsReport = Utils.castView(view, R.id.rl_operations_report, "field 'rlOperationsReport'", RelativeLayout.class);
    rlOperationsReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIconNewsDaily = Utils.findRequiredViewAsType(source, R.id.rl_icon_news_daily, "field 'rlIconNewsDaily'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_news_daily, "field 'rlNewsDaily' and method 'onViewClicked'");
    target.rlNewsDaily = Utils.castView(view, R.id.rl_news_daily, "field 'rlNewsDaily'", RelativeLayout.class);
    rlNewsDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'", MarqueeView.class);
    // Bound for its click only. The description therefore names just the method, and no fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_news_more, "method 'onViewClicked'");
    tvNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_news_more: only a listener, held in tvTaskMoreView, with no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_task_more, "method 'onViewClicked'");
    tvTaskMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down to flBanner, the views are bound as plain fields with no listeners.
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNotask = Utils.findRequiredViewAsType(source, R.id.tv_notask, "field 'tvNotask'", TextView.class);
    target.llNoTask = Utils.findRequiredViewAsType(source, R.id.ll_no_task, "field 'llNoTask'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    // The close control for the banner area. It is both a fragment field and a click source, so
    // onViewClicked receives it like the other sources.
    view = Utils.findRequiredView(source, R.id.tv_close_banner, "field 'tvCloseBanner' and method 'onViewClicked'");
    target.tvCloseBanner = Utils.castView(view, R.id.tv_close_banner, "field 'tvCloseBanner'", IconFontTextView.class);
    tvCloseBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four counter images are plain fields. Nothing in this class sets their visibility or
    // content.
    target.ivPosterCounter = Utils.findRequiredViewAsType(source, R.id.iv_poster_counter, "field 'ivPosterCounter'", ImageView.class);
    target.ivMaterialCounter = Utils.findRequiredViewAsType(source, R.id.iv_material_counter, "field 'ivMaterialCounter'", ImageView.class);
    target.ivNewsdailyCounter = Utils.findRequiredViewAsType(source, R.id.iv_newsdaily_counter, "field 'ivNewsdailyCounter'", ImageView.class);
    target.ivReportCounter = Utils.findRequiredViewAsType(source, R.id.iv_report_counter, "field 'ivReportCounter'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // ivRight1 and ivRight call the same handler as every other source, so onViewClicked has to
    // distinguish them by the view it is given.
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners: each circular progress bar is paired with a
    // text view for the same figure, and last comes the container for hot news.
    target.hsvData = Utils.findRequiredViewAsType(source, R.id.hsv_data, "field 'hsvData'", HorizontalScrollView.class);
    target.cpNewCustomer = Utils.findRequiredViewAsType(source, R.id.cp_new_customer, "field 'cpNewCustomer'", CircularProgressbar.class);
    target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_new_customer, "field 'tvNewCustomer'", TextView.class);
    target.cpActiveCustomer = Utils.findRequiredViewAsType(source, R.id.cp_active_customer, "field 'cpActiveCustomer'", CircularProgressbar.class);
    target.tvActiveCustomer = Utils.findRequiredViewAsType(source, R.id.tv_active_customer, "field 'tvActiveCustomer'", TextView.class);
    target.cpNewOrder = Utils.findRequiredViewAsType(source, R.id.cp_new_order, "field 'cpNewOrder'", CircularProgressbar.class);
    target.tvNewOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_order, "field 'tvNewOrder'", TextView.class);
    target.cpOrderAmount = Utils.findRequiredViewAsType(source, R.id.cp_order_amount, "field 'cpOrderAmount'", CircularProgressbar.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.llHotNews = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'llHotNews'", LinearLayout.class);
  }

  /**
   * unbind reverses the constructor and may run only once. It reads target into a local, throws if
   * the field is already null, and then clears the field before any other work. A second call
   * therefore fails at once instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment object outlive its views without holding on to
    // them. Code in the fragment that reads these fields after unbind will find null.
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.rlIconProduct = null;
    target.rlProduct = null;
    target.rlIconArticle = null;
    target.rlArticle = null;
    target.rlIconPoster = null;
    target.rlPoster = null;
    target.rlIconActivity = null;
    target.rlActivity = null;
    target.rlIconPromotion = null;
    target.rlPromotion = null;
    target.rlIconGroupMsg = null;
    target.rlGroupMsg = null;
    target.rlIconMaterial = null;
    target.rlMaterial = null;
    target.rlIconMystore = null;
    target.rlMystore = null;
    target.rlIconOperationsReport = null;
    target.rlOperationsReport = null;
    target.rlIconNewsDaily = null;
    target.rlNewsDaily = null;
    target.marqueeViewTwo = null;
    target.collapse = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.magicIndicatorTitle = null;
    target.tvNodata = null;
    target.llNoData = null;
    target.tvNotask = null;
    target.llNoTask = null;
    target.llTask = null;
    target.flBanner = null;
    target.tvCloseBanner = null;
    target.ivPosterCounter = null;
    target.ivMaterialCounter = null;
    target.ivNewsdailyCounter = null;
    target.ivReportCounter = null;
    target.banner = null;
    target.ivRight1 = null;
    target.ivRight = null;
    target.hsvData = null;
    target.cpNewCustomer = null;
    target.tvNewCustomer = null;
    target.cpActiveCustomer = null;
    target.tvActiveCustomer = null;
    target.cpNewOrder = null;
    target.tvNewOrder = null;
    target.cpOrderAmount = null;
    target.tvOrderAmount = null;
    target.llHotNews = null;

    // Each anonymous listener holds the fragment. Removing the listeners ends that reference and
    // stops later clicks from reaching onViewClicked once its fields are null. After each removal
    // the held view reference is cleared too.
    rlTitleBarView.setOnClickListener(null);
    rlTitleBarView = null;
    rlProductView.setOnClickListener(null);
    rlProductView = null;
    rlArticleView.setOnClickListener(null);
    rlArticleView = null;
    rlPosterView.setOnClickListener(null);
    rlPosterView = null;
    rlActivityView.setOnClickListener(null);
    rlActivityView = null;
    rlPromotionView.setOnClickListener(null);
    rlPromotionView = null;
    rlGroupMsgView.setOnClickListener(null);
    rlGroupMsgView = null;
    rlMaterialView.setOnClickListener(null);
    rlMaterialView = null;
    rlMystoreView.setOnClickListener(null);
    rlMystoreView = null;
    rlOperationsReportView.setOnClickListener(null);
    rlOperationsReportView = null;
    rlNewsDailyView.setOnClickListener(null);
    rlNewsDailyView = null;
    // tvNewsMore and tvTaskMore never had fragment fields, so clearing these two references here
    // is the only release they get.
    tvNewsMoreView.setOnClickListener(null);
    tvNewsMoreView = null;
    tvTaskMoreView.setOnClickListener(null);
    tvTaskMoreView = null;
    tvCloseBannerView.setOnClickListener(null);
    tvCloseBannerView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
