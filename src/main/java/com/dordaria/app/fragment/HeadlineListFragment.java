/*
 * Shows one category's headlines as a paged list. onCreateView builds the adapter and listeners
 * and asks the resource manager for page 1. Results arrive later as a ResourceEvent on the main
 * thread. onDataSynEvent filters them by category, replaces or appends the adapter data and
 * advances page. Load more asks for whatever page holds, so page must always be the next page to
 * fetch. setType must run before the view is created, because the first request uses categoryId.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.sdk.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The headlines of one category, newest first, paged with pull to refresh and load more. A tap
 * opens the headline's detail, or hands it back to the screen that asked for one (dealType 4).
 */
public class HeadlineListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    Unbinder unbinder;

    /**
     * Category whose headlines are requested. It is also the filter that makes onDataSynEvent
     * ignore events carrying another tab id.
     */
    private long categoryId;
    private int dealType;
    /**
     * Next page to ask for on load more. It starts at 1, refresh resets it to 1, and each
     * successful response increments it, so it is 2 once the first page has arrived.
     */
    private int page = 1;
    private HeadlineAdapter mAdapter;

    public static HeadlineListFragment newInstance() {
        return new HeadlineListFragment();
    }

    /**
     * Sets the category and the tap mode. Call it before onCreateView, because the first refresh
     * runs there with whatever categoryId holds (0 if this was never called).
     */
    public void setType(long categoryId, int dealType) {
        this.categoryId = categoryId;
        this.dealType = dealType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The returned Unbinder is kept so onDestroyView can null the bound views; onDataSynEvent
        // relies on refreshLayout becoming null at that point.
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new HeadlineAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Resource bean = mAdapter.getItem(position);
                // Mode 4 puts the tapped Resource under the extra "bean", sets RESULT_OK and
                // closes the host activity, so the activity that asked for a result receives the
                // item.
                if (dealType == 4) {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("bean", bean));
                    getActivity().finish();
                } else {
                    // Otherwise opens the detail route with the item's id and the current category
                    // passed as tab.
                    ARouter.getInstance().build("/activity/ResourceDetailA")
                            .withInt("type", 6)
                            .withLong("id", bean.getId())
                            .withLong("tab", categoryId)
                            .navigation();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page held in page without changing it; page moves only when the
                // matching success event arrives.
                getService().getResourceManager().getResource(com.sdk.type.Resource.TOP.getValue(), page, categoryId, 1);
            }
        });
        // First load, as soon as the view exists.
        refresh();
        return view;
    }

    private void refresh() {
        // Resetting page and asking for page 1 makes the response replace the list; afterwards
        // page becomes 2 for the next load more.
        page = 1;
        getService().getResourceManager().getResource(com.sdk.type.Resource.TOP.getValue(), 1, categoryId, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is the condition the null check in onDataSynEvent
        // tests to drop late events.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        // Drops events that arrive after the view is destroyed, and events for other categories.
        if (refreshLayout == null || categoryId != event.getTabId()) {
            return;
        }
        // Both are finished because the event does not say whether a refresh or a load more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                List<Resource> list = event.getResourceList() == null ? null : event.getResourceList().getList();
                // Page 1 replaces the data and sets the empty state; later pages are appended only
                // when non-empty. Example: refresh gets page 1 with 20 items and page becomes 2;
                // load more then gets page 2, appends it, and page becomes 3.
                if (event.getPage() == 1) {
                    boolean empty = CollectionUtil.isEmpty(list);
                    llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // Shows 0 when the list is empty; otherwise it shows the response's total
                    // count, not the number of items loaded so far.
                    tvCount.setText(String.format("共%s条头条", empty ? 0 : event.getResourceList().getTotalCount()));
                    mAdapter.setNewData(list);
                } else if (!CollectionUtil.isEmpty(list)) {
                    mAdapter.addData(list);
                }
                // Advances after any successful response, whether or not it held items.
                page++;
                break;
            case FETCH_DATA_FAILED:
                // A failure leaves page and the shown data unchanged.
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Binds each Resource row to its name and its online time, formatted down to the minute.
     */
    class HeadlineAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {

        HeadlineAdapter() {
            // Starts with no data; rows come only from setNewData and addData.
            super(R.layout.item_headline, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resource item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getOnlineOn(), DateUtil.DatePattern.ONLY_MINUTE));
        }
    }
}
