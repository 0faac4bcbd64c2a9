/*
 * Shows a paged, pull-to-refresh list of tasks fetched through stuffTask for a given target id and
 * type, and opens a matching screen when a row, its chart icon or its share icon is tapped.
 * refresh and loadMore set the shared page counter and send the request. The reply arrives later
 * as a TaskEvent on the main thread in onDataSynEvent, which replaces or appends rows, shows or
 * hides the no-data view, and moves the page counter back when a request fails. MessageAdapter
 * draws each row with its progress counters, a type prefix and a status badge, and some share taps
 * come back through customeClick. setData(targetId, targetType) must be called before the view is
 * created if the first request is to use those values.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.task.Task;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Menu;
import com.sdk.type.Resource;
import com.sdk.utils.BeanUtil;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工任务
 */
public class TaskStuffFragment extends BaseFragment implements ShareUtil.customListener {

    /**
     * Holds the ButterKnife binding made in onCreateView. Once onDestroyView unbinds it, the bound
     * view fields become null, which is why onDataSynEvent checks refreshLayout before using any
     * view.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView. It is the only holder of the rows: the setData overload and the click
     * handlers read and change the list through it.
     */
    MessageAdapter mAdapter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * The 1-based page of the latest stuffTask request. refresh resets it to 1, loadMore raises it
     * before sending, and a failed fetch moves it back one step.
     */
    private int page = 1;

    /**
     * Filter passed unchanged to every stuffTask call, together with targetType. Both stay 0 until
     * setData(long, int) sets them.
     */
    private long targetId = 0;
    private int targetType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The list is set up here rather than in onCreate because the ButterKnife-bound views exist
     * only after onCreateView has run.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. Any event that arrives after this finds refreshLayout null
        // and skips its view updates.
        unbinder.unbind();
    }

    /**
     * Only stores the filter and sends no request. refresh and loadMore read the fields each time
     * they run, so a change takes effect on the next pull or page.
     */
    public void setData(long targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Pulling past the end of the list requests the next page through loadMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Opens a detail or share-preview screen for the tapped task, chosen by its type code.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Task task = mAdapter.getItem(position);
                // Turns the task's numeric type code into the Task enum so the switch below can
                // route by name.
                com.sdk.type.Task taskType = EnumUtil.getTaskEnumByCode(task.getType());
                switch (taskType) {
                    case ARTICLE:
                        // Article tasks open the share preview only when the app's menu type
                        // equals Menu.PRODUCT. Any other menu opens the resource detail screen for
                        // the article, using the task's own detail URL.
                        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
                            ARouter.getInstance()
                                    .build("/activity/SharePreviewA")
                                    .withLong("targetId", task.getTargetId())
                                    .withInt("targetType",
                                            com.sdk.type.Task.ARTICLE.getId())
                                    .withLong("taskId", task.getTaskId())
                                    .withInt("completeStatus", task.getCompleteStatus())
                                    .withLong("endTime", task.getEndTime())
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .navigation();
                        }
                        break;
                    case ACTIVITY:
                        ARouter.getInstance()
                                .build("/activity/ActivityDetailA")
                                .withLong("id", task.getTargetId())
                                .navigation();
                        break;
                    case PROMOTION:
                        ARouter.getInstance()
                                .build("/activity/PromotionDetailA")
                                .withLong("id", task.getTargetId())
                                .navigation();
                        break;
                    case PRODUCT:
                        // The detail URL is built by appending the target id to
                        // AppConstants.PRODUCT. For example, target id 42 gives
                        // AppConstants.PRODUCT followed by "42".
                        String url = AppConstants.PRODUCT + task.getTargetId();
                        ARouter.getInstance()
                                .build("/activity/ResourceDetailA")
                                .withInt("type", 0)
                                .withLong("id", task.getTargetId())
                                .withString("detailUrl", url)
                                .navigation();
                        break;
                    case CASES:
                        // The task is converted into a Cases bean and passed as an object extra
                        // under the key "cases". SOLUTION does the same conversion but uses the
                        // key "solution".
                        Cases cases = BeanUtil.transCases(task);
                        ARouter.getInstance()
                                .build("/activity/ResourceWebDetailA")
                                .withInt("type", 7)
                                .withString("detailUrl", task.getResourceDetailUrl())
                                .withObject("cases", cases)
                                .navigation();
                        break;
                    case SOLUTION:
                        cases = BeanUtil.transCases(task);
                        ARouter.getInstance()
                                .build("/activity/ResourceWebDetailA")
                                .withInt("type", 8)
                                .withString("detailUrl", task.getResourceDetailUrl())
                                .withObject("solution", cases)
                                .navigation();
                        break;
                    case BROCHURE:
                        // Brochure tasks are converted with transBrochure and passed under the key
                        // "brochure", with the task's own detail URL.
                        Brochure brochure = BeanUtil.transBrochure(task);
                        ARouter.getInstance()
                                .build("/activity/ResourceWebDetailA")
                                .withInt("type", 12)
                                .withString("detailUrl", task.getResourceDetailUrl())
                                .withObject("brochure", brochure)
                                .navigation();
                        break;
                    // Material tasks always go to the share preview, with the same extras as
                    // article tasks use under the product menu but with the MATERIAL target type.
                    case MATERIAL:
                        ARouter.getInstance()
                                .build("/activity/SharePreviewA")
                                .withLong("targetId", task.getTargetId())
                                .withInt("targetType", com.sdk.type.Task.MATERIAL.getId())
                                .withLong("taskId", task.getTaskId())
                                .withInt("completeStatus", task.getCompleteStatus())
                                .withLong("endTime", task.getEndTime())
                                .navigation();
                        break;
                    // Any other task type does nothing when tapped.
                    default:
                        break;
                }

            }
        });
        // Starts the refresh indicator. Every TaskEvent that reaches onDataSynEvent calls
        // finishRefresh, which stops it.
        refreshLayout.autoRefresh();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a gap of 1 dp, converted to pixels for this screen, between rows.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        rvList.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Sends the first request for page 1 directly, using whatever targetId and targetType are
        // set at this point.
        refresh();
    }

    /**
     * Starts over from page 1. The reply replaces the whole list in onDataSynEvent.
     */
    private void refresh() {
        page = 1;
        getService().getTaskManager().stuffTask(page, targetId,targetType);
    }

    /**
     * Raises the counter before sending. For example, after pages 1 and 2 have loaded, page is 2,
     * so this asks for page 3. If that request fails, onDataSynEvent sets the counter back to 2,
     * and the next load-more asks for page 3 again.
     */
    private void loadMore() {
        page++;
        getService().getTaskManager().stuffTask(page, targetId,targetType);
    }

    /**
     * Runs on the main thread because it changes views. It handles replies for both refresh and
     * load-more, plus LIST_CHANGE notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // Both indicators are stopped for every event, including failures, so neither spinner
        // stays on. The check skips this after the views have been unbound.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            case FETCH_MY_TASK_SUCCESS:
                // A reply that arrives after onDestroyView is dropped, because the views it would
                // update are gone.
                if (null == refreshLayout) {
                    break;
                }
                // The page number carried by the event, not the page field, decides whether the
                // rows are replaced or appended.
                if (event.getPage() == 1) {
                    // The list stays visible only when page 1 returned at least one element. A
                    // null task list or an empty one counts as no data.
                    if (event.getTaskList() != null && !CollectionUtil.isEmpty(event.getTaskList().getElements())) {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // With no data the whole refresh layout is hidden, pull gesture included,
                        // and only the no-data view with the standard text is shown.
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    }
                    // Page 1 replaces the adapter contents, and may pass null when the event
                    // carries no task list.
                    setData(true, event.getTaskList() != null ? event.getTaskList().getElements() : null);
                } else {
                    // Later pages append. An empty or null page leaves the existing rows as they
                    // are.
                    setData(false, event.getTaskList() != null ? event.getTaskList().getElements() : null);
                }
                break;
            case FETCH_MY_TASK_FAILED:
                // Steps back only above page 1, so the failed page is asked for again on the next
                // load-more. For example, page 3 fails and page becomes 2. A failed page 1 stays
                // at 1.
                if (page > 1) {
                    page--;
                }
                showToast(event.getMsg());
                break;
            case LIST_CHANGE:
                // Another part of the app signals that the task list changed, so the list reloads
                // from page 1.
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the rows on refresh. Otherwise it appends, but only when the page holds at least
     * one item.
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
     * Callback from the ShareUtil created in the share handler below, which registers this
     * fragment as its listener. It opens a poster preview for the given task's type.
     */
    @Override public void customeClick(Object obj) {
        // The cast assumes the object is a Task, such as the row item handed to share. Any other
        // object throws ClassCastException.
        Task task = (Task) obj;
        com.sdk.type.Task taskType = EnumUtil.getTaskEnumByCode(task.getType());
        // Only ARTICLE, PRODUCT, CASES, SOLUTION and BROCHURE open a poster screen here. Every
        // other type falls to the default branch and does nothing.
        switch (taskType) {
            case ARTICLE:
                ARouter.getInstance()
                        .build("/activity/PosterPreviewA")
                        .withInt("postType", 1)
                        .withLong("resourceId", task.getTargetId())
                        .navigation();
                break;
            case PRODUCT:
                ARouter.getInstance()
                        .build("/activity/PosterPreviewA")
                        .withInt("postType", 3)
                        .withLong("resourceId", task.getTargetId())
                        .navigation();
                break;
            case CASES:
                // Cases and solutions both use transCases and differ only in the type extra and
                // the key name, "cases" or "solution".
                Cases cases = BeanUtil.transCases(task);
                ARouter.getInstance()
                        .build("/activity/Poster2PreviewA")
                        .withInt("type", 7)
                        .withObject("cases", cases)
                        .navigation();
                break;
            case SOLUTION:
                cases = BeanUtil.transCases(task);
                ARouter.getInstance()
                        .build("/activity/Poster2PreviewA")
                        .withInt("type", 8)
                        .withObject("solution", cases)
                        .navigation();
                break;
            case BROCHURE:
                Brochure brochure = BeanUtil.transBrochure(task);
                ARouter.getInstance()
                        .build("/activity/Poster2PreviewA")
                        .withInt("type", 12)
                        .withObject("brochure", brochure)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Draws each task row and wires that row's chart and share icons. Rows come from the
     * fragment's setData overload.
     */
    class MessageAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {
        /**
         * Running total of the digit counts of the target values shown in the row being drawn. The
         * orientation check at the end of convert reads it. For example, targets of 1000, 500 and
         * 200 add 4 + 3 + 3 = 10 digits, which stacks the counters vertically.
         */
        int count = 0;

        public MessageAdapter() {
            // Starts with no data; rows arrive only through setNewData or addData.
            super(R.layout.item_my_task, null);
        }

        /**
         * Rows are recycled, so every view whose state depends on the task has its visibility,
         * text or listener set on each bind. Otherwise a reused row would keep another task's
         * values.
         */
        @Override protected void convert(BaseViewHolder helper, final Task item) {
            // The adapter instance is shared by all rows, so the total must start at zero for each
            // bind.
            count = 0;
            // A counter shows only when its target is positive. It reads as current count over
            // target, for example 3/10. The else branch hides it so a recycled row does not keep
            // it.
            if (item.getViewAimCnt() > 0) {
                helper.getView(R.id.ll_view).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_view)).setText(item.getViewCnt() + "/" + item.getViewAimCnt());
                // Only the digits of the target are counted, not those of the current count.
                count += String.valueOf(item.getViewAimCnt()).length();
            } else {
                helper.getView(R.id.ll_view).setVisibility(View.GONE);
            }
            if (item.getForwardAimCnt() > 0) {
                helper.getView(R.id.ll_forward).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_forward)).setText(item.getForwardCnt() + "/" + item.getForwardAimCnt());
                count += String.valueOf(item.getForwardAimCnt()).length();
            } else {
                helper.getView(R.id.ll_forward).setVisibility(View.GONE);
            }
            // This default prefix survives only for PRODUCT tasks, which never reassign title.
            // Types the switch does not match get no prefix at all.
            String title = "[精选产品] ";
            com.sdk.type.Task taskType = EnumUtil.getTaskEnumByCode(item.getType());
            switch (taskType) {
                case ARTICLE:
                    // Article rows have no third counter, so it is hidden and adds nothing to
                    // count.
                    helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    title = "[获客文章] ";
                    break;
                // Product rows use the order counts for the third counter, with a 13 sp icon.
                case PRODUCT:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.task_order));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    if (item.getOrderAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getOrderCnt() + "/" + item.getOrderAimCnt());
                        count += String.valueOf(item.getOrderAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    break;
                // Activity rows use the enroll counts and also a 13 sp icon.
                case ACTIVITY:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.signup));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    if (item.getEnrollAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getEnrollCnt() + "/" + item.getEnrollAimCnt());
                        count += String.valueOf(item.getEnrollAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[活动报名] ";
                    break;
                // Promotion rows, like the four types after them, use the participate counts with
                // an 11 sp icon. These five types differ only in the title prefix.
                case PROMOTION:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.join));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    if (item.getParticipateAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getParticipateCnt() + "/" + item.getParticipateAimCnt());
                        count += String.valueOf(item.getParticipateAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[集客裂变] ";
                    break;
                case CASES:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.join));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    if (item.getParticipateAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getParticipateCnt() + "/" + item.getParticipateAimCnt());
                        count += String.valueOf(item.getParticipateAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[成功案例] ";
                    break;
                case BROCHURE:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.join));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    if (item.getParticipateAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getParticipateCnt() + "/" + item.getParticipateAimCnt());
                        count += String.valueOf(item.getParticipateAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[宣传手册] ";
                    break;
                case SOLUTION:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.join));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    if (item.getParticipateAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getParticipateCnt() + "/" + item.getParticipateAimCnt());
                        count += String.valueOf(item.getParticipateAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[解决方案] ";
                    break;
                case MATERIAL:
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setText(getString(R.string.join));
                    ((IconFontTextView) helper.getView(R.id.itv_custom)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    if (item.getParticipateAimCnt() > 0) {
                        helper.getView(R.id.ll_custom).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_custom)).setText(item.getParticipateCnt() + "/" + item.getParticipateAimCnt());
                        count += String.valueOf(item.getParticipateAimCnt()).length();
                    } else {
                        helper.getView(R.id.ll_custom).setVisibility(View.GONE);
                    }
                    title = "[必推素材] ";
                    break;
                default:
                    title = "";
                    break;
            }
            // The row title is the prefix chosen above followed by the task name. A PRODUCT task
            // named X reads as the default prefix plus X.
            helper.setText(R.id.tv_title, title + item.getName());
            // Status codes 1, 2 and 3 each set the badge's text, background, icon and text color
            // together, so all four stay consistent.
            switch (item.getCompleteStatus()) {
                case 1:
                    helper.setText(R.id.tv_label, "待办");
                    helper.getView(R.id.ll_status)
                            .setBackground(getResources().getDrawable(R.drawable.shape_corner_little_red3));
                    ((IconFontTextView) helper.getView(R.id.iv_progress)).setText(R.string.task_undo);
                    ((TextView) helper.getView(R.id.tv_label)).setTextColor(getResources().getColor(R.color.red_warn));
                    break;
                case 2:
                    helper.setText(R.id.tv_label, "进行中");
                    helper.getView(R.id.ll_status)
                            .setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light));
                    ((IconFontTextView) helper.getView(R.id.iv_progress)).setText(R.string.hourglass);
                    ((TextView) helper.getView(R.id.tv_label))
                            .setTextColor(getResources().getColor(R.color.main_color));
                    break;
                case 3:
                    helper.setText(R.id.tv_label, "完成");
                    helper.getView(R.id.ll_status)
                            .setBackground(getResources().getDrawable(R.drawable.shape_corner_little_green3));
                    ((IconFontTextView) helper.getView(R.id.iv_progress)).setText(R.string.check_circle);
                    ((TextView) helper.getView(R.id.tv_label))
                            .setTextColor(0xFF0050B3);
                    break;
                default:
                    break;
            }
            // A positive end time that is already past, in epoch milliseconds, overrides the badge
            // above whatever the status code is, even for a completed task. An end time of 0 never
            // overrides it.
            if (item.getEndTime() > 0 && System.currentTimeMillis() > item.getEndTime()) {
                helper.setText(R.id.tv_label, "已截止");
                helper.getView(R.id.ll_status).setBackground(getResources().getDrawable(R.drawable.shape_corner_gray3));
                ((IconFontTextView) helper.getView(R.id.iv_progress)).setText(R.string.close_circle);
                ((TextView) helper.getView(R.id.tv_label)).setTextColor(getResources().getColor(R.color.gray));
            }

            // The listener is set again on each bind so it holds this row's item, not the item of
            // an earlier task drawn into the same recycled view.
            helper.getView(R.id.iv_line_chart).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/activity/BrowseDetailA")
                            .withInt("type", 21)
                            .withInt("taskType", item.getType())
                            .withLong("id", item.getTaskId())
                            .withLong("targetId",item.getTargetId())
                            .navigation();
                }
            });

            // Chooses the share action by task type. Some types open a poster or share-preview
            // screen instead of sharing directly.
            helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    com.sdk.type.Task task = EnumUtil.getTaskEnumByCode(item.getType());
                    // A new ShareUtil is made for each tap from the hosting activity, which must
                    // be a BaseActivity. Registering the fragment as its listener sends its
                    // callbacks to customeClick.
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                    shareUtil.setCustomListener(TaskStuffFragment.this);
                    switch (task) {
                        case ARTICLE:
                            // Article sharing depends on the app's menu type. Menus other than
                            // SERVICE and PRODUCT do nothing.
                            Menu menu = EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu());
                            switch (menu) {
                                case SERVICE:
                                    // Shares the task's share info, passes the item along, and
                                    // then calls sellerActivity with the resource value and code
                                    // given here.
                                    shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(),
                                            item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                                    getService().getResourceManager()
                                            .sellerActivity(item.getId(), Resource.IMAGE_TEXT.getValue(), 3);
                                    break;
                                case PRODUCT:
                                    ARouter.getInstance()
                                            .build("/activity/SharePreviewA")
                                            .withLong("targetId", item.getTargetId())
                                            .withInt("targetType",
                                                    com.sdk.type.Task.ARTICLE.getId())
                                            .withLong("taskId", item.getTaskId())
                                            .withInt("completeStatus", item.getCompleteStatus())
                                            .withLong("endTime", item.getEndTime())
                                            .navigation();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Activity and promotion tasks open a poster preview and call neither
                        // share nor sellerActivity.
                        case ACTIVITY:
                            ARouter.getInstance()
                                    .build("/activity/PosterPreviewA")
                                    .withInt("postType", 4)
                                    .withLong("resourceId", item.getTargetId())
                                    .navigation();
                            break;
                        case PRODUCT:
                            // Product, case, brochure and solution tasks share directly, then call
                            // sellerActivity with their own resource value and code.
                            shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(),
                                    item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                            getService().getResourceManager()
                                    .sellerActivity(item.getId(), Resource.PRODUCT.getValue(), 2);
                            break;
                        case PROMOTION:
                            ARouter.getInstance()
                                    .build("/activity/PosterPreviewA")
                                    .withInt("postType", 6)
                                    .withLong("resourceId", item.getTargetId())
                                    .navigation();
                            break;
                        case CASES:
                            shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(),
                                    item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                            getService().getResourceManager()
                                    .sellerActivity(item.getId(), Resource.COMPANY_CASE.getValue(), 15);
                            break;
                        case BROCHURE:
                            shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(),
                                    item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                            getService().getResourceManager()
                                    .sellerActivity(item.getId(), Resource.BROCHURE.getValue(), 17);
                            break;
                        case SOLUTION:
                            shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(),
                                    item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                            getService().getResourceManager()
                                    .sellerActivity(item.getId(), Resource.BROCHURE.getValue(), 16);
                            break;
                        // Material tasks open the share preview with the same extras the row tap
                        // uses.
                        case MATERIAL:
                            ARouter.getInstance()
                                    .build("/activity/SharePreviewA")
                                    .withLong("targetId", item.getTargetId())
                                    .withInt("targetType", com.sdk.type.Task.MATERIAL.getId())
                                    .withLong("taskId", item.getTaskId())
                                    .withInt("completeStatus", item.getCompleteStatus())
                                    .withLong("endTime", item.getEndTime())
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });

            // Stack the counters vertically when their combined digits get too wide
            if (count >= 10) {
                ((LinearLayout) helper.getView(R.id.ll_task_data)).setOrientation(LinearLayout.VERTICAL);
            } else {
                ((LinearLayout) helper.getView(R.id.ll_task_data)).setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

}
