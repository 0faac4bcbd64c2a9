/*
 * Connects ResourceDetailActivity's fields to the views of its layout and routes taps on three
 * containers to its onViewClicked method. The constructor looks up each view by id under a root
 * view and stores it on the activity, failing at once if a required view is absent or of another
 * type. unbind reverses this: it nulls every field, detaches the three click listeners and refuses
 * a second call.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

public class ResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and then uses null to detect a repeat call.
   */
  private ResourceDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on, after the activity's
   * fields are already nulled.
   */
  private View view7f0a048d;

  private View view7f0a03e8;

  private View view7f0a044c;

  @UiThread
  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another class; the quoted text only names the field in that message.
    target.ll_relate_resource = Utils.findRequiredViewAsType(source, R.id.ll_relate_resource, "field 'llRelateResource'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvRelativeProduct = Utils.findRequiredViewAsType(source, R.id.tv_relative_product, "field 'tvRelativeProduct'", TextView.class);
    target.tvEditRelativeProduct = Utils.findRequiredViewAsType(source, R.id.tv_edit_relative_product, "field 'tvEditRelativeProduct'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // Clickable views are found and cast in two steps because the same view is also stored for
    // listener removal and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f0a048d = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap yields one call; all three containers reach the same
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    view7f0a03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onViewClicked'");
    target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    view7f0a044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cbMiniapp = Utils.findRequiredViewAsType(source, R.id.cb_miniapp, "field 'cbMiniapp'", CheckBox.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.cbResource = Utils.findRequiredViewAsType(source, R.id.cb_resource, "field 'cbResource'", CheckBox.class);
    target.rvResource = Utils.findRequiredViewAsType(source, R.id.rv_resource, "field 'rvResource'", RecyclerView.class);
    target.cbProduct = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.ll_edit_resource = Utils.findRequiredViewAsType(source, R.id.ll_edit_resource, "field 'llEditResource'", LinearLayout.class);
    target.ll_edit_product = Utils.findRequiredViewAsType(source, R.id.ll_edit_product, "field 'llEditProduct'", LinearLayout.class);
    target.llRelate = Utils.findRequiredViewAsType(source, R.id.ll_relate, "field 'llRelate'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ll_relate_resource = null;
    target.llCard = null;
    target.tvRelativeProduct = null;
    target.tvEditRelativeProduct = null;
    target.tvMobile = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.llWechat = null;
    target.llCircle = null;
    target.llPoster = null;
    target.rvBottom = null;
    target.pb = null;
    target.webView = null;
    target.cbMiniapp = null;
    target.ivAvatar = null;
    target.ivQrcode = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvShow = null;
    target.cbResource = null;
    target.rvResource = null;
    target.cbProduct = null;
    target.rvProduct = null;
    target.rlCard = null;
    target.ll_edit_resource = null;
    target.ll_edit_product = null;
    target.llRelate = null;
    target.tvRecommend = null;
    target.llRecommend = null;

    // Each listener captures the activity, so removing them and the stored views ends the views'
    // hold on it.
    view7f0a048d.setOnClickListener(null);
    view7f0a048d = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
  }
}
