/*
 * Shows one item's detail page in a WebView, with an owner card, lists of linked products and
 * resources, share buttons and an owner menu; the type extra (0, 1, 6 or 9) picks which requests
 * are sent and which branches run. onCreate injects the extras and calls initView, which builds
 * the adapters and calls refresh to send the fetch requests. Replies come back as EventBus events
 * on the main thread, and the onDataSynEvent overloads store them in shared fields
 * (resourceRelation, news, isShare, isRecommend, recommendTxt, productIds, resourceIds). Checkbox
 * taps, the phone toggle and link-edit results all go through editResource, whose success event
 * calls refresh again. For type 1 the detail request is repeated every 3 s until the reply reports
 * synStatus 1.
 */
package com.dordaria.app.ui.resource;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseDetailActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liangddyy.ripple.RippleView;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.bean.task.News;
import com.sdk.bean.user.CardInfoVo;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.task.NewsEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.type.Menu;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through this route path, passing the extras that the injector
 * copies into id, detailUrl, type, cardId and tab.
 */
@Route(path = "/activity/ResourceDetailA")
public class ResourceDetailActivity extends BaseDetailActivity {

	/**
	 * Menu labels; the menu click handler turns a tapped label back into its index here with
	 * indexOf, so the order of this array fixes which action each label runs.
	 */
	private static final String[] keys = {
			"浏览数据",
			"取消推荐",
			"推荐到小程序",
			"取消共享",
			"共享给同事",
			"编辑",
			"删除"
	};

	/**
	 * Request code used when opening the link-editing screen; onActivityResult acts only on this
	 * code.
	 */
	private static final int REQUEST_EDIT_LINK = 545;
	/**
	 * id, detailUrl, type, cardId and tab are set from Intent extras by the injector in onCreate;
	 * type 0, 1, 6 or 9 selects the request and UI branches used throughout.
	 */
	long id;
	String detailUrl;
	int type;
	long cardId;
	long tab;
	@BindView(R.id.ll_left)
	LinearLayout     llLeft;
	@BindView(R.id.tv_title)
	TextView         tvTitle;
	@BindView(R.id.tv_right)
	IconFontTextView tvRight;
	@BindView(R.id.ll_right)
	LinearLayout     llRight;
	@BindView(R.id.webView)
	WebView          webView;
	@BindView(R.id.pb)
	ProgressBar      pb;

	@BindView(R.id.tv_name)
	TextView      tvName;
	@BindView(R.id.tv_mobile)
	TextView      tvMobile;
	@BindView(R.id.iv_avatar)
	ImageView     ivAvatar;
	@BindView(R.id.iv_qrcode)
	ImageView     ivQrcode;
	@BindView(R.id.tv_show)
	TextView      tvShow;
	@BindView(R.id.ll_card)
	LinearLayout  llCard;
	@BindView(R.id.rl_card)
	RelativeLayout rlCard;
	@BindView(R.id.cb_miniapp)
	CheckBox      cbMiniapp;
	@BindView(R.id.tv_relative_product)
	TextView      tvRelativeProduct;
	@BindView(R.id.tv_edit_relative_product)
	TextView      tvEditRelativeProduct;
	@BindView(R.id.rv_product)
	RecyclerView  rvProduct;
	@BindView(R.id.cb_resource)
	CheckBox      cbResource;
	@BindView(R.id.cb_product)
	CheckBox      cbProduct;
	@BindView(R.id.ll_relate)
	LinearLayout  llRelate;
	@BindView(R.id.rv_resource)
	RecyclerView  rvResource;

	private BaseQuickAdapter          mProductAdapter;
	private BaseQuickAdapter          mResourceAdapter;
	/**
	 * Comma-terminated id lists sent by editResource, e.g. products 12 and 40 give "12,40,"; they
	 * are rebuilt from each fetched detail and replaced by non-empty results from the link editor.
	 */
	private String                    productIds;
	private String                    resourceIds;
	@BindView(R.id.ll_edit_product)
    LinearLayout ll_edit_product;
	@BindView(R.id.ll_edit_resource)
    LinearLayout ll_edit_resource;
	@BindView(R.id.tv_desc)
	TextView     tvDesc;
	@BindView(R.id.ll_recommend)
	LinearLayout llRecommend;
	@BindView(R.id.tv_recommend)
	TextView     tvRecommend;
	@BindView(R.id.ll_wechat)
	LinearLayout llWechat;@BindView(R.id.ll_circle)
	LinearLayout     llCircle;@BindView(R.id.ll_poster)
	LinearLayout     llPoster;@BindView(R.id.rv_bottom)
	RippleView rvBottom;
	@BindView(R.id.ll_relate_resource)
    LinearLayout ll_relate_resource;
	/**
	 * True when the last detail reported shareStatus 1; it decides whether the menu offers to stop
	 * sharing or to share.
	 */
	private boolean isShare;
	/**
	 * Copied to the clipboard before a WeChat share and passed to the poster screen for types 0
	 * and 1.
	 */
	private String  recommendTxt;
	/**
	 * Last detail from a ResourceEvent; null until the first fetch succeeds, and read by the card,
	 * the share buttons and the link editors.
	 */
	private Resource         resourceRelation;
	private News             news;
	/**
	 * Inverted on each recommend or cancel success; it sets the menu width to 110 dp when true and
	 * 130 dp when false.
	 */
	private boolean          isRecommend;
	private int              synStatus;
	/**
	 * Parallel lists: index i holds the label and icon string id of menu row i. Both are cleared
	 * each time the menu opens.
	 */
	private List<String> menuTexts  = new ArrayList<>();
	private List<Integer> menuIcons = new ArrayList<>();
	/**
	 * 1 shows the card phone number and 0 masks it; the value is sent in every editResource call.
	 */
	private int showMobile = 1;
	Map<String, String> extraHeaders = new HashMap<>();
	private MProgressBarDialog mProgressBarDialog;
	/**
	 * Number of polls made so far while waiting for a type 1 article to sync; each poll advances
	 * the bar by 10.
	 */
	private int progress = 0;
	/**
	 * Created when the activity is constructed, so it runs the poll Runnables on the main thread;
	 * onDestroy removes any pending ones.
	 */
	private final Handler mPollHandler = new Handler();

	/**
	 * Order matters: views must be bound and extras injected before initView, because initView and
	 * refresh branch on type and read id and detailUrl.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables hardware acceleration for the window that hosts the WebView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_resource_detail);
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		onBack(llLeft);
		setTitle(tvTitle, "详情");
		onNext(llRight, tvRight, R.string.ellipsis);
		initView();
		// Type 1 gets a percentage dialog that the sync poll updates; every other type gets the
		// plain progress dialog, which the event handlers close with disProgressDialog.
		if (type == 1) {
			mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
					.setStyle(1)
					.build();
			mProgressBarDialog.showProgress(progress, "文章加载中...", true);
		} else {
			showProgressDialog(mContext, "", true, null);
		}
	}

	/**
	 * Shows the related-resource section, then sends the fetch request or requests for the current
	 * type; results arrive through the ProductEvent, NewsEvent or ResourceEvent handlers. A type
	 * outside 0, 1, 6 and 9 sends nothing. Called from initView and after edit or share successes.
	 */
	public void refresh() {
		ll_relate_resource.setVisibility(View.VISIBLE);
		switch (type) {
			case 0:
				llRecommend.setVisibility(View.VISIBLE);
				// Type 0 sends two requests whose replies come back as separate events; the
				// ProductEvent handler reads share status, recommend text and payment mode.
				getService().getResourceManager().productRelateinfo(id);
				getService().getResourceManager().productDetail(id);
				break;
			case 1:
				llRecommend.setVisibility(View.VISIBLE);
				getService().getResourceManager().resourceDetail(id);
				break;
			case 6:
				llRecommend.setVisibility(View.GONE);
				getService().getNewsManager().newsDetail(id);
				break;
			case 9:
				llRecommend.setVisibility(View.VISIBLE);
                // Videos have no related-resource section.
                ll_relate_resource.setVisibility(View.GONE);
				getService().getResourceManager().videoRelation(id);
				break;
		}
	}

	/**
	 * Builds the right-hand menu. Browse data is always first. For types 0, 1 and 9 viewed by
	 * their owner (cardId equals the user's id), it adds a share toggle when allowShare is set,
	 * edit for types 0 and 9, and delete for all three. Example: owner, type 1, allowShare true,
	 * isShare false gives keys[0], keys[4], keys[6].
	 */
	@Override
	public void onclickNext() {
		super.onclickNext();
		menuTexts.clear();
		menuIcons.clear();
		menuTexts.add(keys[0]);
		menuIcons.add(R.string.line_chart);
		if ((type == 0 || type == 1 || type == 9) && cardId == user.getId()) {
			if (allowShare) {
				if (isShare) {
					menuTexts.add(keys[3]);
					menuIcons.add(R.string.commonality);
				} else {
					menuTexts.add(keys[4]);
					menuIcons.add(R.string.commonality);
				}
			}
			switch (type) {
				case 0:
				case 9:
					menuTexts.add(keys[5]);
					menuIcons.add(R.string.edit_square);
					menuTexts.add(keys[6]);
					menuIcons.add(R.string.delete);
					break;
				case 1:
					menuTexts.add(keys[6]);
					menuIcons.add(R.string.delete);
					break;
			}
		}
		// Both arrays are sized from menuTexts, so icon i stays paired with label i.
		showContextMenu(menuTexts.toArray(new String[menuTexts.size()]),
				ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
	}

	/**
	 * Shows a popup at the top right with one row per label; departs and resources must have the
	 * same length. Each label must appear exactly in keys, because the click handler finds the
	 * action by text, not by row.
	 */
	public void showContextMenu(final CharSequence[] departs,
								final int[] resources) {
		final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});

		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
			}
		});


		dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
									long index) {
				dialog.dismiss();
				// Example: rows keys[0], keys[4], keys[6]; tapping row 2 gives label keys[6],
				// index 6, the delete branch. A label not in keys gives -1 and matches no case.
				switch (Arrays.asList(keys).indexOf(departs[position].toString())) {
					case 0:
						ARouter.getInstance().build("/activity/BrowseDetailA")
								.withInt("type", type)
								.withLong("id", id).navigation();
						break;
					case 1:
						alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定取消推荐?", "确定",
								"取消", new CommonAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(CommonAlertDialog sweetAlertDialog) {
										int rType = 0;
										switch (type) {
											case 0:
												rType = 1;
												break;
											case 1:
												rType = 2;
												break;
											case 9:
												rType = 5;
												break;
										}
										getService().getResourceManager().recommendCancel(id, rType);
										sweetAlertDialog.dismissWithAnimation();
									}
								});
						break;
					case 2:
						alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定推荐到小程序?", "确定",
								"取消", new CommonAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(CommonAlertDialog sweetAlertDialog) {
										int rType = 0;
										switch (type) {
											case 0:
												rType = 1;
												break;
											case 1:
												rType = 2;
												break;
											case 9:
												rType = 5;
												break;
										}
										getService().getResourceManager().recommendAdd(id, rType);
										sweetAlertDialog.dismissWithAnimation();
									}
								});
						break;
					case 3:
						alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定取消共享?", "确定",
								"取消", new CommonAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(CommonAlertDialog sweetAlertDialog) {
										showProgressDialog(mContext, "", true, null);
										getService().getResourceManager().share(type, id, 0);
										sweetAlertDialog.dismissWithAnimation();
									}
								});
						break;

					case 4:
						alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定共享给同事?", "确定",
								"取消", new CommonAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(CommonAlertDialog sweetAlertDialog) {
										showProgressDialog(mContext, "", true, null);
										getService().getResourceManager().share(type, id, 1);
										sweetAlertDialog.dismissWithAnimation();
									}
								});
						break;

					case 5:
					    // Only types 9 and 0 open an edit screen; type 1 never receives the edit
					    // row from onclickNext.
					    if (9 == type) {
                            ARouter.getInstance().build("/activity/ReleaseVideoA")
                                    .withLong("id", id).navigation();

                        } else if (0 == type) {
							ARouter.getInstance().build("/activity/releaseProductA")
									.withLong("id", id).navigation();
						}
						break;

					case 6:
                        switch (type) {
                            case 0:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该产品,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        // The second argument to delete is the page type (0, 1 or
                                        // 9); DELETE_SUCCESS returns id, type and tab to the
                                        // caller and closes the screen.
                                        getService().getResourceManager().delete(id, 0);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;

                            case 1:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该文章,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        getService().getResourceManager().delete(id, 1);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;

                            case 9:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该小视频,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        getService().getResourceManager().delete(id, 9);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;
                        }
						break;
				}
			}
		}, resources);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.TOP | Gravity.RIGHT);
		// Offsets the popup 15 dp in from the right edge and 40 dp down from the top, in pixels
		// for this screen density.
		wl.x = Utils.dip2px(mContext, 15);
		wl.y = Utils.dip2px(mContext, 40);

		if (isRecommend) {
			wl.width = Utils.dip2px(mContext, 110);
		} else {
			wl.width = Utils.dip2px(mContext, 130);
		}

		// 44 dp per row plus a 5 dp margin; three rows give dip2px(132) + dip2px(5) pixels.
		wl.height = Utils.dip2px(mContext, 44 * departs.length) + Utils.dip2px(mContext, 5);
		window.setAttributes(wl);
		dialog.show();
	}

	/**
	 * Share info comes from news for type 6 and from resourceRelation otherwise, so both WeChat
	 * buttons do nothing until a detail has loaded. The poster button needs only id and works at
	 * any time.
	 */
	@OnClick({ R.id.ll_circle, R.id.ll_wechat, R.id.ll_poster})
	public void onViewClicked(View view) {
		ShareInfo shareInfo = null;
		if (type == 6) {
			if (news != null) {
				shareInfo = news.getShareInfoVo();
			}
		} else {
			if (resourceRelation != null) {
				shareInfo = resourceRelation.getShareInfo();
			}
		}
		ShareUtil shareUtil = new ShareUtil(this);
		switch (view.getId()) {
			case R.id.ll_wechat:
				if (shareInfo != null) {
				    // Recommend text goes to the clipboard before WeChat opens, so the user can
				    // paste it there.
				    if (!TextUtils.isEmpty(recommendTxt))
                        ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
					shareUtil.shareToPlatform(shareInfo.getShareUrl(),
							shareInfo.getTitle(),
							shareInfo.getDesc(),
							SHARE_MEDIA.WEIXIN,
							shareInfo.getCoverImage());
					// After sharing, reports the action with a resource kind and a code per type:
					// 1 gives IMAGE_TEXT and 3, 9 gives VIDEO and 13, 0 gives PRODUCT and 2, 6
					// gives NEWS and 12. Type 6 takes its id from news, not from resourceRelation.
					switch (type) {
						case 1:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.IMAGE_TEXT.getValue(), 3);
							break;
						case 9:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.VIDEO.getValue(), 13);
							break;
						case 0:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.PRODUCT.getValue(), 2);
							break;
						case 6:
							getService().getResourceManager().sellerActivity(news.getNews().getId(),
									com.sdk.type.Resource.NEWS.getValue(), 12);
							break;
					}
				}
				break;

			case R.id.ll_circle:
				if (shareInfo != null) {
                    if (!TextUtils.isEmpty(recommendTxt))
                        ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
					shareUtil.shareToPlatform(shareInfo.getShareUrl(),
							shareInfo.getTitle(),
							shareInfo.getDesc(),
							SHARE_MEDIA.WEIXIN_CIRCLE,
							shareInfo.getCoverImage());
					switch (type) {
						case 1:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.IMAGE_TEXT.getValue(), 3);
							break;
						case 9:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.VIDEO.getValue(), 13);
							break;
						case 0:
							getService().getResourceManager().sellerActivity(resourceRelation.getId(),
									com.sdk.type.Resource.PRODUCT.getValue(), 2);
							break;
						case 6:
							getService().getResourceManager().sellerActivity(news.getNews().getId(),
									com.sdk.type.Resource.NEWS.getValue(), 12);
							break;
					}
				}
				break;
			case R.id.ll_poster:
				// postType per type: 1 gives 1, 6 gives 7, 0 gives 3, 9 gives 9; only types 1 and
				// 0 pass recommendTxt.
				switch (type) {
					case 1:
						ARouter.getInstance().build("/activity/PosterPreviewA")
								.withString("recommendTxt", recommendTxt)
								.withInt("postType", 1)
								.withLong("resourceId", id)
								.navigation();
						break;
					case 6:
						ARouter.getInstance().build("/activity/PosterPreviewA")
								.withInt("postType", 7)
								.withLong("resourceId", id)
								.navigation();
						break;
					case 0:
						ARouter.getInstance().build("/activity/PosterPreviewA")
								.withString("recommendTxt", recommendTxt)
								.withInt("postType", 3)
								.withLong("resourceId", id)
								.navigation();
						break;
					case 9:
						ARouter.getInstance().build("/activity/PosterPreviewA")
								.withInt("postType", 9)
								.withLong("resourceId", id)
								.navigation();
						break;
				}
				break;
		}
	}

	/**
	 * Sets up the WebView and loads detailUrl, adding token and platform headers when a token
	 * exists. It may run more than once for a page, for example once early in initView and again
	 * after a fetch; each run reloads the page. The header map is reused, so the same keys are
	 * overwritten.
	 */
	private void initWeb() {
		setWebView(pb, webView);
		initWebViewConfig(webView);
		if (!TextUtils.isEmpty(token)) {
			extraHeaders.put("token", token);
			extraHeaders.put("platform", "android");
			webView.loadUrl(detailUrl, extraHeaders);
		} else
			webView.loadUrl(detailUrl);
	}

	/**
	 * Fills the card from the user and the given card info, then sets the mini-app checkbox and
	 * the phone mask from resourceRelation, which must be non-null. The text of tvShow is the
	 * action the next tap will take, and the listener reads that text to decide. Each tap flips
	 * showMobile and sends editResource at once. Every call replaces the earlier listener.
	 */
	private void initCard(final CardInfoVo cardInfoVoBean) {
		tvName.setText(AppUtil.getShowName(user));
		tvMobile.setText(user.getCard_show_phone());
		Glide.with(mContext).load(cardInfoVoBean.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
		Glide.with(mContext).load(cardInfoVoBean.getQrcodeUrl()).placeholder(R.drawable.default_img).into(ivQrcode);
		if (resourceRelation.isShowMiniApp()) {
			cbMiniapp.setChecked(true);
			rlCard.setVisibility(View.VISIBLE);
		} else {
			cbMiniapp.setChecked(false);
			rlCard.setVisibility(View.GONE);
		}
		if (resourceRelation.isShowMobile()) {
			showMobile = 1;
			tvShow.setText("[不展示]");
			tvMobile.setText(cardInfoVoBean.getMobile());
		} else {
			showMobile = 0;
			tvShow.setText("[展示]");
			tvMobile.setText("***********");
		}
		tvShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("[展示]".equals(tvShow.getText().toString())) {
					tvShow.setText("[不展示]");
					tvMobile.setText(cardInfoVoBean.getMobile());
					showMobile = 1;
				} else {
					tvShow.setText("[展示]");
					tvMobile.setText("***********");
					showMobile = 0;
				}
				editResource();
			}
		});
	}

	/**
	 * Same card setup as initCard, but the mini-app and phone flags come from news; called only
	 * from the NewsEvent handler, after news is set.
	 */
	private void initHeadlineCard(final CardInfoVo cardInfoVoBean) {
		tvName.setText(AppUtil.getShowName(user));
		tvMobile.setText(user.getCard_show_phone());
		Glide.with(mContext).load(cardInfoVoBean.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
		Glide.with(mContext).load(cardInfoVoBean.getQrcodeUrl()).placeholder(R.drawable.default_img).into(ivQrcode);
		if (news.isShowMiniApp()) {
			cbMiniapp.setChecked(true);
			rlCard.setVisibility(View.VISIBLE);
		} else {
			cbMiniapp.setChecked(false);
			rlCard.setVisibility(View.GONE);
		}
		if (news.isShowMobile()) {
			showMobile = 1;
			tvShow.setText("[不展示]");
			tvMobile.setText(cardInfoVoBean.getMobile());
		} else {
			showMobile = 0;
			tvShow.setText("[展示]");
			tvMobile.setText("***********");
		}
		tvShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("[展示]".equals(tvShow.getText().toString())) {
					tvShow.setText("[不展示]");
					tvMobile.setText(cardInfoVoBean.getMobile());
					showMobile = 1;
				} else {
					tvShow.setText("[展示]");
					tvMobile.setText("***********");
					showMobile = 0;
				}
				editResource();
			}
		});
	}

	/**
	 * The dialog is closed before the isActive check, so it closes even when the screen is not
	 * active. Only FETCH_DETAIL_SUCCESS is handled. Recommend text is shown only for type 0 and
	 * only when non-empty. An online-payment value of 1 picks the buy prompt; any other value
	 * picks the consult prompt.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(ProductEvent event) {
		disProgressDialog();
		if (!isActive) return;
		switch (event.getEvent()) {
			case FETCH_DETAIL_SUCCESS:
				if (event.getDetail() != null) {
					isShare = event.getDetail().getShareStatus() == 1 ? true : false;
					if (type == 0) {
						recommendTxt = event.getDetail().getRecommendTxt();
						if (!TextUtils.isEmpty(recommendTxt)) {
							tvRecommend.setText(recommendTxt);
						}
					}
					if (event.getDetail().getOnlinePayment() == 1) {
						tvDesc.setText("长按识别小程序码购买");
					} else {
						tvDesc.setText("长按识别小程序码咨询");
					}
				}
				break;
		}
	}


	/**
	 * For type 6, stores the news item and fills the checkboxes, the card, the linked lists and
	 * the id strings, in the same way fillRelationData does for resources.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(NewsEvent event) {
		disProgressDialog();
		if (!isActive) return;
		switch (event.getEvent()) {
			case FETCH_DETAIL_SUCCESS:
				if (event.getNews() != null) {
					news = event.getNews();
					cbResource.setChecked(news.isShowRelatedResources());
					cbProduct.setChecked(news.isShowRelatedProducts());
					initHeadlineCard(news.getCardInfoVo());
					StringBuilder productIdsBuilder = new StringBuilder();
					// setData runs only for a non-empty list, so an empty list keeps the previous
					// adapter rows, while the id string still becomes empty.
					if (!CollectionUtil.isEmpty(news.getProductVoList())) {
						setData(news.getProductVoList());
						for (Product product : news.getProductVoList()) {
							if (product == null) continue;
							productIdsBuilder.append(product.getId() + ",");
						}
					}
					productIds = productIdsBuilder.toString();
					StringBuilder resourceIdsBuilder = new StringBuilder();
					if (!CollectionUtil.isEmpty(news.getResourceVoList())) {
						setData(news.getResourceVoList());
						if (news != null && !CollectionUtil.isEmpty(news.getResourceVoList())) {
							for (Resource resource : news.getResourceVoList()) {
								if (resource == null) continue;
								resourceIdsBuilder.append(resource.getId() + ",");
							}
						}
					}
					resourceIds = resourceIdsBuilder.toString();
					if (news.isShowRelatedResources()) {
						rvResource.setVisibility(View.VISIBLE);
                        ll_edit_resource.setVisibility(View.VISIBLE);
					} else {
						rvResource.setVisibility(View.GONE);
						ll_edit_resource.setVisibility(View.GONE);
					}
					if (news.isShowRelatedProducts()) {
                        rvProduct.setVisibility(View.VISIBLE);
                        ll_edit_product.setVisibility(View.VISIBLE);
					} else {
                        rvProduct.setVisibility(View.GONE);
                        ll_edit_product.setVisibility(View.GONE);
					}
					// The mini-app card is shown only when the user has a QR code URL; without one
					// it is unchecked and hidden whatever the news flag says.
					if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
						cbMiniapp.setChecked(false);
						rlCard.setVisibility(View.GONE);
					} else {
						cbMiniapp.setChecked(news.isShowMiniApp());
						rlCard.setVisibility(View.VISIBLE);
						if (news.isShowMiniApp()) {
							rlCard.setVisibility(View.VISIBLE);
						} else rlCard.setVisibility(View.GONE);
					}
				}
				break;
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(final ResourceEvent event) {
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_RESOURCE_DETAIL_SUCCESS:
                disProgressDialog();
                resourceRelation = event.getDetail();
                isShare = resourceRelation.getShareStatus() == 1 ? true : false;
                synStatus = resourceRelation.getSynStatus();
                isRecommend = resourceRelation.isRecommended();
                recommendTxt = resourceRelation.getRecommendTxt();
                // A synced article loads detailUrl from the Intent and fills the page; an unsynced
                // one schedules another request 3 s later. Polling goes on until a reply reports
                // synStatus 1 or onDestroy clears the handler.
                if (synStatus == 1) {
                    initWeb();
                    if (!TextUtils.isEmpty(recommendTxt))
                        tvRecommend.setText(recommendTxt);
                    fillRelationData(resourceRelation);
                    mProgressBarDialog.dismiss();
                } else {
                    // article not synced yet: advance the progress and poll again
                    mPollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Poll n shows n*10 percent: polls 1 to 9 show 10 to 90, and poll 10
                            // onward shows 99, so the bar never reaches 100 before the page loads.
                            progress++;
                            if ((progress * 10) >= 100) {
                                mProgressBarDialog.showProgress(99, "文章加载中...", true);
                            } else {
                                mProgressBarDialog.showProgress(progress * 10, "文章加载中...", true);
                            }
                            getService().getResourceManager().resourceDetail(id);
                        }
                    }, 3000);
                }
                break;

            case FETCH_VIDEO_DETAIL_SUCCESS:
                resourceRelation = event.getDetail();
                isShare = resourceRelation.getShareStatus() == 1 ? true : false;
                synStatus = resourceRelation.getSynStatus();
                isRecommend = resourceRelation.isRecommended();
                recommendTxt = resourceRelation.getRecommendTxt();
                if (!TextUtils.isEmpty(recommendTxt)) {
                    tvRecommend.setText(recommendTxt);
                }
                // The video reply supplies the page URL, so it is stored before initWeb loads it.
                detailUrl = resourceRelation.getDetailUrl();
                initWeb();
                fillRelationData(resourceRelation);
                disProgressDialog();
                break;

            case FETCH_PRODUCT_RELATION_SUCCESS:
                // This reply carries no recommend text; for type 0 that text comes from the
                // ProductEvent handler.
                resourceRelation = event.getDetail();
                isShare = resourceRelation.getShareStatus() == 1 ? true : false;
                synStatus = resourceRelation.getSynStatus();
                isRecommend = resourceRelation.isRecommended();
                initWeb();
                fillRelationData(resourceRelation);
                disProgressDialog();
                break;

            case EDIT_RESOURCE_SUCCESS:
                // The reload closes the progress dialog that the checkbox tap opened, when the
                // next fetch event arrives.
                refresh();
                break;

            case RECOMMEND_FAILED:
                disProgressDialog();
                showToastLong(event.getMsg());
                break;

            case RECOMMEND_SUCCESS:
            case RECOMMEND_CANCEL_SUCCESS:
                disProgressDialog();
                // The same branch handles add and cancel, so each success inverts the flag rather
                // than reading it from the server.
                isRecommend = !isRecommend;
                showToast("操作成功");
                break;

            case SHARE_SUCCESS:
                refresh();
                showToast("操作成功");
                break;

            case RECOMMEND_CANCEL_FAILED:
            case SHARE_FAILED:
            case FETCH_DATA_FAILED:
            case EDIT_RESOURCE_FAILED:
                // The percentage dialog exists only for type 1, so it is null-checked here.
                if (mProgressBarDialog != null) mProgressBarDialog.dismiss();
                disProgressDialog();
                showToast(event.getMsg());
                break;
            case DELETE_SUCCESS:
                disProgressDialog();
                showToast("删除成功");
                // The result carries id, type and tab back to the screen that opened this one.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("tab", tab);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case DELETE_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
        }
	}

	/**
	 * Not gated by isActive: code 303 always shows its message and closes the screen.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(ErrorEvent event) {
		switch (event.getEvent()) {
			case ERROR_CODE_303:
				showToast(event.getMsg());
				finish();
				break;
		}
	}

	/**
	 * Hides the card when the app menu is in product mode. The adapters are created before refresh
	 * so that replies can fill them. Types 0 and 9 load the page now only when an URL was passed;
	 * type 6 loads it at once and calls onNext with 0 instead of the ellipsis; type 1 waits for
	 * the sync poll.
	 */
	private void initView() {
		if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
			llCard.setVisibility(View.GONE);
		} else {
			llCard.setVisibility(View.VISIBLE);
		}
		mProductAdapter = new ProductAdapter();
		mProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		rvProduct.setLayoutManager(new LinearLayoutManager(mContext));
		rvProduct.setAdapter(mProductAdapter);

		mResourceAdapter = new ResourceAdapter();
		mResourceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		rvResource.setLayoutManager(new LinearLayoutManager(mContext));
		rvResource.setAdapter(mResourceAdapter);

		switch (type) {
			case 0:
			case 9:
				if (!TextUtils.isEmpty(detailUrl)) initWeb();
				break;
			case 6:
				onNext(llRight, tvRight, 0);
				initWeb();
				break;
		}
		refresh();
		cbMiniapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user without a QR code URL cannot turn on the mini-app card; the checkbox is
				// unchecked again and nothing is sent.
				if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
					showToast("您公司的小程序未通过审核,暂时无法使用。");
					cbMiniapp.setChecked(false);
					return;
				}
				// CheckBox toggles itself before calling its click listener, so editResource reads
				// the new checked state.
				showProgressDialog(mContext, "", true, null);
				editResource();
			}
		});
		cbResource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgressDialog(mContext, "", true, null);
				editResource();
			}
		});
		cbProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgressDialog(mContext, "", true, null);
				editResource();
			}
		});
		ll_edit_product.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the link editor for products (type 0); videos also pass from=9. The
				// resource editor below passes type 1. Both return through REQUEST_EDIT_LINK.
				if (type == 9) {
					ARouter.getInstance().build("/activity/resourceAllA")
							.withInt("dealType", 2)
							.withObject("resourceRelation", resourceRelation)
							.withInt("from", type)
							.withInt("type", 0)
							.navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
				} else {
					ARouter.getInstance().build("/activity/resourceAllA")
							.withInt("dealType", 2)
							.withObject("resourceRelation", resourceRelation)
							.withInt("type", 0)
							.navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
				}
			}
		});
		ll_edit_resource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ARouter.getInstance().build("/activity/resourceAllA")
						.withInt("dealType", 2)
						.withObject("resourceRelation", resourceRelation)
						.withInt("type", 1)
						.navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
			}
		});
	}

	/**
	 * A cancelled result or missing data changes nothing. An empty or missing id string keeps the
	 * previous list, and editResource then sends the full current state.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_CANCELED == resultCode || data == null) {
			return;
		}
		switch (requestCode) {
			case REQUEST_EDIT_LINK:
				if (!TextUtils.isEmpty(data.getStringExtra("productIds")))
					productIds = data.getStringExtra("productIds");
				if (!TextUtils.isEmpty(data.getStringExtra("resourceIds")))
					resourceIds = data.getStringExtra("resourceIds");
				editResource();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends every card and link setting at once, taken from the current checkboxes, showMobile and
	 * the id strings, so changing one setting resends all the others as they stand. On success the
	 * ResourceEvent handler calls refresh.
	 */
	private void editResource() {
		int miniApp = 0;
		if (cbMiniapp.isChecked()) miniApp = 1;
		int showRelatedProducts = 0;
		if (cbProduct.isChecked()) showRelatedProducts = 1;
		int showRelatedResources = 0;
		if (cbResource.isChecked()) showRelatedResources = 1;
		getService().getResourceManager().editResource(type, id,
				productIds,
				resourceIds,
				miniApp,
				showMobile,
				showRelatedProducts,
				showRelatedResources);
	}

	/**
	 * Picks the adapter by the class of the first element: Product goes to the product list and
	 * Resource to the resource list. A null or empty list does nothing, and a list whose first
	 * element is null matches neither class.
	 */
	private void setData(List objects) {
		int size = objects == null ? 0 : objects.size();
		if (size > 0) {
			Object d = objects.get(0);
			if (d instanceof Product)
				mProductAdapter.setNewData(objects);
			if (d instanceof Resource)
				mResourceAdapter.setNewData(objects);
		}
	}

	/**
	 * Applies a resource detail to the page: checkboxes, card, linked lists, id strings and
	 * section visibility. Null entries are skipped when building the id strings, e.g. products 12,
	 * null, 40 give "12,40,".
	 */
	private void fillRelationData(Resource resourceBean) {
		cbResource.setChecked(resourceBean.isShowRelatedResources());
		cbProduct.setChecked(resourceBean.isShowRelatedProducts());
		initCard(resourceBean.getCardInfoVo());
		StringBuilder productIdsBuilder = new StringBuilder();
		if (!CollectionUtil.isEmpty(resourceBean.getProductVoList())) {
			setData(resourceBean. getProductVoList());
			for (Product product : resourceBean.getProductVoList()) {
				if (product == null) continue;
				productIdsBuilder.append(product.getId() + ",");
			}
		}
		productIds = productIdsBuilder.toString();
		StringBuilder resourceIdsBuilder = new StringBuilder();
		if (!CollectionUtil.isEmpty(resourceBean.getResourceVoList())) {
			setData(resourceBean.getResourceVoList());
			if (resourceBean != null && !CollectionUtil.isEmpty(resourceBean.getResourceVoList())) {
				for (Resource resource : resourceBean.getResourceVoList()) {
					if (resource == null) continue;
					resourceIdsBuilder.append(resource.getId() + ",");
				}
			}
		}
		resourceIds = resourceIdsBuilder.toString();
		if (resourceBean.isShowRelatedResources()) {
			rvResource.setVisibility(View.VISIBLE);
			ll_edit_resource.setVisibility(View.VISIBLE);
		} else {
			rvResource.setVisibility(View.GONE);
			ll_edit_resource.setVisibility(View.GONE);
		}
		if (resourceBean.isShowRelatedProducts()) {
			rvProduct.setVisibility(View.VISIBLE);
			ll_edit_product.setVisibility(View.VISIBLE);
		} else {
			rvProduct.setVisibility(View.GONE);
			ll_edit_product.setVisibility(View.GONE);
		}
		if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
			cbMiniapp.setChecked(false);
			rlCard.setVisibility(View.GONE);
		} else {
			cbMiniapp.setChecked(resourceBean.isShowMiniApp());
			rlCard.setVisibility(View.VISIBLE);
			if (resourceBean.isShowMiniApp()) {
				rlCard.setVisibility(View.VISIBLE);
			} else rlCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Pending poll Runnables are removed first so that none runs after teardown; the WebView is
	 * destroyed before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		mPollHandler.removeCallbacksAndMessages(null);
		if (webView != null)
			webView.destroy();
		super.onDestroy();
	}

	/**
	 * Row binder for linked products; the user and share parts of the shared row layout are
	 * hidden.
	 */
	class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

		public ProductAdapter() {
			super(R.layout.item_product_list, null);
		}

		@Override
		protected void convert(BaseViewHolder helper, Product item) {
			helper.getView(R.id.ll_user).setVisibility(View.GONE);
			helper.getView(R.id.ll_share).setVisibility(View.GONE);
			if (item != null) {

				// A positive interview flag shows the negotiable label in the main color and
				// leaves the price and commission text unset.
				if (item.getIsInterview() > 0) {
					helper.setText(R.id.tv_price, "面议");
					((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
				} else {
					if (item.getIsPriceUp() > 0) {
						helper.setText(R.id.tv_price, "￥" + Utils.cent2Y((long) item.getPrice()) + "起");
					} else {
						helper.setText(R.id.tv_price, "￥" + Utils.cent2Y((long) item.getPrice()));
					}

					// If the raw price or commission is above 999999, the row stacks price and
					// commission vertically and drops the leading slash; e.g. 1000000 stacks,
					// 999999 stays on one line.
					if (item.getPrice() > 999999 || item.getCommision() > 999999) {
						((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.VERTICAL);
						helper.setText(R.id.tv_commision, "佣金:￥" + Utils.cent2Y((long) item.getCommision()));

					} else {
						((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.HORIZONTAL);
						helper.setText(R.id.tv_commision, "/ 佣金:￥" + Utils.cent2Y((long) item.getCommision()));
					}
				}
				helper.setText(R.id.tv_name, item.getProductName());
				helper.setText(R.id.tv_sale_count, "总销量:" + String.valueOf(item.getSaleVolume()));
				Glide.with(mContext).load(item.getCoverUrl()).transform(new GlideRoundTransformation(mContext, 4)).into((ImageView) helper.getView(R.id.iv_pic));

				// Entity type 2 clears the commission text set above.
				if (item.getEntityVirtual() == 2) {
					helper.setText(R.id.tv_commision, "");
				}

				helper.getView(R.id.tv_order_time).setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Row binder for linked resources, showing name, view count, online date and cover.
	 */
	class ResourceAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {

		public ResourceAdapter() {
			super(R.layout.item_resource_grid, null);
		}

		@Override
		protected void convert(BaseViewHolder helper, Resource item) {
			helper.getView(R.id.ll_user).setVisibility(View.GONE);
			helper.getView(R.id.ll_share).setVisibility(View.GONE);
			if (item != null) {
				helper.setText(R.id.tv_name, item.getName());
				helper.setText(R.id.tv_view_num, String.valueOf(item.getViewNum()));
				helper.setText(R.id.tv_time, DateUtil.dateToString(item.getOnlineOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
				// Skips the cover load once the activity is finishing, because Glide would be
				// given a finishing Activity; the cast assumes mContext is an Activity.
				if (!((Activity) mContext).isFinishing())
					Glide.with(mContext).load(item.getCoverImage()).transform(new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) helper.getView(R.id.iv_pic));

			}
		}
	}

}
