/*
 * Connects the views of a withdrawal screen to the activity's fields and sends clicks on five of
 * them to the activity's onViewClicked. The one-argument constructor uses the window's decor view
 * as the root, and the two-argument one does the lookups. Each required lookup fails at once,
 * naming the field in its message, when the id is missing or the view has another type. The
 * clickable views are also kept here so that unbind can remove their listeners. unbind may run
 * only once, because it clears the target that a second call checks for.
 */
package com.dordaria.app.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.text.ClearEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private WithdrawActivity target;

  private View tvAllView;

  private View btnOkView;

  private View tvWithdrawRuleView;

  /**
   * This and the next field hold views bound only for their clicks, with no matching field on the
   * activity; they are kept solely so unbind can detach the listener.
   */
  private View view2131363321;

  private View view2131363325;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The whole window is searched, so the activity's layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'tvWithdrawCount'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", ClearEditText.class);
    target.checkBank = Utils.findRequiredViewAsType(source, R.id.check_bank, "field 'checkBank'", CheckBox.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    // The lookup and the cast are separate steps because the same view is needed both for the
    // field and for the listener below; the description names both uses so a failure says which
    // one was expected.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once; the clicked view is passed on so the activity can tell
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_rule, "field 'tvWithdrawRule' and method 'onViewClicked'");
    target.tvWithdrawRule = Utils.castView(view, R.id.tv_withdraw_rule, "field 'tvWithdrawRule'", TextView.class);
    tvWithdrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by its raw id with only the method in the description, because the activity has no
    // field to fill for this view.
    view = Utils.findRequiredView(source, 2131363321, "method 'onViewClicked'");
    view2131363321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363325, "method 'onViewClicked'");
    view2131363325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against a second unbind, when every reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is marked as unbound even if a later step throws.
    this.target = null;

    target.llLeft = null;
    target.tvLeftText = null;
    target.llRight = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvWithdrawRule = null;
    target.tvWithdrawCount = null;
    target.tvLabel = null;
    target.etValue = null;
    target.tvAll = null;
    target.checkBank = null;
    target.ivBank = null;
    target.tvBankAccount = null;
    target.rlBank = null;
    target.checkAlipay = null;
    target.ivAlipay = null;
    target.tvAlipayAccount = null;
    target.rlAlipay = null;
    target.btnOk = null;

    // The anonymous listeners capture the target, so removing them lets a view that outlives the
    // screen drop its reference to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvWithdrawRuleView.setOnClickListener(null);
    tvWithdrawRuleView = null;
    view2131363321.setOnClickListener(null);
    view2131363321 = null;
    view2131363325.setOnClickListener(null);
    view2131363325 = null;
  }
}
