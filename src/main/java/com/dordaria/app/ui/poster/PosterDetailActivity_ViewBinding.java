/*
 * Binds PosterDetailActivity's poster views, including the avatar, name, mobile, QR code and
 * picture images, a mini-program CheckBox, card and recommendation sections, two RippleView bars
 * and the title bar, and routes four buttons to onViewClicked(View). The constructor makes twenty
 * plain required lookups, then for btn_ok, ll_circle, ll_wechat and ll_save it finds the view,
 * casts it into its field, keeps the raw view and installs a debouncing listener forwarding the
 * tapped view to target.onViewClicked. unbind() is valid once: it nulls all twenty-four target
 * fields, then clears and forgets the four listeners. Since one handler serves all four buttons,
 * it must rely on the view argument to tell them apart.
 */
package com.dordaria.app.ui.poster;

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

  /**
   * btnOkView and the three View fields after it keep the raw button views solely so unbind() can
   * detach their listeners.
   */
  private View btnOkView;

  private View llCircleView;

  private View llWechatView;

  private View llSaveView;

  public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
    // All lookups start at the decor view, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the four buttons while it is cast and given a listener.
    View view;
    // Any of these twenty lookups throws IllegalStateException if its id is missing or its view is
    // of another class, leaving later fields unbound.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBottomShare = Utils.findRequiredViewAsType(source, R.id.rv_bottom_share, "field 'rvBottomShare'", RippleView.class);
    // cbMiniapp is bound only as a view reference; no listener is put on it here.
    target.cbMiniapp = Utils.findRequiredViewAsType(source, R.id.cb_miniapp, "field 'cbMiniapp'", CheckBox.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.llCompanyCard = Utils.findRequiredViewAsType(source, R.id.ll_company_card, "field 'llCompanyCard'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    // The confirm button goes through castView, which throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debouncing swallows further taps until the main thread re-enables clicks, so a double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share and save buttons below repeat this wiring, all ending in the same onViewClicked
    // call.
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the previous buttons, receiving llWechat's view.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; all four listeners are removed again in unbind().
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PosterDetailActivity target = this.target;
    // Stops a second unbind(); the listener views would already be null and throw
    // NullPointerException below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling order differs from the lookup order, but the same twenty-four fields are
    // cleared.
    target.llLeft = null;
    target.tvTitle = null;
    target.llCircle = null;
    target.rvBottomShare = null;
    target.cbMiniapp = null;
    target.tvShow = null;
    target.tvMobile = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivQrcode = null;
    target.rlCard = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.llRecommend = null;
    target.rvBottom = null;
    target.llCompanyCard = null;
    target.rlTitleBar = null;
    target.ivPic = null;
    target.tvRecommend = null;
    target.llWechat = null;
    target.llSave = null;
    target.titlebar = null;
    target.llRight = null;
    target.tvRight = null;

    // Listeners are removed after the fields are nulled; each captures target, so leaving one
    // would keep the activity reachable and still receiving clicks.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
