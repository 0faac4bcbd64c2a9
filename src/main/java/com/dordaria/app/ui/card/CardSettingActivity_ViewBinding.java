/*
 * Wires CardSettingActivity's layout to its fields and click handler, and tears the wiring down
 * again. The constructor looks up each required view in the source view, assigns it to the
 * activity field and attaches click listeners to the share and welcome rows that forward to
 * onViewClicked. unbind reverses this: it nulls every field and detaches both listeners. It can
 * run only once per binding.
 */
package com.dordaria.app.ui.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class CardSettingActivity_ViewBinding implements Unbinder {
  private CardSettingActivity target;

  /**
   * Holds the share row so unbind can detach its listener after the activity field has been
   * cleared.
   */
  private View view7f0a0613;

  private View view7f0a0614;

  public CardSettingActivity_ViewBinding(CardSettingActivity target) {
    // Searches the whole window, so the layout must already be set with setContentView before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CardSettingActivity_ViewBinding(final CardSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, and the quoted description names
    // the field in the error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", IconFontTextView.class);
    // The row is looked up once and used for both the field and the click listener, so the two
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_edit_share, "field 'rlEditShare' and method 'onViewClicked'");
    target.rlEditShare = Utils.castView(view, R.id.rl_edit_share, "field 'rlEditShare'", RelativeLayout.class);
    view7f0a0613 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap opens only one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_welcome, "field 'rlEditWelcome' and method 'onViewClicked'");
    target.rlEditWelcome = Utils.castView(view, R.id.rl_edit_welcome, "field 'rlEditWelcome'", RelativeLayout.class);
    view7f0a0614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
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
    target.tvPush = null;
    target.rlEditShare = null;
    target.tvPass = null;
    target.rlEditWelcome = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view7f0a0613.setOnClickListener(null);
    view7f0a0613 = null;
    view7f0a0614.setOnClickListener(null);
    view7f0a0614 = null;
  }
}
