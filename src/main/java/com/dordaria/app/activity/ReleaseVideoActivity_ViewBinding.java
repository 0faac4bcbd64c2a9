/*
 * Connects the views of the release-video screen to the matching fields of a ReleaseVideoActivity,
 * and routes three clickable views to its onViewClicked handler. The constructor looks up each id
 * under a root view and stores the result in the activity. It keeps the three clickable views
 * itself so that unbind can later remove their listeners. unbind then clears the activity's fields
 * and those listeners. Construct once after the content view exists, and call unbind at most once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; it is set to null there, and that null marks the
   * bindings as cleared.
   */
  private ReleaseVideoActivity target;

  /**
   * The tv_icon view is kept here, apart from the activity's tvIcon field, so unbind can still
   * reach it to remove its click listener.
   */
  private View tvIconView;

  private View ivDeleteView;

  private View llUploadCoverView;

  /**
   * Uses the window decor view as the search root, so the activity's layout must already be set or
   * the required lookups find nothing.
   */
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree under source. The quoted description goes into the exception
   * that is thrown when a required view is missing or has the wrong type.
   */
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditTextWithScrollView.class);
    View view;
    // The view is fetched untyped first, so the same instance can be cast for the field and also
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_icon, "field 'tvIcon' and method 'onViewClicked'");
    target.tvIcon = Utils.castView(view, R.id.tv_icon, "field 'tvIcon'", IconFontTextView.class);
    tvIconView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, so onViewClicked must tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.llNoVideo = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'llNoVideo'", LinearLayout.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // Same pattern as tv_icon: one untyped lookup, cast for the field, then the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", IconFontTextView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third clickable view; it is handled exactly like tv_icon and iv_delete.
    view = Utils.findRequiredView(source, R.id.ll_upload_cover, "field 'llUploadCover' and method 'onViewClicked'");
    target.llUploadCover = Utils.castView(view, R.id.ll_upload_cover, "field 'llUploadCover'", LinearLayout.class);
    llUploadCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProduct = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", IconFontTextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvIconRecommend = Utils.findRequiredViewAsType(source, R.id.tv_icon_recommend, "field 'tvIconRecommend'", IconFontTextView.class);
    target.tvRecommendLabel = Utils.findRequiredViewAsType(source, R.id.tv_recommend_label, "field 'tvRecommendLabel'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
    target.rlShareFellow = Utils.findRequiredViewAsType(source, R.id.rl_share_fellow, "field 'rlShareFellow'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.et_share_content, "field 'etShareContent'", EditTextWithScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call sees null and
    // fails.
    ReleaseVideoActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to views of a destroyed
    // layout.
    target.tvLeftText = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.rlTitleBar = null;
    target.titlebar = null;
    target.tvTitleCount = null;
    target.etTitleContent = null;
    target.tvIcon = null;
    target.llNoVideo = null;
    target.niceVideoPlayer = null;
    target.llVideo = null;
    target.ivDelete = null;
    target.llUploadCover = null;
    target.cbProduct = null;
    target.tvCheck = null;
    target.llCheck = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvOrderTime = null;
    target.tvSaleCount = null;
    target.tvPrice = null;
    target.tvCommision = null;
    target.llPrice = null;
    target.llUser = null;
    target.llShare = null;
    target.tvIconRecommend = null;
    target.tvRecommendLabel = null;
    target.llRecommend = null;
    target.llEdit = null;
    target.rlContent = null;
    target.cbSwitchShare = null;
    target.rlShareFellow = null;
    target.tvCount = null;
    target.etShareContent = null;

    // Each anonymous listener captures the activity, so it is detached from the kept view before
    // that reference is dropped.
    tvIconView.setOnClickListener(null);
    tvIconView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llUploadCoverView.setOnClickListener(null);
    llUploadCoverView = null;
  }
}
