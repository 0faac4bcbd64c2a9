/*
 * Shows a paged, pull-to-refresh list of tasks and opens a task's detail screen when a row is
 * tapped. initView wires the adapter and the refresh and load-more listeners. refresh and loadMore
 * then ask the task manager for the page number held in the page field. Results come back as
 * TaskEvent objects on the main thread in onDataSynEvent. It ends the spinners, replaces the list
 * for page 1 or appends later pages, and steps page back after a failed load-more. MessageAdapter
 * turns each Task into a row with a type tag, progress counts, deadline and status badge.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.task.Task;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCompanyFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Last page number requested. It starts at 1, refresh resets it and loadMore increments it. A
     * failed load is rolled back so that the next load-more asks for the same page again.
     */
    private int page=1;
    MessageAdapter mAdapter;

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    public TaskCompanyFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs the views bound in onCreateView, which has already run by this callback.
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the task is the one shown in the
                // tapped row. Its id and name travel as the "taskId" and "name" extras of the
                // route.
                Task task = mAdapter.getItem(position);
                ARouter.getInstance().build("/activity/TaskDetailA").withLong("taskId", task.getTaskId()).withString("name", task.getName()).navigation();
            }
        });
        refreshLayout.autoRefresh();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        rvList.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Requests page 1 straight away, without waiting for a pull gesture.
        refresh();
    }

    private void refresh(){
        // Resetting to 1 makes the reply come back as page 1, which onDataSynEvent treats as a
        // fresh list rather than an append.
        page = 1;
        getService().getTaskManager().allTask(page);
    }

    private void loadMore(){
        // page advances before the request; FETCH_ALL_TASK_FAILED undoes this step if the load
        // fails.
        page++;
        getService().getTaskManager().allTask(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // The null check covers an event that arrives after onDestroyView has unbound the views.
        if (refreshLayout != null) {
            // Both spinners are stopped whatever the outcome, because the event does not say which
            // gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            case FETCH_ALL_TASK_SUCCESS:
                // The page number is read from the event, not from the field, so each reply is
                // placed according to the page it answers.
                if(event.getPage()==1) {
                    // A null list or empty elements on page 1 swaps the list for the empty-state
                    // panel. For example, zero tasks shows llNodata with the nodata text and hides
                    // refreshLayout.
                    if (event.getTaskList() == null || CollectionUtil.isEmpty(event.getTaskList().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    }else{
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // A null list is passed on as null; setData hands it to setNewData, which
                    // clears the rows.
                    setData(true, event.getTaskList() == null ? null : event.getTaskList().getElements());
                }else {
                    // A later page is appended; setData skips an empty page, so the rows already
                    // shown stay as they are.
                    setData(false, event.getTaskList().getElements());
                }
                break;
            case FETCH_ALL_TASK_FAILED:
                // Only pages above 1 are rolled back. For example, a failure on page 3 leaves page
                // at 2, so the next load-more asks for 3 again. A failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
                showToast(event.getMsg());
                break;

            case LIST_CHANGE:
                // Any change to the task list reloads from the first page.
                refresh();
                break;
        }
    }

    /**
     * With isRefresh true the adapter data is replaced by data, even when data is null or empty.
     * With isRefresh false, data is appended only when it holds at least one item.
     */
    private void setData(boolean isRefresh, List data) {

        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }



    class MessageAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

        public MessageAdapter() {
            // The adapter starts with no data; rows use the item_my_task layout.
            super(R.layout.item_my_task, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, final Task item) {
            // This list hides the status, chart, share, view, forward and custom areas of the
            // shared row layout and shows only the deadline among them.
            helper.getView(R.id.ll_status).setVisibility(View.GONE);
            helper.getView(R.id.iv_line_chart).setVisibility(View.GONE);
            helper.getView(R.id.iv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_deadline).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_view).setVisibility(View.GONE);
            helper.getView(R.id.ll_forward).setVisibility(View.GONE);
            helper.getView(R.id.ll_custom).setVisibility(View.GONE);
            // Joins the finished, in-progress and to-do counts into one line with four-space gaps.
            // For example, counts 3, 1 and 2 give three labelled numbers side by side.
            String aimContent = "";
            aimContent += "已完成："+item.getFinishCnt()+"    ";
            aimContent += "进行中："+item.getDoingCnt()+"    ";
            aimContent += "待办："+item.getUnFinishCnt();
            String  typeTag="";
            // A type code that matches none of the seven cases leaves typeTag empty, so the title
            // is just the task name.
            switch (EnumUtil.getTaskEnumByCode(item.getType())) {
                case ARTICLE:
                    typeTag="[获客文章] ";
                    break;
                case PRODUCT:
                    typeTag="[精选产品] ";
                    break;
                case ACTIVITY:
                    typeTag="[活动报名] ";
                    break;
                case PROMOTION:
                    typeTag="[集客裂变] ";
                    break;
                case CASES:
                    typeTag="[成功案例] ";
                    break;
                case BROCHURE:
                    typeTag="[宣传手册] ";
                    break;
                case SOLUTION:
                    typeTag="[解决方案] ";
                    break;
            }
            helper.setText(R.id.tv_title,typeTag+item.getName());
            helper.setText(R.id.tv_aim,aimContent);
            // endTime is treated as an epoch-millisecond value, formatted to the minute. The text
            // is set again on every bind, so a recycled row never keeps an earlier row's overdue
            // label.
            helper.setText(R.id.tv_deadline,"截止时间："+ DateUtil.dateToString(Long.valueOf(item.getEndTime()), DateUtil.DatePattern.ONLY_MINUTE));

            // 1: to do, 2: in progress, 3: finished
            switch (item.getCompleteStatus()) {
                // Statuses 1 and 2 share the yellow background and hourglass icon; only 3 gets the
                // blue background and check icon. Any other value leaves the label, background and
                // icon as the recycled view last had them.
                case 1:
                    helper.setText(R.id.tv_label, "待办");
                    helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_corner_little_yellow);
                    ((IconFontTextView)helper.getView(R.id.iv_progress)).setText(R.string.hourglass);
                    break;

                case 2:
                    helper.setText(R.id.tv_label, "进行中");
                    helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_corner_little_yellow);
                    ((IconFontTextView)helper.getView(R.id.iv_progress)).setText(R.string.hourglass);
                    break;

                case 3:
                    helper.setText(R.id.tv_label, "完成");
                    helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_corner_little_blue);
                    ((IconFontTextView)helper.getView(R.id.iv_progress)).setText(R.string.check_circle);
                    break;
            }
            // An endTime of 0 or less skips this branch and keeps the formatted text. A past
            // endTime replaces the deadline text with the overdue label.
            if (item.getEndTime()>0 && System.currentTimeMillis() > item.getEndTime()) {
                helper.setText(R.id.tv_deadline, "已截止");
            }

        }
    }

}
