/*
 * Connects the activity's view fields to the views in its layout, and routes clicks on the delete
 * icon, the cover area and the video icon to onViewClicked. The constructor looks up each view by
 * id and assigns it. unbind reverses this by nulling every field and removing the three click
 * listeners.
 */
package com.dordaria.app.ui.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.ui.widget.IconFontTextView;

public class EditStoreVideoActivity_ViewBinding implements Unbinder {
  private EditStoreVideoActivity target;

  private View ivDeleteView;

  private View llUploadCoverView;

  private View tvIconView;

  public EditStoreVideoActivity_ViewBinding(EditStoreVideoActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditStoreVideoActivity_ViewBinding(final EditStoreVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // message names the field.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.llNoVideo = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'llNoVideo'", LinearLayout.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // Views that take clicks are kept in their own fields so unbind can still remove the listener
    // after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", IconFontTextView.class);
    ivDeleteView = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_cover, "field 'llUploadCover' and method 'onViewClicked'");
    target.llUploadCover = Utils.castView(view, R.id.ll_upload_cover, "field 'llUploadCover'", LinearLayout.class);
    llUploadCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video icon has no field on the activity; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_icon, "method 'onViewClicked'");
    tvIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreVideoActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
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
    target.llNoVideo = null;
    target.niceVideoPlayer = null;
    target.llVideo = null;
    target.ivDelete = null;
    target.llUploadCover = null;

    // Removing the listeners drops their hold on the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llUploadCoverView.setOnClickListener(null);
    llUploadCoverView = null;
    tvIconView.setOnClickListener(null);
    tvIconView = null;
  }
}
