/*
 * Finds MaterialDetailActivity's title bar, content text, image list and OK button by id, writes
 * them into the activity's fields and sends OK-button clicks to the activity's onViewClicked. The
 * constructor does all lookups and the listener hookup in one pass. unbind() later clears every
 * field and detaches the listener. It can run once per binding, because it clears target first and
 * a second call throws.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  /**
   * Holds the OK button separately from target.btnOk, so unbind() can still reach the view to
   * detach its listener after the activity's field has been nulled.
   */
  private View btnOkView;

  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view has another type. The quoted field description goes into that message.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // Uses the untyped lookup followed by castView because the same View is needed three ways: the
    // typed field, the saved reference and the listener target. The description names both the
    // field and the method, so a missing button is reported against either.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // With ButterKnife's debouncing listener, a second tap that arrives before the first click has
    // been handled is ignored. Rapid taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the activity can tell from its id which control fired.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvRightText = null;
    target.tvRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvContent = null;
    target.rcvImg = null;
    target.btnOk = null;
    target.llButton = null;

    // Must go through btnOkView, since target.btnOk was already nulled above. Detaching the
    // listener drops the view's reference to the anonymous listener and, through it, to the
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
