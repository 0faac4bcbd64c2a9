/*
 * Connects the activity's fields to views in a layout and routes the three action buttons to
 * onViewClicked. The constructor looks up each view by ID and assigns it to the matching field. It
 * keeps the three clickable views so that unbind can detach their listeners, and unbind also sets
 * every bound field back to null.
 */
package com.dordaria.app.ui.poster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class PosterTemplateCustomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PosterTemplateCustomActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f0a048d;

  private View view7f0a03e8;

  private View view7f0a0465;

  /**
   * Uses the window's decor view as the root for every lookup, so the layout must already be set
   * when this runs.
   */
  public PosterTemplateCustomActivity_ViewBinding(PosterTemplateCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterTemplateCustomActivity_ViewBinding(final PosterTemplateCustomActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field if the ID is missing or
    // the view has the wrong type.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f0a048d = view;
    // The debouncing listener filters repeated rapid clicks, so one burst of taps on a button
    // starts a single save.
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
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view7f0a0465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoEditorView.class);
  }

  @Override
  public void unbind() {
    PosterTemplateCustomActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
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
    target.llWechat = null;
    target.llCircle = null;
    target.llSave = null;
    target.rvBottom = null;
    target.photoView = null;

    // Removes the listeners so the buttons no longer hold a reference back to the activity.
    view7f0a048d.setOnClickListener(null);
    view7f0a048d = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a0465.setOnClickListener(null);
    view7f0a0465 = null;
  }
}
