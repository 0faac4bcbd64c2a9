/*
 * Connects ResourceFragment's fields to views in a given view tree and routes clicks on five
 * floating action buttons to the fragment's onViewClicked. The constructor looks up each view,
 * failing at once when an id is missing or has the wrong type. It also keeps its own reference to
 * every clickable view so unbind can detach each listener. unbind nulls the fragment's fields and
 * those listeners a single time, and a second call throws.
 */
package com.dordaria.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value marks this binding as already cleared.
   */
  private ResourceFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields, because fab_template has no
   * field and unbind must still reach every view that got a listener.
   */
  private View fabPosterView;
  private View fabProductView;
  private View fabLinkView;
  private View fabVideoView;
  private View fabTemplateView;

  @UiThread
  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view is of a different type.
    this.target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    this.target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    this.target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    this.target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure message tells which
    // binding needed this view.
    View view = Utils.findRequiredView(source, R.id.fab_poster, "field 'fabPoster' and method 'onViewClicked'");
    this.target.fabPoster = Utils.castView(view, R.id.fab_poster, "field 'fabPoster'", FloatingActionButton.class);
    fabPosterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // click it just handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this handler; the fragment tells them apart only by the view
        // passed in as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_product, "field 'fabProduct' and method 'onViewClicked'");
    this.target.fabProduct = Utils.castView(view, R.id.fab_product, "field 'fabProduct'", FloatingActionButton.class);
    fabProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_link, "field 'fabLink' and method 'onViewClicked'");
    this.target.fabLink = Utils.castView(view, R.id.fab_link, "field 'fabLink'", FloatingActionButton.class);
    fabLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    this.target.menuAdd = Utils.findRequiredViewAsType(source, R.id.menu_add, "field 'menuAdd'", FloatingActionMenu.class);
    this.target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_video, "field 'fabVideo' and method 'onViewClicked'");
    this.target.fabVideo = Utils.castView(view, R.id.fab_video, "field 'fabVideo'", FloatingActionButton.class);
    fabVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fab_template gets a listener but no fragment field, so unbind has nothing to null for it on
    // the target.
    view = Utils.findRequiredView(source, R.id.fab_template, "method 'onViewClicked'");
    fabTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceFragment target = this.target;
    // Guards against unbinding twice, and the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitleBar = null;
    target.rvList = null;
    target.rlRoot = null;
    target.fabPoster = null;
    target.fabProduct = null;
    target.fabLink = null;
    target.menuAdd = null;
    target.refreshLayout = null;
    target.fabVideo = null;

    // Listeners are removed as well, because each anonymous listener holds the target fragment and
    // would keep it reachable from its view.
    fabPosterView.setOnClickListener(null);
    fabPosterView = null;
    fabProductView.setOnClickListener(null);
    fabProductView = null;
    fabLinkView.setOnClickListener(null);
    fabLinkView = null;
    fabVideoView.setOnClickListener(null);
    fabVideoView = null;
    fabTemplateView.setOnClickListener(null);
    fabTemplateView = null;
  }
}
