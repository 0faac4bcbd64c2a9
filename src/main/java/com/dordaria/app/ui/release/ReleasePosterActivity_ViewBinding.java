/*
 * Fills each view field of ReleasePosterActivity from the layout and sends clicks on the cover,
 * the edit area and the OK button to its onViewClicked. unbind reverses every step: it clears the
 * fields, removes the three click listeners and drops the target. It may be called only once,
 * because the target reference also serves as the bound-or-cleared marker.
 */
package com.dordaria.app.ui.release;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class ReleasePosterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws.
   */
  private ReleasePosterActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View coverView;
  private View llEditView;
  private View btnOkView;

  public ReleasePosterActivity_ViewBinding(ReleasePosterActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePosterActivity_ViewBinding(final ReleasePosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description goes into the message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, which
    // prevents duplicate onViewClicked calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", IconFontTextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMiniapp = Utils.findRequiredViewAsType(source, R.id.cb_miniapp, "field 'cbMiniapp'", CheckBox.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.et_share_content, "field 'etShareContent'", EditText.class);
    target.rlShareFellow = Utils.findRequiredViewAsType(source, R.id.rl_share_fellow, "field 'rlShareFellow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleasePosterActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated call fails right away
    // instead of clearing twice.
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
    target.ivCover = null;
    target.tvIcon = null;
    target.tvLabel = null;
    target.llEdit = null;
    target.btnOk = null;
    target.cbMiniapp = null;
    target.ivAvatar = null;
    target.ivQrcode = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvShow = null;
    target.tvDesc = null;
    target.rlCard = null;
    target.llCard = null;
    target.cbSwitchShare = null;
    target.tvCount = null;
    target.etShareContent = null;
    target.rlShareFellow = null;

    // Removing the listeners drops their captured reference to the activity, and then the stored
    // views are released too.
    coverView.setOnClickListener(null);
    coverView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
