/*
 * Shows a paged feed of timeline events in a list, with each row leading to that event's customer.
 * Loading is asynchronous. refresh and loadMore ask the tianyan manager for a page, and the result
 * arrives later as a TianyanEvent on the main thread. There, onDataSynEvent replaces or appends
 * the adapter rows and mirrors them into dataList, which the day section headers read. The page
 * counter is the shared state: refresh resets it to 1, and each successful fetch advances it
 * through setData, so the next load-more asks for the following page.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dordaria.app.widget.decoration.SectionDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 天眼
 * */
public class TianyanTimeFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Empty-state view inside the adapter header, separate from the bound llNodata. This one is
     * shown when the first page has no elements, while the bound one is hidden whenever a first
     * page arrives.
     */
    private LinearLayout ll_nodata;

    private BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. It is reset to 1 by refresh and raised by setData after every
     * successful response, so once the first page has arrived it holds 2.
     */
    private int page = 1;
    Unbinder unbinder;
    private TianyanFragment tianyanFragment;
    /**
     * Rows in the same order as the adapter data, kept so the section decoration can look up each
     * position's creation day.
     */
    private List<Timeline.EventPageBean.ElementsBean> dataList = new ArrayList<>();

    public TianyanFragment getTianyanFragment() {
        return tianyanFragment;
    }

    public void setTianyanFragment(TianyanFragment tianyanFragment) {
        this.tianyanFragment = tianyanFragment;
    }

    /**
     * The position argument is not stored, so the arguments bundle stays empty.
     */
    public static TianyanTimeFragment newInstance(int position) {
        TianyanTimeFragment fragment = new TianyanTimeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public TianyanTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The unbinder is kept so onDestroyView can release the bound views when the view
        // hierarchy goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // Reaching the end of the list triggers loadMore, which fetches the page held in the page
        // field.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads the list from page 1, which also runs the counter reset in refresh.
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets up the list once its view exists. Pull-to-refresh is turned off and only load-more
     * remains. A row tap opens customer detail only when the row has a customer with a positive
     * id. A header holding the empty-state view is added before the adapter is attached, and a
     * decoration draws day section headers.
     */
    public void initData() {
        refreshLayout.setEnableRefresh(false);
        mAdapter = new TimeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setNestedScrollingEnabled(true);
        rvList.setBackground(getResources().getDrawable(R.drawable.shape_corner_white));
        rvList.setFocusable(false);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.getItemAnimator().setChangeDuration(0);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Timeline.EventPageBean.ElementsBean elementsBean = (Timeline.EventPageBean.ElementsBean) adapter
                        .getItem(position);
                // 打开单个客户界面
                if (elementsBean.getCustomer() != null && elementsBean.getCustomer().getId() > 0) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withString("imId", elementsBean.getImId())
                            .withLong("userId", elementsBean.getCustomer().getId()).navigation();
                }

            }
        });

        // The header is inflated against the list's parent for layout params but not attached,
        // because the adapter adds it itself.
        View header = getLayoutInflater().inflate(R.layout.layout_nodata_header,
                (ViewGroup) rvList.getParent(), false);
        ll_nodata = header.findViewById(R.id.ll_nodata);
        mAdapter.addHeaderView(header);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(
                new SectionDecoration(getActivity(), false, true, new SectionDecoration.DecorationCallback() {
                    @Override
                    public String getData(int position) {
                        // An empty list or a position past its end gets an empty label instead of
                        // an index error.
                        if (CollectionUtil.isEmpty(dataList) || position >= dataList.size()) {
                            return "";
                        } else {
                            return DateUtil.dateToString(dataList.get(position).getCreateOn(),
                                    DateUtil.DatePattern.ONLY_DAY);
                        }
                    }
                }));
    }

    /**
     * Requests page 1; its response replaces the adapter contents in onDataSynEvent. Only while
     * active with tab 0 current does it reset the last_feed_time counter and broadcast the new
     * counters in a CounterEvent.
     */
    public void refresh() {
        page = 1;
        getService().getTianyanManager().timeline(page, null, null, null, "", "");
        // 重置last_feed_time
        if (isActive && null != tianyanFragment && tianyanFragment.getCurrentTab() == 0) {
            getService().getCounterManager().resetCounter("last_feed_time");
            EventBus.getDefault()
                    .post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null,
                            getService().getCounterManager().getCounters()));
        }
    }

    /**
     * No page change here: setData has already advanced page past the last loaded one, so this
     * asks for the next page.
     */
    private void loadMore() {
        getService().getTianyanManager().timeline(page, null, null, null, "", "");
    }

    /**
     * Runs on the main thread because it touches views. Both spinners are stopped before the
     * isActive check, so an inactive fragment still never leaves the layout stuck loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
        case FETCH_TIMELINE_SUCCESS:
            // Page 1 means a fresh list. dataList is cleared and the empty state is shown when
            // there are no elements; otherwise the first element's time is saved. The adapter data
            // is then replaced, with null when no timeline came back.
            if (event.getPage().intValue() == 1) {
                dataList.clear();
                if (event.getTimeline() == null
                        || CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements())) {
                    ll_nodata.setVisibility(View.VISIBLE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    saveLastTime(event.getTimeline().getEventPage().getElements());
                }
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                setData(true, event.getTimeline() == null ? null : event.getTimeline().getEventPage().getElements());
            } else {
                setData(false, event.getTimeline().getEventPage().getElements());
            }
            // dataList is appended after the adapter is updated, so both end with the same rows in
            // the same order.
            if (event.getTimeline() != null) {
                dataList.addAll(event.getTimeline().getEventPage().getElements());
            }
            break;
        case FETCH_TIMELINE_FAILED:
            showToast(event.getMsg());
            break;
        default:
            break;
        }
    }

    /**
     * Stores the first element's creation time as the last_feed_time setting. This is skipped
     * unless the parent exists with tab 0 current and the first element is present.
     */
    private void saveLastTime(List<Timeline.EventPageBean.ElementsBean> elements) {
        if (null == tianyanFragment || tianyanFragment.getCurrentTab() != 0
                || CollectionUtil.isEmpty(elements) || null == elements.get(0)) {
            return;
        }
        Timeline.EventPageBean.ElementsBean item = elements.get(0);
        UserDbHelper.getInstance().saveSetting("last_feed_time", String.valueOf(item.getCreateOn()));
    }

    /**
     * page grows on every call, even for an empty page. For example, refresh sets 1, its response
     * makes 2, loadMore requests 2, and that response makes 3. A refresh always replaces the data,
     * while a later page is appended only when it has rows.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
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
     * Binds one timeline row: relative time, HTML content, circular avatar, and a collapsible
     * edit/message bar. The expand state lives on the item itself, so it survives view recycling.
     */
    class TimeAdapter extends BaseQuickAdapter<Timeline.EventPageBean.ElementsBean, BaseViewHolder> {

        public TimeAdapter() {
            super(R.layout.item_dynamic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Timeline.EventPageBean.ElementsBean item) {
            helper.setText(R.id.tv_time, DateUtil.formatRelativeDate(item.getCreateOn(),
                    DateUtil.DatePattern.ONLY_MONTH_SEC));
            helper.setText(R.id.tv_desc, Html.fromHtml(item.getContent()));
            // The avatar load is skipped while the hosting activity is finishing. A missing
            // customer passes a null URL, which leaves the placeholder showing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getCustomer() == null ? null : item.getCustomer().getAvatar())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }
            ((LinearLayout) helper.getView(R.id.ll_edit))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/activity/AddCustomerTrackA")
                                    .withLong("userId", item.getCustomer().getId()).navigation();
                        }
                    });
            ((LinearLayout) helper.getView(R.id.ll_sendmsg))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a one-to-one chat using the row's IM id and its customer's
                            // name, chat permission and id.
                            Chat2Activity.navToChat(mContext, item.getImId(), TIMConversationType.C2C,
                                    item.getCustomer().getName(), item.getCustomer().isCanChat(),
                                    item.getCustomer().getId());
                        }
                    });

            final LinearLayout llDownArrow = (LinearLayout) helper.getView(R.id.ll_down_arrow);
            final ImageView ivDownArrow = (ImageView) helper.getView(R.id.iv_down_arrow);
            // Both branches set visibility and the arrow drawable explicitly, because a recycled
            // view may carry the previous row's state.
            if (item.isShowEdit()) {
                helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.VISIBLE);
                ivDownArrow.setBackground(
                        getResources().getDrawable(R.drawable.ic_arrow_blue_up));
            } else {
                helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.GONE);
                ivDownArrow.setBackground(
                        getResources().getDrawable(R.drawable.ic_arrow_blue_down));
            }
            llDownArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's flag and redraws every row. convert then reapplies the bar
                    // visibility and arrow direction from the flag.
                    item.setShowEdit(!item.isShowEdit());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
