/*
 * Connects each view field of the activity to the view with the matching id in its layout, and
 * clears those fields again on unbind. The constructor fills every field; unbind nulls the same
 * fields and can run only once.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class ResourcePosterMaterialActivity_ViewBinding implements Unbinder {
  private ResourcePosterMaterialActivity target;

  @UiThread
  public ResourcePosterMaterialActivity_ViewBinding(ResourcePosterMaterialActivity target) {
    // Without an explicit source view, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcePosterMaterialActivity_ViewBinding(ResourcePosterMaterialActivity target,
      View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type. The quoted field
    // name is used in the error message.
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

  @Override
  public void unbind() {
    ResourcePosterMaterialActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled.
    this.target = null;

    // Every field set in the constructor is set back to null, so no view is reachable through the
    // activity after unbinding.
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
