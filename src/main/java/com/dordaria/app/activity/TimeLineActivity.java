/*
 * Shows a paged list of timeline events for a date range and subType, with pull-to-refresh,
 * load-more and a date-range picker. onCreate fills the fields from the intent, and initView sets
 * the range, wires the list and asks for the first page. Requests go to the tianyan manager for
 * page p; the results come back asynchronously as TianyanEvent on the main thread, where setData
 * either replaces or appends the rows and moves p on. Tapping a row opens that customer's detail,
 * and each row can fold out an edit and send-message bar.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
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
import com.tencent.imsdk.TIMConversationType;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeLineActivity extends BaseActivity {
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date_range)
    TextView tvDateRange;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * These four are package-private so the ARouter injector can write them from the intent
     * extras.
     */
    String startDate;
    String endDate;
    long subType;
    String title;
    /**
     * Next page to request. refresh sets it to 1 and setData adds one after each successful
     * result: refresh asks for 1, then p is 2; load-more asks for 2, then p is 3.
     */
    private int p = 1;

    private BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        // Injection has to come before setTitle, which reads the injected title.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, title);
        onBack(llLeft);
        initView();
    }

    private void initView() {
        // Default to the last seven days when no range was passed in
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            // Defaults apply only when both dates are empty; if just one was passed, the other is
            // sent on unchanged. Today plus the six days before it gives the seven-day span.
            endDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
            startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6);
        }
        tvDateRange.setText(startDate + "至" + endDate + title + "的行为统计");
        mAdapter = new TimeAdapter();
        mAdapter.openLoadAnimation(1);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Navigates only when the row has a customer with a positive id; any other tap does
        // nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Timeline.EventPageBean.ElementsBean elementsBean = (Timeline.EventPageBean.ElementsBean) adapter.getItem(position);
                if (elementsBean.getCustomer() != null && elementsBean.getCustomer().getId() > 0) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withString("imId", elementsBean.getImId())
                            .withLong("userId", elementsBean.getCustomer().getId())
                            .navigation();
                }

            }
        });
        // The first load goes through refresh, so p starts at 1 and the page-1 branch decides
        // between the list and the no-data view.
        refresh();
    }

    private void refresh() {
        p = 1;
        getService().getTianyanManager().timeline(p, null, null, subType, startDate, endDate);
    }

    /**
     * Reuses p as it stands, since setData has already moved it past the last page received.
     */
    private void loadMore() {
        getService().getTianyanManager().timeline(p, null, null, subType, startDate, endDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        // Stops both spinners and the date pick's progress dialog on every event, failures
        // included, before the early return, so neither keeps spinning.
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Spinners are stopped before this check, so an event that comes while isActive is false
        // still ends the loading state but leaves the list unchanged.
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_TIMELINE_SUCCESS: {
                // Only page 1 switches between the list and the no-data view; an empty later page
                // leaves the visibility as it is.
                if (event.getPage() == 1) {
                    // A null timeline or an empty element list both count as no data and show the
                    // empty view.
                    if (event.getTimeline() == null || CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getTimeline() == null ? null : event.getTimeline().getEventPage().getElements());
                } else {
                    setData(false, event.getTimeline() == null ? null : event.getTimeline().getEventPage().getElements());
                }
                // The label uses the dates echoed back in the event, and falls back to the
                // dynamic_range string when either one is empty.
                if (!TextUtils.isEmpty(event.getStartDate()) && !TextUtils.isEmpty(event.getEndDate())) {
                    tvDateRange.setText(event.getStartDate() + "至" + event.getEndDate() + title + "的行为统计");
                } else {
                    tvDateRange.setText(getResources().getString(R.string.dynamic_range));
                }
            }
            break;

            // On failure p is left unchanged, so the next load-more asks for the same page again.
            case FETCH_TIMELINE_FAILED: {
                showToast(event.getMsg());
            }
            break;
        }


    }

    /**
     * p goes up on every successful result, empty pages included: if page 3 comes back empty, p
     * becomes 4.
     */
    private void setData(boolean isRefresh, List data) {
        p++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // A null or empty load-more page adds nothing, so the rows already shown stay.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Picking a range replaces both dates and reloads from page 1; the progress dialog is closed
     * by onDataSynEvent on the next event.
     */
    @OnClick({R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getSupportFragmentManager(), "date");
                dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String date1, String date2) {
                        startDate = date1;
                        endDate = date2;
                        showProgressDialog(mContext, "", true, null);
                        refresh();
                    }
                });
                break;
        }
    }

    /**
     * Inner class, so it can reach the activity's context and adapter state; binds one timeline
     * element per row.
     */
    class TimeAdapter extends BaseQuickAdapter<Timeline.EventPageBean.ElementsBean, BaseViewHolder> {

        public TimeAdapter() {
            // Starts with no data; rows arrive through setNewData and addData in setData.
            super(R.layout.item_dynamic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Timeline.EventPageBean.ElementsBean item) {
            final LinearLayout llEditSendMsg = helper.getView(R.id.ll_edit_sendmsg);
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));

            // Event content is stored as HTML and rendered as styled text.
            helper.setText(R.id.tv_desc, Html.fromHtml(item.getContent()));

            // Skips the avatar load once the activity is finishing; a row without a customer loads
            // null and shows the placeholder.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getCustomer() == null ? null : item.getCustomer().getAvatar())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }

            helper.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/AddCustomerTrackA").withLong("userId", item.getCustomer().getId()).navigation();
                }
            });
            helper.getView(R.id.ll_sendmsg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chat2Activity.navToChat(mContext, item.getImId(), TIMConversationType.C2C, item.getCustomer().getName(), item.getCustomer().isCanChat(), item.getCustomer().getId());

                }
            });
            // Visibility follows the showEdit flag kept on the data item, so a row's fold-out
            // state lasts through view recycling.
            if (item.isShowEdit()) {
                helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_down_arrow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the item, then redraws the whole list so the visibility
                    // check above runs again for this row.
                    item.setShowEdit(!item.isShowEdit());
                    notifyDataSetChanged();
                }
            });

        }

    }

}
