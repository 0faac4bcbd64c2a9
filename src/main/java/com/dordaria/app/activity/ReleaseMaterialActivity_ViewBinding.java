/*
 * Finds the views of the material-release screen inside a given root view, stores them in the
 * activity's fields, and registers clicks on four of them. The four are the category row, the OK
 * button, the QR-code category row and the reference row. All four clicks go to the same
 * onViewClicked method, which receives the clicked view and so has to tell them apart itself. The
 * one-argument constructor uses the window's decor view as root. unbind must be called at most
 * once: it nulls each field, clears the four listeners and releases the activity.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class ReleaseMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private ReleaseMaterialActivity target;

  /**
   * This field and the three listener fields below keep the clickable views so unbind can clear
   * their listeners after the activity's own fields have been nulled.
   */
  private View llClassifyView;

  private View btnOkView;

  private View llQrcodeClassifyView;

  private View llReferenceView;

  public ReleaseMaterialActivity_ViewBinding(ReleaseMaterialActivity target) {
    // Only works after setContentView; before that the required ids are missing and the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseMaterialActivity_ViewBinding(final ReleaseMaterialActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvMaterialType = Utils.findRequiredViewAsType(source, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    // This single local is reused for each clickable view: fetched untyped, cast into its field,
    // stored for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.tvQrcodeType = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_type, "field 'tvQrcodeType'", TextView.class);
    target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
    target.llShareFellow = Utils.findRequiredViewAsType(source, R.id.ll_share_fellow, "field 'llShareFellow'", LinearLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Same pattern as the category row; the OK button shares the onViewClicked handler.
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
    // Third clickable view; onViewClicked gets this view as its argument and has to distinguish it
    // from the others.
    view = Utils.findRequiredView(source, R.id.ll_qrcode_classify, "field 'llQrcodeClassify' and method 'onViewClicked'");
    target.llQrcodeClassify = Utils.castView(view, R.id.ll_qrcode_classify, "field 'llQrcodeClassify'", LinearLayout.class);
    llQrcodeClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
    // Fourth and last clickable view bound here.
    view = Utils.findRequiredView(source, R.id.ll_reference, "field 'llReference' and method 'onViewClicked'");
    target.llReference = Utils.castView(view, R.id.ll_reference, "field 'llReference'", LinearLayout.class);
    llReferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMaterialClassify = Utils.findRequiredViewAsType(source, R.id.ll_material_classify, "field 'llMaterialClassify'", LinearLayout.class);
    target.rlQrcodeClassify = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_classify, "field 'rlQrcodeClassify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseMaterialActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked as released even if a later step fails.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvCount = null;
    target.etContent = null;
    target.tvMaterialType = null;
    target.llClassify = null;
    target.cbSwitch = null;
    target.tvQrcodeType = null;
    target.cbSwitchShare = null;
    target.llShareFellow = null;
    target.rcvImg = null;
    target.btnOk = null;
    target.llButton = null;
    target.llQrcodeClassify = null;
    target.tvResource = null;
    target.llReference = null;
    target.llMaterialClassify = null;
    target.rlQrcodeClassify = null;

    // Each saved view drops its listener, and with it the reference to the activity, before the
    // saved reference itself is cleared.
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llQrcodeClassifyView.setOnClickListener(null);
    llQrcodeClassifyView = null;
    llReferenceView.setOnClickListener(null);
    llReferenceView = null;
  }
}
