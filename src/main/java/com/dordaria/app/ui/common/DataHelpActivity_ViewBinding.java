/*
 * Fills every view field of a DataHelpActivity from a root view and links the three link views to
 * the activity's onViewClicked. Binding happens once in a constructor and is undone by unbind,
 * which clears the fields, detaches the listeners and may run only once. The three clickable views
 * are also kept in this object's own fields so that unbind can remove their listeners even after
 * the activity's fields have been set to null.
 */
package com.dordaria.app.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class DataHelpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DataHelpActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those fields before it
   * detaches these listeners.
   */
  private View tvForwardView;
  private View tvSendmsgView;
  private View tvForward2View;

  public DataHelpActivity_ViewBinding(DataHelpActivity target) {
    // The window's decor view is the top-level root, so the lookup covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DataHelpActivity_ViewBinding(final DataHelpActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    View view;
    // For clickable views, the plain lookup is followed by a cast, because the same view is also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onViewClicked'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the links apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendmsg, "field 'tvSendmsg' and method 'onViewClicked'");
    target.tvSendmsg = Utils.castView(view, R.id.tv_sendmsg, "field 'tvSendmsg'", TextView.class);
    tvSendmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forward2, "field 'tvForward2' and method 'onViewClicked'");
    target.tvForward2 = Utils.castView(view, R.id.tv_forward2, "field 'tvForward2'", TextView.class);
    tvForward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataHelpActivity target = this.target;
    // A second call to unbind fails here instead of running into the nulled click-view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvForward = null;
    target.tvSendmsg = null;
    target.tvForward2 = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    tvSendmsgView.setOnClickListener(null);
    tvSendmsgView = null;
    tvForward2View.setOnClickListener(null);
    tvForward2View = null;
  }
}
