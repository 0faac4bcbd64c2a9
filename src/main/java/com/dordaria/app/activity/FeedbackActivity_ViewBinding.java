/*
 * Wires FeedbackActivity's fields to views in its layout and routes clicks on ten of those views
 * to its single onViewClicked handler. The constructor looks each id up under the given root view
 * and casts it to the field's declared type. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses this: it clears every activity
 * field, detaches each listener and drops the kept references, and it may only be called once per
 * binding. Binding must happen after the layout is set, since every lookup is required.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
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
import com.ui.widget.text.ClearEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Kept separately from target.tvType because unbind nulls the activity field before clearing
   * this view's listener; the same holds for the nine other view fields below.
   */
  private View tvTypeView;

  private View ivDelete1View;

  private View llImg1View;

  private View ivDelete2View;

  private View llImg2View;

  private View ivDelete3View;

  private View llImg3View;

  private View ivDelete4View;

  private View llImg4View;

  private View btnOkView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content, and the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException, quoting the
   * description string, when an id is missing or the view has the wrong type. A layout lacking any
   * of these ids therefore fails at bind time rather than later with a null field.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw view across the lookup, the cast, the
    // stored reference and the listener registration.
    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the uncast
    // view is also needed for the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call the same method with the clicked view, so the activity must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The four picture slots repeat one pattern: a cover image, a clickable delete icon, a cover
    // container and a clickable image container. Slot 1 uses ids ending in 1, through slot 4 with
    // ids ending in 4.
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", IconFontTextView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCover1 = Utils.findRequiredViewAsType(source, R.id.rl_cover1, "field 'rlCover1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_img1, "field 'llImg1' and method 'onViewClicked'");
    target.llImg1 = Utils.castView(view, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    llImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'ivCover2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onViewClicked'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", IconFontTextView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCover2 = Utils.findRequiredViewAsType(source, R.id.rl_cover2, "field 'rlCover2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_img2, "field 'llImg2' and method 'onViewClicked'");
    target.llImg2 = Utils.castView(view, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    llImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'ivCover3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3' and method 'onViewClicked'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete3, "field 'ivDelete3'", IconFontTextView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCover3 = Utils.findRequiredViewAsType(source, R.id.rl_cover3, "field 'rlCover3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_img3, "field 'llImg3' and method 'onViewClicked'");
    target.llImg3 = Utils.castView(view, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    llImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'ivCover4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete4, "field 'ivDelete4' and method 'onViewClicked'");
    target.ivDelete4 = Utils.castView(view, R.id.iv_delete4, "field 'ivDelete4'", IconFontTextView.class);
    ivDelete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCover4 = Utils.findRequiredViewAsType(source, R.id.rl_cover4, "field 'rlCover4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_img4, "field 'llImg4' and method 'onViewClicked'");
    target.llImg4 = Utils.castView(view, R.id.ll_img4, "field 'llImg4'", LinearLayout.class);
    llImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button follows the same clickable pattern and shares the same handler as the
    // picture controls.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four containers are bound but get no listener, so unbind only nulls their fields.
    target.rlPicture1 = Utils.findRequiredViewAsType(source, R.id.rl_picture1, "field 'rlPicture1'", RelativeLayout.class);
    target.rlPicture2 = Utils.findRequiredViewAsType(source, R.id.rl_picture2, "field 'rlPicture2'", RelativeLayout.class);
    target.rlPicture3 = Utils.findRequiredViewAsType(source, R.id.rl_picture3, "field 'rlPicture3'", RelativeLayout.class);
    target.rlPicture4 = Utils.findRequiredViewAsType(source, R.id.rl_picture4, "field 'rlPicture4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls it first, so a second call finds null and throws
    // instead of clearing everything twice.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind; any activity code
    // that reads them afterwards sees null.
    target.etMobile = null;
    target.tvCount = null;
    target.etContent = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvType = null;
    target.ivCover1 = null;
    target.ivDelete1 = null;
    target.rlCover1 = null;
    target.llImg1 = null;
    target.ivCover2 = null;
    target.ivDelete2 = null;
    target.rlCover2 = null;
    target.llImg2 = null;
    target.ivCover3 = null;
    target.ivDelete3 = null;
    target.rlCover3 = null;
    target.llImg3 = null;
    target.ivCover4 = null;
    target.ivDelete4 = null;
    target.rlCover4 = null;
    target.llImg4 = null;
    target.btnOk = null;
    target.rlPicture1 = null;
    target.rlPicture2 = null;
    target.rlPicture3 = null;
    target.rlPicture4 = null;

    // Each listener is removed before its stored reference is dropped, so the view no longer holds
    // the anonymous listener, which references the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    llImg1View.setOnClickListener(null);
    llImg1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    llImg2View.setOnClickListener(null);
    llImg2View = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
    llImg3View.setOnClickListener(null);
    llImg3View = null;
    ivDelete4View.setOnClickListener(null);
    ivDelete4View = null;
    llImg4View.setOnClickListener(null);
    llImg4View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
