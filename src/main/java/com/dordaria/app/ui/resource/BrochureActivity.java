/*
 * Lists brochures page by page, with pull to refresh and load more. onCreate reads dealType,
 * builds the adapter and both pull handlers, and asks the brochure manager for page 1. Each result
 * comes back as a BrochureEvent. onDataSynEvent either replaces the list (page 1 or no page) or
 * appends to it, then moves page on by one. Refresh resets page to 1 before asking, and load more
 * asks for whatever page the last success left.
 */
package com.dordaria.app.ui.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Brochure;
import com.sdk.event.cases.BrochureEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The company's brochures, paged with pull to refresh and load more. A tap opens the brochure in
 * the web detail screen, or, for a caller that picks one (dealType 4), hands back its id and name.
 */
@Route(path = "/activity/BrochureA")
public class BrochureActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Read from the "dealType" extra, 0 when absent. Only the value 4 changes what a tap does.
     */
    private int dealType;
    /**
     * The next page to request. It starts at 1 and rises by one on each successful fetch, so once
     * page 1 has arrived, load more asks for page 2.
     */
    private int page = 1;
    private BrochureAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        dealType = getIntent().getIntExtra("dealType", 0);
        setTitle(tvTitle, "宣传手册");
        onBack(llLeft);
        mAdapter = new BrochureAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Brochure brochure = mAdapter.getItem(position);
                // In pick mode the chosen brochure's id and name go back to the caller with
                // RESULT_OK, and the screen closes.
                if (dealType == 4) {
                    setResult(RESULT_OK, new Intent().putExtra("id", brochure.id).putExtra("name", brochure.name));
                    finish();
                } else {
                    // Passes type 12, the detailUrl and the whole brochure object to the web
                    // detail screen.
                    ARouter.getInstance().build("/activity/ResourceWebDetailA")
                            .withInt("type", 12)
                            .withString("detailUrl", brochure.detailUrl)
                            .withObject("brochure", brochure)
                            .navigation();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first makes a refresh ask for page 1, whose result then replaces
                // the list.
                page = 1;
                getService().getBrochureManager().list(0, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the current page, which the last success has already moved past the
                // page shown.
                getService().getBrochureManager().list(0, page);
            }
        });
        getService().getBrochureManager().list(0, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BrochureEvent event) {
        // Both indicators are stopped for every event, since one handler serves refresh and load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // A null list wrapper and an empty list both count as empty.
                boolean empty = event.getList() == null || CollectionUtil.isEmpty(event.getList().list);
                // A page of null or at most 1 counts as a first page. The list is replaced, and
                // the no-data view shows when it is empty: for example, a refresh that returns
                // nothing clears the adapter and shows llNodata.
                if (event.getPage() == null || event.getPage() <= 1) {
                    llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(empty ? null : event.getList().list);
                } else if (!empty) {
                    mAdapter.addData(event.getList().list);
                }
                // Rises after every success, empty pages included. A failure leaves it unchanged,
                // so the next request asks for the same page.
                page++;
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    class BrochureAdapter extends BaseQuickAdapter<Brochure, BaseViewHolder> {

        BrochureAdapter() {
            // Starts with no data. setNewData and addData fill it from the events.
            super(R.layout.item_resource_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Brochure item) {
            helper.setText(R.id.tv_name, item.name);
            // The creation time is formatted down to the minute.
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.createOn, DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_view_num, String.valueOf(item.viewNum));
        }
    }
}
