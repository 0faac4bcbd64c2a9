/*
 * Shows a paged list of customers with how often each interacted with the user, filtered by an
 * optional date range, where each row can expand to show that customer's timeline events. Requests
 * go out through getService().getTianyanManager() and come back as TianyanEvent on the main thread
 * to onDataSynEvent, which either rebuilds personList or appends to it. The page counter p, the
 * date range fields and clickPosition are shared by the request methods, the event handler and the
 * adapter's click listeners. initData runs from onViewCreated and must finish before any event
 * touches the adapter or header views.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianyanPersonFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Next page to request: refresh sets it to 1 and each setData call adds one, so after page 1
     * loads, loadMore asks for page 2.
     */
    private int p = 1;
    /**
     * An empty start and end date means no range has been picked; the header then shows the
     * seven-day label, and expanding a row fills both fields with today and six days earlier.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The adapter is given this same list through setNewData, and rows find their own index in it
     * with indexOf.
     */
    private List<Person.CustomerPageBean.ElementsBean> personList = new ArrayList<>();
    private TextView tv_date_range;
    private BaseQuickAdapter mAdapter;
    private LinearLayout ll_date;
    /**
     * personList index of the row whose arrow was tapped last, or -1 after that row is collapsed or
     * the list reloads. The value -1 matches no row, so nothing starts expanded.
     */
    private int clickPosition = -1;

    public TianyanPersonFragment() {
        // Required empty public constructor
    }

    public static TianyanPersonFragment newInstance(int position) {
        TianyanPersonFragment fragment = new TianyanPersonFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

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
        // Unbinding sets the bound view fields to null, which is why onDataSynEvent checks
        // refreshLayout before using it.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        // Pull-to-refresh is off, so reloads come only from becoming visible, picking dates or
        // loading more at the bottom.
        refreshLayout.setEnableRefresh(false);
        mAdapter = new MyAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        // The parent is passed only for layout parameters; the adapter attaches the header view
        // itself.
        View view = getLayoutInflater().inflate(R.layout.dynamic_person_header, (ViewGroup) rvList.getParent(), false);
        tv_date_range = view.findViewById(R.id.tv_date_range);
        ll_date = view.findViewById(R.id.ll_date);
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getFragmentManager(), "date");
                dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String startDate, String endDate) {
                        // The picked dates replace the fields before refresh, so later page loads
                        // use them too; the progress dialog is closed in onDataSynEvent.
                        TianyanPersonFragment.this.startDate = startDate;
                        TianyanPersonFragment.this.endDate = endDate;
                        showProgressDialog(getContext(), "", true, null);
                        refresh();
                    }
                });
            }
        });
        mAdapter.addHeaderView(view);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Page 1 replaces the list, so the counter and the tapped row are reset before the request.
     */
    private void refresh() {
        p = 1;
        clickPosition = -1;
        // The request is asynchronous, and its result arrives later in onDataSynEvent.
        getService().getTianyanManager().person(startDate, endDate, p);
    }

    private void loadMore() {
        // Uses p as setData left it, so it asks for the page after the last one that loaded.
        getService().getTianyanManager().person(startDate, endDate, p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        // The dialog and both spinners are stopped before the isActive check, so they stop even
        // when the result itself is ignored.
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_PERSON_SUCCESS:
                // Page 1 replaces the whole list, and an empty result still goes to setData, which
                // clears the rows left over from before.
                if (event.getPage() == 1) {
                    personList.clear();
                    if (event.getPerson() == null ||
                            CollectionUtil.isEmpty(event.getPerson().getCustomerPage().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodata.setText("'");
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        personList.addAll(event.getPerson().getCustomerPage().getElements());
                    }
                    setData(true, personList);
                } else if (event.getPerson() != null &&
                        !CollectionUtil.isEmpty(event.getPerson().getCustomerPage().getElements())) {
                    // The adapter holds personList itself, so addData appends the new page to it
                    setData(false, event.getPerson().getCustomerPage().getElements());
                }
                // The seven-day label is shown when the event has no dates, or when the chosen
                // range is exactly today back to six days earlier; any other range is shown as
                // start, separator, end.
                if (TextUtils.isEmpty(event.getStartDate()) || TextUtils.isEmpty(event.getEndDate()) ||
                        (endDate.equals(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY)) &&
                        startDate.equals(DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6)))) {
                    tv_date_range.setText("七天内互动的行为统计");
                } else {
                    tv_date_range.setText(event.getStartDate() + "至" + event.getEndDate() + "互动的行为统计");
                }
                break;
            case FETCH_PERSON_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_PERSON_DETAIL_SUCCESS:
                // A detail reply is used only for the row still waiting to expand and only if that
                // index still exists, so a reply that comes after a collapse or a reload
                // (clickPosition -1) is dropped.
                if (clickPosition < 0 || event.getPosition() != clickPosition || event.getPosition() >= personList.size()) {
                    break;
                }
                personList.get(event.getPosition()).setTimeline(event.getTimeline());
                rvList.setHasFixedSize(true);
                mAdapter.notifyDataSetChanged();
                // Adapter positions include header views, so the header count is added; with one
                // header, list index 3 scrolls to adapter position 4.
                rvList.smoothScrollToPosition(event.getPosition() + mAdapter.getHeaderLayoutCount());
                break;
        }
    }

    /**
     * p is raised on every call, even for an empty first page, but a load-more that returns
     * nothing never reaches here, so the next attempt asks for the same page again.
     */
    private void setData(boolean isRefresh, List data) {
        p++;

        int size = (data == null) ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * The expanded state is worked out from clickPosition on each bind instead of being kept on
     * the view, so recycled views show the right state.
     */
    class MyAdapter extends BaseQuickAdapter<Person.CustomerPageBean.ElementsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_dynamic_person, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, Person.CustomerPageBean.ElementsBean item) {
            // The name and the count are put into coloured font tags, and Html.fromHtml turns the
            // HTML into styled text.
            holder.setText(R.id.tv_desc, Html.fromHtml(String.format("<font color='#002766'>%s</font>跟你在小程序上互动了<font color='#002766'>%s</font>次", item.getCustomer().getName(), String.valueOf(item.getCount()))));
            // Glide is not started for an activity that is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with((Context) mContext).load(item.getCustomer().getAvatar())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) holder.getView(R.id.iv_pic));
            }
            LinearLayout bottom = holder.getView(R.id.ll_person_detail);
            IconFontTextView textView = holder.getView(R.id.tv_down_arrow);
            //如果是点击的详情
            if (clickPosition == personList.indexOf(item) && item.getTimeline() != null && !CollectionUtil.isEmpty(item.getTimeline().getEventPage().getElements())) {
                // The holder may be reused, so earlier detail lines are removed before this row's
                // events are added.
                bottom.removeAllViews();
                for (Timeline.EventPageBean.ElementsBean elementsBean : item.getTimeline().getEventPage().getElements()) {
                    LinearLayout detail = (LinearLayout) getLayoutInflater().inflate(R.layout.item_dynamic_person_detail, null, false);
                    ((TextView) detail.findViewById(R.id.tv_desc)).setText(elementsBean.getContent());
                    ((TextView) detail.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(Long.valueOf(elementsBean.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));
                    bottom.addView(detail);
                }
                bottom.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.main_color));
                textView.setText(getResources().getString(R.string.up_circle));
            } else {
                bottom.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.text_gray));
                textView.setText(getResources().getString(R.string.down_circle));
            }

            holder.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转用户详情
                    ARouter.getInstance().build("/activity/myCustomerDetailA")
                            .withLong("userId", item.getCustomer().getId())
                            .navigation();
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickPosition is set before any request so that the detail reply can be
                    // matched to this row; tapping an open row collapses it and resets
                    // clickPosition to -1.
                    clickPosition = personList.indexOf(item);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        clickPosition = -1;
                        bottom.setVisibility(View.GONE);
                        textView.setTextColor(getResources().getColor(R.color.text_gray));
                        textView.setText(getResources().getString(R.string.down_circle));
                    } else {
                        // A timeline that has already been loaded is expanded at once without
                        // another request.
                        if (item.getTimeline() != null && !CollectionUtil.isEmpty(item.getTimeline().getEventPage().getElements())) {
                            bottom.removeAllViews();
                            for (Timeline.EventPageBean.ElementsBean elementsBean : item.getTimeline().getEventPage().getElements()) {
                                LinearLayout detail = (LinearLayout) getLayoutInflater().inflate(R.layout.item_dynamic_person_detail, null, false);
                                ((TextView) detail.findViewById(R.id.tv_desc)).setText(elementsBean.getContent());
                                ((TextView) detail.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(Long.valueOf(elementsBean.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));
                                bottom.addView(detail);
                            }
                            bottom.setVisibility(View.VISIBLE);
                            textView.setTextColor(getResources().getColor(R.color.main_color));
                            textView.setText(getResources().getString(R.string.up_circle));
                        } else {
                            // With no range picked, the last seven days are used, and they stay in
                            // the fields, so later refreshes use that range too and still get the
                            // seven-day label.
                            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                                endDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
                                //按的是7天详情
                                startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6);
                            }
                            // The row's list index goes out with the request and comes back as
                            // event.getPosition(), which onDataSynEvent compares with
                            // clickPosition.
                            getService().getTianyanManager().timelineCustomer(personList.indexOf(item), item.getCustomer().getId(), startDate, endDate);
                        }
                    }
                }
            });
        }
    }
}
