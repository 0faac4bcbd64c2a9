/*
 * Shows a paged timeline of records for one user id, headed by a bar that picks a filter and a
 * label with the total count. Becoming visible, pulling down or picking a filter calls refresh,
 * which asks the timeline manager for page 1; scrolling to the end asks for the current value of
 * page. Results come back asynchronously as a TianyanEvent on the main thread. There
 * onDataSynEvent toggles the empty view and hands the elements to setData, which replaces or
 * appends adapter data and advances page. The fields sortBy, page and sortY are shared between
 * these callbacks and the request calls.
 */
package com.dordaria.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerDynamicFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter mAdapter;
    private TextView tv_sort;
    private TextView tv_label;
    /**
     * Filter value sent with every timeline request; showContextMenu sets it to 0, -5 or 5 for
     * menu positions 0, 1 and 2.
     */
    private int sortBy = 0;
    /**
     * Entry order matches the switch in showContextMenu, and the chosen entry's text is also
     * copied into the sort bar.
     */
    private static final String[] contextMenu = {"全部", "只看动态", "只看跟进"};
    private long userId;
    /**
     * Next page to request: refresh resets it to 1 and each successful fetch adds one in setData,
     * so after a refresh returns page 1, loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Window y of the sort bar, captured once after the first layout and used as the popup's top
     * offset; it stays 0 if the menu opens before that layout.
     */
    private int sortY = 0;

    public static MyCustomerDynamicFragment newInstance(int position){
        MyCustomerDynamicFragment fragment = new MyCustomerDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Must be called before the fragment becomes visible, since every request sends the id held
     * here, which is 0 until set.
     */
    public void setUserId(long userId){
        this.userId = userId;
    }

    /**
     * Each time the fragment becomes visible it requests page 1 again, and on success setData
     * replaces the adapter contents.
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
     * Called from onViewCreated after ButterKnife binding, so the bound views are non-null here.
     * Builds the adapter, wires pull-to-refresh and load-more to refresh and loadMore, and
     * inflates the header whose sort bar opens the filter menu.
     */
    public void initData(){
        mAdapter = new CustomerAdapter();
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));

        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(getActivity(), 1)));
        rvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Inflating against the list's parent with attach set to false gives the header layout
        // params without adding it to that parent.
        View headerView = getLayoutInflater().inflate(R.layout.layout_customer_dynamic_header, (ViewGroup) rvList.getParent(), false);
        mAdapter.addHeaderView(headerView);
        tv_sort = headerView.findViewById(R.id.tv_sort);
        headerView.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContextMenu(contextMenu, null);
            }
        });
        tv_label = headerView.findViewById(R.id.tv_label);
        LinearLayout view = headerView.findViewById(R.id.ll_sort);
        // Remember the vertical position of the sort bar so the popup menu can be placed there
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int[] location1 = new int[2];
                view.getLocationOnScreen(location1);
                // Removing the listener right away means later layout passes never update sortY.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortY = location[1];
            }
        });
    }

    /**
     * Nothing is returned here; results arrive later through onDataSynEvent. The null and the two
     * empty strings are passed unchanged on every call.
     */
    public void refresh(){
        page = 1;
        getService().getTianyanManager().timeline(page, userId, sortBy, null, "", "");
    }

    /**
     * Uses page as advanced by the last successful fetch; a failed fetch leaves it unchanged, so
     * the same page is requested again.
     */
    private void loadMore() {
        getService().getTianyanManager().timeline(page, userId, sortBy, null, "", "");
    }

    /**
     * Opens a popup anchored at the top right with one row per entry of departs. Picking a row
     * sets sortBy, shows the entry's text in the sort bar and reloads page 1. resources is passed
     * through to the dialog's item setup and may be null.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources){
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
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position){
                    case 0:
                        sortBy = 0;
                        break;
                    case 1:
                        sortBy = -5;
                        break;
                    case 2:
                        sortBy = 5;
                        break;
                }
                // Reads contextMenu rather than departs, so the text shown matches the picked row
                // only when the menu was opened with contextMenu.
                tv_sort.setText(contextMenu[position]);

                refresh();
            }
        }, resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With right gravity, lp.x is the offset from the right edge, here 15dp.
        window.setGravity(Gravity.TOP|Gravity.RIGHT);
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = sortY;
        lp.width = Utils.dip2px(mContext, 120);
        // One 44dp row per entry plus 5dp: for three entries, 3 × 44 = 132dp, plus 5dp gives 137dp
        // before conversion to pixels.
        lp.height = Utils.dip2px(mContext, departs.length * 44) + Utils.dip2px(mContext, 5);
        window.setAttributes(lp);
        dialog.show();
    }

    class CustomerAdapter extends BaseQuickAdapter<Timeline.EventPageBean.ElementsBean, BaseViewHolder>{

        public CustomerAdapter() {
            super(R.layout.item_customer_dynamic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Timeline.EventPageBean.ElementsBean item) {
            // Content is parsed as HTML so its markup renders as styled text; createOn supplies
            // both the relative month-day date and the time of day.
            helper.setText(R.id.tv_desc, Html.fromHtml(item.getContent()));
            helper.setText(R.id.tv_date, DateUtil.formatRelativeDate(item.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_DAY));
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_TIME));
        }
    }

    /**
     * Always advances page, even when data is null or empty. On refresh the adapter's list is
     * replaced with data, which may be null; on load more only non-empty data is appended.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TianyanEvent event) {
        // Refresh and load-more spinners are stopped before the isActive check, so they end even
        // when the event is otherwise ignored.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) return;
        switch (event.getEvent()){
            case FETCH_TIMELINE_SUCCESS:{
                if (event.getPage() == 1){
                    // The empty view appears only with no filter, sortBy 0; with a filter, an
                    // empty first page keeps the list and its header visible, so the sort bar
                    // stays reachable.
                    if (sortBy == 0 && (event.getTimeline() == null || CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements()))){
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // A null timeline clears the adapter and leaves the switch before the count
                    // label is touched.
                    if (event.getTimeline() == null){
                        setData(true, null);
                        break;
                    }
                    setData(true, event.getTimeline().getEventPage().getElements());
                }else {
                    setData(false, event.getTimeline().getEventPage().getElements());
                }
                // Shows the total count reported in the event, not the number of rows loaded so
                // far.
                tv_label.setText(String.format("共%d条记录", event.getTimeline().getEventPage().getTotalCount()));
                tv_label.setVisibility(View.VISIBLE);
            }
                break;
            case FETCH_TIMELINE_FAILED:{
                showToast(event.getMsg());
            }
                break;
        }
    }
}
