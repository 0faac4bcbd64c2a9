/*
 * Binds the product release screen's views from its layout into fields of a ReleaseProductActivity
 * and wires three of those views to the activity's click handler. The constructor looks up each
 * view by resource id and stores it on the target. For three views it also keeps a private
 * reference and attaches a debounced listener that forwards to onViewClicked. unbind reverses this
 * in a fixed order: it clears the target reference, then nulls every field, then detaches the
 * three listeners. A second unbind call is rejected.
 */
package com.dordaria.app.ui.release;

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
   * Set to null by unbind, and that null is how a repeated unbind call is detected and refused.
   */
  private ReleaseProductActivity target;

  /**
   * Kept apart from target.llClassify because unbind nulls the target's fields before detaching
   * listeners and must still reach the same view; btnOkView and llCoverView exist for the same
   * reason.
   */
  private View llClassifyView;

  private View btnOkView;

  private View llCoverView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public ReleaseProductActivity_ViewBinding(ReleaseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first failure, so a layout missing any one id aborts
   * binding partway with some fields already assigned.
   */
  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException when the id is absent or the view
    // is not a CheckBox, and the quoted description names the field in that message.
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
    // The lookup and the cast are split here because the untyped view is still needed afterwards
    // to hold the listener and to be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    // The ButterKnife debouncing listener drops further clicks until the main thread re-enables
    // it, so a double tap on this or another bound view fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which lets a single onViewClicked serve
        // llClassify, btnOk and llCover, presumably by checking the view.
        target.onViewClicked(p0);
      }
    });
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditTextWithScrollView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    target.etCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'etCostPrice'", ClearEditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCoverAdd = Utils.findRequiredViewAsType(source, R.id.ll_cover_add, "field 'llCoverAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseProductActivity target = this.target;
    // Guards against double unbind; without it the listener views below would already be null and
    // the calls would throw NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so it no longer holds
    // views after unbinding.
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

    // Removing the listeners matters because each anonymous listener captured target, so a view
    // that outlives the activity would otherwise keep it reachable.
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llCoverView.setOnClickListener(null);
    llCoverView = null;
  }
}
