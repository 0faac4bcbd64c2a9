/*
 * Shows a daily operations report for the card given by cardId, and also a company ranking list
 * when cardId is not positive. onCreate binds the views, injects cardId and builds a RecyclerView
 * whose adapter header holds the report summary, then requests the stuff report. Results come back
 * as ReportEvent objects, which onDataSynEvent handles on the main thread. A stuff-success event
 * fills the header's name, date, logo and six-metric grid, fills the ranking list when there is no
 * card, and only then requests the market trace. A trace-success event fills the view and forward
 * totals and lists up to five top resources for each, with taps routed to detail pages.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.report.CardRanks;
import com.sdk.bean.report.DayReportStuff;
import com.sdk.bean.report.DayReportTrace;
import com.sdk.event.report.ReportEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this activity under this path, and callers can supply the card through a "cardId"
 * long extra.
 */
@Route(path = "/activity/OperationDailyA")
public class OperationDailyActivity extends BaseActivity {

    /**
     * When this is 0 or negative, the screen shows the ranking list under its title; when it is
     * positive, the list title is hidden and only the header report appears.
     */
    @Autowired(name = "cardId")
    long cardId;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * This adapter holds the ranking rows, and the report header is attached to it as its header
     * view.
     */
    private MessageAdapter mAdapter;

    /**
     * The fields from here down point into the inflated header and are null until initView runs,
     * so any report event handled before then would fail on them.
     */
    private TextView tv_name;
    private TextView tv_desc;
    private ImageView iv_avatar;
    private TextView tv_view_count;
    private TextView tv_view_add;
    private TextView tv_forward_count;
    private TextView tv_forward_add;
    private LinearLayout ll_view_list;
    private LinearLayout ll_forward_list;
    private IconFontTextView tv_view_rise;
    private IconFontTextView tv_forward_rise;
    private LinearLayout ll_data;
    private TextView tv_list_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        // This injection must happen before initView, because initView calls refresh(), which
        // sends cardId with the report request, and without it the request would carry 0.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "运营日报");
        onBack(llLeft);
        initView();
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets a 1dp gap, converted to pixels for the current screen density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);

        // Passing rvList's parent with attach set to false only supplies layout params, and the
        // adapter attaches the header itself below.
        View header = getLayoutInflater().inflate(R.layout.layout_operation_header, (ViewGroup) rvList.getParent(), false);
        tv_name = (TextView) header.findViewById(R.id.tv_name);
        tv_desc = (TextView) header.findViewById(R.id.tv_desc);
        iv_avatar = (ImageView) header.findViewById(R.id.iv_avatar);
        tv_view_count = (TextView) header.findViewById(R.id.tv_view_count);
        tv_view_add = (TextView) header.findViewById(R.id.tv_view_add);
        tv_forward_count = (TextView) header.findViewById(R.id.tv_forward_count);
        tv_forward_add = (TextView) header.findViewById(R.id.tv_forward_add);
        ll_view_list = (LinearLayout) header.findViewById(R.id.ll_view_list);
        ll_forward_list = (LinearLayout) header.findViewById(R.id.ll_forward_list);
        tv_view_rise = (IconFontTextView) header.findViewById(R.id.tv_view_rise);
        tv_forward_rise = (IconFontTextView) header.findViewById(R.id.tv_forward_rise);
        ll_data = (LinearLayout) header.findViewById(R.id.ll_data);
        tv_list_title = (TextView) header.findViewById(R.id.tv_list_title);

        // As the adapter header, this view takes adapter position 0, so the ranking rows start at
        // position 1, which MessageAdapter.convert relies on.
        mAdapter.addHeaderView(header);
        // Pull-to-refresh and load-more are both disabled, so the report is loaded exactly once,
        // through the refresh() call below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refresh();
    }

    private void refresh() {
        // The reply comes back as a ReportEvent with FETCH_STUFF_DATA_SUCCESS or
        // FETCH_STUFF_DATA_FAILED, which onDataSynEvent handles.
        getService().getReportManager().dayReportStuff(cardId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ReportEvent event) {
        // While the activity is not active, events are dropped and no views are touched.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_STUFF_DATA_SUCCESS:
                // A null report swaps the list area for the no-data panel; a non-null report shows
                // the list area again.
                if (event.getDayReportStuff() == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // With no card selected, the ranking list is replaced by the report's cardRanks,
                // or by null when the report itself is missing.
                if (cardId <= 0){
                    tv_list_title.setVisibility(View.VISIBLE);
                    setData(true, event.getDayReportStuff() == null ? null : event.getDayReportStuff().getCardRanks());
                }else {
                    tv_list_title.setVisibility(View.GONE);
                }
                // A null report reaches initHeader as well, and there the instanceof check fails,
                // so the header stays as it was.
                initHeader(event.getDayReportStuff());
                // The trace is requested only after a successful stuff reply, so a failed stuff
                // fetch shows a toast and stops without loading any trace.
                getService().getReportManager().daymarketTrace(cardId);
                break;
            case FETCH_STUFF_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_MARKET_TRACE_SUCCESS:
                if (event.getDayReportTrace() == null) {
                    break;
                }
                tv_view_count.setText(event.getDayReportTrace().getViewTotalCnt() + "");
                tv_view_add.setText(event.getDayReportTrace().getViewRate() + "%");
                // This compares today's total with the previous total. For example, 120 against
                // 100 gives 20, which is positive, so the text turns red with the rise icon; equal
                // totals give 0 and turn green with the fall icon. The percentage text comes from
                // getViewRate and does not depend on this comparison.
                if (event.getDayReportTrace().getViewTotalCnt() - event.getDayReportTrace().getYViewTotalCnt() <= 0) {
                    tv_view_add.setTextColor(getResources().getColor(R.color.green));
                    tv_view_rise.setText(R.string.fall);
                    tv_view_rise.setTextColor(getResources().getColor(R.color.green));
                } else {
                    tv_view_add.setTextColor(getResources().getColor(R.color.red_warn));
                    tv_view_rise.setText(R.string.rise);
                    tv_view_rise.setTextColor(getResources().getColor(R.color.red_warn));
                }
                tv_forward_count.setText(event.getDayReportTrace().getForwardTotalCnt() + "");
                tv_forward_add.setText(event.getDayReportTrace().getForwardRate() + "%");
                // The forward totals use the same rule: a difference of 0 or less shows green with
                // fall, and anything above 0 shows red with rise.
                if (event.getDayReportTrace().getForwardTotalCnt() - event.getDayReportTrace().getYForwardTotalCnt() <= 0) {
                    tv_forward_add.setTextColor(getResources().getColor(R.color.green));
                    tv_forward_rise.setText(R.string.fall);
                    tv_forward_rise.setTextColor(getResources().getColor(R.color.green));
                } else {
                    tv_forward_add.setTextColor(getResources().getColor(R.color.red_warn));
                    tv_forward_rise.setText(R.string.rise);
                    tv_forward_rise.setTextColor(getResources().getColor(R.color.red_warn));
                }

                // A list is rebuilt only when it has entries, so an empty or null list leaves the
                // rows from any earlier trace on screen.
                if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getViewList())) {
                    // Type 0 gives the view list eye icons, and type 1, used for the forward list,
                    // gives it share icons.
                    initTraceContent(ll_view_list, 0, event.getDayReportTrace().getViewList());
                }
                if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getForwardList())) {
                    initTraceContent(ll_forward_list, 1, event.getDayReportTrace().getForwardList());
                }
                break;
            default:
                break;
        }
    }

    /**
     * This takes an Object and acts only on a DayReportStuff; null or any other type leaves the
     * header untouched.
     */
    private void initHeader(Object obj) {
        if (obj instanceof DayReportStuff) {
            DayReportStuff bean = (DayReportStuff) obj;
            tv_name.setText(String.format("%s昨天综合排名全公司第%d, 再接再厉哦～", bean.getCardName(), bean.getCardRank()));
            // statDate is passed through Long.valueOf and then formatted as a date with only the
            // day part.
            tv_desc.setText(DateUtil.dateToString(Long.valueOf(bean.getStatDate()), DateUtil.DatePattern.ONLY_DAY));
            // The company logo is loaded through Glide and cropped to a circle by
            // GlideCircleTransform.
            Glide.with(mContext)
                    .load(bean.getCompanyLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_avatar);
            List<DayReportStuff.ItemListBean> list = bean.getItemList();
            initContent(list);
        }
    }

    /**
     * This expects at least six items, in the same order as the labels: the loop reads indices 0
     * to 5, so a shorter list throws IndexOutOfBoundsException and a null list throws
     * NullPointerException.
     */
    private void initContent(List<DayReportStuff.ItemListBean> datas) {
        // Row i takes labels[2i] on the left and labels[2i+1] on the right, so row 1 uses indices
        // 2 and 3.
        String[] labels = new String[]{"新增客户数", "活跃客户数", "新增订单数", "活动报名数", "今日销售额", "平均客单价"};
        // Removing the old rows first stops a second report from stacking a second grid under the
        // first.
        ll_data.removeAllViews();
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from((Context) this).inflate(R.layout.layout_operation_data_item, null);
            TextView tv_left_label = (TextView) view.findViewById(R.id.tv_left_label);
            TextView tv_right_label = (TextView) view.findViewById(R.id.tv_right_label);
            TextView tv_left_count = (TextView) view.findViewById(R.id.tv_left_count);
            TextView tv_right_count = (TextView) view.findViewById(R.id.tv_right_count);
            TextView tv_left_rate = (TextView) view.findViewById(R.id.tv_left_rate);
            TextView tv_right_rate = (TextView) view.findViewById(R.id.tv_right_rate);
            IconFontTextView tv_left_rise = (IconFontTextView) view.findViewById(R.id.tv_left_rise);
            IconFontTextView tv_right_rise = (IconFontTextView) view.findViewById(R.id.tv_right_rise);
            TextView tv_left_desc = (TextView) view.findViewById(R.id.tv_left_desc);
            TextView tv_right_desc = (TextView) view.findViewById(R.id.tv_right_desc);

            tv_left_label.setText(labels[i * 2]);
            tv_right_label.setText(labels[i * 2 + 1]);
            // Only the third row, items 4 and 5, passes its values through Utils.cent2Y and adds a
            // ¥ prefix; rows 0 and 1 show the raw counts.
            if (i == 2) {
                tv_left_count.setText("¥" + Utils.cent2Y(datas.get(i * 2).getYesterdayCnt()));
                tv_right_count.setText("¥" + Utils.cent2Y(datas.get(i * 2 + 1).getYesterdayCnt()));
            } else {
                tv_left_count.setText("" + datas.get(i * 2).getYesterdayCnt());
                tv_right_count.setText("" + datas.get(i * 2 + 1).getYesterdayCnt());
            }
            // Each cell is colored by yesterday's count minus the count from the day before: 0 or
            // less gives green with fall, and more than 0 gives red with rise.
            if (datas.get(i * 2).getYesterdayCnt() - datas.get(i * 2).getBeforeYesterdayCnt() <= 0) {
                tv_left_rate.setTextColor(getResources().getColor(R.color.green));
                tv_left_rise.setText(R.string.fall);
                tv_left_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_left_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_left_rise.setText(R.string.rise);
                tv_left_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            if (datas.get(i * 2 + 1).getYesterdayCnt() - datas.get(i * 2 + 1).getBeforeYesterdayCnt() <= 0) {
                tv_right_rate.setTextColor(getResources().getColor(R.color.green));
                tv_right_rise.setText(R.string.fall);
                tv_right_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_right_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_right_rise.setText(R.string.rise);
                tv_right_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }

            // The rate text comes straight from getRate and is set apart from the color choice
            // above.
            tv_left_rate.setText(datas.get(i * 2).getRate() + "%");
            tv_right_rate.setText(datas.get(i * 2 + 1).getRate() + "%");

            // A rank of 0 or below leaves the description empty instead of showing a rank text.
            if (datas.get(i * 2).getCardRank() > 0) {
                tv_left_desc.setText(String.format("排名第%d", datas.get(i * 2).getCardRank()));
            } else {
                tv_left_desc.setText("");
            }
            if (datas.get(i * 2 + 1).getCardRank() > 0) {
                tv_right_desc.setText(String.format("排名第%d", datas.get(i * 2 + 1).getCardRank()));
            } else {
                tv_right_desc.setText("");
            }

            ll_data.addView(view);
        }
    }

    /**
     * This fills viewParent with up to five numbered resource rows, and each row opens a detail
     * page chosen by its resource type when tapped.
     */
    private void initTraceContent(ViewGroup viewParent, final int type, List<DayReportTrace.ListBean> datas) {
        viewParent.removeAllViews();
        for (int i = 0; i < 5; i++) {
            // The loop ends once i passes the last index; with three items it returns at i = 3, so
            // three rows are shown.
            if (!CollectionUtil.isEmpty(datas) && i > datas.size() - 1) {
                return;
            }
            // The item is captured as final so the click listener can read its id and detailUrl
            // later.
            final DayReportTrace.ListBean bean = datas.get(i);
            View view = LayoutInflater.from((Context) this).inflate(R.layout.layout_operation_resource_item, null);
            TextView tv_resource_name = (TextView) view.findViewById(R.id.tv_resource_name);
            TextView tv_view = (TextView) view.findViewById(R.id.tv_view_share_count);
            IconFontTextView tv_view_share = (IconFontTextView) view.findViewById(R.id.tv_view_share);

            // Rows are numbered from 1, so the first item shows as "1.  name".
            tv_resource_name.setText((i + 1) + ".  " + datas.get(i).getName());
            if (type == 0) {
                tv_view_share.setText(R.string.eye);
                tv_view.setText(datas.get(i).getViewCnt() + "");
            } else {
                tv_view_share.setText(R.string.share);
                tv_view.setText(datas.get(i).getViewCnt() + "");
            }
            // The type is read now and captured, so a tap uses the value the item had when the row
            // was built.
            final int resourceType = datas.get(i).getType();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the detail page matching the resource type
                    switch (resourceType) {
                        // Type 2 opens ResourceDetailA with type 1 and the item's own detailUrl.
                        case 2:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", bean.getId())
                                    .withString("detailUrl", bean.getDetailUrl())
                                    .navigation();
                            break;
                        case 4:
                            // Type 4 opens the same page with type 0 and a URL made by appending
                            // the id to AppConstants.PRODUCT.
                            String productUrl = AppConstants.PRODUCT + bean.getId();
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", bean.getId())
                                    .withString("detailUrl", productUrl)
                                    .navigation();
                            break;
                        case 5:
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", bean.getId())
                                    .navigation();
                            break;
                        case 6:
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", bean.getId())
                                    .navigation();
                            break;
                        // Any type other than 2, 4, 5 or 6 makes the row ignore taps.
                        default:
                            break;
                    }

                }
            });

            viewParent.addView(view);
        }
    }

    /**
     * With isRefresh set, the adapter data is replaced, even by a null list; otherwise the list is
     * appended only when it has entries. In this file it is only ever called with true.
     */
    private void setData(boolean isRefresh, List list) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
    }

    /**
     * This adapter renders one ranking row per CardRanks item and starts with no data.
     */
    class MessageAdapter extends BaseQuickAdapter<CardRanks, BaseViewHolder> {
        public MessageAdapter() {
            super(R.layout.item_dayreport_rank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardRanks item) {
            helper.setText(R.id.tv_name, item.getCardName());
            helper.setText(R.id.tv_count, String.format("当日获客%d人", item.getCustomerCnt()));
            // Both markers are hidden first because row holders are reused, and the switch below
            // turns exactly one of them back on.
            helper.getView(R.id.tv_crown).setVisibility(View.GONE);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
            // Positions count the header as 0, so the first three ranked items, at positions 1 to
            // 3, get red, green and gold crowns. From the fourth item on, the position itself is
            // the rank, so the fifth item shows "5".
            switch (helper.getAdapterPosition()) {
                case 1: {
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.red_warn));
                    break;
                }
                case 2: {
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.green));
                    break;
                }
                case 3: {
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.gold));
                    break;
                }
                default: {
                    helper.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rank, helper.getAdapterPosition() + "");
                    break;
                }
            }
            // Each card logo is loaded into a circle, with default_my_avatar shown until it
            // arrives.
            Glide.with((Context) mContext)
                    .load(item.getCardLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_my_avatar)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
