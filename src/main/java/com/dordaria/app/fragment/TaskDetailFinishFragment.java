/*
 * Lists the members of a finished task in a pull-to-refresh RecyclerView, fetched with request
 * type 3. Each row shows one line of totals rather than progress bars. initView wires refresh and
 * load-more to detail requests, onDataSynEvent receives the TaskEvent results, and setData
 * replaces or appends adapter rows. Here p is moved forward before each load-more request and
 * moved back if that page fails. setTaskId has to be called before onActivityCreated, which sends
 * the first request.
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

import com.dordaria.app.App;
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
import com.sdk.type.EnumUtil;
import com.sdk.type.Menu;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailFinishFragment extends BaseFragment {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    Unbinder unbinder;
    /**
     * Page most recently requested: set to 1 by refresh, raised before each load-more, and lowered
     * again if that load-more fails.
     */
    private int p = 1;

    private int type = 3;//完成

    MessageAdapter mAdapter;
    /**
     * Zero until setTaskId is called, and sent with every request.
     */
    private long taskId;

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
        // initView needs the views bound in onCreateView, so it runs here.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be touched.
        unbinder.unbind();
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(1);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Page 1 is requested at once, without waiting for a pull gesture.
        refresh();
    }

    private void refresh() {
        p = 1;
        getService().getTaskManager().detail(type, taskId, p);
    }

    private void loadMore() {
        // p is raised before the request so the failure handler can match the event's page against
        // it. For example, p goes from 1 to 2 and page 2 is requested.
        p++;
        getService().getTaskManager().detail(type, taskId, p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // Both spinners stop on every event, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_TASK_DETAIL_SUCCESS:
                // Page 1 replaces all rows. A null detail or empty elements shows the no-data text
                // in place of the refresh layout.
                if (event.getPage() == 1) {
                    if (event.getTaskDetail() == null || CollectionUtil.isEmpty(event.getTaskDetail().jdbcPage.elements)) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getTaskDetail() == null ? null : event.getTaskDetail().jdbcPage.elements);
                } else {
                    // A null detail on a later page becomes null, which setData ignores, so the
                    // rows already shown stay.
                    setData(false, event.getTaskDetail() == null ? null : event.getTaskDetail().jdbcPage.elements);
                }
                break;
            case FETCH_TASK_DETAIL_FAILED:
                // p is moved back only when the failed page is the latest one requested beyond
                // page 1, so the next pull asks for it again. For example, if p = 3 and page 3
                // fails, p becomes 2 and the next load-more requests 3. A failure of page 1, or of
                // an earlier page, leaves p unchanged.
                if (event.getPage() > 1 && event.getPage() == p) {
                    p--;
                }
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * On refresh the data replaces the adapter contents even when it is null or empty. On
     * load-more only a non-empty page is appended.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);

        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Uses the same row layout as the in-progress list, but fills ll_data with a single totals
     * line in tv_aim.
     */
    class MessageAdapter extends BaseQuickAdapter<TaskDetail.JdbcPageBean.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_task_detail_default, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskDetail.JdbcPageBean.ElementsBean item) {
            // Rows with no card info are skipped before any view is written.
            if (item.cardInfo == null)
                return;
            helper.setText(R.id.tv_name, item.cardInfo.name);
            if (!TextUtils.isEmpty(item.cardInfo.position)) {
                helper.setText(R.id.tv_position, item.cardInfo.position);
            } else {
                helper.setText(R.id.tv_position, "");
            }
            View llData = helper.getView(R.id.ll_data);
            llData.setVisibility(View.VISIBLE);

            // The totals line is built only for type codes above zero; otherwise tv_aim is left as
            // it was. str starts empty, so a type that matches no case sets empty text.
            if (item.type > 0) {
                String str = "";
                switch (EnumUtil.getTaskEnumByCode(item.type)) {
                    case PRODUCT:
                        str = "浏览人数" + item.viewCnt + "  客户转发次数" + item.forwardCnt + "  收集信息" + item.orderCnt;
                        // Under the product menu only the label of the third figure changes; it
                        // still shows orderCnt.
                        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
                            str = "浏览人数" + item.viewCnt + "  客户转发次数" + item.forwardCnt + "  订单数" + item.orderCnt;
                        }
                        break;
                    case ACTIVITY:
                        str = "浏览人数" + item.viewCnt + "  客户转发次数" + item.forwardCnt + "  报名人数" + item.enrollCnt;
                        break;
                    case PROMOTION:
                        str = "浏览人数" + item.viewCnt + "  客户转发次数" + item.forwardCnt + "  参与人数" + item.participateCnt;
                        break;
                    case ARTICLE:
                        str = "浏览人数" + item.viewCnt + "  客户转发次数" + item.forwardCnt;
                        break;
                }
                helper.setText(R.id.tv_aim, str);
            }

            // The image load starts only while the hosting activity is not finishing. The logo is
            // cropped to a circle, and the default image shows while it loads.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.cardInfo.logo)
                        .transform(new GlideCircleTransform(getActivity()))
                        .placeholder(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }
        }
    }

}
