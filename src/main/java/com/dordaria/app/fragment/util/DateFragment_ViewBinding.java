/*
 * Binds DateFragment's layout views to its fields and sends clicks on the close, clear and submit
 * views to its onViewClicked method. The constructor looks up each view id in the inflated source
 * view and assigns it to the matching field, failing if a required view is absent. unbind reverses
 * this by nulling the fields and removing the click listeners.
 */
package com.dordaria.app.fragment.util;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.haibin.calendarview.CalendarView;
import com.ui.widget.IconFontTextView;

public class DateFragment_ViewBinding implements Unbinder {
  private DateFragment target;

  private View tvCloseView;
  private View btnClearView;
  private View btnSubmitView;

  /**
   * The string passed with each lookup only appears in the exception message that is thrown when
   * the id is missing or the view has the wrong type.
   */
  public DateFragment_ViewBinding(final DateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", IconFontTextView.class);
    tvCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives immediately after another one,
    // so a quick double tap on Submit does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llCalendarView = Utils.findRequiredViewAsType(source, R.id.ll_calendarView, "field 'llCalendarView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateFragment target = this.target;
    // Clearing target first means that a second call to unbind throws instead of dereferencing
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.calendarView = null;
    target.btnClear = null;
    target.btnSubmit = null;
    target.llBottom = null;
    target.llCalendarView = null;

    // The three clickable views are kept in fields only so that their listeners can be removed
    // here; otherwise those listeners would still reference the fragment.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
