/*
 * Binds ResourceDetailActivity's views to its fields and wires three of them to the activity's
 * click handler. The constructor looks up each view by id under a root view and casts it. For the
 * wechat, circle and poster rows it also sets a debounced click listener that calls
 * target.onViewClicked with the clicked view, and keeps that view here. unbind nulls every bound
 * field, then removes those three listeners through the kept views, so it relies on the
 * constructor having completed. A second unbind call throws.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

public class ResourceDetailActivity_ViewBinding implements Unbinder {
  private ResourceDetailActivity target;

  /**
   * These three views are kept apart from the activity's fields so that unbind can still reach
   * them after it has nulled the fields and remove their listeners.
   */
  private View wechatView;
  private View circleView;
  private View posterView;

  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
    // The decor view is only useful as the root once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call it.
   */
  public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
    this.target = target;

    target.llRelateResource = Utils.findRequiredViewAsType(source, R.id.ll_relate_resource, "field 'llRelateResource'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    View view;
    // The view is fetched without a type first because it is used twice: once cast into the field
    // and once as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatView = view;
    // A DebouncingOnClickListener drops further clicks that arrive right after an accepted one, so
    // a quick double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows share this handler, so onViewClicked has to tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    // This follows the same pattern as the wechat row: cast into the field, keep the view, and
    // route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onViewClicked'");
    target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are plain lookups with no listeners, so unbind only nulls them.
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
    target.llEditResource = Utils.findRequiredViewAsType(source, R.id.ll_edit_resource, "field 'llEditResource'", LinearLayout.class);
    target.llEditProduct = Utils.findRequiredViewAsType(source, R.id.ll_edit_product, "field 'llEditProduct'", LinearLayout.class);
    target.llRelate = Utils.findRequiredViewAsType(source, R.id.ll_relate, "field 'llRelate'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResourceDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRelateResource = null;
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
    target.llEditResource = null;
    target.llEditProduct = null;
    target.llRelate = null;
    target.tvRecommend = null;
    target.llRecommend = null;

    // The listeners are removed only after the fields are cleared. The kept views still point at
    // the same objects, so the views stop calling into the activity.
    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
