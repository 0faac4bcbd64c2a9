/*
 * Shows the per-member progress list for a task in a pull-to-refresh RecyclerView, fetching pages
 * from the task manager with request type 2. initView wires the refresh and load-more gestures to
 * requests. Results come back later as TaskEvent objects to onDataSynEvent, which stops both
 * spinners, switches the empty view and hands the elements to setData. The page counter p is reset
 * by refresh and moves forward only when a later page succeeds. setTaskId has to be called before
 * onActivityCreated, because initView sends the first request at once with the stored id.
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
import android.widget.ProgressBar;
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

public class TaskDetailDoingFragment extends BaseFragment {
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

    /**
     * Kept so onDestroyView can release the view references bound in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Last page whose result has been applied: 1 after a refresh, and after that the page number
     * carried by each successful load-more event.
     */
    private int p = 1;

    /**
     * First argument of every detail request; the finished-task list sends 3 instead.
     */
    private int type = 2;

    MessageAdapter mAdapter;
    /**
     * Zero until setTaskId is called, and sent unchanged with every request.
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
        // initView runs here, after onCreateView, because it uses the views bound there.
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
        // One dp, converted to pixels, is the spacing between rows.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Loads page 1 straight away, so the list fills without a pull gesture.
        refresh();
    }

    private void refresh() {
        p = 1;
        // Nothing is returned here; the result arrives later through onDataSynEvent.
        getService().getTaskManager().detail(type, taskId, p);
    }

    private void loadMore() {
        // Asks for p + 1 without changing p, so a failed load-more leaves p alone and the next
        // pull asks for the same page again. For example, with p = 2 this requests page 3, and p
        // becomes 3 only when that page's success event arrives.
        getService().getTaskManager().detail(type, taskId, p + 1);
    }

    /**
     * Runs on the main thread so it can update views. It checks neither the task id nor the
     * request type of the event, so it acts on any TaskEvent it receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // Both spinners are stopped on every event, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_TASK_DETAIL_SUCCESS:
                // Page 1 means a refresh: the adapter contents are replaced and the empty view is
                // chosen from this result.
                if (event.getPage() == 1) {
                    // A null detail or an empty element list hides the refresh layout and the list
                    // inside it, and shows the no-data text instead.
                    if (event.getTaskDetail() == null || CollectionUtil.isEmpty(event.getTaskDetail().jdbcPage.elements)) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // When the detail is null, null is passed on, and setData then clears the
                    // adapter.
                    setData(true, event.getTaskDetail() == null ? null : event.getTaskDetail().jdbcPage.elements);
                } else {
                    // For later pages p takes the page number from the event, so the next loadMore
                    // asks for the page after the one just shown.
                    p = event.getPage();
                    setData(false, event.getTaskDetail().jdbcPage.elements);
                }
                break;
            case FETCH_TASK_DETAIL_FAILED:
                // A failure only shows the message; the rows and p stay as they were.
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * On refresh the data replaces the adapter contents even when it is null or empty. On
     * load-more a null or empty page is ignored, so the existing rows stay.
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
     * Binds each element to item_task_detail_default, with progress bars for views, forwards and
     * one metric that depends on the task type. It starts with no data.
     */
    class MessageAdapter extends BaseQuickAdapter<TaskDetail.JdbcPageBean.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_task_detail_default, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskDetail.JdbcPageBean.ElementsBean item) {
            // Rows without card info are blanked and both sections are hidden, because a recycled
            // holder would otherwise keep the previous row's text and bars.
            if (item.cardInfo == null) {
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_position, "");
                helper.getView(R.id.ll_progress).setVisibility(View.GONE);
                helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                return;
            }
            helper.setText(R.id.tv_name, item.cardInfo.name);
            // An empty position clears tv_position.
            if (!TextUtils.isEmpty(item.cardInfo.position)) {
                helper.setText(R.id.tv_position, item.cardInfo.position);
            } else {
                helper.setText(R.id.tv_position, "");
            }
            // Both sections are set back to VISIBLE, since a recycled holder may have had them
            // hidden by the null-card branch or the ARTICLE case.
            View llProgress = helper.getView(R.id.ll_progress);
            llProgress.setVisibility(View.VISIBLE);

            View llCustom = helper.getView(R.id.ll_custom);
            llCustom.setVisibility(View.VISIBLE);
            showData((ProgressBar) helper.getView(R.id.pb_view), (TextView) helper.getView(R.id.tv_view_rate), item.viewCnt, item.viewAimCnt);
            showData((ProgressBar) helper.getView(R.id.pb_forward), (TextView) helper.getView(R.id.tv_forward_rate), item.forwardCnt, item.forwardAimCnt);
            // The task type picks the label and the counters for the third bar. ARTICLE has no
            // third metric, so its section is hidden. For PRODUCT only the label changes when the
            // app menu equals Menu.PRODUCT's type; the counters stay orderCnt and orderAimCnt.
            switch (EnumUtil.getTaskEnumByCode(item.type)) {
                case PRODUCT:
                    helper.setText(R.id.tv_custom, "收集信息");
                    if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
                        helper.setText(R.id.tv_custom, "订单数");
                    }
                    showData((ProgressBar) helper.getView(R.id.pb_custom), (TextView) helper.getView(R.id.tv_custom_rate), item.orderCnt, item.orderAimCnt);
                    break;
                case ACTIVITY:
                    helper.setText(R.id.tv_custom, "报名人数");
                    showData((ProgressBar) helper.getView(R.id.pb_custom), (TextView) helper.getView(R.id.tv_custom_rate), item.enrollCnt, item.enrollAimCnt);
                    break;
                case PROMOTION:
                    helper.setText(R.id.tv_custom, "参与人数");
                    showData((ProgressBar) helper.getView(R.id.pb_custom), (TextView) helper.getView(R.id.tv_custom_rate), item.participateCnt, item.participateAimCnt);
                    break;
                case ARTICLE:
                    llCustom.setVisibility(View.GONE);
                    break;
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

    /**
     * Fills a bar and its label from a done count and a target. The label always shows the raw
     * done count, while the bar stops at the target. For example, 7 done of 5 gives max 5,
     * progress 5 and the text "7"; 3 of 10 gives progress 3 of max 10 and the text "3".
     */
    private void showData(ProgressBar progressBar1, TextView textView, int finished, int aim) {
        // When both are zero the bar is empty with max 0 and the label reads "0". A target of 0
        // with a non-zero count goes to the next branch instead, which also gives max 0 and
        // progress 0.
        if (aim == 0 && finished == 0) {
            progressBar1.setProgress(0);
            progressBar1.setMax(aim);
            textView.setText("" + finished);
            return;
        }
        if (finished >= aim) {
            progressBar1.setMax(aim);
            progressBar1.setProgress(aim);
            textView.setText("" + finished);
        } else {
            progressBar1.setMax(aim);
            progressBar1.setProgress(finished);
            textView.setText("" + finished);
        }
    }
}
