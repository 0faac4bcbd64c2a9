/*
 * Binds the title bar and picture views of PosterWebImageActivity to its fields, and sends clicks
 * on the save, circle and wechat rows to its onViewClicked. The three clickable rows are also held
 * here, so that unbind can detach their listeners before dropping them. unbind works once. A
 * second call throws, because the target is already gone.
 */
package com.dordaria.app.ui.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class PosterWebImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private PosterWebImageActivity target;

  /**
   * llSaveView, llCircleView and llWechatView exist only so that unbind can clear their listeners.
   */
  private View llSaveView;

  private View llCircleView;

  private View llWechatView;

  /**
   * Looks up the views under the window's decor view, so the activity's content must already be
   * set.
   */
  public PosterWebImageActivity_ViewBinding(PosterWebImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterWebImageActivity_ViewBinding(final PosterWebImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with the quoted field
    // text, instead of leaving the field null.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // save runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    // Save, circle and wechat all call one onViewClicked, which must branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PosterWebImageActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listeners whose views are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.ivPic = null;
    target.llSave = null;
    target.llCircle = null;
    target.llWechat = null;
    target.llRight = null;

    // The listeners reference the activity, so they are detached before the views are dropped.
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
