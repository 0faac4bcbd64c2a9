/*
 * Fills the activity's view fields by finding each id under a root view and casting it to the
 * field's declared type, then clears them all in unbind. The one-argument constructor uses the
 * window's decor view as the root. The held target reference lets unbind run only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;
import com.ui.widget.IconFontTextView;

public class MyAIBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private MyAIBoardActivity target;

  public MyAIBoardActivity_ViewBinding(MyAIBoardActivity target) {
    // Searches from the decor view, so it finds ids in the content layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MyAIBoardActivity_ViewBinding(MyAIBoardActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pieChartWebView = Utils.findRequiredViewAsType(source, R.id.pieChartWebView, "field 'pieChartWebView'", TEChartWebView.class);
    target.lineChartWebView = Utils.findRequiredViewAsType(source, R.id.lineChartWebView, "field 'lineChartWebView'", TEChartWebView.class);
    target.barChartWebView = Utils.findRequiredViewAsType(source, R.id.barChartWebView, "field 'barChartWebView'", TEChartWebView.class);
    target.tvFunnelValue1 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value1, "field 'tvFunnelValue1'", TextView.class);
    target.tvFunnelValue2 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value2, "field 'tvFunnelValue2'", TextView.class);
    target.tvFunnelValue3 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value3, "field 'tvFunnelValue3'", TextView.class);
    target.tvFunnelValue4 = Utils.findRequiredViewAsType(source, R.id.tv_funnel_value4, "field 'tvFunnelValue4'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAIBoardActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call sees null and throws.
    this.target = null;

    // Each view field is set back to null, so the activity no longer refers to those views.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.indicator = null;
    target.viewPager = null;
    target.pieChartWebView = null;
    target.lineChartWebView = null;
    target.barChartWebView = null;
    target.tvFunnelValue1 = null;
    target.tvFunnelValue2 = null;
    target.tvFunnelValue3 = null;
    target.tvFunnelValue4 = null;
  }
}
