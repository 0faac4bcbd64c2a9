/*
 * Looks up twelve views in NewsDailyEditActivity's layout by resource id and writes each into the
 * activity's matching field, then nulls those fields on unbind. No listeners are attached, so the
 * binding holds only the activity reference. The constructor does every lookup at once, and unbind
 * may follow once.
 */
package com.dordaria.app.ui.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class NewsDailyEditActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and cleared by the first unbind, which uses null here to
   * detect a repeat call.
   */
  private NewsDailyEditActivity target;

  public NewsDailyEditActivity_ViewBinding(NewsDailyEditActivity target) {
    // Searches the whole window's decor view, so it finds these ids only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDailyEditActivity_ViewBinding(final NewsDailyEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class under that id, throws
    // IllegalStateException naming the field from the string, and later fields stay unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.etNewsTitle = Utils.findRequiredViewAsType(source, R.id.et_news_title, "field 'etNewsTitle'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDailyEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a second unbind fails at the check above instead
    // of running again.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.llLeft = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.etNewsTitle = null;
    target.llContent = null;
    target.slContent = null;
    target.llRoot = null;
  }
}
