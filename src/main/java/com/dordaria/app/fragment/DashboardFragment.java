/*
 * Builds a dashboard screen that loads and shows the signed-in user's summary figures, up to two
 * tasks, up to three recent customer events and a horizontal strip of recently used resources.
 * refresh() sends one request for each section through the service managers. Each section is then
 * filled by an EventBus subscriber for the matching event type, and each subscriber rebuilds its
 * container from scratch. Taps open other screens through ARouter paths, and share actions go
 * through ShareUtil. ShareUtil calls back into customeClick with the Task or ResourceLast that was
 * shared, which opens a poster preview or copies a link. The cached card and the chosen period
 * label are the only state that outlives a single event.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.ResourceUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.task.Task;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.HomeEvent;
import com.sdk.event.task.TaskEvent;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Menu;
import com.sdk.type.Resource;
import com.sdk.utils.BeanUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 天眼仪表盘
 */

public class DashboardFragment extends BaseFragment implements ShareUtil.customListener {
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_customer_dynamic)
    LinearLayout llCustomerDynamic;
    @BindView(R.id.ll_resource)
    LinearLayout llResource;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_resource_last)
    LinearLayout llResourceLast;
    /**
     * The four figure tiles: initTopData always sets tiles 0 and 1, and sets tiles 2 and 3 only
     * when the app menu is PRODUCT or SERVICE.
     */
    @BindView(R.id.ll_data0)
    LinearLayout llData0;
    @BindView(R.id.ll_data1)
    LinearLayout llData1;
    @BindView(R.id.ll_data2)
    LinearLayout llData2;
    @BindView(R.id.ll_data3)
    LinearLayout llData3;
    @BindView(R.id.hsv_resource)
    HorizontalScrollView hsvResource;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_data1_value)
    TextView tvData1Value;
    @BindView(R.id.tv_data0)
    TextView tvData0;
    @BindView(R.id.tv_data1)
    TextView tvData1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_data0_value)
    TextView tvData0Value;
    @BindView(R.id.tv_data2)
    TextView tvData2;
    @BindView(R.id.tv_data2_value)
    TextView tvData2Value;
    @BindView(R.id.tv_data3)
    TextView tvData3;
    @BindView(R.id.tv_data3_value)
    TextView tvData3Value;
    @BindView(R.id.iv_date_arrow)
    ImageView ivDateArrow;
    /**
     * No-data placeholders: each list section has a content container and a matching placeholder,
     * and the handlers show exactly one of the two.
     */
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_notask)
    TextView tvNotask;
    @BindView(R.id.ll_no_task)
    LinearLayout llNoTask;
    @BindView(R.id.ll_no_dynamic)
    LinearLayout llNoDynamic;
    @BindView(R.id.ll_no_resource)
    LinearLayout llNoResource;
    @BindView(R.id.itv_task_more)
    IconFontTextView itvTaskMore;
    @BindView(R.id.itv_customer_dynamic)
    IconFontTextView itvCustomerDynamic;
    @BindView(R.id.itv_resource)
    IconFontTextView itvResource;

    /**
     * Latest card, cached only when a CardEvent reports FETCH_DATA_SUCCESS; the QR-code button
     * checks it and refuses to navigate while it is still null.
     */
    private Card card;

    /**
     * Window coordinates of llDate, written once by the global layout listener in
     * onActivityCreated after the first layout pass.
     */
    private int y = 0;
    private int x = 0;
    /**
     * Period labels (today, yesterday, this week, this month) at index 0 to 3; the code asks for
     * top data with the index plus one, so the label for period n is dates[n - 1].
     */
    private static final String[] dates = {"今日", "昨日", "本周", "本月"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false), so the fragment framework adds the view to the
        // container itself while the container still supplies layout params.
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must come before any bound view is used, including the title set on the next
        // line.
        unbinder = ButterKnife.bind(this, rootView);
        tvTitle.setText("天眼");
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the card's completion figure; the completion value is read in the
        // FETCH_COMPLETE_DATA_SUCCESS branch of the CardEvent subscriber, which may show the store
        // prompt.
        getService().getCardManager().getCompleteDegree();
        // Starts the permission flow before the first refresh; its onFinish callback refreshes
        // again only if both list containers are still empty.
        requestPermission();

        // Runs after layout, because getLocationInWindow only reports real coordinates once the
        // view has been measured and placed.
        llDate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                llDate.getLocationInWindow(location);
                int[] location2 = new int[2];
                llDate.getLocationOnScreen(location2);
                // Unregisters itself inside the callback so the coordinates are captured once, not
                // on every later layout pass.
                llDate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                x = location[0];
                y = location[1];
            }
        });

        // Pull-to-refresh reruns the same request set as the first load; the spinner is stopped
        // only in the TianyanEvent subscriber, so it stays up until a Tianyan result arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        // Initial load of every section as soon as the host activity exists.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // loginUser is inherited from BaseFragment; refetching the card on every resume keeps the
        // cached card current for the QR-code check in onViewClicked.
        if (loginUser != null) {
            getService().getCardManager().getCardDetail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Handles the staff-task request sent by refresh(); runs on the main thread because it changes
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        switch (event.getEvent()) {
            case FETCH_MY_TASK_SUCCESS:
                // A null task list or one with no elements gets the same placeholder text, telling
                // the user there are no staff tasks today.
                if (event.getTaskList() == null || CollectionUtil.isEmpty(event.getTaskList().getElements())) {
                    llTask.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                    tvNotask.setText("今日没有员工任务，棒棒哒～");
                } else {
                    llTask.setVisibility(View.VISIBLE);
                    llNoTask.setVisibility(View.GONE);
                    // Only with at least one element is the list handed on, so initTask can rely
                    // on a non-null, non-empty list.
                    initTask(event.getTaskList().getElements());
                }
                break;
            // A failed fetch shows the placeholder rather than an error, leaving the task
            // container hidden.
            case FETCH_MY_TASK_FAILED:
                llTask.setVisibility(View.GONE);
                llNoTask.setVisibility(View.VISIBLE);
                tvNotask.setText("今日没有员工任务，棒棒哒");
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the task section from the first two entries of tasks. Each card shows the task's
     * progress counters, a type prefix in the title, a status badge and three tap targets: the
     * chart, share and the card itself.
     */
    private void initTask(List<Task> tasks) {
        // Clears the previous cards so that a refresh replaces the list instead of appending to
        // it.
        llTask.removeAllViews();
        // Shows at most two tasks and stops early on shorter lists: with one task, i = 1 gives 1 -
        // 1 < 1, so the method returns after a single card.
        for (int i = 0; i < 2; i++) {
            if (tasks.size() - 1 < i) {
                return;
            }
            final Task task = tasks.get(i);
            // A null entry is skipped but still uses up one of the two slots; for [null, A, B]
            // only A is shown.
            if (task == null) {
                continue;
            }
            // Inflated with no parent, so the card gets no layout params until they are set
            // explicitly just before addView.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_task, null);
            LinearLayout ll_status = itemView.findViewById(R.id.ll_status);
            LinearLayout ll_task_data = itemView.findViewById(R.id.ll_task_data);
            TextView tvItemTitle = itemView.findViewById(R.id.tv_title);
            IconFontTextView ivProgress = itemView.findViewById(R.id.iv_progress);
            TextView tvLabel = itemView.findViewById(R.id.tv_label);

            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);
            LinearLayout ll_forward = itemView.findViewById(R.id.ll_forward);
            LinearLayout ll_custom = itemView.findViewById(R.id.ll_custom);
            ImageView iv_custom = itemView.findViewById(R.id.iv_custom);
            TextView tv_custom = itemView.findViewById(R.id.tv_custom);
            TextView tv_view = itemView.findViewById(R.id.tv_view);
            TextView tv_forward = itemView.findViewById(R.id.tv_forward);
            // Starts with the featured-product prefix, which the PRODUCT case keeps; other known
            // types replace it, and an unknown type gets an empty prefix so the title is just the
            // task name.
            String title = "[精选产品] ";
            // Sum of the digit counts of every target that is shown, used below to choose the
            // layout direction of the counters.
            int length = 0;

            // Each counter row appears only when its target is above zero and is shown as
            // done/target, for example "3/10".
            if (task.getViewAimCnt() > 0) {
                ll_view.setVisibility(View.VISIBLE);
                tv_view.setText(task.getViewCnt() + "/" + task.getViewAimCnt());
                length += String.valueOf(task.getViewAimCnt()).length();
            } else {
                ll_view.setVisibility(View.GONE);
            }

            if (task.getForwardAimCnt() > 0) {
                ll_forward.setVisibility(View.VISIBLE);
                tv_forward.setText(task.getForwardCnt() + "/" + task.getForwardAimCnt());
                length += String.valueOf(task.getForwardAimCnt()).length();
            } else {
                ll_forward.setVisibility(View.GONE);
            }

            // The third counter depends on the type: orders for PRODUCT, enrolments for ACTIVITY
            // and participants for PROMOTION, each with its own icon; every other type hides it.
            switch (EnumUtil.getTaskEnumByCode(task.getType())) {
                case PRODUCT:
                    iv_custom.setImageResource(R.drawable.ic_file);
                    if (task.getOrderAimCnt() > 0) {
                        ll_custom.setVisibility(View.VISIBLE);
                        tv_custom.setText(task.getOrderCnt() + "/" + task.getOrderAimCnt());
                        length += String.valueOf(task.getOrderAimCnt()).length();
                    } else {
                        ll_custom.setVisibility(View.GONE) ;
                    }
                    break;
                case CASES:
                    ll_custom.setVisibility(View.GONE) ;
                    title = "[成功案例] ";
                    break;
                case ARTICLE:
                    ll_custom.setVisibility(View.GONE) ;
                    title = "[获客文章] ";
                    break;
                case ACTIVITY:
                    iv_custom.setImageResource(R.drawable.ic_signup);
                    if (task.getEnrollAimCnt() > 0) {
                        ll_custom.setVisibility(View.VISIBLE);
                        tv_custom.setText(task.getEnrollCnt() + "/" + task.getEnrollAimCnt());

                        length += String.valueOf(task.getEnrollAimCnt()).length();
                    } else {
                        ll_custom.setVisibility(View.GONE) ;
                    }
                    title = "[活动] ";
                    break;
                case BROCHURE:
                    ll_custom.setVisibility(View.GONE) ;
                    title = "[宣传手册] ";
                    break;
                case SOLUTION:
                    ll_custom.setVisibility(View.GONE) ;
                    title = "[解决方案] ";
                    break;
                case PROMOTION:
                    iv_custom.setImageResource(R.drawable.ic_join);
                    if (task.getParticipateAimCnt() > 0) {
                        ll_custom.setVisibility(View.VISIBLE);
                        tv_custom.setText(task.getParticipateCnt() + "/" + task.getParticipateAimCnt());

                        length += String.valueOf(task.getParticipateAimCnt()).length();
                    } else {
                        ll_custom.setVisibility(View.GONE) ;
                    }
                    title = "[裂变活动] ";
                    break;
                default:
                    title = "";
                    break;
            }
            // Long targets stack the counters vertically. Example: view target 100 (3 digits) +
            // forward target 50 (2) + order target 1000 (4) = 9, so VERTICAL; with 100 and 50
            // alone the sum is 5 and the row stays HORIZONTAL.
            if (length >= 9) {
                ll_task_data.setOrientation(LinearLayout.VERTICAL);
            } else {
                ll_task_data.setOrientation(LinearLayout.HORIZONTAL);
            }

            // Status 1, 2 and 3 set the to-do, in-progress and done badges; any other value leaves
            // the badge as the layout defines it.
            switch (task.getCompleteStatus()) {
                case 1:
                    tvLabel.setText("待办");
                    ll_status.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_red3));
                    ivProgress.setText(R.string.task_undo);
                    ivProgress.setTextColor(getResources().getColor(R.color.red_warn));
                    tvLabel.setTextColor(getResources().getColor(R.color.red_warn));
                    break;
                case 2:
                    tvLabel.setText("进行中");
                    ll_status.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray3));
                    ivProgress.setText(R.string.hourglass);
                    ivProgress.setTextColor(0xFFFFBE1B);
                    tvLabel.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                case 3:
                    tvLabel.setText("完成");
                    ll_status.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_green3));
                    ivProgress.setText(R.string.check_circle);
                    ivProgress.setTextColor(0xFF0050B3);
                    tvLabel.setTextColor(getResources().getColor(R.color.green_task));
                    break;
                default:
                    break;

            }

            // Past a positive end time, measured in epoch milliseconds like
            // System.currentTimeMillis(), the badge switches to the grey closed state. This
            // overrides the badge set above, even for a completed task; an end time of 0 or less
            // means no deadline.
            if (task.getEndTime() > 0 && (System.currentTimeMillis() > task.getEndTime())) {
                ll_status.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_gray3));
                tvLabel.setText("已截止");
                ivProgress.setText(R.string.close_circle);
                ivProgress.setTextColor(getResources().getColor(R.color.gray));
                tvLabel.setTextColor(getResources().getColor(R.color.gray));
            }
            // The chart icon opens the browse detail screen keyed by task type, task id and target
            // id.
            itemView.findViewById(R.id.iv_line_chart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withInt("type",21)
                            .withInt("taskType",task.getType())
                            .withLong("id",task.getTaskId())
                            .withLong("targetId",task.getTargetId())
                            .navigation();
                }
            });
            // The share icon either shares through ShareUtil or goes straight to a poster preview,
            // depending on task type.
            itemView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.sdk.type.Task taskEnum = EnumUtil.getTaskEnumByCode(task.getType());
                    // A new ShareUtil is made for each tap; the fragment registers as its custom
                    // listener so ShareUtil's custom action comes back through customeClick.
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                    shareUtil.setCustomListener(DashboardFragment.this);
                    switch (taskEnum) {
                        case PRODUCT:
                            // The Task itself is passed as the last argument; customeClick gets it
                            // back and uses its type to pick the poster screen. The sellerActivity
                            // call then records the share against the target id.
                            shareUtil.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(), task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.PRODUCT.getValue(), 2);
                            break;
                        case CASES:
                            shareUtil.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(), task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.COMPANY_CASE.getValue(), 15);
                            break;
                        case ARTICLE:
                            shareUtil.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(), task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(),  Resource.IMAGE_TEXT.getValue(), 3);
                            break;
                        case BROCHURE:
                            shareUtil.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(), task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.BROCHURE.getValue(), 17);
                            break;
                        case SOLUTION:
                            shareUtil.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(), task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.COMPANY_SOLUTION.getValue(), 16);
                            break;
                        // Activity and promotion tasks skip the share sheet and open the poster
                        // preview directly, so customeClick has no cases for them.
                        case ACTIVITY:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 4)
                                    .withLong("resourceId", task.getTargetId())
                                    .navigation();
                            break;
                        case PROMOTION:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 6)
                                    .withLong("resourceId", task.getTargetId())
                                    .navigation();
                            break;
                        default:
                            break;
                    }

                }
            });
            // A tap on the card opens the task's target. Cases, brochures and solutions are
            // converted into their beans by BeanUtil and passed along with the detail URL.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.sdk.type.Task taskEnum = EnumUtil.getTaskEnumByCode(task.getType());
                    switch (taskEnum) {
                        case CASES:
                            Cases cases = BeanUtil.transCases(task);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 7)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .withObject("cases", cases)
                                    .navigation();
                            break;
                        case BROCHURE:
                            Brochure brochure = BeanUtil.transBrochure(task);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 12)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .withObject("brochure", brochure)
                                    .navigation();
                            break;
                        case SOLUTION:
                            Cases solution = BeanUtil.transCases(task);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 8)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .withObject("solution", solution)
                                    .navigation();
                            break;
                        case ARTICLE:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .navigation();
                            break;
                        case PRODUCT:
                            // Products have no detail URL taken from the task; it is built by
                            // appending the target id to AppConstants.PRODUCT.
                            String productUrl = AppConstants.PRODUCT + task.getTargetId();
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", productUrl)
                                    .navigation();
                            break;
                        case ACTIVITY:
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", task.getTargetId())
                                    .navigation();
                            break;
                        case PROMOTION:
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", task.getTargetId())
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });

            // The type prefix chosen above is joined to the task name, for example "[活动] " plus
            // the name for an activity.
            tvItemTitle.setText(title + task.getName());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10dp bottom margin between stacked task cards, converted to pixels for the current
            // display density.
            params.setMargins(0, 0, 0, Utils.dip2px(getActivity(), 10));
            itemView.setLayoutParams(params);
            llTask.addView(itemView);
        }
    }

    /**
     * Overrides the base fragment's card subscriber; it stores the card and may show a one-time
     * prompt to complete the store.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Cached for the QR-code button; this is the only place the field is written.
                card = event.getCard();
                break;
            case FETCH_COMPLETE_DATA_SUCCESS:
                // isActive guards against showing a dialog when the fragment is not in an active
                // state.
                if(isActive){
                    int completion = event.getCompletion();
                    // The prompt appears only when all three hold: the app menu is SERVICE,
                    // completion is 40 or lower, and the NEWLOGIN preference is still false (the
                    // default when it is unset).
                    if(App.getInstance().getAppMenu()==Menu.SERVICE.getType() && completion<= 40 && !(boolean) PreferencesUtil.get(mContext, AppConstants.NEWLOGIN,false)){
                        final LuckyAlertDialog pDialog = new LuckyAlertDialog(mContext, 3);
                        pDialog.setCancelable(true);
                        if (!pDialog.isShowing())
                            pDialog.show();

                        pDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismissWithAnimation();
                                ARouter.getInstance().build("/activity/MyStoreA")
                                        .navigation();
                                // Confirming dismisses the dialog, opens the store screen and sets
                                // NEWLOGIN, so the completion check above never shows the prompt
                                // again.
                                PreferencesUtil.put(mContext,AppConstants.NEWLOGIN, true);
                            }
                        });
                        pDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismissWithAnimation();
                                // Closing also sets NEWLOGIN, so declining counts the same as
                                // confirming and the prompt stays suppressed.
                                PreferencesUtil.put(mContext,AppConstants.NEWLOGIN, true);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; handlers that run later must rely on isActive or null
        // checks before they touch views.
        unbinder.unbind();
    }

    /**
     * Sends the five section requests: card detail, staff tasks (page 1), top data for period 1
     * (today), the latest resources, and page 1 of the timeline with no filters. Each result
     * arrives as an event and is drawn by its own subscriber.
     */
    private void refresh() {
        getService().getCardManager().getCardDetail();
        getService().getTaskManager().stuffTask(1);
        getService().getTianyanManager().topData(1);
        getService().getResourceManager().lastResource();
        getService().getTianyanManager().timeline(1, null, null, null, "", "");
    }

    /**
     * event is the period number carried by the top-data result, starting at 1, and picks the
     * label shown next to the figures.
     */
    private void initTopData(int event, TopData topData) {
        // Period 3 shows dates[2], the this-week label; a value outside 1 to 4 would index past
        // the array.
        tvDate.setText(dates[event - 1]);

        // Any successful top-data result hides the no-data placeholder, even if every figure is
        // zero.
        llNoData.setVisibility(View.GONE);
        showData(tvData0, "新增客户", tvData0Value, topData.getCardNewCustomerCnt());
        showData(tvData1, "活跃客户", tvData1Value, topData.getCardActiveCustomerCnt());
        // The last two tiles depend on the menu: new orders and sales for PRODUCT, follow-up and
        // enquiry counts for SERVICE. Any other menu leaves them as they were.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case PRODUCT:
                showData(tvData2, "新增订单", tvData2Value, topData.getCardNewOrderCnt());
                // The sales amount is formatted by Utils.cent2Y and given the yuan sign, so the
                // value tile reads like "￥" followed by the converted figure.
                showData(tvData3, "销售金额", tvData3Value, "￥" + Utils.cent2Y(topData.getCardSalesAmount()));
                break;
            case SERVICE:
                showData(tvData2, "跟进客户", tvData2Value, topData.getCardFUpCount());
                showData(tvData3, "咨询客户", tvData3Value, topData.getCardAskCount());
                break;
            default:
                break;
        }
    }

    /**
     * Writes a tile's caption and its numeric value; the string join turns the Long into its
     * decimal text.
     */
    private void showData(TextView tvTitle, String title, TextView tvProgress, Long progress) {
        tvTitle.setText(title);
        tvProgress.setText("" + progress);
    }

    /**
     * Same as the Long overload for values that are already formatted, such as the sales amount.
     */
    private void showData(TextView tvTitle, String title, TextView tvProgress, String progress) {
        tvTitle.setText(title);
        tvProgress.setText("" + progress);
    }

    /**
     * ShareUtil custom-action callback; obj is whatever was passed last to share(), either a Task
     * from the task cards or a ResourceLast from the resource strip.
     */
    @Override
    public void customeClick(Object obj) {
        if (obj instanceof Task) {
            Task item = (Task) obj;
            // Cases, brochures and solutions open Poster2PreviewA with a bean built by BeanUtil.
            // Products and articles open PosterPreviewA with their own postType and the target id.
            com.sdk.type.Task taskEnum = EnumUtil.getTaskEnumByCode(item.getType());
            switch (taskEnum) {
                case CASES:
                    Cases cases = BeanUtil.transCases(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 7)
                            .withObject("cases", cases)
                            .navigation();
                    break;
                case BROCHURE:
                    Brochure brochure = BeanUtil.transBrochure(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 12)
                            .withObject("brochure", brochure)
                            .navigation();
                    break;
                case PRODUCT:
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 3)
                            .withLong("resourceId", item.getTargetId())
                            .navigation();
                    break;
                case ARTICLE:
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 1)
                            .withLong("resourceId", item.getTargetId())
                            .navigation();
                    break;
                case SOLUTION:
                    Cases solution = BeanUtil.transCases(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 8)
                            .withObject("solution", solution)
                            .navigation();
                    break;
                default:
                    break;
            }
        } else if (obj instanceof ResourceLast) {
            final ResourceLast item = (ResourceLast) obj;
            switch (EnumUtil.getResourceTypeEnumByType(item.resourceType)) {
                case PRODUCT:
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 3)
                            .withLong("resourceId", item.resourceId)
                            .navigation();
                    break;
                case IMAGE_TEXT:
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 1)
                            .withLong("resourceId", item.resourceId)
                            .navigation();
                    break;
                case COMPANY_CASE:
                    Cases cases = BeanUtil.transCases(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 7)
                            .withObject("cases", cases)
                            .navigation();
                    break;
                case COMPANY_SOLUTION:
                    Cases solution = BeanUtil.transCases(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 8)
                            .withObject("solution", solution)
                            .navigation();
                    break;
                case BROCHURE:
                    Brochure brochure = BeanUtil.transBrochure(item);
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 12)
                            .withObject("brochure", brochure)
                            .navigation();
                    break;
                // Network files have no poster; the share URL is copied to the clipboard with a
                // link-copied toast, and an empty URL does nothing.
                case NET_FILE:
                    if (!TextUtils.isEmpty(item.shareInfo.getShareUrl())) {
                        ClipboardUtils.copyTextToBoard(getActivity(), item.shareInfo.getShareUrl(), "链接已复制");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles both top-data and timeline results; any Tianyan event ends the progress dialog and,
     * while active, the pull-to-refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        // Called before the isActive check so the dialog is dismissed even when the fragment is no
        // longer active.
        disProgressDialog();
        if (isActive) {
            // refreshLayout can be null once the views are unbound, so it is checked before
            // finishRefresh.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            switch (event.getEvent()) {
                case FETCH_TOP_DATA_SUCCESS:
                    initTopData(event.getPage(), event.getTopData());
                    break;
                case FETCH_TIMELINE_SUCCESS:
                    // Only page 1 redraws the section; other pages are ignored because the
                    // dashboard shows just the first few events.
                    if (event.getPage() == 1) {
                        // A null timeline or an empty element list shows the no-dynamic
                        // placeholder and hides the event list.
                        if (event.getTimeline() == null || CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements())) {
                            llNoDynamic.setVisibility(View.VISIBLE);
                            llCustomerDynamic.setVisibility(View.GONE);
                        } else {
                            llNoDynamic.setVisibility(View.GONE);
                            llCustomerDynamic.setVisibility(View.VISIBLE);
                            initDynamic(event.getTimeline().getEventPage().getElements());
                        }
                    }
                    break;
                // A failed timeline fetch leaves whatever the section was showing before.
                case FETCH_TIMELINE_FAILED:
                    break;
            }
        }
    }

    /**
     * Handles the latest-resource request from refresh(); results that arrive while the fragment
     * is not active are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeEvent event) {
        if (isActive) {
            Log.i(getClass().getSimpleName(), "onGuarantee  onFinish2");
            switch (event.getEvent()) {
                case FETCH_LAST_RESOURCE_SUCCESS:
                    // A non-empty list shows the resource strip; a null or empty list shows the
                    // no-resource placeholder.
                    if (!CollectionUtil.isEmpty(event.getResourceLasts())) {
                        llResourceLast.setVisibility(View.VISIBLE);
                        llNoResource.setVisibility(View.GONE);
                        initResource(event.getResourceLasts());
                    } else {
                        llResourceLast.setVisibility(View.GONE);
                        llNoResource.setVisibility(View.VISIBLE);
                    }
                    break;

                case FETCH_LAST_RESOURCE_FAILED:
                    break;
            }
        }
    }

    /**
     * Rebuilds the customer-event list from the first three elements. Each row picks one of three
     * frames so that together they draw a connected timeline, with a top frame, middle frames and
     * a bottom frame.
     */
    private void initDynamic(List<Timeline.EventPageBean.ElementsBean> tasks) {
        llCustomerDynamic.removeAllViews();
        // Capped at three rows, returning early on shorter lists in the same way as initTask.
        for (int i = 0; i < 3; i++) {
            if (tasks.size() - 1 < i) {
                return;
            }

            final Timeline.EventPageBean.ElementsBean task = tasks.get(i);

            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_dynamic, null);
            FrameLayout fl_item_top = itemView.findViewById(R.id.fl_item_top);
            FrameLayout fl_item = itemView.findViewById(R.id.fl_item);
            FrameLayout fl_item_bottom = itemView.findViewById(R.id.fl_item_bottom);
            TextView tvDesc = itemView.findViewById(R.id.tv_desc);
            TextView tv_time = itemView.findViewById(R.id.tv_time);
            // Frame choice by position: two events give top then bottom; five events give top,
            // middle, bottom (index 2 ends the list); a single event gets only the top frame.
            if (i == 0) {
                fl_item_top.setVisibility(View.VISIBLE);
                fl_item.setVisibility(View.GONE);
                fl_item_bottom.setVisibility(View.GONE);
            } else if (i == tasks.size() - 1 || i == 2) {
                fl_item_top.setVisibility(View.GONE);
                fl_item.setVisibility(View.GONE);
                fl_item_bottom.setVisibility(View.VISIBLE);
            } else {
                fl_item_top.setVisibility(View.GONE);
                fl_item.setVisibility(View.VISIBLE);
                fl_item_bottom.setVisibility(View.GONE);
            }
            // Event content is rendered as HTML, so markup in it is shown as styled text.
            tvDesc.setText(Html.fromHtml(task.getContent()));
            // Creation time is shown as a relative date using the ONLY_MONTH_SEC pattern from
            // DateUtil.
            tv_time.setText(DateUtil.formatRelativeDate(task.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            llCustomerDynamic.addView(itemView);
            // Tapping a row opens the customer detail screen with the event's IM id and the
            // customer's user id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withString("imId", task.getImId())
                            .withLong("userId", task.getCustomer().getId())
                            .navigation();
                }
            });
        }
    }

    /**
     * Rebuilds the horizontal resource strip with one fixed-width card for every entry. Each card
     * gets a title, a description, an icon or cover image, a view count, an open action and a
     * share action.
     */
    private void initResource(List<ResourceLast> resources) {
        llResource.removeAllViews();
        // Unlike the task and event sections, no cap is applied; every resource in the list gets a
        // card.
        for (final ResourceLast bean : resources) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_resource, null);
            TextView tvItemTitle = itemView.findViewById(R.id.tv_title);
            TextView tvDesc = itemView.findViewById(R.id.tv_desc);
            ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);
            TextView tv_view = itemView.findViewById(R.id.tv_view);
            LinearLayout ll_share = itemView.findViewById(R.id.ll_share);

            // News entries hide the view-count row; every other type shows it.
            if (bean.resourceType == Resource.NEWS.getValue()){
                ll_view.setVisibility(View.GONE);
            }else{
                ll_view.setVisibility(View.VISIBLE);
            }
            tv_view.setText(bean.viewNum + "");
            // The type name is the default title; with the PRODUCT menu it is replaced by the
            // classify name.
            tvItemTitle.setText(bean.resourceTypeName);
            switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())){
                case PRODUCT:
                    tvItemTitle.setText(bean.classifyName);
                    break;
                default:
                    break;
            }
            // The name is preferred as the description; when it is empty the type name is shown
            // instead, both rendered as HTML.
            if (!TextUtils.isEmpty(bean.name)) {
                tvDesc.setText(Html.fromHtml(bean.name));
            } else {
                tvDesc.setText(Html.fromHtml(bean.resourceTypeName));
            }
            // Cards are 145dp wide with 5dp margins on every side, converted to pixels, so the
            // strip scrolls horizontally inside hsvResource.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 145), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));
            itemView.setLayoutParams(params);
            llResource.addView(itemView);

            // The type icon from ResourceUtil is set first as a fallback; later steps may replace
            // it.
            iv_pic.setImageResource(ResourceUtil.getIcon(bean));
            switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
                case PRODUCT:
                    // Glide is only started while the host activity is not finishing, because
                    // loading into a finishing activity's context is rejected. mContext must be an
                    // Activity for this cast to succeed.
                    if(!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(bean.coverImage)
                                .transform(new GlideRoundTransformation(mContext, 4))
                                .into(iv_pic);

                    }
                    break;
                case SERVICE:
                    break;
            }


            // Network files get an icon for their file type, compared case-insensitively (PDF,
            // DOC, XLS, PPT, IMG, MP4); other or empty types keep the icon set above.
            if (EnumUtil.getResourceTypeEnumByType(bean.resourceType) == Resource.NET_FILE) {
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("PDF")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_pdf);
                }
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("DOC")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_doc);
                }
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("XLS")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_xls);
                }
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("PPT")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_ppt);
                }
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("IMG")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_pic);
                }
                if (!TextUtils.isEmpty(bean.fileType) && bean.fileType.equalsIgnoreCase("MP4")) {
                    iv_pic.setImageResource(R.drawable.message_file_icon_video);
                }
            }
            // A tap opens the resource's detail screen chosen by its type. Cases, solutions,
            // brochures and network files are passed as beans built by BeanUtil, together with the
            // detail URL.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (EnumUtil.getResourceTypeEnumByType(bean.resourceType)) {
                        case COMPANY_CASE:
                            Cases cases = BeanUtil.transCases(bean);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 7)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .withObject("cases", cases)
                                    .navigation();
                            break;
                        case COMPANY_SOLUTION:
                            Cases solution = BeanUtil.transCases(bean);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 8)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .withObject("solution", solution)
                                    .navigation();
                            break;
                        case BROCHURE:
                            Brochure brochure = BeanUtil.transBrochure(bean);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 12)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .withObject("brochure", brochure)
                                    .navigation();
                            break;
                        case NET_FILE:
                            NetFile file = BeanUtil.transNetfile(bean);
                            ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                    .withInt("type", 13)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .withObject("netFile", file)
                                    .navigation();
                            break;
                        case PRODUCT:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .navigation();
                            break;
                        case IMAGE_TEXT:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .navigation();
                            break;
                        case POSTER:
                            ARouter.getInstance().build("/activity/PosterDetailA")
                                    .withLong("id", bean.resourceId)
                                    .navigation();
                            break;
                        case ACTIVITY:
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", bean.resourceId)
                                    .navigation();
                            break;
                        case LIKE:
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", bean.resourceId)
                                    .navigation();
                            break;
                        case VIDEO:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 9)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .navigation();
                            break;
                        case NEWS:
                            ARouter.getInstance().build("/activity/NewsDailyPreview2A")
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });

            // Types with a share sheet register the fragment as the ShareUtil listener so the
            // custom action reaches customeClick with this bean. Posters, activities, likes,
            // videos and news navigate directly instead.
            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil shareUtil = new ShareUtil(((BaseActivity) getActivity()));

                    switch (EnumUtil.getResourceTypeEnumByType(bean.resourceType)) {
                        case PRODUCT:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            // The share is recorded with sellerActivity using bean.id, the
                            // resource type value and a number chosen per type.
                            getService().getResourceManager().sellerActivity(bean.id, Resource.PRODUCT.getValue(), 2);
                            break;
                        case IMAGE_TEXT:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            getService().getResourceManager().sellerActivity(bean.id, Resource.IMAGE_TEXT.getValue(), 3);
                            break;
                        case POSTER:
                            ARouter.getInstance().build("/activity/PosterDetailA")
                                    .withLong("id", bean.resourceId)
                                    .navigation();
                            break;
                        case COMPANY_CASE:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            getService().getResourceManager().sellerActivity(bean.id, Resource.COMPANY_CASE.getValue(), 15);
                            break;
                        case COMPANY_SOLUTION:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            getService().getResourceManager().sellerActivity(bean.id, Resource.COMPANY_SOLUTION.getValue(), 16);
                            break;
                        case BROCHURE:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            getService().getResourceManager().sellerActivity(bean.id, Resource.BROCHURE.getValue(), 17);
                            break;
                        case NET_FILE:
                            shareUtil.setCustomListener(DashboardFragment.this);
                            shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), bean);
                            getService().getResourceManager().sellerActivity(bean.id, Resource.NET_FILE.getValue(), 14);
                            break;
                        case ACTIVITY:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 4)
                                    .withLong("resourceId", bean.resourceId)
                                    .navigation();
                            break;
                        case LIKE:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 6)
                                    .withLong("resourceId", bean.resourceId)
                                    .navigation();
                            break;
                        case VIDEO:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 9)
                                    .withLong("id", bean.resourceId)
                                    .withString("detailUrl", bean.detailUrl)
                                    .navigation();
                            break;
                        case NEWS:
                            ARouter.getInstance().build("/activity/NewsDailyPreview2A")
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }


    /**
     * ButterKnife routes taps on the period selector, the section "more" icons, the rank label and
     * the two title-bar icons to this method.
     */
    @OnClick({R.id.ll_date,R.id.itv_resource, R.id.itv_task_more, R.id.itv_customer_dynamic, R.id.tv_rank,
            R.id.iv_right, R.id.iv_right1
    })
    public void onViewClicked(View view) {
        // The intent is used only by the resources branch; other branches navigate through
        // ARouter.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_date:
                // Opens a bottom sheet listing the four period labels; choosing one re-requests
                // top data and updates the label at once, without waiting for the result.
                showBottomDialog(dates, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The option's tag must be an Integer index into dates; position 2
                        // requests period 3 and shows dates[2], so index and period always differ
                        // by one.
                        int position = (int) v.getTag();
                        switch (position) {
                            case 0:
                                getService().getTianyanManager().topData(1);
                                tvDate.setText(dates[0]);
                                break;
                            case 1:
                                getService().getTianyanManager().topData(2);
                                tvDate.setText(dates[1]);
                                break;
                            case 2:
                                getService().getTianyanManager().topData(3);
                                tvDate.setText(dates[2]);
                                break;
                            case 3:
                                getService().getTianyanManager().topData(4);
                                tvDate.setText(dates[3]);
                                break;
                            default:
                                break;
                        }
                        // The sheet is closed after every choice, including an unexpected tag that
                        // requests nothing.
                        dismissBottomDialog();

                    }
                }, null);
                break;
            case R.id.tv_rank:
                ARouter.getInstance().build("/activity/MarketingRankA").navigation();
                break;
            case R.id.iv_right:
                ARouter.getInstance().build("/activity/MyStoreA").navigation();
                break;
            case R.id.iv_right1:
                // Without a cached card or a QR-code URL, the user gets a toast saying the
                // company's mini program has not passed review, and no navigation happens.
                if (card == null || TextUtils.isEmpty(card.getCardDetail().getQrcodeUrl())) {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    return;
                }
                ARouter.getInstance().build("/activity/MyQrcodePreviewA").navigation();
                break;
            case R.id.itv_task_more:
                ARouter.getInstance().build("/activity/TaskA").navigation();
                break;
            case R.id.itv_customer_dynamic:
                ARouter.getInstance().build("/activity/TianyanA").navigation();
                break;
            case R.id.itv_resource:
                // Opens MainActivity with extra index 3.
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Asks for permissions through HiPermission with a fade animation. Close, deny and grant
     * callbacks do nothing, and only onFinish can trigger a reload.
     */
    public void requestPermission() {
        HiPermission.create(getActivity())
                .animStyle(R.style.PermissionAnimFade)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        // Refreshes only when neither the event list nor the resource strip has
                        // any child, so a finished permission flow does not repeat a load that
                        // already filled either section.
                        if (llCustomerDynamic.getChildCount() <= 0 && llResource.getChildCount() <= 0) {
                            refresh();
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                    }

                });
    }
}
