/*
 * Connects the views of PosterTemplateEditActivity's layout to that activity's fields, sends
 * clicks on three of them to its onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each id under a source view and assigns the typed view to the matching field. For the
 * clickable views it also keeps the view here, so that unbind can take its listener off. unbind
 * may run once, and afterwards every bound field of the activity is null.
 */
package com.dordaria.app.ui.poster;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class PosterTemplateEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. A null here is how unbind tells that the
   * bindings were already cleared.
   */
  private PosterTemplateEditActivity target;

  /**
   * Held only so that unbind can remove the click listener. The activity's own btnOk field is
   * nulled separately.
   */
  private View btnOkView;

  private View llQrcodeClassifyView;

  private View llReferenceView;

  /**
   * Uses the window's decor view as the lookup root, so the ids may sit anywhere in the activity's
   * window. The content view has to be set before this runs.
   */
  public PosterTemplateEditActivity_ViewBinding(PosterTemplateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterTemplateEditActivity_ViewBinding(final PosterTemplateEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing or the view has another type. A layout change therefore fails here
    // rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvQrcodeType = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_type, "field 'tvQrcodeType'", TextView.class);
    target.rlQrcodeClassify = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_classify, "field 'rlQrcodeClassify'", RelativeLayout.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
    target.flContentSv = Utils.findRequiredViewAsType(source, R.id.fl_content_sv, "field 'flContentSv'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
    // For a clickable view the lookup and the cast are split. The plain View is kept for the
    // listener and for unbind, and the cast result goes to the field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode_classify, "field 'llQrcodeClassify' and method 'onViewClicked'");
    target.llQrcodeClassify = Utils.castView(view, R.id.ll_qrcode_classify, "field 'llQrcodeClassify'", LinearLayout.class);
    llQrcodeClassifyView = view;
    // All three listeners call the same onViewClicked, so the activity has to tell btn_ok,
    // ll_qrcode_classify and ll_reference apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reference, "field 'llReference' and method 'onViewClicked'");
    target.llReference = Utils.castView(view, R.id.ll_reference, "field 'llReference'", LinearLayout.class);
    llReferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    PosterTemplateEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbind.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.titlebar = null;
    target.rlTitleBar = null;
    target.llContent = null;
    target.btnOk = null;
    target.flContent = null;
    target.scrollView = null;
    target.tvQrcodeType = null;
    target.rlQrcodeClassify = null;
    target.llQrcodeClassify = null;
    target.tvResource = null;
    target.llReference = null;
    target.flContentSv = null;
    target.frameLayout = null;
    target.rvBottom = null;

    // Each listener captures the final target. Removing the listeners stops the views from keeping
    // the activity reachable after unbind.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llQrcodeClassifyView.setOnClickListener(null);
    llQrcodeClassifyView = null;
    llReferenceView.setOnClickListener(null);
    llReferenceView = null;
  }
}
