/*
 * Shows a paged, pull-to-refresh list of products, either for one category or for the current
 * user's own products (categoryId -1), and fits each row and each row tap to a mode set through
 * setType. refresh and loadMore only send requests to the resource manager. Results come back as
 * EventBus ProductEvent and ResourceEvent callbacks on the main thread; these fill the adapter
 * through setData, which also advances the page counter p. initData and every row bind read
 * categoryId, dealType and from when they run. In batch mode the host activity, cast to
 * ResourceAllActivity, holds the shared selection, while in recommend mode the local selects set
 * tracks which products are recommended.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.release.ReleaseTaskActivity;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Product;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.type.Resource;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShareUtil.customListener so a share sheet opened from a row can call back into
 * customeClick.
 */
public class ProductListFragment extends BaseFragment implements ShareUtil.customListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Next page to request. refresh resets it to 1 and setData increments it after each successful
     * page, so loadMore asks for the page after the last one received.
     */
    private int p = 1;
    private BaseQuickAdapter mAdapter;
    private long categoryId;
    private int type;
    /**
     * When from is not 9: value 4 returns the tapped product to the caller, value 2 leaves row
     * taps to the per-row listener, and every other value opens the detail page.
     */
    private int dealType = 1;//业务类型，2：批量管理,3:推荐模式
    /**
     * Ids drawn as already recommended in recommend mode. setData fills it from isRecommend flags,
     * recommend and cancel events update it, and initData creates it anew.
     */
    private Set<Long> selects;
    private List<Card.ProductsBean> selectProdects;
    // 3：默认排序， 1：按时间排序， 2：按浏览次数排序
    private int sortBy = 3;
    /**
     * Value 9 puts the list in picker mode: a tap returns the product to the caller, and the row
     * keeps its default layout whatever dealType is.
     */
    private int from;

    public static ProductListFragment newInstance() {
        ProductListFragment fragment = new ProductListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the ButterKnife binding in onCreateView, so initData can use the bound views.
        initData();
    }

    /**
     * This overload keeps the current dealType (1 by default) when null is passed.
     */
    public void setType(int type, long categoryId, Integer dealType) {
        this.type = type;
        this.categoryId = categoryId;
        if (dealType != null) this.dealType = dealType;
    }

    public void setType(int type, long categoryId, int dealType) {
        this.type = type;
        this.categoryId = categoryId;
        this.dealType = dealType;
    }

    /**
     * Only this overload sets from; the others leave it as it was, which is 0 by default.
     */
    public void setType(int type, long categoryId, int dealType, int from) {
        this.type = type;
        this.categoryId = categoryId;
        this.dealType = dealType;
        this.from = from;
    }

    /**
     * Sends a first-page request each time the fragment becomes visible to the user. refresh only
     * sends the request; the result is applied later, when the ProductEvent arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//官方标记是否显示给用户的方法
        if (isVisibleToUser) {//相当于onResume()方法
            refresh();//相当于在onResume方法中加载数据
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here, so they cannot be used after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // A new set is made on every view creation, so recommend marks are rebuilt from the pages
        // loaded next.
        selects = new HashSet<>();

        // -1 selects the current user's own products, which are requested without a sort code.
        if (categoryId == -1) {
            llSort.setVisibility(View.GONE);
        } else {
            llSort.setVisibility(View.GONE);
            switch (sortBy) {
                case 0:
                    tvSort.setText(contextMenu[0]);
                    break;
                case 1:
                    tvSort.setText(contextMenu[1]);
                    break;
                case 2:
                    tvSort.setText(contextMenu[2]);
                    break;
            }
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProductAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picker mode hands back both the id as a string and a one-item product list, then
                // closes the host activity.
                if (from == 9) {
                    Product product = (Product) adapter.getItem(position);
                    List<Product> productList = new ArrayList<>();
                    Intent intent = new Intent();
                    productList.add(product);
                    intent.putExtra("productIds", String.valueOf(product.getId()));
                    intent.putExtra("products", (Serializable) productList);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (dealType != 2) {
                    Product product = (Product) adapter.getItem(position);
                    if (dealType == 4) {
                        Intent intent = new Intent(getActivity(), ReleaseTaskActivity.class);
                        intent.putExtra("bean", product);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        // The detail URL is the product base URL constant followed by the id.
                        String shareUrl = AppConstants.PRODUCT + product.getId();
                        ARouter.getInstance().build("/activity/ResourceDetailA")
                                .withInt("type", 0)
                                .withLong("cardId", product.getCardId())
                                .withLong("id", product.getId())
                                .withString("detailUrl",shareUrl)
                                .navigation();
                    }
                }
            }
        });
        // Both listeners only send requests. The spinners are stopped in onDataSynEvent when any
        // ProductEvent arrives.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Records the sort bar's vertical position in the window once, after the first layout, so
        // showContextMenu can place the menu relative to it. The listener removes itself, so later
        // layouts do not overwrite y.
        llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                llSort.getLocationInWindow(location);
                int[] location1 = new int[2];
                llSort.getLocationOnScreen(location1);

                llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                y = location[1];

            }
        });
    }

    /**
     * Labels for the three menu positions. A position is not the same as its sortBy value:
     * position 0 maps to sortBy 3.
     */
    private static final String[] contextMenu = {"默认排序", "按时间排序", "按浏览次数排序"};

    /**
     * Top of the sort bar in window coordinates. It stays 0 until the first layout pass.
     */
    private int y;

    /**
     * Shows a pop-up list anchored at the top left, with resources passed to the dialog along with
     * the labels. Picking an item sets sortBy, updates the label and reloads from page 1.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);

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
        dialog
                .setItemsWithoutChk(departs,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                dialog.dismiss();
                                // Maps the menu position to the request's sort code: 0 gives 3
                                // (default), 1 gives 1 (time) and 2 gives 2 (views).
                                switch (position) {
                                    case 0:
                                        sortBy = 3;
                                        tvSort.setText(contextMenu[position]);
                                        break;
                                    case 1:
                                        sortBy = 1;
                                        tvSort.setText(contextMenu[position]);
                                        break;
                                    case 2:
                                        sortBy = 2;
                                        tvSort.setText(contextMenu[position]);
                                        break;
                                }

                                refresh();
                            }
                        }, resources);

        final Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);

        // Sizes are given in dp and converted to px: 15dp from the left, 5dp below the bar's top,
        // 120dp wide and 40dp per item. Three labels therefore give a window 120dp tall.
        lp.x = Utils.dip2px(mContext, 15f);
        lp.y = y + Utils.dip2px(mContext, 5f);

        lp.width = Utils.dip2px(mContext, 120f);
        lp.height = Utils.dip2px(mContext, 40 * departs.length);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * The page 1 result replaces the adapter data in setData. My-products mode sends the user's
     * id; other modes send the sort code, the category and the page.
     */
    private void refresh() {
        p = 1;
        if (categoryId == -1) {
            getService().getResourceManager().myProduct(p, user.getId());
        } else {
            getService().getResourceManager().getProduct(sortBy, categoryId, p);
        }
    }

    /**
     * Sends the same request as refresh, with the current p that setData has already advanced. For
     * example, after page 1 arrives p is 2, so this asks for page 2.
     */
    private void loadMore() {
        if (categoryId == -1) {
            getService().getResourceManager().myProduct(p, user.getId());
        } else {
            getService().getResourceManager().getProduct(sortBy, categoryId, p);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ProductEvent event) {
        // isActive comes from the base class. While it is false, events are dropped entirely,
        // including stopping the spinners.
        if (isActive) {
            // Both spinners are stopped for every event type, including failures and results meant
            // for other tabs.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Several list fragments can be alive at once, so only a result whose tab id
                    // equals this categoryId is applied.
                    if (categoryId == event.getTabId()) {
                        // Page 1 decides between the empty-state view and the list and shows the
                        // total count; later pages only append.
                        if (event.getPage() == 1) {
                            if (event.getProductList() == null || CollectionUtil.isEmpty(event.getProductList().getList())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                String str = String.format("共%s件产品", event.getProductList().getTotalCount());
                                tvCount.setText(str);
                            }
                            // setData receives null when the response has no list, and that clears
                            // the adapter.
                            setData(true, event.getProductList() == null ? null : event.getProductList().getList());
                        } else {
                            setData(false, event.getProductList() == null ? null : event.getProductList().getList());
                        }
                    }
                    break;
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_MY_DATA_SUCCESS:
                    // Category tabs ignore my-products results.
                    if (categoryId != -1) break;
                    if (event.getPage() == 1) {
                        if (event.getProductList() == null || CollectionUtil.isEmpty(event.getProductList().getList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        setData(true, event.getProductList() == null ? null : event.getProductList().getList());
                    } else {
                        setData(false, event.getProductList().getList());
                    }
                    break;
                case FETCH_MY_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        // The progress dialog opened by a recommend or cancel confirmation is closed before the
        // active check, so it is dismissed even when the event itself is not applied.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case RECOMMEND_SUCCESS:
                    // The row is redrawn from selects, so its button switches to cancel without
                    // reloading the list.
                    selects.add(event.getTargetId());
                    notifyItemData(event.getTargetId());
                    break;
                case RECOMMEND_FAILED:
                    showToastLong(event.getMsg());
                    break;
                case RECOMMEND_CANCEL_SUCCESS:
                    selects.remove(event.getTargetId());
                    notifyItemData(event.getTargetId());
                    break;
                case RECOMMEND_CANCEL_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Advances p for every delivered page, even an empty one. isReset replaces the list, and null
     * or empty data clears it; otherwise only non-empty data is appended.
     */
    private void setData(boolean isReset, List data) {
        p++;
        int size = data == null ? 0 : data.size();
        if (isReset) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Walks the whole adapter list, not only the new page, and adds each recommended id. The
        // HashSet ignores ids it already holds, and nothing is removed from it here.
        List<Product> productList = mAdapter.getData();
        for (Product product : productList) {
            if (product.isRecommend()) {
                selects.add(product.getId());
            }
        }
    }

    @Override
    public void customeClick(Object object) {
        ARouter.getInstance().build("/activity/PosterPreviewA")
                .withString("recommendTxt", ((Product) object).getRecommendTxt())
                .withInt("postType", 3)
                .withLong("resourceId", ((Product) object).getId())
                .navigation();
    }

    /**
     * Row views are recycled, so convert first resets the views it changes conditionally, then
     * applies the product and the fragment's mode.
     */
    class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
        public ProductAdapter() {
            super(R.layout.item_product_list, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Product item) {
            //初始化状态
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            // Resets the check strip and the background so a recycled row does not keep an earlier
            // selection highlight.
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.white));
            //底部文案时间
            if (categoryId == -1) {
                // My-products rows show the creation time to the minute. Category rows show who
                // published the product, with cardId 0 meaning the company itself.
                helper.setText(R.id.tv_order_time, "发布时间:" + DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            } else {
                String cardName = item.getCardName();
                helper.setText(R.id.tv_order_time, item.getCardId() == 0 ? "企业发布" : cardName + "发布");
            }
            // Picker mode, and every mode other than batch (2) and recommend (3), keeps the
            // default row. The else branch hides the browse and share areas.
            if (from == 9 ||
                    (dealType != 3 && dealType != 2)) {

            } else {
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
                if (dealType == 2) {//批量管理
                    helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.item_line_color));
                    // The batch selection lives in the host, which is cast to ResourceAllActivity.
                    // A row is highlighted when its id is in the host's selected ids.
                    if (!CollectionUtil.isEmpty(((ResourceAllActivity) getActivity()).getSelectIds()) &&
                            ((ResourceAllActivity) getActivity()).getSelectIds().contains(item.getId())) {
                        helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.main_color));
                        helper.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.item_line_color));
                    }
                    helper.getView(R.id.rl_content).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Toggles both the id and the bean in the host's lists, then redraws
                            // every row so the highlights match.
                            if (((ResourceAllActivity) getActivity()).getSelectIds().contains(item.getId())) {
                                ((ResourceAllActivity) getActivity()).getSelectIds().remove(Long.valueOf(item.getId()));
                                ((ResourceAllActivity) getActivity()).getSelectBeans().remove(item);
                            } else {
                                ((ResourceAllActivity) getActivity()).getSelectIds().add(Long.valueOf(item.getId()));
                                ((ResourceAllActivity) getActivity()).getSelectBeans().add(item);
                            }
                            notifyDataSetChanged();
                        }
                    });

                }
                if (dealType == 3) {
                    // The button shows cancel in gray when the id is in selects; otherwise it
                    // shows recommend in the main color.
                    if (selects.contains(item.getId())) {
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setText(R.string.recommend_cancel);
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setTextColor(getResources().getColor(R.color.gray));
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setText("取消");
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setTextColor(getResources().getColor(R.color.gray));
                        ((LinearLayout) helper.getView(R.id.ll_recommend)).setBackgroundResource(R.drawable.shape_btn_border_gray);
                    } else {
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setText(R.string.recommend);
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setTextColor(getResources().getColor(R.color.main_color));
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setText("推荐");
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setTextColor(getResources().getColor(R.color.main_color));
                        ((LinearLayout) helper.getView(R.id.ll_recommend)).setBackgroundResource(R.drawable.shape_btn_border_blue);
                    }
                    helper.getView(R.id.ll_recommend).setVisibility(android.view.View.VISIBLE);
                    helper.getView(R.id.ll_recommend).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            helper.getAdapterPosition();
                            // Confirming changes nothing locally. The result arrives as a
                            // ResourceEvent, which updates selects and closes the progress dialog.
                            if (selects.contains(item.getId())) {
                                alertContentDialog(getActivity(), 0, "提示", "确定取消推荐?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true, null);
                                        getService().getResourceManager().recommendCancel(item.getId(), 1);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });

                            } else {
                                alertContentDialog(getActivity(), 0, "提示", "确定推荐到小程序?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true, null);
                                        getService().getResourceManager().recommendAdd(item.getId(), 1);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            }
                        }
                    });
                }
            }

            // Release-picker mode (4) hides the browse and share areas. The listeners below are
            // still attached to them.
            if (dealType == 4) {
                helper.getView(R.id.ll_user).setVisibility(android.view.View.GONE);
                helper.getView(R.id.ll_share).setVisibility(android.view.View.GONE);
            }

            // Opens the browse details for this product by its id.
            helper.getView(R.id.ll_user).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withInt("type", 0)
                            .withLong("id", item.getId())
                            .navigation();
                }
            });
            helper.getView(R.id.ll_share).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The fragment becomes the share helper's custom listener, so the helper's
                    // custom action reaches customeClick. The share tap is also reported through
                    // sellerActivity with the product resource type and action code 2.
                    ShareUtil util = new ShareUtil((BaseActivity) getActivity());
                    util.setCustomListener(ProductListFragment.this);
                    util.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(), item.getShareInfo().getDesc(),
                            item.getShareInfo().getCoverImage(), item);

                    getService().getResourceManager().sellerActivity(item.getId(), Resource.PRODUCT.getValue(), 2);

                }
            });


            TextView tvPrice = helper.getView(R.id.tv_price);
            // Saves the price view's original colors under its own id the first time the view is
            // bound. A recycled view that showed the negotiable label in the main color can then
            // be restored below.
            if (tvPrice.getTag(R.id.tv_price) == null) tvPrice.setTag(R.id.tv_price, tvPrice.getTextColors());
            // An isInterview value above 0 shows the negotiable-price label and empties the
            // commission text.
            if (item.getIsInterview() > 0) {
                helper.setText(R.id.tv_price, "面议");
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
                helper.setText(R.id.tv_commision, "");
            } else {
                tvPrice.setTextColor((ColorStateList) tvPrice.getTag(R.id.tv_price));
                // Amounts go through Utils.cent2Y for display; an isPriceUp value above 0 adds the
                // "from" suffix.
                if (item.getIsPriceUp() > 0) {

                    helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(item.getPrice()) + "起");
                } else {
                    helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(item.getPrice()));
                }

                // When the price or the commission exceeds 999999, the two are stacked vertically
                // and the slash separator is dropped. For example, a price of 1000000 with a
                // commission of 10 gives the vertical layout.
                if (item.getPrice() > 999999 || item.getCommision() > 999999) {
                    ((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.VERTICAL);
                    helper.setText(R.id.tv_commision, "佣金:￥" + Utils.cent2Y(item.getCommision()));
                } else {
                    ((LinearLayout) helper.getView(R.id.ll_price)).setOrientation(LinearLayout.HORIZONTAL);
                    helper.setText(R.id.tv_commision, "/ 佣金:￥" + Utils.cent2Y(item.getCommision()));
                }
            }


            helper.setText(R.id.tv_name, item.getProductName());
            helper.setText(R.id.tv_sale_count, "总销量:" + String.valueOf(item.getSaleVolume()));
            // The cover is center-cropped first, then given rounded corners of radius 4 by the
            // custom transformation.
            Glide.with(getActivity()).load(item.getCoverUrl())
                    .transform(new CenterCrop(), new GlideRoundTransformation(getActivity(), 4))
                    .into((ImageView) helper.getView(R.id.iv_pic));


            // Runs last, so for items with entityVirtual 2 it overrides any commission text set
            // above.
            if (item.getEntityVirtual() == 2) {
                helper.setText(R.id.tv_commision, "");
            }
        }
    }

    /**
     * Finds the adapter position of the product with this id and redraws that row. If several
     * products match, the last one wins; if none match, row 0 is redrawn.
     */
    private void notifyItemData(long targetId) {
        int positionId = 0;

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (((Product) mAdapter.getData().get(i)).getId() == targetId) {
                positionId = i;
            }
        }
        mAdapter.refreshNotifyItemChanged(positionId);
    }

    private void notifyData(long targetId) {
        List<Product> productList = mAdapter.getData();
        for (Product product : productList) {
            if (product.getId() == targetId) {
                product.setRecommend(!product.isRecommend());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the sort bar opens the sort menu with the three labels.
     */
    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu, null);
                break;
        }
    }
}
