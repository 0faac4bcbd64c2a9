/*
 * Looks up every view of the customer-info editing screen inside a root view and stores each one
 * in the matching field of EditCustomerInfoActivity. Clicks on the sex and birthday views are
 * routed to the activity's onViewClicked. unbind undoes all of this and may run only once per
 * binding, because it clears target first and throws when target is already null. view7f0a07fe and
 * view7f0a0719 keep the two clickable views so their listeners can still be removed after the
 * activity's fields are nulled.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class EditCustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditCustomerInfoActivity target;

  /**
   * Kept apart from target.tvSex so unbind can still detach this view's click listener after that
   * field has been cleared.
   */
  private View view7f0a07fe;

  /**
   * Same role as view7f0a07fe, for the view found under R.id.tv_birthday.
   */
  private View view7f0a0719;

  public EditCustomerInfoActivity_ViewBinding(EditCustomerInfoActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditCustomerInfoActivity_ViewBinding(final EditCustomerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting its description string, when the
    // id is missing from source or the view is not of the given class.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tvIcon2'", IconFontTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    // Clickable views are found untyped first so that one instance can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view7f0a07fe = view;
    // Sex and birthday both call the same onViewClicked, which has to tell them apart by the view
    // it is passed; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f0a0719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon3, "field 'tvIcon3'", IconFontTextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ClearEditText.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", ClearEditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.cbDisturb = Utils.findRequiredViewAsType(source, R.id.cb_disturb, "field 'cbDisturb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditCustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call throws instead of touching fields that are
    // already null.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvIcon2 = null;
    target.tvLabel2 = null;
    target.etName = null;
    target.tvSex = null;
    target.etMobile = null;
    target.tvBirthday = null;
    target.tvIcon3 = null;
    target.tvLabel3 = null;
    target.etDesc = null;
    target.rlRoot = null;
    target.etCompany = null;
    target.etPosition = null;
    target.etEmail = null;
    target.etAddress = null;
    target.cbDisturb = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a0719.setOnClickListener(null);
    view7f0a0719 = null;
  }
}
