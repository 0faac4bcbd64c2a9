/*
 * Connects HomePageActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the matching field of the activity, and gives rlMore, btnOk, btnGo,
 * rlSetting1 and rlSetting3 a click listener that passes the clicked view to the activity's
 * onViewClicked. unbind undoes this: it sets every field the constructor filled back to null and
 * removes those listeners. The binding must be made after the layout is in place, and it can be
 * unbound only once.
 */
package com.dordaria.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.widget.IconFontTextView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null after it, which is how a second unbind is detected.
   */
  private HomePageActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, because unbind clears
   * the activity's fields before it removes their listeners.
   */
  private View rlMoreView;

  private View btnOkView;

  private View btnGoView;

  private View rlSetting1View;

  private View rlSetting3View;

  /**
   * Searches the whole window through its decor view, so setContentView must already have run;
   * otherwise the first required lookup fails.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // field when the id is missing or the view has another type. The layout must therefore hold
    // every id below, and a failure leaves the earlier fields already set.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", IconFontTextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", IconFontTextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", IconFontTextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found and cast in two steps so the error text can name both the field
    // and onViewClicked; the uncast view is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    // DebouncingOnClickListener drops a further click that arrives before clicks are re-enabled on
    // the next main-thread pass, so a quick double tap reaches onViewClicked once. The anonymous
    // class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting1, "field 'rlSetting1' and method 'onViewClicked'");
    target.rlSetting1 = Utils.castView(view, R.id.rl_setting1, "field 'rlSetting1'", RelativeLayout.class);
    rlSetting1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting3, "field 'rlSetting3' and method 'onViewClicked'");
    target.rlSetting3 = Utils.castView(view, R.id.rl_setting3, "field 'rlSetting3'", RelativeLayout.class);
    rlSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGo = null;
    target.btnOk = null;
    target.llBottom = null;
    target.llLeft = null;
    target.llRight = null;
    target.rlMore = null;
    target.rlSetting1 = null;
    target.rlSetting3 = null;
    target.rlTitleBar = null;
    target.svContent = null;
    target.titlebar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvLabel = null;
    target.tvLeftIcon = null;
    target.tvLeftText = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the anonymous classes, which hold the
    // activity.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    rlSetting1View.setOnClickListener(null);
    rlSetting1View = null;
    rlSetting3View.setOnClickListener(null);
    rlSetting3View = null;
  }
}
