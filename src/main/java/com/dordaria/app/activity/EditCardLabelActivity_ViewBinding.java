/*
 * Binds EditCardLabelActivity's view fields to views found by id under a root view, and clears
 * them again. The one-argument constructor delegates to the two-argument one with the window's
 * decor view as root. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time with the field named in the message. unbind works once: it drops the target
 * reference first and throws IllegalStateException on any later call.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditCardLabelActivity_ViewBinding implements Unbinder {
  private EditCardLabelActivity target;

  public EditCardLabelActivity_ViewBinding(EditCardLabelActivity target) {
    // The views are only present under the decor view once setContentView has run, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditCardLabelActivity_ViewBinding(EditCardLabelActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.flMy = Utils.findRequiredViewAsType(source, R.id.fl_my, "field 'flMy'", TagFlowLayout.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", TagFlowLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditCardLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to these views after unbinding.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.flMy = null;
    target.flAll = null;
    target.rlRoot = null;
  }
}
