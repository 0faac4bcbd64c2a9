/*
 * Wires FeedbackActivity's view fields to views found by id under a given root, attaches click
 * handling, and undoes both in unbind. The constructor looks up every required view and stores it
 * on the activity. For the ten clickable views (the type selector, four delete icons, four image
 * slots and the confirm button) it also keeps its own reference and installs a listener that
 * forwards to the activity's single onViewClicked. unbind must run once, after the constructor; it
 * clears the activity fields, detaches those listeners and drops the kept references.
 */
package com.dordaria.app.ui.common;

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
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; unbind clears the
   * activity fields first, so after that these are the only handle on the views.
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

  /**
   * Binds against the activity's whole window decor view, so every id below must already exist in
   * the content the activity has set; call after setContentView.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Butter Knife's required variants, which throw if the id is absent or the view
   * is not of the named class; the quoted text only feeds that error message. Lookups run in
   * source order, so a missing view stops binding before any later field is set.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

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
    // Shared temporary for the clickable views. Each one is fetched once, cast into the activity
    // field, kept in this binding's own field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Butter Knife's DebouncingOnClickListener filters a repeat click that lands too close to the
    // previous one, then calls doClick. Every handler here passes the clicked view to the same
    // onViewClicked, so that method must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    // The same fetch, cast, keep and listen pattern repeats for the delete icons and image slots
    // numbered 1 to 4; all of them share onViewClicked with the type selector and the confirm
    // button.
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
    // The confirm button goes through the same debounced listener, so rapid repeat taps are
    // filtered before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four picture containers are bound last and get no listener; they are only stored for the
    // activity to use.
    target.rlPicture1 = Utils.findRequiredViewAsType(source, R.id.rl_picture1, "field 'rlPicture1'", RelativeLayout.class);
    target.rlPicture2 = Utils.findRequiredViewAsType(source, R.id.rl_picture2, "field 'rlPicture2'", RelativeLayout.class);
    target.rlPicture3 = Utils.findRequiredViewAsType(source, R.id.rl_picture3, "field 'rlPicture3'", RelativeLayout.class);
    target.rlPicture4 = Utils.findRequiredViewAsType(source, R.id.rl_picture4, "field 'rlPicture4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases the views from the activity; any activity code that
    // reads these fields after unbind gets null.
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

    // Listeners are removed because each anonymous listener captured the final target parameter,
    // so a view that outlives this binding would otherwise keep the activity reachable. Nulling
    // the kept field afterwards drops the binding's own reference.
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
