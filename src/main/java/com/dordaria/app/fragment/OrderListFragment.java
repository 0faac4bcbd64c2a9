/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more, filled
 * from OrderEvent posts on the event bus. refresh and loadMore only ask the resource manager for
 * page p of this tab's sale type. The list changes later, when onDataSynEvent takes the matching
 * reply and passes its rows to setData, which advances p. Fetches start when the tab becomes
 * visible, when the activity is created while the adapter is empty, on pull-down, on load-more,
 * and after a date range is picked in select. tabId comes from setTabId and is 0 until then; it
 * picks both the requested sale type and which replies this fragment takes.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.ui.common.MyOrderActivity;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.OrderDetail;
import com.sdk.event.user.OrderEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */
public class OrderListFragment extends BaseFragment implements MyOrderActivity.CalendarListener {

    /**
     * Shown in place of the refresh layout when page 1 comes back with no rows, and hidden again
     * when a later page 1 has rows.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initData; it starts with no rows and is filled only from bus events.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Next page to request. refresh resets it to 1, and setData moves it only once a reply
     * arrives. For example, refresh asks for page 1 and the reply sets p to 2; loadMore then asks
     * for page 2, and that reply moves p to 3.
     */
    private int p = 1;
    /**
     * Sent as the sale-type argument of every order request and compared with the sale type of
     * incoming events; select also matches its index against it.
     */
    private int tabId;

    /**
     * Filled from the date dialog in select and empty until a range is picked.
     */
    private String startDate = "";
    private String endDate = "";
    Unbinder unbinder;

    /**
     * Builds the fragment with an empty arguments bundle; the tab is set afterwards through
     * setTabId.
     */
    public static OrderListFragment newInstance(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Fills the @BindView fields; the Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the bound views, so it runs here, after onCreateView has bound them.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the tab becomes visible, page 1 is fetched again. refresh touches no views,
        // so this works even before the view exists.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at this view.
        unbinder.unbind();
    }

    /**
     * Runs only for tab 0 and only when the first row is present. It parses that row's creation
     * time with the ALL_TIME pattern and stores it as epoch milliseconds under "last_order_time".
     * If parsing or the lookup throws, the error is only logged and nothing is saved.
     */
    public void saveLastTime(List<OrderDetail> list) {
        if (tabId == 0)
            if (!CollectionUtil.isEmpty(list) && list.get(0) != null) {
                OrderDetail orderBean = list.get(0);
                try {
                    Date date = DateUtil.stringToDate(orderBean.getGmt_create(), DateUtil.DatePattern.ALL_TIME);
                    UserDbHelper.getInstance().saveSetting("last_order_time", String.valueOf(date.getTime()));
                } catch (Exception e) {
                    // The log tag is the simple class name of the hosting activity.
                    Logger.getLogger(getActivity().getClass().getSimpleName()).e("last_order_time:" + e.getMessage());
                }
            }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches only when no rows are loaded yet, so coming back to a list that is already
        // filled does not reload it here.
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            refresh();
        }
    }

    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A new layout manager and adapter are set on each view creation, because the RecyclerView
        // is a new instance every time.
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        // Reads the row at the tapped position and opens the detail screen by route, passing that
        // row's order number.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetail orderListBean = (OrderDetail) adapter.getItem(position);
                ARouter.getInstance().build("/activity/myOrderDetailA").
                        withString("orderNo", orderListBean.getOrderNo()).navigation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OrderListFragment.this.refresh();
            }
        });
    }

    private void refresh() {
        // Resets to the first page before asking; the reply is handled in onDataSynEvent.
        p = 1;
        getService().getResourceManager().order(p, tabId, null);
    }

    private void loadMore() {
        // Asks for page p without changing it. p only moves when the reply arrives in setData.
        getService().getResourceManager().order(p, tabId, null);
    }

    /**
     * Runs on the main thread and ends the progress dialog and both the refresh and the load-more
     * indicators whatever the result. Page 1 replaces the rows and later pages append to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final OrderEvent event) {
        // Each tab takes only the replies for its own sale type.
        if (isActive && (event.getSaleType() == null || event.getSaleType() == tabId)) {
            disProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Only page 1 decides whether the empty view or the list is visible; later
                    // pages leave that choice as it is.
                    if (event.getPage() == 1) {
                        if (event.getOrder() == null
                                || CollectionUtil.isEmpty(event.getOrder().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            // The last order time is recorded only from a first page that has
                            // rows.
                            saveLastTime(event.getOrder().getElements());
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                        // Still called when the page is empty, so the adapter is cleared and p is
                        // set to 2.
                        setData(true, event.getOrder() == null ? null : event.getOrder().getElements());
                    } else {
                        setData(false, event.getOrder() == null ? null : event.getOrder().getElements());
                    }
                    break;
                case FETCH_DATA_FAILED:
                    // A failed fetch shows the message and leaves both the rows and p unchanged.
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A first page sets p to 2, so that the first page asked for twice (the tab shown, the view
     * made) is not counted twice; a later page advances p, an empty one too: an empty page 3 still
     * moves p to 4. Appending is skipped when there are no rows.
     */
    private void setData(boolean isRefresh, List data) {
        p = isRefresh ? 2 : p + 1;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void select(int index) {
        // Each tab gets this callback, and only the tab whose tabId equals index opens the dialog.
        if (tabId==index) {
            DateFragment dateFragment = new DateFragment();
            dateFragment.show(getFragmentManager(), "date");
            dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                @Override
                public void onDialogClick(String start, String end) {
                    OrderListFragment.this.startDate = start;
                    OrderListFragment.this.endDate = end;

                    // The dialog opened here is closed by disProgressDialog in onDataSynEvent when
                    // the reply arrives.
                    showProgressDialog(getContext(), "", true, null);
                    refresh();
                }
            });
        }
    }

    /**
     * Binds each OrderDetail to an item_customer_order row. It starts with null data, and the
     * fragment fills it through setNewData and addData.
     */
    class CollectAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

        public CollectAdapter() {
            super(R.layout.item_customer_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetail item) {
            helper.setText(R.id.tv_status_value, item.getOrderStatusStr());
            // Status 3 shows the check-circle glyph; every other status shows the hourglass.
            if (item.getOrderStatus() == 3) {
                helper.setText(R.id.tv_progress, R.string.check_circle);
            } else {
                helper.setText(R.id.tv_progress, R.string.hourglass);
            }
            helper.setText(R.id.tv_customer, "客户:" + item.getWxName());
            helper.setText(R.id.tv_time, "下单时间:" + item.getGmt_create());

            // Orders with two or more items show a strip of product pictures, with the card name
            // as the title. Orders with zero or one item use the single-product block.
            if (!CollectionUtil.isEmpty(item.getOrderItems())
                    && item.getOrderItems().size() > 1) {//不止一个产品
                helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_product_one).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getCardName());

                // With three or more items, the first three images are shown and the rest ignored;
                // for example, 5 items show items 1 to 3. With exactly two items, the third image
                // view is hidden.
                if (item.getOrderItems().size() >= 3) {
                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic1));
                    Glide.with(mContext).load(item.getOrderItems().get(1).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic2));
                    Glide.with(mContext).load(item.getOrderItems().get(2).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic3));
                    // Visibility is set again on every bind, because a recycled row may have
                    // hidden the third picture.
                    helper.getView(R.id.iv_pic3).setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic1));
                    Glide.with(mContext).load(item.getOrderItems().get(1).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic2));
                    helper.getView(R.id.iv_pic3).setVisibility(View.GONE);
                }

            } else {
                //单个产品 0,1
                helper.getView(R.id.ll_pics).setVisibility(View.GONE);
                // Showing one block and hiding the other is needed on each bind, because the
                // recycled row may come from the other case.
                helper.getView(R.id.ll_product_one).setVisibility(View.VISIBLE);

                if (!CollectionUtil.isEmpty(item.getOrderItems())) {
                    // The title, specification line and picture all come from the first order
                    // item.
                    helper.setText(R.id.tv_title, item.getOrderItems().get(0).getProductName());
                    if (!TextUtils.isEmpty(item.getOrderItems().get(0).getProductSpecification())) {
                        // The sale price is parsed as a long and formatted by Utils.cent2Y. When
                        // the item has no specification, the line is cleared.
                        helper.setText(R.id.tv_one_price, "规格 " + item.getOrderItems().get(0).getProductSpecification() + "  单价:" + Utils.cent2Y(Long.valueOf(item.getOrderItems().get(0).getProductSalePrice())));
                    } else {
                        helper.setText(R.id.tv_one_price, "");
                    }

                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage())
                            .transform(new GlideRoundTransformation(mContext, 4))
                            .into((ImageView) helper.getView(R.id.iv_pic));
                }
                // If the first item's getEntityVirtual is 2, the price line is hidden; otherwise
                // it is shown. This is set on every bind, so recycled rows do not keep the wrong
                // state.
                if (!CollectionUtil.isEmpty(item.getOrderItems())
                        && item.getOrderItems().get(0).getEntityVirtual() == 2) {
                    helper.getView(R.id.tv_one_price).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_one_price).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
