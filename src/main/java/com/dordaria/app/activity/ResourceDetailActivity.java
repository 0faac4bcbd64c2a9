/*
 * Shows the detail page for one item whose kind comes from the routed type code (0, 1, 6 or 9).
 * The page holds a web view, a business card block, lists of related products and resources, and
 * share buttons. onCreate binds the views and injects the route extras, then calls initView, which
 * wires adapters and listeners, may load the web page, and calls refresh to request data through
 * the service layer. Results come back as EventBus events on the main thread; the handlers store
 * the fetched model, fill the lists, rebuild the related id strings and set checkbox and
 * visibility state. Each checkbox, the mobile toggle and the link editor result send the full
 * current state through editResource, and the top-right menu builds its entries from isRecommend,
 * isShare and ownership.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceRelation;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.bean.task.News;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.task.NewsEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.event.user.ErrorEvent;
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
 * Fields such as user, token, allowShare, isActive and mContext, and helpers such as getService,
 * showToast and the dialog methods, are not declared here and come from the base classes.
 */
public class ResourceDetailActivity extends BaseDetailActivity {
    /**
     * Item id from the route. It is sent with every detail, recommend, share, edit and delete
     * request and passed to the browse, edit and poster screens.
     */
    @Autowired
    long id;
    /**
     * Page shown by initWeb. For type 9 it is replaced with the detail URL from the fetched
     * resource before loading.
     */
    @Autowired(name = "url")
    String detailUrl;
    /**
     * Item kind that drives almost every branch. Per the calls made, 0 is a product, 1 a resource,
     * 6 a news item and 9 a video; refresh sends no request for any other value.
     */
    @Autowired
    int type;
    /**
     * Compared with the logged-in user's id in onclickNext; only when they match does the menu
     * offer share, edit and delete.
     */
    @Autowired
    long cardId;
    /**
     * Only used here to be echoed back in the result Intent after a successful delete.
     */
    @Autowired
    long tab;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Parallel to menuIcons: entry i of each list forms one menu row, and both are cleared and
     * rebuilt on each menu open.
     */
    private List<String> menuTexts = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();
    /**
     * The click handler looks up a menu label's index in this array and switches on it. The order
     * must stay aligned with cases 0 to 6 in showContextMenu, and the labels must match the text
     * added in onclickNext exactly.
     */
    private static final String[] keys = new String[]{"浏览数据", "取消推荐", "推荐到小程序", "取消共享", "共享给同事", "编辑", "删除"};
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.rv_resource)
    RecyclerView rvResource;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;
    @BindView(R.id.cb_resource)
    CheckBox cbResource;
    @BindView(R.id.cb_product)
    CheckBox cbProduct;
    @BindView(R.id.ll_relate)
    LinearLayout llRelate;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.ll_relate_resource)
    LinearLayout llRelateResource;
    @BindView(R.id.ll_edit_resource)
    LinearLayout llEditResource;
    @BindView(R.id.ll_edit_product)
    LinearLayout llEditProduct;
    /**
     * Both adapters are created in initView before refresh runs, because setData writes into them
     * when results arrive.
     */
    private BaseQuickAdapter mProductAdapter, mResourceAdapter;
    /**
     * Set from the fetched resource and flipped locally on each recommend or cancel success. It
     * chooses the recommend menu entry and the popup width.
     */
    private boolean isRecommend;
    /**
     * True when the fetched share status is 1; it chooses between the unshare and share menu
     * entries.
     */
    private boolean isShare;
    /**
     * Last fetched resource detail. It supplies share info, card info and the show flags, and is
     * passed whole to the link editor. It stays null until the first successful fetch.
     */
    private ResourceRelation resourceRelation;
    /**
     * Comma-terminated ids of related products, for example "12,34," for ids 12 and 34, or "" when
     * there are none. It is rebuilt on every fetch, replaced by a non-empty editor result, and
     * sent by editResource.
     */
    private String productIds;
    /**
     * Comma-terminated ids of related resources in the same "12,34," form as productIds.
     */
    private String resourceIds;
    /**
     * Fetched news detail for type 6. It is the share info source and the card flag source for
     * that type.
     */
    private News news;
    /**
     * Request code for the link editor; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_EDIT_LINK = 545;
    /**
     * Set from the fetched detail only for types that display it. It is copied to the clipboard
     * before WeChat sharing and passed to the poster screen.
     */
    private String recommendTxt;
    /**
     * 1 shows the card's mobile number and 0 masks it. It starts at 1 and is reset from the
     * fetched flag by initCard or initHeadlineCard.
     */
    private int showMobile = 1;
    /**
     * Gets a "token" header when a token exists; initWeb sends the page request with it.
     */
    Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Sync state of the fetched resource. Any value other than 1 blocks sharing of type 1 and
     * makes the fetch handler poll again.
     */
    private int synStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests hardware acceleration for this window, which hosts the WebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_resource_detail);
        ButterKnife.bind(this);
        // Injection must happen before initView, because initView and refresh branch on type and
        // send id.
        ARouter.getInstance().inject(this);
        onBack(llLeft);
        setTitle(tvTitle, "详情");
        onNext(llRight, tvRight, R.string.ellipsis);
        // Runs before initView, so the company request is already sent before any detail request.
        getCompanies();
        initView();
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);
    }

    /**
     * Shows the related-resource section, then sends the detail request for the current type. The
     * answer arrives later in one of the onDataSynEvent handlers. It is called at startup, after
     * share or edit success, and every 2 seconds while synStatus is not 1.
     */
    public void refresh() {
        llRelateResource.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                llRecommend.setVisibility(View.VISIBLE);
                // Type 0 sends two requests. The product detail answer is handled by the
                // ProductEvent handler.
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
                // Video pages hide the related-resource section that was made visible above.
                llRelateResource.setVisibility(View.GONE);
                getService().getResourceManager().videoRelation(id);
                break;
        }
    }

    /**
     * Rebuilds the menu on every open, so it always reflects the current isRecommend and isShare
     * values. The browse entry is always first, and type 6 gets nothing else.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        switch (type) {
            case 0:
            case 1:
            case 9:
                // The recommend and cancel entries are mutually exclusive; which one shows depends
                // on the locally tracked isRecommend.
                if (isRecommend) {
                    menuTexts.add("取消推荐");
                    menuIcons.add(R.string.recommend);
                } else {
                    menuTexts.add("推荐到小程序");
                    menuIcons.add(R.string.recommend_cancel);
                }
                // Ownership check: share, edit and delete entries are only added when the card id
                // equals the logged-in user's id, and the share entry additionally needs
                // allowShare.
                if (cardId == user.getId().longValue()) {
                    if (allowShare) {
                        if (isShare) {
                            menuTexts.add("取消共享");
                            menuIcons.add(R.string.commonality);
                        } else {
                            menuTexts.add("共享给同事");
                            menuIcons.add(R.string.commonality);
                        }
                    }
                    // editable types also get the delete entry
                    switch (type) {
                        // There is no break: types 0 and 9 add the edit entry and then fall into
                        // the delete entry, while type 1 enters below and adds only delete.
                        case 0:
                        case 9:
                            menuTexts.add("编辑");
                            menuIcons.add(R.string.edit_square);
                        case 1:
                            menuTexts.add("删除");
                            menuIcons.add(R.string.delete);
                    }
                }
        }
        // Icons are unboxed to int[]. Sizing by menuTexts works because every text add above is
        // paired with an icon add.
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]), ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * Shows the labels in a popup anchored top-right. A click first dismisses the popup, then maps
     * the clicked label back to its index in keys, so the action depends on the label text rather
     * than the row position.
     */
    public void showContextMenu(CharSequence[] departs, int[] iconIds) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                dialog.dismiss();
                // Example: for an owner on type 1 with isRecommend false, allowShare true and
                // isShare false, the rows are browse, recommend, share and delete. Tapping row 3
                // finds the delete label at keys index 6.
                switch (Arrays.asList(keys).indexOf(departs[position].toString())) {
                    case 0:
                        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", type).withLong("id", ResourceDetailActivity.this.id).navigation();
                        break;
                    case 1:
                        alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定取消推荐?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog CommonAlertDialog) {
                                        // Maps the page type to the recommend API's code: type 0
                                        // gives 1, type 1 gives 2, type 9 gives 5; any other type
                                        // keeps 0.
                                        int reType=0;
                                        switch (type){
                                            case 0:
                                                reType=1;//商品
                                                break;
                                            case 1:
                                                reType=2;//资源
                                                break;
                                            case 9:
                                                reType=5;//视频
                                                break;
                                        }
                                        // Success comes back as RECOMMEND_CANCEL_SUCCESS, which
                                        // flips isRecommend without refetching.
                                        getService().getResourceManager().recommendCancel(id,reType);
                                        CommonAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 2:
                        alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定推荐到小程序?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog CommonAlertDialog) {
                                        // Uses the same page-type to code mapping as the cancel
                                        // branch above.
                                        int reType=0;
                                        switch (type){
                                            case 0:
                                                reType=1;//商品
                                                break;
                                            case 1:
                                                reType=2;//资源
                                                break;
                                            case 9:
                                                reType=5;//视频
                                                break;
                                        }
                                        // Success comes back as RECOMMEND_SUCCESS, which also just
                                        // flips isRecommend.
                                        getService().getResourceManager().recommendAdd(id,reType);
                                        CommonAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 3:
                        alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定取消共享?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog CommonAlertDialog) {
                                        // The progress dialog stays up until the ResourceEvent
                                        // handler calls disProgressDialog on the reply.
                                        showProgressDialog(mContext, "", true, null);
                                        // The last argument 0 withdraws sharing; the next case
                                        // sends 1 to share. SHARE_SUCCESS triggers refresh so that
                                        // isShare is reloaded.
                                        getService().getResourceManager().share(type, id, 0);
                                        CommonAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 4:
                        alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定共享给同事?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog CommonAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        getService().getResourceManager().share(type, id, 1);
                                        CommonAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 5:
                        // Only types 0 and 9 are routed, matching the only types that receive an
                        // edit entry.
                        switch (type) {
                            case 0:
                                ARouter.getInstance().build("/activity/releaseProductA").withLong("id", id).navigation();
                                break;
                            case 9:
                                ARouter.getInstance().build("/activity/ReleaseVideoA").withLong("id", id).navigation();
                                break;
                        }
                        break;
                    case 6:
                        switch (type) {
                            case 0:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该商品,删除后将不可恢复", "确定", "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog CommonAlertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                // The second argument is the page type (0, 1 or 9).
                                                // DELETE_SUCCESS then returns a result and closes
                                                // the page.
                                                getService().getResourceManager().delete(id, 0);
                                                CommonAlertDialog.dismissWithAnimation();
                                            }
                                        });

                                break;
                            case 1:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该文章,删除后将不可恢复", "确定", "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog CommonAlertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                getService().getResourceManager().delete(id, 1);
                                                CommonAlertDialog.dismissWithAnimation();
                                            }
                                        });
                                break;
                            case 9:
                                alertContentDialog(ResourceDetailActivity.this, 0, "提示", "确定要删除该小视频,删除后将不可恢复", "确定", "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog CommonAlertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                getService().getResourceManager().delete(id, 9);
                                                CommonAlertDialog.dismissWithAnimation();
                                            }
                                        });
                        }

                        break;
                }
            }

        }, iconIds);
        Window dialogWindow = dialog.getWindow();
        // The popup's window attributes are changed before show() so the first display already
        // uses this position and size.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);// 显示在右上角

        // Offsets the popup 15 dp from the right edge and 40 dp from the top, given the TOP|RIGHT
        // gravity.
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = Utils.dip2px(mContext, 40);
        // The width is 110 dp while recommended and 130 dp otherwise.
        if (isRecommend) {
            lp.width = Utils.dip2px(mContext, 110);
        } else {
            lp.width = Utils.dip2px(mContext, 130);
        }
        // Height is row count times 44 dp below three rows, otherwise times 40 dp. Example: 2 rows
        // give 88 dp and 4 rows give 160 dp, before conversion to pixels.
        if (departs.length < 3) {
            lp.height = Utils.dip2px(mContext, departs.length * 44);
        } else {
            lp.height = Utils.dip2px(mContext, departs.length * 40);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @OnClick({R.id.ll_circle, R.id.ll_wechat, R.id.ll_poster})
    public void onViewClicked(View view) {
        // A type 1 resource cannot be shared or turned into a poster until its sync status is 1; a
        // toast explains this instead.
        if (type == 1 && synStatus != 1) {
            showToast("文章正在努力抓取中。。。请稍后重试");
            return;
        }
        // Type 6 takes share info from news and every other type from resourceRelation. It stays
        // null before the first fetch, and then both WeChat buttons do nothing.
        ShareInfo shareInfo = null;
        switch (type) {
            default:
                if (resourceRelation != null) {
                    shareInfo = resourceRelation.getShareInfo();
                }
                break;
            case 6:
                if (news != null) {
                    shareInfo = news.getShareInfoVo();
                }
                break;

        }
        ShareUtil shareUtil = new ShareUtil(this);
        switch (view.getId()) {
            case R.id.ll_circle:
                if (shareInfo != null) {
                    // The recommend text is placed on the clipboard before the share starts, so
                    // the user can paste it in WeChat.
                    if (!TextUtils.isEmpty(recommendTxt)) {
                        ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                    }
                    shareUtil.shareToPlatform(shareInfo.getShareUrl(), shareInfo.getTitle(), shareInfo.getDesc(),
                            SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getCoverImage());
                    // Reports the share to the server with a per-type code: type 0 gives 2, type 1
                    // gives 3, type 6 gives 12, type 9 gives 13.
                    switch (type) {
                        case 0:
                            getService().getResourceManager().sellerActivity(2);
                            break;
                        case 1:
                            getService().getResourceManager().sellerActivity(3);
                            break;
                        case 6:
                            getService().getResourceManager().sellerActivity(12);
                            break;
                        case 9:
                            getService().getResourceManager().sellerActivity(13);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.ll_wechat:
                if (shareInfo != null) {
                    if (!TextUtils.isEmpty(recommendTxt)) {
                        ClipboardUtils.copyTextToBoard(mContext, recommendTxt, "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                    }
                    // Same flow as the moments share above, but with the WEIXIN target.
                    shareUtil.shareToPlatform(shareInfo.getShareUrl(), shareInfo.getTitle(), shareInfo.getDesc(),
                            SHARE_MEDIA.WEIXIN, shareInfo.getCoverImage());
                    switch (type) {
                        case 0:
                            getService().getResourceManager().sellerActivity(2);
                            break;
                        case 1:
                            getService().getResourceManager().sellerActivity(3);
                            break;
                        case 6:
                            getService().getResourceManager().sellerActivity(12);
                            break;
                        case 9:
                            getService().getResourceManager().sellerActivity(13);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.ll_poster:
                // Poster creation does not need share info. Types 0, 1 and 6 open the poster
                // preview with postType 3, 1 and 7; type 9 opens the video poster preview; other
                // types do nothing.
                switch (type) {
                    case 0:
                        ARouter.getInstance().build("/activity/PosterPreviewA").withString("recommendTxt", recommendTxt).withInt("postType", 3).withLong("resourceId", id).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/activity/PosterPreviewA").withString("recommendTxt", recommendTxt).withInt("postType", 1).withLong("resourceId", id).navigation();
                        break;
                    case 6:
                        ARouter.getInstance().build("/activity/PosterPreviewA").withInt("postType", 7).withLong("resourceId", id).navigation();
                        break;
                    case 9:
                        ARouter.getInstance().build("/activity/PosterVideoPreviewA").withLong("resourceId", id).navigation();
                }
                break;
        }
    }

    /**
     * Can run more than once per page: once from initView for types 0, 6 and 9, and again from the
     * fetch handler, so each call reloads detailUrl.
     */
    private void initWeb() {
        setWebView(pb, webView);
        initWebViewConfig(webView);
        // The token is sent as a request header only when present; otherwise the URL loads with no
        // extra headers.
        if (!TextUtils.isEmpty(token)) {
            extraHeaders.put("token", token);
            webView.loadUrl(detailUrl, extraHeaders);
        } else {
            webView.loadUrl(detailUrl);
        }
    }


    /**
     * Fills the card from the user and the fetched card info, then sets the mini-app checkbox,
     * card visibility and mobile masking. It reads resourceRelation, so that field must be
     * assigned before this is called.
     */
    private void initCard(ResourceRelation.CardInfoVoBean cardInfoVo) {
        tvName.setText(AppUtil.getShowName(user));
        // This phone text is overwritten below by either the card's mobile number or the mask.
        tvMobile.setText(user.getCard_show_phone());
        Glide.with(mContext)
                .load(cardInfoVo.getLogo())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_my_avatar)
                .into(ivAvatar);
        Glide.with(mContext)
                .load(cardInfoVo.getQrcodeUrl())
                .placeholder(R.drawable.default_img)
                .into(ivQrcode);
        if (resourceRelation.isShowMiniApp()) {
            cbMiniapp.setChecked(true);
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }
        // The fetched flag seeds showMobile, so a later editResource resends the server's current
        // choice unless the user toggles it.
        if (resourceRelation.isShowMobile()) {
            showMobile = 1;
            tvShow.setText("[不展示]");
            tvMobile.setText(cardInfoVo.getMobile());
        } else {
            showMobile = 0;
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }

        // The label names the next action: "[展示]" means the number is currently masked. A listener
        // is set again on every fetch, and each tap flips the mask and showMobile, then saves all
        // settings through editResource.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    tvShow.setText("[不展示]");
                    tvMobile.setText(cardInfoVo.getMobile());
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
     * Same steps as initCard, but the flags come from news, so news must be assigned before this
     * runs.
     */
    private void initHeadlineCard(News.CardInfoVoBean cardInfoVo) {
        tvName.setText(AppUtil.getShowName(user));
        tvMobile.setText(user.getCard_show_phone());
        Glide.with(mContext)
                .load(cardInfoVo.getLogo())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.default_my_avatar)
                .into(ivAvatar);
        Glide.with(mContext)
                .load(cardInfoVo.getQrcodeUrl())
                .placeholder(R.drawable.default_img)
                .into(ivQrcode);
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
            tvMobile.setText(cardInfoVo.getMobile());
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
                    tvMobile.setText(cardInfoVo.getMobile());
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
     * Handles only the product detail answer. It sets isShare, sets the recommend text for type 0,
     * and picks the QR hint from onlinePayment, where 1 shows the buy hint and anything else the
     * consult hint. The progress dialog is dismissed even when the page is inactive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DETAIL_SUCCESS:
                    if (event.getDetail() != null) {
                        isShare = (event.getDetail().getShareStatus() == 1);
                        // Because of short-circuit evaluation, recommendTxt is only assigned when
                        // type is 0; the text view changes only if the value is non-empty.
                        if (type==0&&!TextUtils.isEmpty(recommendTxt = event.getDetail().getRecommendTxt())) {
                            tvRecommend.setText(recommendTxt);
                        }
                        if(event.getDetail().getOnlinePayment()==1){
                            tvDesc.setText("长按识别小程序码购买");
                        }else{
                            tvDesc.setText("长按识别小程序码咨询");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles the type 6 detail answer and mirrors the resource handler below, with news as the
     * source.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NewsEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DETAIL_SUCCESS:
                    if (event.getNews() != null) {
                        // news must be stored before initHeadlineCard, which reads its flags.
                        news = event.getNews();
                        cbResource.setChecked(news.isShowRelatedResources());
                        cbProduct.setChecked(news.isShowRelatedProducts());
                        initHeadlineCard(news.getCardInfoVo());
                        StringBuilder builder = new StringBuilder();
                        // Only non-null products add an id. Example: products with ids 5 and 8
                        // give productIds "5,8,".
                        if (!CollectionUtil.isEmpty(news.getProductVoList())) {
                            setData(news.getProductVoList());
                            for (Product product : news.getProductVoList()) {
                                if (product != null) {
                                    builder.append(product.getId() + ",");
                                }
                            }
                        }
                        // The id string is assigned even when the list is empty, which clears any
                        // earlier ids to "".
                        productIds = builder.toString();
                        StringBuilder builder1 = new StringBuilder();
                        if (!CollectionUtil.isEmpty(news.getResourceVoList())) {
                            setData(news.getResourceVoList());
                            if (null != news && !CollectionUtil.isEmpty(news.getResourceVoList())) {
                                for (Resource resource : news.getResourceVoList()) {
                                    if (resource != null) {
                                        builder1.append(resource.getId() + ",");
                                    }
                                }
                            }
                        }
                        resourceIds = builder1.toString();
                        // Each related list and its edit link are shown or hidden together,
                        // following the news flags.
                        if (news.isShowRelatedResources()) {
                            rvResource.setVisibility(View.VISIBLE);
                            llEditResource.setVisibility(View.VISIBLE);
                        } else {
                            rvResource.setVisibility(View.GONE);
                            llEditResource.setVisibility(View.GONE);
                        }

                        if (news.isShowRelatedProducts()) {
                            rvProduct.setVisibility(View.VISIBLE);
                            llEditProduct.setVisibility(View.VISIBLE);
                        } else {
                            rvProduct.setVisibility(View.GONE);
                            llEditProduct.setVisibility(View.GONE);
                        }
                        // The card block needs both a mini-app QR code on the user and the news
                        // flag. Without the QR code the checkbox is unchecked and the card hidden,
                        // overriding what initHeadlineCard set.
                        if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
                            cbMiniapp.setChecked(news.isShowMiniApp());
                            rlCard.setVisibility(View.VISIBLE);
                            if (news.isShowMiniApp()) {
                                rlCard.setVisibility(View.VISIBLE);
                            } else {
                                rlCard.setVisibility(View.GONE);
                            }
                        } else {
                            cbMiniapp.setChecked(false);
                            rlCard.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles every resource-manager reply, but only while the page is active. The progress dialog
     * is dismissed before the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case FETCH_DETAIL_SUCCESS:
                    // Stored first, because initCard and the share and link-editor paths read this
                    // field.
                    resourceRelation = event.getDetail();
                    isShare = (resourceRelation.getShareStatus() == 1);
                    synStatus = resourceRelation.getSynStatus();
                    isRecommend = resourceRelation.isRecommended();
                    // Short-circuit again: recommendTxt is only assigned for types 1 and 9, and
                    // for type 0 it comes from the product answer instead.
                    if ((type == 1 || type == 9)&&!TextUtils.isEmpty(recommendTxt = resourceRelation.getRecommendTxt())) {
                        tvRecommend.setText(recommendTxt);
                    }
                    // A video loads the URL from the fetched detail. If synStatus is also 1, the
                    // next block reloads it once more.
                    if (type == 9) {
                        detailUrl = resourceRelation.getDetailUrl();
                        initWeb();
                    }
                    // When synStatus is 1 the page loads. Otherwise, because the handler runs on
                    // the main thread, the Handler posts a refresh on the main looper, and each
                    // reply schedules the next one for as long as the status stays unsynced.
                    if (synStatus == 1) {
                        initWeb();
                    } else {
                        // the article is still being fetched, poll again later
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refresh();
                            }
                        }, 2000);
                    }
                    cbResource.setChecked(resourceRelation.isShowRelatedResources());
                    cbProduct.setChecked(resourceRelation.isShowRelatedProducts());
                    // Runs after resourceRelation is assigned above, which initCard depends on.
                    initCard(resourceRelation.getCardInfoVo());
                    StringBuilder builder = new StringBuilder();
                    if (!CollectionUtil.isEmpty(resourceRelation.getProductVoList())) {
                        setData(resourceRelation.getProductVoList());
                        for (Product product : resourceRelation.getProductVoList()) {
                            if (product != null) {
                                builder.append(product.getId() + ",");
                            }
                        }
                    }
                    // Like the news handler, an empty or null product list resets productIds to
                    // "".
                    productIds = builder.toString();
                    StringBuilder builder1 = new StringBuilder();
                    if (!CollectionUtil.isEmpty(resourceRelation.getResourceVoList())) {
                        setData(resourceRelation.getResourceVoList());
                        if (null != resourceRelation && !CollectionUtil.isEmpty(resourceRelation.getResourceVoList())) {
                            for (Resource resource : resourceRelation.getResourceVoList()) {
                                if (resource != null) {
                                    builder1.append(resource.getId() + ",");
                                }
                            }
                        }
                    }
                    resourceIds = builder1.toString();
                    if (resourceRelation.isShowRelatedResources()) {
                        rvResource.setVisibility(View.VISIBLE);
                        llEditResource.setVisibility(View.VISIBLE);
                    } else {
                        rvResource.setVisibility(View.GONE);
                        llEditResource.setVisibility(View.GONE);
                    }

                    if (resourceRelation.isShowRelatedProducts()) {
                        rvProduct.setVisibility(View.VISIBLE);
                        llEditProduct.setVisibility(View.VISIBLE);
                    } else {
                        rvProduct.setVisibility(View.GONE);
                        llEditProduct.setVisibility(View.GONE);
                    }
                    // Same rule as for news: without the user's QR code the mini-app option is
                    // forced off and the card hidden.
                    if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
                        cbMiniapp.setChecked(resourceRelation.isShowMiniApp());
                        rlCard.setVisibility(View.VISIBLE);
                        if (resourceRelation.isShowMiniApp()) {
                            rlCard.setVisibility(View.VISIBLE);
                        } else {
                            rlCard.setVisibility(View.GONE);
                        }
                    } else {
                        cbMiniapp.setChecked(false);
                        rlCard.setVisibility(View.GONE);
                    }
                    break;
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
                // Both outcomes flip the local flag instead of refetching, so the menu shows the
                // opposite entry next time.
                case RECOMMEND_SUCCESS:
                case RECOMMEND_CANCEL_SUCCESS:
                    isRecommend = !isRecommend;
                    showToast("操作成功");
                    break;
                case RECOMMEND_FAILED:
                    showToastLong(event.getMsg());
                    break;
                case RECOMMEND_CANCEL_FAILED:
                    showToast(event.getMsg());
                    break;
                // Refetches so that isShare and the menu reflect the new share status.
                case SHARE_SUCCESS:
                    refresh();
                    showToast("操作成功");
                    break;
                case SHARE_FAILED:
                    showToast(event.getMsg());
                    break;
                case DELETE_SUCCESS:
                    showToast("删除成功");
                    // Returns id, type and tab with RESULT_OK so the caller can remove the item,
                    // then closes the page.
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("tab", tab);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                // Refetches after each successful save so that lists and flags match the server.
                case EDIT_RESOURCE_SUCCESS:
                    refresh();
                    break;
                case EDIT_RESOURCE_FAILED:
                    showToast(event.getMsg());
                    break;
                case DELETE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Handles only ERROR_CODE_303, by showing its message and closing the page. It does not call
     * the base handler.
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
     * Adapters are attached before refresh sends any request, so setData always has a target when
     * replies arrive.
     */
    private void initView() {
        mProductAdapter = new ProductAdapter();
        mProductAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rvProduct.setAdapter(mProductAdapter);

        mResourceAdapter = new ResourceAdapter();
        mResourceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvResource.setLayoutManager(new LinearLayoutManager(mContext));
        rvResource.setAdapter(mResourceAdapter);
        // Type 1 does not load the page here; the fetch handler loads it once synStatus is 1.
        switch (type) {
            case 0:
                initWeb();
                break;
            case 1:
                break;
            case 6:
                // Type 6 calls onNext again with 0 in place of the ellipsis resource used in
                // onCreate.
                onNext(llRight, tvRight, 0);
                initWeb();
                break;
            case 9:
                initWeb();
                break;
            default:
                break;
        }
        refresh();
        // A CheckBox has already toggled its checked state when its click listener runs, so
        // editResource sees the new value. Without a mini-app QR code the toggle is reverted and
        // nothing is sent.
        cbMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
                    showProgressDialog(mContext, "", true, null);
                    editResource();
                } else {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    cbMiniapp.setChecked(false);
                }
            }
        });
        // Each related-list checkbox saves immediately and shows a progress dialog until the reply
        // arrives.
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
        // Opens the link editor for products and waits for its result. Video pages also pass
        // from=9, and the current resourceRelation goes along, which is null until the first
        // fetch.
        llEditProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 9) {
                    ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 2).withObject("resourceRelation", resourceRelation).withInt("from", 9).withInt("type", 0).navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
                } else {
                    ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 2).withObject("resourceRelation", resourceRelation).withInt("type", 0).navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
                }
            }
        });
        llEditResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource link editor passes type 1 and no from value.
                ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 2).withObject("resourceRelation", resourceRelation).withInt("type", 1).navigation(ResourceDetailActivity.this, REQUEST_EDIT_LINK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or results with no data leave the ids untouched and skip the save.
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }
        if (requestCode == REQUEST_EDIT_LINK) {
            // Only non-empty id strings replace the current ones. The save is still sent even when
            // neither string changed.
            if (!TextUtils.isEmpty(data.getStringExtra("productIds"))) {
                productIds = data.getStringExtra("productIds");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("resourceIds"))) {
                resourceIds = data.getStringExtra("resourceIds");
            }
            editResource();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the whole current state in one call. The arguments are type, id, the two id strings,
     * the mini-app flag, showMobile, the products flag and the resources flag. Example: mini-app
     * checked, products unchecked and resources checked give 1, showMobile, 0, 1.
     */
    private void editResource() {
        int isShowMFlag = 0;
        int isShowRFlag = 0;
        int isShowMFFlag = 0;
        if (cbMiniapp.isChecked()) {
            isShowMFlag = 1;
        }
        if (cbProduct.isChecked()) {
            isShowMFFlag = 1;
        }
        if (cbResource.isChecked()) {
            isShowRFlag = 1;
        }
        getService().getResourceManager().editResource(type, id, productIds, resourceIds, isShowMFlag, showMobile, isShowMFFlag, isShowRFlag);
    }

    // routes the list to the adapter matching its element type
    private void setData(List list) {
        // Chooses the adapter from the class of the first element only. A null or empty list
        // leaves both adapters with their previous data.
        if ((list == null ? 0 : list.size()) > 0) {
            Object first = list.get(0);
            if (first instanceof Product) {
                mProductAdapter.setNewData(list);
            }
            if (first instanceof Resource) {
                mResourceAdapter.setNewData(list);
            }
        }
    }

    /**
     * Binds one related product row with the user and share rows hidden. Prices go through
     * Utils.cent2Y before display.
     */
    class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
        public ProductAdapter() {
            super(R.layout.item_product_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, Product item) {
            helper.getView(R.id.ll_user).setVisibility(View.GONE);
            helper.getView(R.id.ll_share).setVisibility(View.GONE);
            if (item != null) {
                // If either price or commission is above 999999, the price row stacks vertically
                // and the commission loses its leading slash; otherwise both sit on one line.
                if (item.getPrice() > 999999 || item.getCommision() > 999999) {
                    ((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.VERTICAL);
                    helper.setText(R.id.tv_commision, "佣金:￥" + Utils.cent2Y(item.getCommision()));

                } else {
                    ((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.HORIZONTAL);
                    helper.setText(R.id.tv_commision, "/ 佣金:￥" + Utils.cent2Y(item.getCommision()));
                }
                helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(item.getPrice()));
                helper.setText(R.id.tv_name, item.getProductName());
                helper.setText(R.id.tv_sale_count, "总销量:" + String.valueOf(item.getSaleVolume()));


                Glide.with((Context) mContext)
                        .load(item.getCoverUrl())
                        .transform(new GlideRoundTransformation(mContext, 4))
                        .into(((ImageView) helper.getView(R.id.iv_pic)));
                // For entityVirtual 2, this overwrites the commission text set above with the
                // virtual-item label.
                if (item.getEntityVirtual() == 2) {
                    helper.setText(R.id.tv_commision, "/虚拟商品");
                }
                helper.getView(R.id.tv_order_time).setVisibility((View.GONE));
            }
        }
    }

    /**
     * Binds one related resource row with its name, view count and online date in the
     * ONLY_MONTH_SEC pattern.
     */
    class ResourceAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {
        public ResourceAdapter() {
            super(R.layout.item_resource_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resource item) {
            helper.getView(R.id.ll_user).setVisibility(View.GONE);
            helper.getView(R.id.ll_share).setVisibility(View.GONE);
            if (item != null) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_view_num, String.valueOf(item.getViewNum()));
                helper.setText(R.id.tv_time, DateUtil.dateToString(item.getOnlineOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));

                // Skips the image load once the hosting activity is finishing, since Glide rejects
                // requests for a destroyed activity.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with((Context) mContext)
                            .load(item.getCoverImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .placeholder(R.drawable.ic_pic_loading)
                            .into(((ImageView) helper.getView(R.id.iv_pic)));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base onDestroy runs, so it releases its resources along
        // with the page.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
