/*
 * Lists wallet order entries page by page, with pull-to-refresh and load-more. refresh resets page
 * to 1 and requests it, and loadMore requests the current page. Each successful WalletEvent result
 * goes through setData, which advances page, so after a result page names the next page to fetch.
 * An empty first page swaps the list for a no-data panel, and later pages are appended. A failure
 * shows the message and leaves page unchanged, so the next load asks for the same page again.
 */
package com.dordaria.app.activity;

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

public class WalletItemActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Next page to request: starts at 1, reset by refresh and advanced only by setData.
     */
    private int page = 1;
    BaseQuickAdapter mAdapter;

    /**
     * Renders one WalletItem.ElementsBean per row; starts empty and is filled through setData.
     */
    class MessageAdapter extends BaseQuickAdapter<WalletItem.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_wallet_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletItem.ElementsBean item) {

            helper.setText(R.id.tv_time, item.getOrderTime());
            // The "+" prefix is added to every amount, whatever its sign.
            helper.setText(R.id.tv_commision, "+" + Utils.cent2Y(item.getBrokerage()));
            // orderType 1 labels the number as a direct-sale order and 2 as a distribution order;
            // any other value gets a plain order label.
            if (item.getOrderType() == 1) {
                helper.setText(R.id.tv_desc, "直销订单:" + item.getOrderNo());
            } else if (item.getOrderType() == 2) {
                helper.setText(R.id.tv_desc, "分销订单:" + item.getOrderNo());
            }else {
                helper.setText(R.id.tv_desc, "订单:" + item.getOrderNo());
            }

        }
    }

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
        // Row spacing is 1 dp converted to pixels.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The first load starts only after the adapter and both listeners are in place.
        refresh();
    }

    private void refresh(){
        page = 1;
        getService().getUserManager().walletItem(page);
    }
    /**
     * Leaves page alone because setData has already moved it past the last page received. For
     * example, once page 1 has loaded, page is 2 and this requests 2.
     */
    private void loadMore(){
        getService().getUserManager().walletItem(page);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // Both animations end for every WalletEvent, including kinds this screen does not handle.
        // The null check covers an event arriving while the field is unset.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        switch (event.getEvent()) {
            case GET_ITEM_SUCCESS:
                // A page-1 result counts as a refresh: the list is replaced and the no-data panel
                // is toggled. Any other page is appended.
                if (event.getPage() == 1) {
                    if (event.getWalletItem() == null || CollectionUtil.isEmpty(event.getWalletItem().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        // Hiding refreshLayout also hides the list and its pull gesture, until a
                        // later page-1 result with entries shows it again.
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getWalletItem() == null ? null : event.getWalletItem().getElements());
                } else {
                    setData(false, event.getWalletItem().getElements());
                }
                break;
            case GET_ITEM_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Runs before the data is checked, so an empty page also moves page on. A refresh result
        // leaves it at 2, and each appended result adds one more.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }

        }
    }




}
