/*
 * Shows a paged, pull-to-refresh list of card entries for one task, each row with a name, a
 * position and a logo. The caller stores the task through setTaskId before the view is created;
 * otherwise the first request goes out with taskId 0. initView then calls refresh, which sends
 * type, taskId and page to the task manager's detail request. Replies arrive as TaskEvent objects
 * on the main thread. onDataSynEvent stops the spinners, shows the empty panel or the list for
 * page 1, appends later pages, and steps page back after a failed load-more.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.task.TaskDetail;
import com.sdk.event.task.TaskEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailDefaultFragment extends BaseFragment {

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

    private int page=1;
    /**
     * Stays at 1 in this class and is passed as the first argument of every detail request.
     */
    private int type=1;

    MessageAdapter mAdapter;
    /**
     * Defaults to 0 until setTaskId is called.
     */
    private long taskId;


    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    public TaskDetailDefaultFragment() {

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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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


    /**
     * Only stores the id and does not reload; a change after initView takes effect on the next
     * refresh or load-more.
     */
    public void setTaskId(long taskId){
        this.taskId = taskId;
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
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Requests page 1 once the views are wired; unlike the pull gesture, this shows no header
        // animation.
        refresh();
    }

    private void refresh(){
        // Resetting to 1 makes the reply come back as page 1, which replaces the list instead of
        // appending.
        page = 1;
        getService().getTaskManager().detail(type,taskId,page);
    }

    private void loadMore(){
        // page advances before the request; FETCH_TASK_DETAIL_FAILED steps it back if the load
        // fails.
        page++;
        getService().getTaskManager().detail(type,taskId,page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // Both spinners are stopped for every event, since the event does not say whether a pull
        // or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_TASK_DETAIL_SUCCESS:
                if(event.getPage()==1) {
                    // The entries are the detail's jdbcPage.elements. A null detail or an empty
                    // element list on page 1 shows the no-data panel and hides the list.
                    if(event.getTaskDetail()==null || CollectionUtil.isEmpty(event.getTaskDetail().jdbcPage.elements)){
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    }else{
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // A null detail becomes a null list, which setNewData uses to clear the rows.
                    setData(true, event.getTaskDetail() == null ? null : event.getTaskDetail().jdbcPage.elements);
                }else {
                    setData(false, event.getTaskDetail().jdbcPage.elements);
                }
                break;
            case FETCH_TASK_DETAIL_FAILED:
                // Only pages above 1 are rolled back, so a failed page 2 returns page to 1 and the
                // next load-more retries page 2.
                if(page>1){
                    page--;
                }
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * With isRefresh true the adapter data is replaced, even by null or an empty list. With
     * isRefresh false, items are appended only when there is at least one.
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



    class MessageAdapter extends BaseQuickAdapter<TaskDetail.JdbcPageBean.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            // Rows use the item_task_detail_default layout; the adapter starts with no data.
            super(R.layout.item_task_detail_default, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, final TaskDetail.JdbcPageBean.ElementsBean item) {
            // A row without cardInfo only clears the text fields.
            if(item.cardInfo==null){
                // Clearing both fields keeps a recycled row from showing the previous entry's name
                // and position.
                helper.setText(R.id.tv_name,"");
                helper.setText(R.id.tv_position,"");
                return;
            }
            helper.setText(R.id.tv_name,item.cardInfo.name);

            // An empty position clears the field.
            if(!TextUtils.isEmpty(item.cardInfo.position)){
                helper.setText(R.id.tv_position,item.cardInfo.position);
            }else{
                helper.setText(R.id.tv_position,"");
            }

            // The image load starts only while the host activity is not finishing. The cast
            // requires mContext to be an Activity. default_img shows until the logo loads, and
            // GlideCircleTransform is applied to the result.
            if (!((Activity)mContext).isFinishing()) {
                Glide.with(mContext).load(item.cardInfo.logo).transform(new GlideCircleTransform(getActivity())) .placeholder(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }

        }
    }


}
