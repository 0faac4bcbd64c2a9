/*
 * Shows a paged list of customers who interacted with the user within a date range (by default the
 * last seven days), with a header for picking the range and rows that expand to show each
 * customer's event timeline. Requests go out through getService().getTianyanManager(). Replies
 * arrive as TianyanEvent on the main thread in onDataSynEvent, which fills personList, feeds the
 * adapter and advances page. Timelines are fetched only when a row's arrow is tapped.
 * detailPositions records which personList indexes have a request pending, and clickPosition
 * records which row the adapter should draw expanded.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sdk.bean.tianyan.Person;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 天眼-客户动向
 */
public class TianyanCustomerFragment extends BaseFragment {
    /**
     * These views are bound by ButterKnife in onCreateView and are only usable between that call
     * and onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Next page number to request: refresh resets it to 1, and setData adds one after each fetched
     * page it handles.
     */
    private int page = 1;
    private BaseQuickAdapter mAdapter;
    private LinearLayout ll_date;
    private TextView tv_date_range;
    /**
     * Six days before today, so together with endDate (today) the default range covers seven days
     * inclusive; for example, if today is the 10th the range runs from the 4th to the 10th.
     */
    private String startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6);
    private String endDate = DateUtil.dateToString(new Date(), DateUtil.DatePattern.ONLY_DAY);
    /**
     * Row data whose indexes are the positions sent with timeline requests and used to match their
     * replies.
     */
    private List<Person.CustomerPageBean.ElementsBean> personList = new ArrayList<>();
    /**
     * personList index of the row whose arrow was last tapped; -1 means none, so no row is drawn
     * expanded.
     */
    private int clickPosition = -1;
    /**
     * personList indexes with a timeline request still in flight; cleared on every page-1 reload
     * so late replies are ignored.
     */
    private Set<Integer> detailPositions = new HashSet<>();

    /**
     * Stores the given position in the arguments under the key "position".
     */
    public static TianyanCustomerFragment newInstance(int position) {
        TianyanCustomerFragment fragment = new TianyanCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container,
                false);
        // Binding happens before the view is returned so that initData, called from onViewCreated,
        // finds the fields set.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    /**
     * Each time the fragment becomes visible to the user, page 1 is reloaded for the current date
     * range.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Pull-to-refresh is turned off, so reloads come only from visibility changes and date picks,
     * while load-more is driven by the refresh layout.
     */
    public void initData() {
        refreshLayout.setEnableRefresh(false);
        mAdapter = new MyAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        //添加头布局
        View header_view = (View) getLayoutInflater().inflate(R.layout.dynamic_person_header, (ViewGroup) rvList.getParent(), false);
        tv_date_range = (TextView) header_view.findViewById(R.id.tv_date_range);
        ll_date = (LinearLayout) header_view.findViewById(R.id.ll_date);
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFragment fragment = new DateFragment();
                fragment.show(getFragmentManager(), "date");
                // When a range is picked, it replaces startDate and endDate, shows a progress
                // dialog and reloads page 1; onDataSynEvent dismisses the dialog.
                fragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String date1, String date2) {
                        startDate = date1;
                        endDate = date2;
                        //开始刷新数据
                        showProgressDialog(getContext(), "", true, null);
                        refresh();
                    }
                });

            }
        });
        mAdapter.addHeaderView(header_view);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        page = 1;
        getService().getTianyanManager().person(startDate, endDate, page);
    }

    /**
     * Requests the current value of page, which setData has already moved past the last page it
     * handled.
     */
    private void loadMore() {
        getService().getTianyanManager().person(startDate, endDate, page);
    }


    /**
     * The progress dialog and the refresh/load-more indicators are closed for every event, even
     * one for another request. The null check covers a destroyed view. Views are only touched
     * further while isActive is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TianyanEvent event) {
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_PERSON_SUCCESS:
                    // A page-1 reply replaces everything, so the pending timeline positions are
                    // dropped along with the old rows.
                    if (event.getPage() == 1) {  //刷新
                        personList.clear();
                        detailPositions.clear();

                        if (event.getPerson() == null || CollectionUtil.isEmpty(event.getPerson().getCustomerPage().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodata.setText("'");
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            personList.addAll(event.getPerson().getCustomerPage().getElements());
                        }
                        // Called even when the reply is empty, so the adapter is cleared and page
                        // still advances to 2.
                        setData(true, personList);
                    } else {//加载更多
                        // An empty later page is not passed to setData, so page stays the same and
                        // the next load-more asks for the same page again.
                        if (event.getPerson() != null && !CollectionUtil.isEmpty(event.getPerson().getCustomerPage().getElements())) {
                            setData(false, event.getPerson().getCustomerPage().getElements());
                        }
                    }
                    //日期
                    if (!TextUtils.isEmpty(event.getStartDate()) && !TextUtils.isEmpty(event.getEndDate())) {
                        // The test uses this fragment's range but the label shows the event's
                        // dates; for example, a picked range ending yesterday shows
                        // "start至end互动的行为统计", while the default today-minus-six to today range
                        // shows the seven-day label.
                        if (!endDate.equals(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY)) || !startDate.equals(DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6))) {
                            tv_date_range.setText(event.getStartDate() + "至" + event.getEndDate() + "互动的行为统计");
                        } else {
                            tv_date_range.setText("七天内互动的行为统计");
                        }

                    } else {
                        tv_date_range.setText("七天内互动的行为统计");
                    }
                    break;
                case FETCH_PERSON_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_PERSON_DETAIL_SUCCESS:
                    // The position is the personList index sent with timelineCustomer. Results
                    // for requests sent before personList was last reloaded are dropped.
                    if (!detailPositions.remove(event.getPosition())) {
                        break;
                    }
                    // The index is still valid here because detailPositions was cleared on the
                    // last reload. notifyDataSetChanged rebinds every row, and convert expands
                    // this one only if clickPosition still points at it.
                    personList.get(event.getPosition()).setTimeline(event.getTimeline());
                    rvList.setHasFixedSize(true);
                    mAdapter.notifyDataSetChanged();
                    // Adapter positions include the header; for example, list index 3 with one
                    // header scrolls to adapter position 4.
                    rvList.smoothScrollToPosition(event.getPosition() + mAdapter.getHeaderLayoutCount());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * page is advanced on every call, including an empty refresh. A refresh replaces the adapter
     * data, and an append adds only when there are rows.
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

    /**
     * An inner class, so it reads and writes the fragment's personList, clickPosition,
     * detailPositions and date range directly.
     */
    class MyAdapter extends BaseQuickAdapter<Person.CustomerPageBean.ElementsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_dynamic_person, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Person.CustomerPageBean.ElementsBean item) {
            // Renders the customer name and interaction count in a fixed colour inside the
            // sentence, using HTML font tags.
            helper.setText(R.id.tv_desc,
                    Html.fromHtml(String.format("<font color='#002766'>%s</font>跟你互动了<font color='#002766'>%s</font>次",
                            item.getCustomer().getName(), String.valueOf(item.getCount()))));

            // mContext is cast to Activity, so the adapter must run with an Activity context; the
            // avatar is not loaded once that activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getCustomer().getAvatar())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }
            final LinearLayout bottom = (LinearLayout) helper.getView(R.id.ll_person_detail);
            final IconFontTextView textView = (IconFontTextView) helper.getView(R.id.tv_down_arrow);
            // Recycled holders keep old state, so every bind either rebuilds the detail views from
            // scratch or collapses the row. Only the clickPosition row with a non-empty timeline
            // is drawn expanded.
            if (clickPosition == personList.indexOf(item) && item.getTimeline() != null && !CollectionUtil.isEmpty(item.getTimeline().getEventPage().getElements())) {
                LinearLayout itemView;
                bottom.removeAllViews();
                for (Timeline.EventPageBean.ElementsBean bean : item.getTimeline().getEventPage().getElements()) {
                    itemView = (LinearLayout) getLayoutInflater().inflate(
                            R.layout.item_dynamic_person_detail, null, false);
                    ((TextView) itemView.findViewById(R.id.tv_desc)).setText(bean.getContent());
                    ((TextView) itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(Long.valueOf(bean.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));

                    bottom.addView(itemView);
                }
                bottom.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.main_color));
                textView.setText(getResources().getString(R.string.up_circle));
            } else {
                bottom.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.text_gray));
                textView.setText(getResources().getString(R.string.down_circle));
            }
            //设置客户Id   点击跳转客户详情
            helper.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withLong("userId", item.getCustomer().getId()).navigation();
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before toggling so that a later rebind, including the one after a
                    // timeline reply, knows which row to expand.
                    clickPosition = personList.indexOf(item);
                    LinearLayout itemView;
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        textView.setTextColor(getResources().getColor(R.color.text_gray));
                        textView.setText(getResources().getString(R.string.down_circle));
                    } else {

                        // A timeline that is already loaded is shown straight away with no
                        // request; otherwise one is fetched and the row stays collapsed until the
                        // reply rebinds it.
                        if (item.getTimeline() != null && !CollectionUtil.isEmpty(item.getTimeline().getEventPage().getElements())) {
                            bottom.removeAllViews();
                            for (Timeline.EventPageBean.ElementsBean bean : item.getTimeline().getEventPage().getElements()) {
                                itemView = (LinearLayout) getLayoutInflater().inflate(
                                        R.layout.item_dynamic_person_detail, null, false);
                                ((TextView) itemView.findViewById(R.id.tv_desc)).setText(bean.getContent());
                                ((TextView) itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(Long.valueOf(bean.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));

                                bottom.addView(itemView);
                            }
                            bottom.setVisibility(View.VISIBLE);
                            textView.setTextColor(getResources().getColor(R.color.main_color));
                            textView.setText(getResources().getString(R.string.up_circle));
                        } else {
                            // When both dates are empty, the request falls back to the default
                            // seven-day range ending today.
                            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                                endDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
                                startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6);
                            }
                            // The index is registered before sending, so the
                            // FETCH_PERSON_DETAIL_SUCCESS reply for it is accepted and then
                            // removed from the pending set.
                            detailPositions.add(personList.indexOf(item));
                            getService().getTianyanManager().timelineCustomer(personList.indexOf(item), item.getCustomer().getId(),
                                    startDate, endDate);
                        }

                    }
                }
            });
        }
    }


}
