/*
 * Binds the views of a group-message screen's layout to the activity's fields. It also sends
 * clicks on the confirm button and the add-user icon to the activity's one onViewClicked handler.
 * The two-argument constructor looks up every view under a root view and fails when a required
 * view is missing or has the wrong type. unbind clears those fields and both listeners again. The
 * two clickable views are also kept in fields of this class so unbind can still reach them, and
 * unbind may run only once per binding.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

public class SendGroupMsgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private SendGroupMsgActivity target;

  /**
   * Kept apart from target.btnOk so the listener can still be removed after the activity's field
   * has been cleared.
   */
  private View btnOkView;
  private View ivAddUserView;

  public SendGroupMsgActivity_ViewBinding(SendGroupMsgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendGroupMsgActivity_ViewBinding(final SendGroupMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView then castView, rather than one lookup, because the same view both fills a
    // field and gets a click listener; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // ButterKnife's debouncing listener filters quick repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, so the activity must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
    target.ivAddUser = Utils.castView(view, R.id.iv_add_user, "field 'ivAddUser'", IconFontTextView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    SendGroupMsgActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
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
    target.tvCount = null;
    target.etContent = null;
    target.btnOk = null;
    target.rvBottom = null;
    target.ivAddUser = null;
    target.tvUserCount = null;
    target.tvUserName = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped; otherwise the views would keep the activity reachable.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
  }
}
