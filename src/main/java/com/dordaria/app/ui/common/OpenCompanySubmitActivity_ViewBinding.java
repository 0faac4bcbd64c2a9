/*
 * Wires the activity's ll_left view so that its clicks call onViewClicked, and removes that wiring
 * in unbind.
 */
package com.dordaria.app.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;

public class OpenCompanySubmitActivity_ViewBinding implements Unbinder {
  private OpenCompanySubmitActivity target;

  private View llLeftView;

  public OpenCompanySubmitActivity_ViewBinding(OpenCompanySubmitActivity target) {
    // With no source view given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCompanySubmitActivity_ViewBinding(final OpenCompanySubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_left is missing; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap produces
    // one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCompanySubmitActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
