/*
 * Binds a product-release screen's layout to the activity's view fields: each required view is
 * looked up by id under a root view, checked against its expected type and stored on the activity.
 * Three of them, the classify row, the OK button and the cover row, also get debounced click
 * listeners that all forward to the activity's single onViewClicked handler, which must tell them
 * apart by the clicked view. The binder keeps the activity and those three views so that unbind
 * can later null every field and detach the listeners, and unbind works only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class ReleaseProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null, the binding counts as cleared, which is how a second
   * unbind call is detected.
   */
  private ReleaseProductActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove this view's click listener after
   * the activity's own reference has been nulled.
   */
  private View llClassifyView;

  private View btnOkView;

  private View llCoverView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public ReleaseProductActivity_ViewBinding(ReleaseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails if the id is absent under source or the view has
   * another type, and the quoted description is used to name the field in that error.
   */
  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.et_share_content, "field 'etShareContent'", EditText.class);
    target.llShareFellow = Utils.findRequiredViewAsType(source, R.id.ll_share_fellow, "field 'llShareFellow'", LinearLayout.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.etProductDesc = Utils.findRequiredViewAsType(source, R.id.et_product_desc, "field 'etProductDesc'", EditTextWithScrollView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    View view;
    // A clickable view is fetched as a plain View and then cast, so the same reference can be kept
    // for removing its listener and the error text names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    // The debouncing listener suppresses a rapid repeated click, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditTextWithScrollView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    target.etCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'etCostPrice'", ClearEditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // The OK button shares the same onViewClicked handler as the classify and cover rows, so that
    // handler has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cover, "field 'llCover' and method 'onViewClicked'");
    target.llCover = Utils.castView(view, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    llCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCoverAdd = Utils.findRequiredViewAsType(source, R.id.ll_cover_add, "field 'llCoverAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseProductActivity target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding, and any later
    // use of them shows up as a null reference.
    target.cbSwitchShare = null;
    target.tvCount = null;
    target.etShareContent = null;
    target.llShareFellow = null;
    target.tvTitleCount = null;
    target.tvDescCount = null;
    target.etProductDesc = null;
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvProductType = null;
    target.llClassify = null;
    target.etTitleContent = null;
    target.etPrice = null;
    target.etCostPrice = null;
    target.rcvImg = null;
    target.btnOk = null;
    target.llButton = null;
    target.cbSwitch = null;
    target.ivCover = null;
    target.llCover = null;
    target.llCoverAdd = null;

    // The listeners capture the activity through the final constructor parameter, so they are
    // detached explicitly to keep later clicks from reaching it.
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llCoverView.setOnClickListener(null);
    llCoverView = null;
  }
}
