/*
 * Looks up ten views in EmployeeActivity's window, mostly the title bar parts plus the rl_root and
 * rl_main containers, and stores them in the activity's fields. No listeners are attached. The
 * constructor does all lookups at once, and unbind clears the fields and the target exactly once.
 */
package com.dordaria.app.ui.department;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class EmployeeActivity_ViewBinding implements Unbinder {
  private EmployeeActivity target;

  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    // Convenience path that searches the decor view, so the activity must already have set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    // Required lookups: any missing id throws IllegalStateException with the field name, before
    // later fields are set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // rlRoot is requested as LinearLayout, so the rl_root element must be a LinearLayout or the
    // lookup throws.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeActivity target = this.target;
    // Rejects a second unbind; nulling target next is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same set as bound, so none of the ten references outlive unbind.
    target.tvTitle = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.rlRoot = null;
    target.rlMain = null;
  }
}
