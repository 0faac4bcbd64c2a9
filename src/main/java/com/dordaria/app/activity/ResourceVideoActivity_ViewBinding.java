/*
 * Binds ResourceVideoActivity's title bar, root layout and fragment container to its fields, and
 * clears them on unbind. Each view is looked up by id under a root view and must exist with the
 * stated class, or binding throws. unbind nulls the same fields and throws if it is called a
 * second time.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class ResourceVideoActivity_ViewBinding implements Unbinder {
  private ResourceVideoActivity target;

  public ResourceVideoActivity_ViewBinding(ResourceVideoActivity target) {
    // Takes the decor view as the root, so it only works once the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceVideoActivity_ViewBinding(ResourceVideoActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The container is bound here as a FrameLayout, but the activity adds its fragment through the
    // fragment manager by the same id.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResourceVideoActivity target = this.target;
    // target being null is the sign that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rlRoot = null;
    target.fragment = null;
  }
}
