/*
 * Binds the group message screen: fifteen views go into the activity's fields. Two of them, btn_ok
 * and iv_add_user, also get debounced click listeners, and both listeners call the activity's
 * onViewClicked with the tapped view. The binding keeps its own references to those two views so
 * that unbind can remove the listeners after the activity's fields are nulled. Unbind runs once; a
 * second call throws.
 */
package com.dordaria.app.ui.common;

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
  private SendGroupMsgActivity target;

  /**
   * Held apart from target.btnOk so the listener can still be removed in unbind after that field
   * is set to null.
   */
  private View btnOkView;

  private View ivAddUserView;

  public SendGroupMsgActivity_ViewBinding(SendGroupMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGroupMsgActivity_ViewBinding(final SendGroupMsgActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    // The raw View is fetched first because the listener goes on it and it is kept; castView then
    // checks that it is a Button. The description names both the field and the method, so the
    // exception for a missing id says what depends on it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops a repeat tap that lands before the first has been handled,
    // so a rapid double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view on, so onViewClicked gets either btn_ok or
        // iv_add_user as its argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
    target.ivAddUser = Utils.castView(view, R.id.iv_add_user, "field 'ivAddUser'", IconFontTextView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGroupMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llLeft = null;
    target.tvLeftText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.etContent = null;
    target.tvCount = null;
    target.btnOk = null;
    target.ivAddUser = null;
    target.tvUserCount = null;
    target.tvUserName = null;
    target.rvBottom = null;

    // Removing the listeners detaches the anonymous listeners, which hold the activity as target,
    // from views that may outlive the binding.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
  }
}
