/*
 * Assigns SelectAllVideoActivity's ten view fields from its layout by id, and sets them back to
 * null in unbind. No click listeners are attached, so unbind only has fields to reset.
 */
package com.dordaria.app.ui.media;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class SelectAllVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null once unbind has run.
   */
  private SelectAllVideoActivity target;

  public SelectAllVideoActivity_ViewBinding(SelectAllVideoActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAllVideoActivity_ViewBinding(SelectAllVideoActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The view with this id has to be a GridView, or binding fails with an error naming the field
    // grid.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAllVideoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.grid = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
