/*
 * Binds NetDiskHomeActivity's views and routes four of them to its onClick(View) method. The
 * constructor first stores eighteen plain lookups in target fields, then for each clickable view
 * finds it, casts it into its field, remembers it in a private View field and installs a
 * debouncing click listener that calls target.onClick with the clicked view. unbind(), allowed
 * once, nulls all twenty-two target fields and then removes and forgets the four listeners, which
 * is why those four views are kept here. Because one handler receives every click, the activity
 * gets the clicked view as its only way to tell the sources apart.
 */
package com.dordaria.app.ui.netdisk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class NetDiskHomeActivity_ViewBinding implements Unbinder {
  private NetDiskHomeActivity target;

  /**
   * Kept only so unbind() can remove the listener installed on this view; the other three View
   * fields below serve the same purpose.
   */
  private View itvCompanyMoreView;

  private View itvPersonalMoreView;

  private View llSearchView;

  private View tvMoreView;

  public NetDiskHomeActivity_ViewBinding(NetDiskHomeActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before this call.
    this(target, target.getWindow().getDecorView());
  }

  public NetDiskHomeActivity_ViewBinding(final NetDiskHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped View is stored for unbind() before its typed
    // cast goes into the target.
    View view;
    // Plain lookups throw IllegalStateException if the id is missing or the class differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvRecently = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'tvRecently'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llRecently = Utils.findRequiredViewAsType(source, R.id.ll_recently, "field 'llRecently'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llCompanyAll = Utils.findRequiredViewAsType(source, R.id.ll_company_all, "field 'llCompanyAll'", LinearLayout.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llPersonalAll = Utils.findRequiredViewAsType(source, R.id.ll_personal_all, "field 'llPersonalAll'", LinearLayout.class);
    // The lookup and the cast are separate steps so the untyped View can be stored for unbind();
    // castView throws IllegalStateException if the found view is not an IconFontTextView.
    view = Utils.findRequiredView(source, R.id.itv_company_more, "field 'itvCompanyMore' and method 'onClick'");
    target.itvCompanyMore = Utils.castView(view, R.id.itv_company_more, "field 'itvCompanyMore'", IconFontTextView.class);
    itvCompanyMoreView = view;
    // DebouncingOnClickListener ignores further clicks on any view that uses it until the main
    // thread re-enables it, so a quick double tap on any of these views calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the listener's argument through is what lets onClick tell which of the four
        // views was tapped.
        target.onClick(p0);
      }
    });
    // The same pattern as above, for the personal-section button.
    view = Utils.findRequiredView(source, R.id.itv_personal_more, "field 'itvPersonalMore' and method 'onClick'");
    target.itvPersonalMore = Utils.castView(view, R.id.itv_personal_more, "field 'itvPersonalMore'", IconFontTextView.class);
    itvPersonalMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSearch is a LinearLayout here, so the whole search row, not only the text field, forwards
    // taps to onClick.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the four listeners; each is removed again in unbind().
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetDiskHomeActivity target = this.target;
    // Stops a second unbind(); without it the listener views, already null, would throw
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two target fields are cleared, including the four clickable ones.
    target.tvTitle = null;
    target.llLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.llRoot = null;
    target.tvRecently = null;
    target.tvMore = null;
    target.etSearch = null;
    target.llSearch = null;
    target.llNodata = null;
    target.tvNodata = null;
    target.llRecently = null;
    target.itvCompanyMore = null;
    target.llCompany = null;
    target.llCompanyAll = null;
    target.itvPersonalMore = null;
    target.llPersonal = null;
    target.llPersonalAll = null;

    // Removing each listener matters because the anonymous listener captures target; left in
    // place, the view would keep the activity reachable and forward clicks to it after unbinding.
    itvCompanyMoreView.setOnClickListener(null);
    itvCompanyMoreView = null;
    itvPersonalMoreView.setOnClickListener(null);
    itvPersonalMoreView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
