/*
 * Shows a paged list of one user's orders, each opening a detail screen when tapped. Becoming
 * visible or pulling down calls refresh, which requests page 1 from the customer manager;
 * scrolling to the end requests the current value of page. Replies arrive as an OrderEvent on the
 * main thread. There onDataSynEvent switches between the list and the empty view and hands the
 * elements to setData, which replaces or appends adapter data and advances page. setUserId must be
 * called before the first request, since every request sends that id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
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
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerOrderListFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private BaseQuickAdapter mAdapter;
    private long userId;
    /**
     * Next page to request; refresh resets it to 1 and each successful fetch raises it by one, so
     * after a refresh loads page 1 the next load-more asks for page 2.
     */
    private int page = 1;


    public static MyCustomerOrderListFragment newInstance(int position){
        MyCustomerOrderListFragment fragment = new MyCustomerOrderListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Requests page 1 every time the fragment becomes visible, and on success the adapter's
     * earlier pages are replaced.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser){
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs from onViewCreated after binding, so the bound views are non-null. Tapping a row reads
     * its OrderDetail and navigates to the order detail route, passing its orderNo as a string
     * extra.
     */
    public void initData(){
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetail orderDetail = (OrderDetail) adapter.getItem(position);
                ARouter.getInstance().build("/activity/myOrderDetailA").withString("orderNo", orderDetail.getOrderNo()).navigation();
            }
        });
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
    }

    /**
     * Only sends the request; the reply is handled in onDataSynEvent.
     */
    private void refresh(){
        page = 1;
        getService().getCustomerManager().customerOrder(page, userId);
    }

    /**
     * Asks for page as advanced by the last successful fetch; after a failure page is unchanged
     * and the same page is requested again.
     */
    private void loadMore() {
        getService().getCustomerManager().customerOrder(page, userId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final OrderEvent event) {
        // When inactive the event is dropped before the spinners are stopped, so they keep
        // running.
        if (!isActive) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()){
            case FETCH_CUSTOMER_ORDER_SUCCESS:
                if (event.getPage() == 1){
                    // A null order or an empty element list on page 1 shows the empty view with
                    // the nodata string and hides the list.
                    if (event.getOrder() == null || CollectionUtil.isEmpty(event.getOrder().getElements())){
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    }else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getOrder() == null ? null : event.getOrder().getElements());
                }else {
                    // Later pages append their elements; an empty list adds nothing, but page
                    // still advances.
                    setData(false, event.getOrder().getElements());
                }
                break;
            case FETCH_CUSTOMER_ORDER_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Always increments page, so an empty reply still moves paging forward. On refresh the adapter
     * list is replaced, possibly with null; otherwise only non-empty data is appended.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    class CollectAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

        public CollectAdapter() {
            super(R.layout.item_customer_order, null);
        }

        /**
         * Binds one order: status text plus an icon string chosen by status, a customer line only
         * when wxName is non-empty, the order time, then either a picture strip or a single
         * product row.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderDetail item) {
            helper.setText(R.id.tv_status_value, item.getOrderStatusStr());
            // Status 3 gets the check_circle string and every other status the hourglass string.
            if (item.getOrderStatus() == 3){
                helper.setText(R.id.tv_progress, R.string.check_circle);
            }else {
                helper.setText(R.id.tv_progress, R.string.hourglass);
            }
            if (TextUtils.isEmpty(item.getWxName())){
                helper.getView(R.id.tv_customer).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_customer).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_customer, "客户:" + item.getWxName());
            }
            helper.setText(R.id.tv_time, "下单时间:" + item.getGmt_create());
            // More than one item uses the picture strip, titled with the card name; one item or
            // none uses the single product row.
            if (!CollectionUtil.isEmpty(item.getOrderItems()) && item.getOrderItems().size() > 1){
                for (OrderDetail.OrderItems items : item.getOrderItems()){
                    items.getProductQuantity();
                }
                helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_product_one).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getCardName());
                // Three or more items show the images of the first three; exactly two show both
                // and hide the third slot. With 5 items, images of items 0, 1 and 2 are loaded.
                if (item.getOrderItems().size() >= 3) {
                    helper.getView(R.id.iv_pic3).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic1)));
                    Glide.with(mContext).load(item.getOrderItems().get(1).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic2)));
                    Glide.with(mContext).load(item.getOrderItems().get(2).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic3)));
                }else {
                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic1)));
                    Glide.with(mContext).load(item.getOrderItems().get(1).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic2)));
                    helper.getView(R.id.iv_pic3).setVisibility(View.GONE);
                }
            }else {
                helper.getView(R.id.ll_pics).setVisibility(View.GONE);
                helper.getView(R.id.ll_product_one).setVisibility(View.VISIBLE);

                // The single row shows the first item's name and its image with a rounded
                // transformation.
                if (!CollectionUtil.isEmpty(item.getOrderItems())){
                    helper.setText(R.id.tv_title, item.getOrderItems().get(0).getProductName());
                    helper.setText(R.id.tv_title, item.getOrderItems().get(0).getProductName());
                    Glide.with(mContext).load(item.getOrderItems().get(0).getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) helper.getView(R.id.iv_pic)));
                }
            }
        }
    }
}
