/*
 * Binds ReleaseLinkActivity's link form to its fields: the link and share text inputs, a counter,
 * a share switch, a mask view and the title bar. Clicks on btn_ok go to its onViewClicked. unbind
 * clears each of those fields and detaches the button's listener. It works once and throws on any
 * later call.
 */
package com.dordaria.app.ui.release;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ReleaseLinkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and then used as the sign that the bindings are gone.
   */
  private ReleaseLinkActivity target;

  /**
   * The only clickable view here, kept so that unbind can remove its listener.
   */
  private View btnOkView;

  /**
   * Uses the decor view as the root, so the form views are found anywhere in the window.
   */
  public ReleaseLinkActivity_ViewBinding(ReleaseLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseLinkActivity_ViewBinding(final ReleaseLinkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name when the id is absent or
    // the view has the wrong type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.et_share_content, "field 'etShareContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlShareFellow = Utils.findRequiredViewAsType(source, R.id.rl_share_fellow, "field 'rlShareFellow'", RelativeLayout.class);
    target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    // Bound as a plain View, so any view type under view_mask passes the type check.
    target.viewMask = Utils.findRequiredViewAsType(source, R.id.view_mask, "field 'viewMask'", View.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced, so a fast second tap on the button does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseLinkActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titlebar = null;
    target.etLink = null;
    target.etShareContent = null;
    target.tvCount = null;
    target.rlShareFellow = null;
    target.btnOk = null;
    target.cbSwitchShare = null;
    target.tvLeftText = null;
    target.rvBottom = null;
    target.viewMask = null;

    // Removing the listener drops the view's reference to the captured activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
