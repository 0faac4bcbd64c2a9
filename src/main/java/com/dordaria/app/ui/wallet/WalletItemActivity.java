/*
 * Lists individual wallet records page by page, with pull-to-refresh and load-more. refresh resets
 * page to 1, while loadMore reuses the current page value; both ask the user manager for that
 * page. The reply comes back as a WalletEvent on the main thread. The handler shows an empty-state
 * view when page 1 has no elements, replaces the list for page 1 and appends for later pages. page
 * is the only shared paging state, and it advances only in setData, that is, after a successful
 * reply.
 */
package com.dordaria.app.ui.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.WalletItem;
import com.sdk.event.user.WalletEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/walletItemA")
public class WalletItemActivity extends BaseActivity {

    /**
     * Number of the page the next request asks for; it starts at the first page.
     */
    private int page=1;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "未入账流水");
        onBack(llLeft);
        initView();
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1dp gap between rows, converted to pixels for the current device.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The first load runs only after the adapter and both listeners are set up, so the first
        // reply has a list to fill.
        refresh();

    }

    private void refresh() {
        page=1;
        getService().getUserManager().walletItem(page);
    }

    /**
     * Does not increment page itself: setData already advanced it after the previous reply. If
     * that load failed, the same page is requested again.
     */
    private void loadMore() {
        getService().getUserManager().walletItem(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // Any WalletEvent, success or failure, stops both spinners. This includes GET_INFO events,
        // which this screen otherwise ignores.
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        switch (event.getEvent()) {
            case GET_ITEM_SUCCESS:
                // The page carried by the event, not the local field, decides between replacing
                // and appending.
                if (event.getPage()==1){
                    // A null payload or an empty element list counts as no data, and the
                    // empty-state view then takes the place of the whole refresh layout.
                    if (event.getWalletItem()==null ||CollectionUtil.isEmpty(event.getWalletItem().getElements())){
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    }else{
                        // Both visibilities are reset, so a later refresh that returns data brings
                        // the list back from the empty state.
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    setData(true,event.getWalletItem()==null ? null : event.getWalletItem().getElements());
                }else {
                    setData(false,event.getWalletItem().getElements());
                }

                break;
            case GET_ITEM_FAILED:
              // page is left unchanged here, so the next pull or load-more repeats the same
              // request.
              showToast(event.getMsg());
                break;
        }
    }

    /**
     * Example: refresh sets page to 1 and requests page 1. Its reply moves page to 2, so the next
     * load-more requests page 2, and that reply moves it to 3. This holds even when page 1 came
     * back empty.
     */
    private void setData(boolean isRefresh, List data) {
        // next request fetches the following page
        page++;
        int count = data == null ? 0 : data.size();
        if (isRefresh){
            mAdapter.setNewData(data);
        }else {
            if (count > 0) {
                mAdapter.addData(data);
            }
        }
    }

    class MessageAdapter extends BaseQuickAdapter<WalletItem.ElementsBean, BaseViewHolder> {
        public MessageAdapter() {
            super(R.layout.item_wallet_item, null);
        }
        @Override
        protected void convert(BaseViewHolder helper, WalletItem.ElementsBean item) {
            // The time text is shown exactly as received. The brokerage goes through Utils.cent2Y
            // with no sign or currency symbol added.
            helper.setText(R.id.tv_time,item.getOrderTime());
            helper.setText(R.id.tv_commision,Utils.cent2Y(item.getBrokerage()));
            if (item.getOrderType()==1){
                helper.setText(R.id.tv_desc,"订单号:"+item.getOrderNo());
            }else if (item.getOrderType()==2){
                helper.setText(R.id.tv_desc,"订单号:"+item.getOrderNo());
            }else{
                helper.setText(R.id.tv_desc,"订单号:"+item.getOrderNo());
            }

        }
    }


}
