/*
 * Wires MyCustomerDetailActivity's layout into its fields and its click handling. The constructor
 * finds each view by id under a root view, casts it to the field's type and stores it on the
 * activity. Eleven of those views also get a debounced click listener that forwards to the
 * activity's single onViewClicked, which must tell them apart by view id. Those eleven views are
 * kept here as well, so unbind can detach their listeners. unbind clears every field and listener
 * and may be called only once per binding.
 */
package com.dordaria.app.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.dordaria.app.widget.EasyPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyCustomerDetailActivity target;

  /**
   * Each view that has a click listener is also held here, apart from the activity's fields, so
   * unbind can still reach it after those fields are cleared. ll_track and ll_edit have only these
   * references and no field on the activity.
   */
  private View tvAddLabelView;

  private View llRateChooseView;

  private View llSendmsgView;

  private View llCancelView;

  private View llOkView;

  private View tvLabelView;

  private View llLeftView;

  private View tvRightView;

  private View tvRight1View;

  private View llTrackView;

  private View llEditView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content view must already be set, or the required lookups below find nothing and throw.
   */
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type makes the library
   * throw, with the quoted field description in the message. The layout therefore has to contain
   * every id used in this constructor.
   */
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for the activity's field, kept
    // for unbind and then given its listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onViewClicked'");
    target.tvAddLabel = Utils.castView(view, R.id.tv_add_label, "field 'tvAddLabel'", IconFontTextView.class);
    tvAddLabelView = view;
    // Debounced, so a second tap that arrives straight after the first on any of these bound views
    // is dropped before it reaches onViewClicked. The listener captures target, which is why
    // unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDealRate = Utils.findRequiredViewAsType(source, R.id.tv_deal_rate, "field 'tvDealRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rate_choose, "field 'llRateChoose' and method 'onViewClicked'");
    target.llRateChoose = Utils.castView(view, R.id.ll_rate_choose, "field 'llRateChoose'", LinearLayout.class);
    llRateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sendmsg, "field 'llSendmsg' and method 'onViewClicked'");
    target.llSendmsg = Utils.castView(view, R.id.ll_sendmsg, "field 'llSendmsg'", LinearLayout.class);
    llSendmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.epv = Utils.findRequiredViewAsType(source, R.id.epv, "field 'epv'", EasyPickerView.class);
    target.llDealRate = Utils.findRequiredViewAsType(source, R.id.ll_deal_rate, "field 'llDealRate'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    tvLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    target.tvRight1 = Utils.castView(view, R.id.tv_right1, "field 'tvRight1'", IconFontTextView.class);
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvSuperior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'tvSuperior'", TextView.class);
    target.tvSubfellowNum = Utils.findRequiredViewAsType(source, R.id.tv_subfellow_num, "field 'tvSubfellowNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    target.llSuperior = Utils.findRequiredViewAsType(source, R.id.ll_superior, "field 'llSuperior'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // Bound for clicks only: no activity field receives this view, so the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_track, "method 'onViewClicked'");
    llTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still null out the
    // activity's fields.
    MyCustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so any later unbind call reaches the exception above.
    this.target = null;

    // Drops the activity's references to its views. Any code in the activity that runs after
    // unbind sees null in these fields.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvAddLabel = null;
    target.tvDealRate = null;
    target.llRateChoose = null;
    target.tvSend = null;
    target.llSendmsg = null;
    target.llData = null;
    target.llCancel = null;
    target.tvOk = null;
    target.llOk = null;
    target.epv = null;
    target.llDealRate = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvLabel = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight1 = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.tvSuperior = null;
    target.tvSubfellowNum = null;
    target.tvOrderNum = null;
    target.tvCommision = null;
    target.llSuperior = null;
    target.appbarLayout = null;

    // Each listener holds the activity, so leaving it attached would let these views keep the
    // activity reachable. None of these references is null here, because the constructor set all
    // of them.
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;
    llRateChooseView.setOnClickListener(null);
    llRateChooseView = null;
    llSendmsgView.setOnClickListener(null);
    llSendmsgView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
    tvLabelView.setOnClickListener(null);
    tvLabelView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    llTrackView.setOnClickListener(null);
    llTrackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
