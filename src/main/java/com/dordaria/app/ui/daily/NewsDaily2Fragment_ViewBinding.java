/*
 * Stores five views of the daily news fragment's layout in the fragment's fields: two images, a
 * ScrollView and two content containers. Each is looked up as required and type-checked, and all
 * are nulled again on the one allowed unbind.
 */
package com.dordaria.app.ui.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class NewsDaily2Fragment_ViewBinding implements Unbinder {
  private NewsDaily2Fragment target;

  /**
   * Fragments have no window, so this is the only constructor and the caller passes the inflated
   * root view to search.
   */
  public NewsDaily2Fragment_ViewBinding(final NewsDaily2Fragment target, View source) {
    this.target = target;

    target.ivImageBottom = Utils.findRequiredViewAsType(source, R.id.iv_image_bottom, "field 'ivImageBottom'", ImageView.class);
    target.ivImageTop = Utils.findRequiredViewAsType(source, R.id.iv_image_top, "field 'ivImageTop'", ImageView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDaily2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageBottom = null;
    target.ivImageTop = null;
    target.slContent = null;
    target.rlContent = null;
    target.llContent = null;
  }
}
