/*
 * Binds the views of ResourceAllTabActivity's layout to the activity's fields, and later clears
 * them. The two-argument constructor looks up each view by id under a root view, checks and casts
 * its type, and stores it on the activity. unbind sets each of those fields back to null so the
 * activity no longer holds the view tree. The binding has to be created after the activity's
 * layout is set, and unbind can run only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class ResourceAllTabActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; after that it is null.
   */
  private ResourceAllTabActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run; if it has
   * not, the lookups below find nothing and throw.
   */
  public ResourceAllTabActivity_ViewBinding(ResourceAllTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceAllTabActivity_ViewBinding(ResourceAllTabActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    // The store and company sections each get their own indicator, pager and container, which are
    // bound the same way.
    target.indicatorStore = Utils.findRequiredViewAsType(source, R.id.indicator_store, "field 'indicatorStore'", MagicIndicator.class);
    target.viewPagerStore = Utils.findRequiredViewAsType(source, R.id.view_pager_store, "field 'viewPagerStore'", ViewPager.class);
    target.llDataStore = Utils.findRequiredViewAsType(source, R.id.ll_data_store, "field 'llDataStore'", LinearLayout.class);
    target.indicatorCompany = Utils.findRequiredViewAsType(source, R.id.indicator_company, "field 'indicatorCompany'", MagicIndicator.class);
    target.viewPagerCompany = Utils.findRequiredViewAsType(source, R.id.view_pager_company, "field 'viewPagerCompany'", ViewPager.class);
    target.llDataCompany = Utils.findRequiredViewAsType(source, R.id.ll_data_company, "field 'llDataCompany'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivCompanyCounter = Utils.findRequiredViewAsType(source, R.id.iv_company_counter, "field 'ivCompanyCounter'", ImageView.class);
    target.ivTankerCounter = Utils.findRequiredViewAsType(source, R.id.iv_tanker_counter, "field 'ivTankerCounter'", ImageView.class);
  }

  /**
   * Only references are dropped here; the views themselves are not changed.
   */
  @Override
  public void unbind() {
    ResourceAllTabActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so it keeps nothing of the
    // activity afterwards.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rbStore = null;
    target.rbCompany = null;
    target.rgMain = null;
    target.indicatorStore = null;
    target.viewPagerStore = null;
    target.llDataStore = null;
    target.indicatorCompany = null;
    target.viewPagerCompany = null;
    target.llDataCompany = null;
    target.llContent = null;
    target.ivCompanyCounter = null;
    target.ivTankerCounter = null;
  }
}
