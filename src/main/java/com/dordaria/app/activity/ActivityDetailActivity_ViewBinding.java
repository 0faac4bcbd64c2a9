/*
 * Connects ActivityDetailActivity to its layout. The constructor finds 35 views by id under a root
 * view and stores each in the matching field of the activity. It also sends clicks on btnOk and
 * llSignUp to the activity's onViewClicked through debouncing listeners. unbind sets all 35 fields
 * back to null and removes both listeners. The binding needs the layout in place first, and a
 * second unbind throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.ui.widget.IconFontTextView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null after it, which is how a repeated unbind is detected.
   */
  private ActivityDetailActivity target;

  /**
   * The two clickable views are kept here because unbind clears the activity's fields before it
   * removes their listeners.
   */
  private View btnOkView;

  private View llSignUpView;

  /**
   * Searches the whole window through its decor view, so the content view must already be set, or
   * the first required lookup fails.
   */
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // field if the id is missing or the view has another type. Fields bound before the failing one
    // stay set.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.cbMiniapp = Utils.findRequiredViewAsType(source, R.id.cb_miniapp, "field 'cbMiniapp'", CheckBox.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    // The video player and the web view are only stored here; unbind drops the references without
    // stopping or releasing them.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivSign1 = Utils.findRequiredViewAsType(source, R.id.iv_sign1, "field 'ivSign1'", ImageView.class);
    target.ivSign2 = Utils.findRequiredViewAsType(source, R.id.iv_sign2, "field 'ivSign2'", ImageView.class);
    target.ivSign3 = Utils.findRequiredViewAsType(source, R.id.iv_sign3, "field 'ivSign3'", ImageView.class);
    target.ivSign4 = Utils.findRequiredViewAsType(source, R.id.iv_sign4, "field 'ivSign4'", ImageView.class);
    target.ivSign5 = Utils.findRequiredViewAsType(source, R.id.iv_sign5, "field 'ivSign5'", ImageView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Found and cast in two steps so the error text can name both the field and onViewClicked; the
    // uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the next
    // main-thread pass, so a quick double tap on either view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_up, "field 'llSignUp' and method 'onViewClicked'");
    target.llSignUp = Utils.castView(view, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    llSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // Clearing target first makes any later call fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in a different order from the lookups, but each field the constructor
    // set is cleared.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.tvShow = null;
    target.tvMobile = null;
    target.cbMiniapp = null;
    target.rlCard = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvRightText = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.tvPlay = null;
    target.niceVideoPlayer = null;
    target.llVideo = null;
    target.ivPic = null;
    target.ivSign1 = null;
    target.ivSign2 = null;
    target.ivSign3 = null;
    target.ivSign4 = null;
    target.ivSign5 = null;
    target.tvSignup = null;
    target.llSignUp = null;
    target.btnOk = null;
    target.tvLeftText = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.webView = null;
    target.llRecommend = null;
    target.tvRecommend = null;
    target.rvBottom = null;
    target.tvDesc = null;

    // Removing the listeners stops the views from holding the anonymous classes, which hold the
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llSignUpView.setOnClickListener(null);
    llSignUpView = null;
  }
}
