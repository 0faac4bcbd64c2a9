/*
 * Connects ResourceAllActivity's fields to its layout: the title bar, the content and data
 * containers, a MagicIndicator tab strip over a ViewPager, and a menu icon. All views are found
 * once in the constructor and released in unbind(). Any missing or wrongly typed id fails fast
 * with an exception naming the field.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.ui.widget.IconFontTextView;

public class ResourceAllActivity_ViewBinding implements Unbinder {
  private ResourceAllActivity target;

  /**
   * Searching from the decor view covers the whole window, including the title bar included into
   * the layout.
   */
  public ResourceAllActivity_ViewBinding(ResourceAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceAllActivity_ViewBinding(final ResourceAllActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The indicator and the pager are bound as separate fields. Linking them so tabs follow page
    // changes is left to the activity.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", IconFontTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    ResourceAllActivity target = this.target;
    // target is set only by the constructor and cleared only here, so a double unbind() is
    // detected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used, for example by late
    // callbacks.
    target.llLeft = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvRightText = null;
    target.llContent = null;
    target.llData = null;
    target.rlTitleBar = null;
    target.indicator = null;
    target.viewPager = null;
    target.titlebar = null;
    target.tvMenu = null;
    target.tvRight = null;
  }
}
