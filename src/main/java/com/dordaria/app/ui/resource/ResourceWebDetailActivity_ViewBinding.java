/*
 * Binds the resource web detail screen: the title bar views, a ProgressBar, the WebView, and back
 * and share buttons. Both buttons deliver their clicks to the activity's single onViewClicked
 * method. The constructor stores the two button views in their own fields so that unbind() can
 * detach both listeners after nulling the activity's references. unbind() may run once, since the
 * second call throws.
 */
package com.dordaria.app.ui.resource;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class ResourceWebDetailActivity_ViewBinding implements Unbinder {
  private ResourceWebDetailActivity target;

  /**
   * Kept apart from target.btnBack so the listener can be removed after target has been cleared.
   */
  private View btnBackView;

  /**
   * Same role as btnBackView, for the share button.
   */
  private View btnShareView;

  public ResourceWebDetailActivity_ViewBinding(ResourceWebDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceWebDetailActivity_ViewBinding(final ResourceWebDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Untyped lookup first, then a cast to Button. A missing view or a non-Button throws, with the
    // message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view for the second button. Both listeners call the same onViewClicked, so
    // the activity must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    // Debounced like the back button, so rapid repeated taps on share are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceWebDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnShare = null;
    target.rlTitle = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.llLeft = null;
    target.llRight = null;
    target.pb = null;
    target.webView = null;

    // Listeners come off through the saved views, because the activity's button fields were nulled
    // a few steps earlier.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
