/*
 * Binds PosterDetailActivity's annotated view fields: each id is looked up in a source view, cast
 * to the field's type and assigned to the field. The btn_ok click goes to onViewClicked through a
 * debouncing listener. unbind() reverses this by nulling every field and removing that listener.
 * It may run once; a second call throws because target has already been cleared.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

public class PosterDetailActivity_ViewBinding implements Unbinder {
  private PosterDetailActivity target;

  private View btnOkView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    View view;
    // The view is fetched uncast because it is needed both as a field and as the click source; the
    // description string names both uses for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // Kept so unbind() can detach the click listener after the target's fields are nulled.
    btnOkView = view;
    // The debouncing listener forwards the click to onViewClicked, which branches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every remaining lookup is required, so a layout missing any of these ids fails binding
    // rather than leaving a null field.
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.cbMiniapp = Utils.findRequiredViewAsType(source, R.id.cb_miniapp, "field 'cbMiniapp'", CheckBox.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llCompanyCard = Utils.findRequiredViewAsType(source, R.id.ll_company_card, "field 'llCompanyCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PosterDetailActivity target = this.target;
    // A second unbind() throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the state guard above already trips on
    // any later call.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.btnOk = null;
    target.rvBottom = null;
    target.ivPic = null;
    target.cbMiniapp = null;
    target.ivAvatar = null;
    target.ivQrcode = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvShow = null;
    target.rlCard = null;
    target.tvDesc = null;
    target.tvRecommend = null;
    target.llRecommend = null;
    target.llCompanyCard = null;

    // Detaching the listener stops the released button from still calling back into the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
