/*
 * Looks up PintuanActivity's title bar views, a MagicIndicator and a ViewPager by id and stores
 * them in ten of its fields, then can null them again. Binding happens entirely in the
 * constructor; the one-argument form roots the search at the window's decor view. unbind() must be
 * called at most once, after which every bound field is null. No click handling is wired here.
 */
package com.dordaria.app.ui.movement;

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

public class PintuanActivity_ViewBinding implements Unbinder {
  /**
   * Tracks the bound activity; null means unbind() has already run.
   */
  private PintuanActivity target;

  public PintuanActivity_ViewBinding(PintuanActivity target) {
    // Uses the decor view as search root, so this must come after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public PintuanActivity_ViewBinding(final PintuanActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent or the view's class does not match,
    // aborting the whole binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PintuanActivity target = this.target;
    // Throws on a repeated unbind(), because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten assignments mirror the constructor's, leaving the activity with no references into
    // its view tree.
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
