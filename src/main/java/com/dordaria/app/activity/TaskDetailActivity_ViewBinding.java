/*
 * Binds the TaskDetailActivity view fields by looking up each id in a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root, so any
 * view in the window can be found. unbind may be called once: it drops its own target first, so a
 * second call finds null and throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; becoming null is what marks the bindings as cleared.
   */
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted field
    // name appears in that error message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvAim = Utils.findRequiredViewAsType(source, R.id.tv_aim, "field 'tvAim'", TextView.class);
    target.rbDone = Utils.findRequiredViewAsType(source, R.id.rb_done, "field 'rbDone'", RadioButton.class);
    target.rbDoing = Utils.findRequiredViewAsType(source, R.id.rb_doing, "field 'rbDoing'", RadioButton.class);
    target.rbUnstart = Utils.findRequiredViewAsType(source, R.id.rb_unstart, "field 'rbUnstart'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of an activity that
    // has already let go of them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding on to the view tree after unbinding.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvTaskTitle = null;
    target.tvAim = null;
    target.rbDone = null;
    target.rbDoing = null;
    target.rbUnstart = null;
    target.rgMain = null;
    target.flContent = null;
    target.tvAuthor = null;
    target.tvDeadlineTime = null;
  }
}
