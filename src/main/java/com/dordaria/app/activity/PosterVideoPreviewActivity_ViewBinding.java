/*
 * Connects PosterVideoPreviewActivity's annotated fields to the views of its window: each field is
 * looked up by id and cast to its declared type. The WEIXIN, circle and save rows get debouncing
 * click listeners that call the activity's onViewClicked. Construction must happen after the
 * layout is set, as it does through ButterKnife.bind in onCreate, because a missing id or a
 * mismatched type makes the lookup fail. unbind clears all nineteen view fields, detaches the
 * three listeners and refuses to run twice.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

public class PosterVideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private PosterVideoPreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener from the row it serves.
   */
  private View llWechatView;

  private View llCircleView;

  private View llSaveView;

  public PosterVideoPreviewActivity_ViewBinding(PosterVideoPreviewActivity target) {
    // Searches from the decor view, the root of the whole window, so both the title bar and the
    // content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public PosterVideoPreviewActivity_ViewBinding(final PosterVideoPreviewActivity target,
      View source) {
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
    // The description string names both the field and the handler, so a missing row reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // The listener holds the final target, which is why unbind must remove it to stop these views
    // from referencing the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no handler, so each is fetched and cast in one call.
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // svContent is the view the activity captures as a bitmap for saving and sharing.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PosterVideoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a repeated unbind throws above rather than clearing twice.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.llWechat = null;
    target.llCircle = null;
    target.llSave = null;
    target.rvBottom = null;
    target.ivPic = null;
    target.rlBg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVideoTitle = null;
    target.ivQrcode = null;
    target.svContent = null;

    // These stored references are separate from the activity's fields, so they are still set here
    // after those fields were cleared.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
