/*
 * Connects views of MyCustomerDetailActivity's layout to the activity's fields and sends clicks on
 * nine of them to its single onViewClicked method. The constructor looks up each view by id under
 * a source view, assigns the field and, for clickable ones, attaches a listener and keeps the view
 * in its own field. unbind later uses those fields to detach the listeners, then clears every
 * field it assigned on the activity. Each binding is meant to be unbound exactly once; a second
 * unbind throws.
 */
package com.dordaria.app.activity;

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
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a null value marks the binding
   * as already cleared.
   */
  private MyCustomerDetailActivity target;

  /**
   * Each view7f0a... field keeps one clickable view found in the constructor so unbind can remove
   * the listener attached to it; this one holds tv_add_label.
   */
  private View view7f0a070a;

  private View view7f0a040c;

  private View view7f0a0419;

  private View view7f0a03b0;

  private View view7f0a03ff;

  private View view7f0a0785;

  private View view7f0a03f1;

  private View view7f0a07e6;

  private View view7f0a07e7;

  /**
   * Searches the activity's window decor view, so every id must already be present in the content
   * the activity has set.
   */
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent from source, the lookup throws IllegalStateException naming the field from
   * its description string; castView also throws if the view's class does not match. A layout
   * change that drops or retypes one of these views therefore fails here, at bind time.
   */
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target,
      View source) {
    this.target = target;

    // Holds the view just found when it needs a click listener, because the same object is cast
    // into the field, stored for unbind and given the listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onViewClicked'");
    target.tvAddLabel = Utils.castView(view, R.id.tv_add_label, "field 'tvAddLabel'", IconFontTextView.class);
    view7f0a070a = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
    // handler here forwards to the same onViewClicked, so the activity can tell the sources apart
    // only by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // For a tap on tv_add_label, clicked is that IconFontTextView, the same object now stored
        // in tvAddLabel.
        target.onViewClicked(clicked);
      }
    });
    target.tvDealRate = Utils.findRequiredViewAsType(source, R.id.tv_deal_rate, "field 'tvDealRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rate_choose, "field 'llRateChoose' and method 'onViewClicked'");
    target.llRateChoose = Utils.castView(view, R.id.ll_rate_choose, "field 'llRateChoose'", LinearLayout.class);
    view7f0a040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sendmsg, "field 'llSendmsg' and method 'onViewClicked'");
    target.llSendmsg = Utils.castView(view, R.id.ll_sendmsg, "field 'llSendmsg'", LinearLayout.class);
    view7f0a0419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view7f0a03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here to the next clickable one get no listener, so a single call both looks
    // them up and casts them.
    target.epv = Utils.findRequiredViewAsType(source, R.id.epv, "field 'epv'", EasyPickerView.class);
    target.llDealRate = Utils.findRequiredViewAsType(source, R.id.ll_deal_rate, "field 'llDealRate'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Like the others, tv_label's listener calls the shared onViewClicked rather than a method of
    // its own.
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0a03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right and tv_right1 are both IconFontTextView and both clickable; they can be told apart
    // in onViewClicked only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    view7f0a07e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    target.tvRight1 = Utils.castView(view, R.id.tv_right1, "field 'tvRight1'", IconFontTextView.class);
    view7f0a07e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  /**
   * Copies target into a local before nulling the field. The rest of the method can still clear
   * the activity, while any later call finds null and throws.
   */
  @Override
  public void unbind() {
    MyCustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to this view tree.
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

    // The anonymous listeners capture the activity as target, so leaving them on the views would
    // keep the activity reachable through those views. Each field is then nulled so this binding
    // holds no view either.
    view7f0a070a.setOnClickListener(null);
    view7f0a070a = null;
    view7f0a040c.setOnClickListener(null);
    view7f0a040c = null;
    view7f0a0419.setOnClickListener(null);
    view7f0a0419 = null;
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    view7f0a03f1.setOnClickListener(null);
    view7f0a03f1 = null;
    view7f0a07e6.setOnClickListener(null);
    view7f0a07e6 = null;
    view7f0a07e7.setOnClickListener(null);
    view7f0a07e7 = null;
  }
}
