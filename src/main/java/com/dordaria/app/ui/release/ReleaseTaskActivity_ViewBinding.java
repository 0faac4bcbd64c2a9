/*
 * Binds the task release screen's views into fields of a ReleaseTaskActivity and routes clicks
 * from six of them to one handler. The constructor resolves each view by resource id and assigns
 * it to the target. For llClassify, tvResource, ivAddUser, btnOk, tvDeadlineDate and
 * tvDeadlineTime it also stores the view privately and attaches a debounced listener that calls
 * onViewClicked. unbind first clears the target reference, then nulls all target fields, and last
 * detaches the six listeners through the privately stored views. Calling unbind a second time
 * throws.
 */
package com.dordaria.app.ui.release;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is the only signal a later unbind call uses to detect that
   * bindings are gone.
   */
  private ReleaseTaskActivity target;

  /**
   * These six View fields mirror the clickable target fields so unbind can still remove each
   * listener after it has nulled the activity's own copies.
   */
  private View llClassifyView;

  private View tvResourceView;

  private View ivAddUserView;

  private View btnOkView;

  private View tvDeadlineDateView;

  private View tvDeadlineTimeView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or
   * every required lookup below fails.
   */
  public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved one after another; if any id is missing or has an unexpected type,
   * ButterKnife throws at that point and the fields after it stay unassigned.
   */
  public ReleaseTaskActivity_ViewBinding(final ReleaseTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Declared type matters: the cast to IconFontTextView fails with IllegalStateException if the
    // layout places a different widget class under this id.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    // The untyped view is fetched first and cast separately because the same reference is needed
    // for the listener and for later detachment.
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores further clicks until
    // the main thread re-enables it, guarding the handler against rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded as is; all six listeners call this same method, so it
        // receives the view to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tvResource' and method 'onViewClicked'");
    target.tvResource = Utils.castView(view, R.id.tv_resource, "field 'tvResource'", TextView.class);
    tvResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    // Field and listener are bound to the same lookup, so ivAddUser and ivAddUserView always refer
    // to one view instance.
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
    target.ivAddUser = Utils.castView(view, R.id.iv_add_user, "field 'ivAddUser'", IconFontTextView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etViewCount = Utils.findRequiredViewAsType(source, R.id.et_view_count, "field 'etViewCount'", ClearEditText.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.etForwardCount = Utils.findRequiredViewAsType(source, R.id.et_forward_count, "field 'etForwardCount'", ClearEditText.class);
    target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
    target.etOrderCount = Utils.findRequiredViewAsType(source, R.id.et_order_count, "field 'etOrderCount'", ClearEditText.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.etSignupCount = Utils.findRequiredViewAsType(source, R.id.et_signup_count, "field 'etSignupCount'", ClearEditText.class);
    target.llSignup = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'llSignup'", LinearLayout.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.etJoinCount = Utils.findRequiredViewAsType(source, R.id.et_join_count, "field 'etJoinCount'", ClearEditText.class);
    // The deadline date and time views below are both wired to onViewClicked and tracked for
    // unbind like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_deadline_date, "field 'tvDeadlineDate' and method 'onViewClicked'");
    target.tvDeadlineDate = Utils.castView(view, R.id.tv_deadline_date, "field 'tvDeadlineDate'", TextView.class);
    tvDeadlineDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deadline_time, "field 'tvDeadlineTime' and method 'onViewClicked'");
    target.tvDeadlineTime = Utils.castView(view, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    tvDeadlineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseTaskActivity target = this.target;
    // Without this check a second unbind would reach the listener views below after they were
    // nulled and fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field lets the view hierarchy be collected even if the activity object
    // itself stays referenced.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvTaskType = null;
    target.llClassify = null;
    target.tvResource = null;
    target.tvUserCount = null;
    target.ivAddUser = null;
    target.etViewCount = null;
    target.llView = null;
    target.etForwardCount = null;
    target.llForward = null;
    target.etOrderCount = null;
    target.llOrder = null;
    target.etSignupCount = null;
    target.llSignup = null;
    target.llJoin = null;
    target.btnOk = null;
    target.rvBottom = null;
    target.etJoinCount = null;
    target.tvDeadlineDate = null;
    target.tvDeadlineTime = null;
    target.tvForward = null;
    target.tvOrder = null;

    // Each listener captured target, so removing it keeps a surviving view from holding the
    // activity; the stored view is then dropped as well.
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    tvResourceView.setOnClickListener(null);
    tvResourceView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvDeadlineDateView.setOnClickListener(null);
    tvDeadlineDateView = null;
    tvDeadlineTimeView.setOnClickListener(null);
    tvDeadlineTimeView = null;
  }
}
