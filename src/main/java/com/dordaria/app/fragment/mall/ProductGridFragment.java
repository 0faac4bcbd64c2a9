/*
 * Shows a two-column, paginated grid of products and routes item taps either back to the calling
 * activity or to a detail screen. A categoryId of -1 loads the current user's products through
 * myProduct; any other value loads that category through getProduct. Data flows one way: refresh
 * and loadMore only ask the resource manager for a page. The result comes back later as a
 * ProductEvent on the EventBus main thread, where onDataSynEvent filters it by tab id and hands
 * the list to setData. Before the view is created, callers should set categoryId, dealType and
 * from with one of the setType overloads, since initData, refresh and the adapter read them.
 */
package com.dordaria.app.fragment.mall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Product;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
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
 * Implements ShareUtil.customListener so a share started from a grid item can call back into
 * customeClick with that item.
 */
public class ProductGridFragment extends BaseFragment implements ShareUtil.customListener {
    Unbinder unbinder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int type;
    private long categoryId;
    /**
     * Next page to request. Refresh always asks for a literal page 1, and setData then sets this
     * to 2; each later result adds one, even an empty result. Example: refresh leaves page at 2,
     * loadMore requests page 2, and its result makes page 3.
     */
    private int page = 1;
    /**
     * Decides what a tap does when from is not 9: 2 ignores taps, 4 returns the tapped product to
     * the calling activity, and any other value opens the detail screen. It stays 1 unless a
     * setType overload changes it.
     */
    private int dealType = 1;
    /**
     * Ids of products marked as recommended. initData creates the set, setData fills it from
     * loaded items and the ResourceEvent handler changes it. setData only adds, so an id leaves
     * only on a cancel-recommend success.
     */
    private Set<Long> selects;
    /**
     * Sort key sent with getProduct. Menu position 0 maps to 3, position 1 to 1 and position 2 to
     * 2, so the default of 3 matches the first entry.
     */
    private int sortBy = 3;
    /**
     * Popup entries in display order; the index picked in showContextMenu also picks the label
     * shown in tvSort.
     */
    private static final String[] contextMenu = {"默认排序", "按时间排序", "按浏览次数排序"};
    private List<Card.ProductsBean> selectProdects;
    private BaseQuickAdapter mAdapter;
    /**
     * When this is 9, a tap returns the product to the calling activity whatever dealType is.
     */
    private int from;
    /**
     * Window y of the sort bar's top edge, captured once after the first layout and used to place
     * the sort popup. It stays 0 until that layout pass runs.
     */
    private int sortY = 0;

    public static ProductGridFragment newInstance() {
        ProductGridFragment fragment = new ProductGridFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvList.setBackgroundColor(getResources().getColor(R.color.bg_color));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * With a null dealType the current value (1 by default) is kept, while type and categoryId are
     * always replaced.
     */
    public void setType(int type, long categoryId, @Nullable Integer dealType) {
        this.type = type;
        this.categoryId = categoryId;
        if (dealType != null) {
            this.dealType = dealType;
        }
    }

    public void setType(int type, long categoryId, int dealType) {
        this.type = type;
        this.categoryId = categoryId;
        this.dealType = dealType;
    }

    /**
     * Also sets from; passing 9 makes a tap return the product to the caller instead of
     * navigating.
     */
    public void setType(int type, long categoryId, int dealType, int from) {
        this.type = type;
        this.categoryId = categoryId;
        this.dealType = dealType;
        this.from = from;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible it reloads from page one. refresh only sends a
        // request, so it touches no views here.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the views bound above must not be used after this.
        unbinder.unbind();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page once the host activity exists, in addition to the refresh that
        // runs when the fragment becomes visible.
        refresh();
    }

    /**
     * Builds a fresh selects set and wires up the grid, the adapter, tap handling, pull-to-refresh
     * and load-more. It runs on every onViewCreated, so a recreated view starts with an empty
     * recommend set.
     */
    public void initData() {
        selects = new HashSet<>();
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
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dip2px(getActivity(), 10), true));
        mAdapter = new ProductAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选取产品后返回给调用方
                if (from == 9) {
                    // The result carries the product both as its id in string form and as a
                    // one-element list, which is cast to Serializable so putExtra accepts it.
                    Product productsBean = (Product) adapter.getItem(position);

                    List<Product> products = new ArrayList<>();
                    Intent intent = new Intent();
                    products.add(productsBean);
                    intent.putExtra("productIds", String.valueOf(productsBean.getId()));
                    intent.putExtra("products", (Serializable) products);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    if (dealType == 2) {
                        return;
                    }
                    Product productsBean = (Product) adapter.getItem(position);
                    if (dealType == 4) {
                        Intent intent = new Intent(getActivity(), ReleaseTaskActivity.class);
                        intent.putExtra("bean", productsBean);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        // The detail link is AppConstants.PRODUCT with the product id appended; it
                        // is passed to the detail screen as detailUrl together with cardId and id.
                        String shareUrl = AppConstants.PRODUCT + productsBean.getId();
                        ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 0).withLong("cardId", productsBean.getCardId())
                                .withLong("id", productsBean.getId()).withString("detailUrl", shareUrl).navigation();
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more fetches whatever page currently holds, while pull-to-refresh resets to
                // page 1.
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Runs once: the listener removes itself after the first layout, so sortY is not
        // recomputed on later layout passes.
        llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                llSort.getLocationInWindow(location);
                int[] locations = new int[2];
                llSort.getLocationOnScreen(locations);
                llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortY = location[1];
            }
        });

    }
    /**
     * Shows the sort options as a popup anchored to the top-left of the window. Picking an option
     * dismisses the popup, updates sortBy and the label, and reloads from page one. resources is
     * passed straight to setItemsWithoutChk.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);

        // 监听窗口的消失
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
        // 监听窗口的显示
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
            }
        });
        // 设置排序选项
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                dialog.dismiss();
                // A position outside 0 to 2 leaves sortBy and the label unchanged but still
                // triggers a refresh.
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
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        window.setGravity(Gravity.TOP | Gravity.LEFT);

        // The popup grows with the number of options: three entries give 3 × 40 = 120dp of height
        // at 120dp wide. It sits 15dp from the left edge and 5dp below sortY.
        wl.x = Utils.dip2px(mContext, 15); // x小于0左移，大于0右移
        wl.y = sortY + Utils.dip2px(mContext,5); // y小于0上移，大于0下移
        wl.width = Utils.dip2px(mContext,120);
        wl.height = Utils.dip2px(mContext,(departs.length * 40));
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * Resets page to 1 and requests the first page. The answer arrives later through
     * onDataSynEvent(ProductEvent), which replaces the adapter data.
     */
    private void refresh() {
        page = 1;
        if (categoryId == -1) {
            getService().getResourceManager().myProduct(1, user.getId());
        } else {
            getService().getResourceManager().getProduct(sortBy, categoryId, 1);
        }

    }

    /**
     * Requests the current page without changing it; page only moves forward when the result
     * reaches setData.
     */
    private void loadMore(){
        if (categoryId == -1) {
            getService().getResourceManager().myProduct(page, user.getId());
        } else {
            getService().getResourceManager().getProduct(sortBy, categoryId, page);
        }
    }

    /**
     * Events arrive on the main thread, so views can be updated directly. Both refresh and
     * load-more indicators are stopped first for every event, including failures and events meant
     * for other tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ProductEvent event) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Only results whose tab id equals this fragment's categoryId are applied, so
                // instances showing other categories ignore them.
                if (categoryId == event.getTabId()) {
                    List list = event.getProductList() == null ? null : event.getProductList().getList();
                    // A page-1 result replaces the data and sets the empty state. With no items,
                    // the whole refresh layout is hidden and the no-data text is shown; otherwise
                    // the total count fills tvCount. Later pages are appended instead.
                    if (event.getPage() == 1) {
                        if (event.getProductList() == null || CollectionUtil.isEmpty(event.getProductList().getList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            String count = String.format("共%s件产品", event.getProductList().getTotalCount());
                            tvCount.setText(count);
                        }
                        setData(true, list);
                    } else {
                        setData(false, list);
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                // Failures are shown whatever their tab id.
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Handles the results of recommend and cancel-recommend requests. The progress dialog is
     * dismissed for every event, but selects and the rows change only while isActive is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case RECOMMEND_SUCCESS:
                    // Records the id first, then redraws the matching row.
                    selects.add(event.getTargetId());
                    notifyItemData(event.getTargetId());
                    break;
                case RECOMMEND_CANCEL_SUCCESS:
                    selects.remove(event.getTargetId());
                    notifyItemData(event.getTargetId());
                    break;
                case RECOMMEND_FAILED:
                    showToastLong(event.getMsg());
                    break;
                case RECOMMEND_CANCEL_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Example: a refresh with 10 items replaces the adapter data and sets page to 2. A load-more
     * with an empty or null list appends nothing, but page still moves forward by one. Afterwards,
     * every loaded item flagged as recommended has its id added to selects.
     */
    private void setData(final boolean isRefresh, List data) {
        page = isRefresh ? 2 : page + 1;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        List<Product> productslist = mAdapter.getData();
        for (Product bean : productslist) {
            if (bean.isRecommend()) {
                selects.add(bean.getId());
            }
        }
    }

    /**
     * Scans the whole list and keeps the last index whose id matches, then redraws that row
     * through refreshNotifyItemChanged.
     */
    private void notifyItemData(long id) {
        int position = 0;
        List<Product> datas = mAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == id) {
                position = i;
            }
        }
        mAdapter.refreshNotifyItemChanged(position);
    }

    private void notifyData(long id) {
        List<Product> datas = mAdapter.getData();
        for (Product bean : datas) {
            if (bean.getId() == id) {
                bean.setRecommend(!bean.isRecommend());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each Product to item_product_grid. It is created with no data and filled later by
     * setData, and it reads categoryId from the fragment to choose what the time/publisher line
     * shows.
     */
    class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.item_product_grid, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Product item) {
            // In the categoryId -1 list this line shows the publish time to the minute. Otherwise
            // it names the publisher, showing "企业发布" when cardId is 0.
            if (categoryId == -1) {
                helper.setText(R.id.tv_order_time, "发布时间:" + DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            } else {
                String cardName = item.getCardName();
                helper.setText(R.id.tv_order_time, item.getCardId() == 0 ? "企业发布" : cardName + "发布");
            }
            // When getIsInterview is above 0, the price shows "0" and the commission text is left
            // unset.
            if (item.getIsInterview() > 0) {
                helper.setText(R.id.tv_price, "0");
            } else {
                long price = item.getPrice();
                // A positive activity price replaces the regular price.
                if (item.getActivityPrice() > 0) {
                    price = item.getActivityPrice();
                }
                // When isPriceUp is above 0, the price uses the 0-argument format with "起"
                // appended and no size spans.
                if (item.getIsPriceUp() > 0) {
                    helper.setText(R.id.tv_price, Utils.cent2Y(price, 0) + "起");
                } else {
                    String result = Utils.cent2Y(price, 2);
                    SpannableString spannableString = new SpannableString(result);
                    // Splits the font sizes at the first dot. For "12.50" the dot is at index 2,
                    // so "12" is drawn at 16dp and ".50" at 13dp. Text with no dot, or starting
                    // with one, falls back to plain text.
                    int position = result.indexOf(".");
                    if (position > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 16)), 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), position, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextView textView = helper.getView(R.id.tv_price);
                        textView.setText(spannableString);
                    } else {
                        helper.setText(R.id.tv_price, Utils.cent2Y(item.getPrice()));
                    }
                }
                helper.setText(R.id.tv_commision, "佣金:￥" + Utils.cent2Y(item.getEmployeeBrokerage()));
            }
            // A later check on entity type and commission sets this same view again, and that
            // later result is what shows.
            if (item.getEmployeeBrokerage() > 0) {
                helper.getView(R.id.ll_commision).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_commision).setVisibility(View.GONE);
            }
            if (item.getGroupStatus() > 0) {
                helper.getView(R.id.ll_pintuan).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the group-buy row's space in the layout.
                helper.getView(R.id.ll_pintuan).setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_origin_price, "￥" + Utils.cent2Y(item.getOrdinaryPrice()));
            TextView tvOriginPrice =  helper.getView(R.id.tv_origin_price);
            // setFlags replaces all of the paint's flags with strike-through plus anti-alias.
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_name, item.getProductName());
            helper.setText(R.id.tv_sale_count, "总销量:" + String.valueOf(item.getSaleVolume()));
            // Covers are center-cropped first, then passed to GlideRoundTransformation with 5 as
            // its argument.
            Glide.with(ProductGridFragment.this.getActivity())
                    .load(item.getCoverUrl())
                    .transform(new CenterCrop(), new GlideRoundTransformation(
                            ProductGridFragment.this.getActivity(), 5))
                    .into((ImageView) helper.getView(R.id.iv_pic));
            // Runs after the brokerage check on the same view, so this result decides visibility:
            // shown only when getEntityVirtual is not 2 and getCommision is above 0.
            if(item.getEntityVirtual() != 2 && item.getCommision() > 0){
                helper.getView(R.id.ll_commision).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_commision).setVisibility(View.GONE);
            }
            // Listeners are set on every bind because rows are recycled; each closure captures the
            // item of this bind.
            helper.getView(R.id.itv_chart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 0).withLong("id", item.getId()).navigation();
                }
            });
            // The item is passed to ShareUtil as the payload with this fragment as the listener,
            // and customeClick receives it back.
            helper.getView(R.id.itv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                    shareUtil.setCustomListener(ProductGridFragment.this);
                    shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(), item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item, false);
                }
            });
        }

    }

    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(ProductGridFragment.contextMenu, null);
                break;
        }
    }

    @Override
    public void customeClick(Object bean) {
        if(bean instanceof Product){
            Product product = (Product) bean;
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withString("recommendTxt",product.getRecommendTxt())
                    .withInt("postType", 3)
                    .withLong("resourceId",product.getId())
                    .navigation();
        }
    }
}
