/*
 * Shows a daily operations report. On create it fetches the current card, and that card's radar
 * status decides which report is fetched: the company report when the status is 1, the per-staff
 * report otherwise. Results arrive as EventBus events on the main thread. A report fills a ranking
 * list through MessageAdapter and a header of summary cells, and only after it succeeds is the
 * market trace requested; the trace's totals and top-five lists fill the rest of the header. The
 * header views are looked up once in initView and shared by every later handler, so initView must
 * run before any report event is handled.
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
import com.sdk.bean.card.Card;
import com.sdk.bean.report.CardRanks;
import com.sdk.bean.report.DayReport;
import com.sdk.bean.report.DayReportStuff;
import com.sdk.bean.report.DayReportTrace;
import com.sdk.event.card.CardEvent;
import com.sdk.event.report.ReportEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in fields: the bound views, the header views found in initView, and the card.
 * Each later step reads the card to choose between company and staff behaviour.
 */
public class OperationDailyCommonActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter for the ranking list. It also holds the header view, so data rows start at adapter
     * position 1.
     */
    private MessageAdapter mAdapter;

    /**
     * Header views looked up once from the inflated header layout in initView. initHeader and the
     * market-trace handler write to them, and they stay null until initView runs.
     */
    private TextView tv_name;
    private TextView tv_desc;
    private ImageView iv_avatar;
    private TextView tv_view_count;
    private TextView tv_view_add;
    private TextView tv_forward_count;
    private TextView tv_forward_add;
    private IconFontTextView tv_view_rise;
    private IconFontTextView tv_forward_rise;

    /**
     * Containers that initTraceContent clears and refills with at most five rows each, one for
     * views and one for forwards.
     */
    private LinearLayout ll_view_list;
    private LinearLayout ll_forward_list;


    /**
     * Container for the three two-cell summary rows that initContent or initStuffContent rebuild
     * on each report.
     */
    private LinearLayout ll_data;
    /**
     * Card from the last successful card fetch, null until then. A radar status of 1 on it selects
     * the company report, enables navigation from list rows, and is checked again when trace data
     * arrives.
     */
    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle,"运营日报");
        onBack(llLeft);
        // The dialog stays up across both the card fetch and the report fetch. It is dismissed
        // when the card fetch fails or when any report event arrives.
        showProgressDialog(mContext,"",true,null);
        // initView has to come after ButterKnife.bind because it uses rvList and refreshLayout,
        // and it ends by starting the card fetch.
        initView();
    }

    /**
     * 获取名片信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(CardEvent event) {
        // Events that arrive after the screen is no longer active are dropped, so no views are
        // touched then. A successful fetch that carries a card stores it and calls refresh, which
        // starts the report request; the dialog stays visible until that report answers.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                if (card != null) {
                    refresh();
                }
                break;
            // A failed card fetch requests no report, so the dialog is closed here and the message
            // is shown instead.
            case FETCH_DATA_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    private void initView() {
        // A row click opens the card detail screen with that row's card id, but only when the
        // card's radar status is 1; for any other status, or before the card has arrived, the
        // click does nothing.
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                    CardRanks cardCustomerBean = mAdapter.getItem(position);
                    ARouter.getInstance().build("/activity/OperationDailyA").withLong("cardId", cardCustomerBean.getCardId()).navigation();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds one dip of spacing between rows, converted to pixels for the current device.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);

        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there. addHeaderView then places it
        // above the data rows at adapter position 0.
        View headerView = getLayoutInflater().inflate(R.layout.layout_operation_header, (ViewGroup) rvList.getParent(), false);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_desc = headerView.findViewById(R.id.tv_desc);
        iv_avatar = headerView.findViewById(R.id.iv_avatar);
        tv_view_count = headerView.findViewById(R.id.tv_view_count);
        tv_view_add = headerView.findViewById(R.id.tv_view_add);
        tv_forward_count = headerView.findViewById(R.id.tv_forward_count);
        tv_forward_add = headerView.findViewById(R.id.tv_forward_add);
        ll_view_list = headerView.findViewById(R.id.ll_view_list);
        ll_forward_list = headerView.findViewById(R.id.ll_forward_list);
        tv_view_rise = headerView.findViewById(R.id.tv_view_rise);
        tv_forward_rise = headerView.findViewById(R.id.tv_forward_rise);
        ll_data = headerView.findViewById(R.id.ll_data);
        mAdapter.addHeaderView(headerView);


        // Pull-to-refresh and load-more are both off, so the list is filled once per report and
        // never paged.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Starts the chain of requests: card detail first, then the report chosen by refresh, then
        // the market trace once a report succeeds.
        getService().getCardManager().getCardDetail();
    }

    /**
     * 根据雷达状态刷新数据
     */
    private void refresh() {
        // Radar status 1 fetches the company report, answered by the FETCH_COMPANY_DATA events.
        // Any other status, including a card without a status object, fetches the staff report
        // with a null argument, answered by the FETCH_STUFF_DATA events.
        if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
            getService().getReportManager().dayReport();
        } else {
            getService().getReportManager().dayReportStuff(null);
        }
    }

    /**
     * 获取日报数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ReportEvent event) {
        // The dialog is closed before the isActive check, so it is dismissed even when the rest of
        // the event is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_COMPANY_DATA_SUCCESS:
                // A null company report shows the no-data view and hides the list. It breaks
                // before the trace request, so the header's trace figures are never filled.
                if (event.getDayReport() == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                    break;
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // The card ranks replace the list contents and the header is filled. Only then is
                // the market trace requested, with 0 as the argument here and null in the staff
                // branch.
                setData(true, event.getDayReport().getCardRanks());
                initHeader(event.getDayReport());
                getService().getReportManager().daymarketTrace(0l);
                break;
            // Failures only show a toast, so the screen keeps whatever it showed before.
            case FETCH_COMPANY_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_STUFF_DATA_SUCCESS:
                // Same handling as the company branch: a null staff report shows the no-data view
                // and skips the trace request.
                if (event.getDayReportStuff() == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                    break;
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                setData(true, event.getDayReportStuff().getCardRanks());
                initHeader(event.getDayReportStuff());
                getService().getReportManager().daymarketTrace(null);
                break;
            case FETCH_STUFF_DATA_FAILED:
                showToast(event.getMsg());
                break;
            // Whatever the radar status, a trace fills the same header views in the same way: the
            // view and forward totals, their rates with a percent sign, and a rise or fall marker
            // for each.
            case FETCH_MARKET_TRACE_SUCCESS:
                if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                    tv_view_count.setText(event.getDayReportTrace().getViewTotalCnt() + "");
                    tv_view_add.setText(event.getDayReportTrace().getViewRate() + "%");
                    // The marker compares getViewTotalCnt with getYViewTotalCnt. A difference of
                    // zero or less shows green with the fall icon, and anything above zero shows
                    // red_warn with the rise icon. For example, 120 against 100 gives 20, so red
                    // and rising; 100 against 100 gives 0, so green and falling.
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
                    if (event.getDayReportTrace().getForwardTotalCnt() - event.getDayReportTrace().getYForwardTotalCnt() <= 0) {
                        tv_forward_add.setTextColor(getResources().getColor(R.color.green));
                        tv_forward_rise.setText(R.string.fall);
                        tv_forward_rise.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_forward_add.setTextColor(getResources().getColor(R.color.red_warn));
                        tv_forward_rise.setText(R.string.rise);
                        tv_forward_rise.setTextColor(getResources().getColor(R.color.red_warn));
                    }
                    // A trace list is rebuilt only when it has entries; if it is empty or null,
                    // the container keeps the rows it already had. Type 0 lists view counts and
                    // type 1 lists forward counts.
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getViewList())) {
                        initTraceContent(ll_view_list, 0, event.getDayReportTrace().getViewList());
                    }
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getForwardList())) {
                        initTraceContent(ll_forward_list, 1, event.getDayReportTrace().getForwardList());
                    }
                } else {
                    tv_view_count.setText(event.getDayReportTrace().getViewTotalCnt() + "");
                    tv_view_add.setText(event.getDayReportTrace().getViewRate() + "%");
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
                    if (event.getDayReportTrace().getForwardTotalCnt() - event.getDayReportTrace().getYForwardTotalCnt() <= 0) {
                        tv_forward_add.setTextColor(getResources().getColor(R.color.green));
                        tv_forward_rise.setText(R.string.fall);
                        tv_forward_rise.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tv_forward_add.setTextColor(getResources().getColor(R.color.red_warn));
                        tv_forward_rise.setText(R.string.rise);
                        tv_forward_rise.setTextColor(getResources().getColor(R.color.red_warn));
                    }
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getViewList())) {
                        initTraceContent(ll_view_list, 0, event.getDayReportTrace().getViewList());
                    }
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getForwardList())) {
                        initTraceContent(ll_forward_list, 1, event.getDayReportTrace().getForwardList());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Accepts either report type and branches on its runtime class; any other object, including
     * null, leaves the header unchanged. Both branches show the stat date as a day only and load
     * the company logo cropped to a circle before building the summary rows.
     */
    private void initHeader(Object object) {

        if (object instanceof DayReport) {
            DayReport dayReport = (DayReport) object;
            tv_name.setText(dayReport.getCompanyName());
            tv_desc.setText(DateUtil.dateToString(dayReport.getStatDate(), DateUtil.DatePattern.ONLY_DAY));
            Glide.with(mContext)
                    .load(dayReport.getCompanyLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_avatar);
            initContent(dayReport.getItemList());
        } else if (object instanceof DayReportStuff) {
            DayReportStuff dayReport = (DayReportStuff) object;
            // The staff header puts the card name and the card's company-wide rank into one
            // sentence. The %d in the format needs an integral rank value.
            tv_name.setText(String.format("%s昨天综合排名全公司第%d, 再接再厉哦～", dayReport.getCardName(), dayReport.getCardRank()));
            tv_desc.setText(DateUtil.dateToString(dayReport.getStatDate(), DateUtil.DatePattern.ONLY_DAY));
            Glide.with(mContext)
                    .load(dayReport.getCompanyLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_avatar);
            initStuffContent(dayReport.getItemList());
        }
    }

    /**
     * Builds three rows of two cells from six titles, so itemList must hold at least six entries
     * in the same order as titles. Row i shows entries i*2 and i*2+1; for example, row 1 shows
     * entries 2 and 3. With fewer entries, List.get throws.
     */
    private void initContent(List<DayReport.ItemListBean> itemList) {
        String[] titles = {"新增客户数", "活跃客户数", "新增订单数", "活动报名数", "今日销售额", "平均客单价"};
        String[] desc = {"%s第一,带来%d人", "%s第一,活跃%d人", "%s第一,新增%d个", "%s第一,新增%d个", "%s第一,销售额¥%s", "%s第一,客单价¥%s"};
        // Clearing the container first stops repeated reports from stacking extra rows.
        ll_data.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Inflating with a null parent means the root's layout_ attributes are not applied, so
            // each row gets ll_data's default layout params when it is added.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_operation_data_item, null);
            TextView tv_left_label = view.findViewById(R.id.tv_left_label);
            TextView tv_right_label = view.findViewById(R.id.tv_right_label);
            TextView tv_left_count = view.findViewById(R.id.tv_left_count);
            TextView tv_right_count = view.findViewById(R.id.tv_right_count);
            TextView tv_left_rate = view.findViewById(R.id.tv_left_rate);
            TextView tv_right_rate = view.findViewById(R.id.tv_right_rate);
            IconFontTextView tv_left_rise = view.findViewById(R.id.tv_left_rise);
            IconFontTextView tv_right_rise = view.findViewById(R.id.tv_right_rise);
            TextView tv_left_desc = view.findViewById(R.id.tv_left_desc);
            TextView tv_right_desc = view.findViewById(R.id.tv_right_desc);

            tv_left_label.setText(titles[i * 2]);
            tv_right_label.setText(titles[i * 2 + 1]);

            // Row 2 holds entries 4 and 5, the money figures. Their counts go through Utils.cent2Y
            // and get a ¥ prefix, and their description formats use %s for the amount. Rows 0 and
            // 1 print raw counts and format the champion count with %d.
            if (i == 2) {
                tv_left_count.setText("¥" + Utils.cent2Y(itemList.get(i * 2).getYesterdayCnt()));
                tv_right_count.setText("¥" + Utils.cent2Y(itemList.get(i * 2 + 1).getYesterdayCnt()));
                // A champion count of zero or less hides the description with INVISIBLE rather
                // than GONE, so the cell keeps its space and the two cells stay aligned.
                if (itemList.get(i * 2).getChampionCardCnt() > 0) {
                    tv_left_desc.setText(String.format(desc[i * 2], itemList.get(i * 2).getChampionCardName(), Utils.cent2Y(itemList.get(i * 2).getChampionCardCnt())));
                } else {
                    tv_left_desc.setVisibility(View.INVISIBLE);
                }
                if (itemList.get(i * 2 + 1).getChampionCardCnt() > 0) {
                    tv_right_desc.setText(String.format(desc[i * 2 + 1], itemList.get(i * 2 + 1).getChampionCardName(), Utils.cent2Y(itemList.get(i * 2 + 1).getChampionCardCnt())));
                } else {
                    tv_right_desc.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_left_count.setText(itemList.get(i * 2).getYesterdayCnt() + "");
                tv_right_count.setText(itemList.get(i * 2 + 1).getYesterdayCnt() + "");
                if (itemList.get(i * 2).getChampionCardCnt() > 0) {
                    tv_left_desc.setText(String.format(desc[i * 2], itemList.get(i * 2).getChampionCardName(), itemList.get(i * 2).getChampionCardCnt()));
                } else {
                    tv_left_desc.setVisibility(View.INVISIBLE);
                }
                if (itemList.get(i * 2 + 1).getChampionCardCnt() > 0) {
                    tv_right_desc.setText(String.format(desc[i * 2 + 1], itemList.get(i * 2 + 1).getChampionCardName(), itemList.get(i * 2 + 1).getChampionCardCnt()));
                } else {
                    tv_right_desc.setVisibility(View.INVISIBLE);
                }
            }

            // Each cell's colour and icon compare getYesterdayCnt with getBeforeYesterdayCnt: a
            // change of zero or less is green and falling, anything greater is red_warn and
            // rising. The rate text itself comes straight from getRate.
            if (itemList.get(i * 2).getYesterdayCnt() - itemList.get(i * 2).getBeforeYesterdayCnt() <= 0) {
                tv_left_rate.setTextColor(getResources().getColor(R.color.green));
                tv_left_rise.setText(R.string.fall);
                tv_left_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_left_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_left_rise.setText(R.string.rise);
                tv_left_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            if (itemList.get(i * 2 + 1).getYesterdayCnt() - itemList.get(i * 2 + 1).getBeforeYesterdayCnt() <= 0) {
                tv_right_rate.setTextColor(getResources().getColor(R.color.green));
                tv_right_rise.setText(R.string.fall);
                tv_right_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_right_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_right_rise.setText(R.string.rise);
                tv_right_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            tv_left_rate.setText(itemList.get(i * 2).getRate() + "%");
            tv_right_rate.setText(itemList.get(i * 2 + 1).getRate() + "%");


            ll_data.addView(view);
        }
    }


    /**
     * Staff version of initContent. It uses the same six titles, the same six-entry requirement
     * and the same rise/fall rule, but each description shows the card's own rank for that figure
     * instead of the company champion.
     */
    private void initStuffContent(List<DayReportStuff.ItemListBean> itemList) {
        String[] titles = {"新增客户数", "活跃客户数", "新增订单数", "活动报名数", "今日销售额", "平均客单价"};

        ll_data.removeAllViews();
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_operation_data_item, null);
            TextView tv_left_label = view.findViewById(R.id.tv_left_label);
            TextView tv_right_label = view.findViewById(R.id.tv_right_label);
            TextView tv_left_count = view.findViewById(R.id.tv_left_count);
            TextView tv_right_count = view.findViewById(R.id.tv_right_count);
            TextView tv_left_rate = view.findViewById(R.id.tv_left_rate);
            TextView tv_right_rate = view.findViewById(R.id.tv_right_rate);
            IconFontTextView tv_left_rise = view.findViewById(R.id.tv_left_rise);
            IconFontTextView tv_right_rise = view.findViewById(R.id.tv_right_rise);
            TextView tv_left_desc = view.findViewById(R.id.tv_left_desc);
            TextView tv_right_desc = view.findViewById(R.id.tv_right_desc);

            tv_left_label.setText(titles[i * 2]);
            tv_right_label.setText(titles[i * 2 + 1]);

            // Entries 4 and 5 are money values, converted with Utils.cent2Y and prefixed with ¥;
            // the other four entries print raw counts.
            if (i == 2) {
                tv_left_count.setText("¥" + Utils.cent2Y(itemList.get(i * 2).getYesterdayCnt()));
                tv_right_count.setText("¥" + Utils.cent2Y(itemList.get(i * 2 + 1).getYesterdayCnt()));
            } else {
                tv_left_count.setText(itemList.get(i * 2).getYesterdayCnt() + "");
                tv_right_count.setText(itemList.get(i * 2 + 1).getYesterdayCnt() + "");
            }

            if (itemList.get(i * 2).getYesterdayCnt() - itemList.get(i * 2).getBeforeYesterdayCnt() <= 0) {
                tv_left_rate.setTextColor(getResources().getColor(R.color.green));
                tv_left_rise.setText(R.string.fall);
                tv_left_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_left_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_left_rise.setText(R.string.rise);
                tv_left_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            if (itemList.get(i * 2 + 1).getYesterdayCnt() - itemList.get(i * 2 + 1).getBeforeYesterdayCnt() <= 0) {
                tv_right_rate.setTextColor(getResources().getColor(R.color.green));
                tv_right_rise.setText(R.string.fall);
                tv_right_rise.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_right_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_right_rise.setText(R.string.rise);
                tv_right_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            tv_left_rate.setText(itemList.get(i * 2).getRate() + "%");
            tv_right_rate.setText(itemList.get(i * 2 + 1).getRate() + "%");

            // A rank of zero or less sets the description to an empty string instead of hiding the
            // view.
            if (itemList.get(i * 2).getCardRank() > 0) {
                tv_left_desc.setText(String.format("排名第%d", itemList.get(i * 2).getCardRank()));
            } else {
                tv_left_desc.setText("");
            }

            if (itemList.get(i * 2 + 1).getCardRank() > 0) {
                tv_right_desc.setText(String.format("排名第%d", itemList.get(i * 2 + 1).getCardRank()));
            } else {
                tv_right_desc.setText("");
            }
            ll_data.addView(view);
        }
    }

    /**
     * Rebuilds parent with up to five rows from traceList, each numbered from 1. Type 0 shows the
     * eye icon with view counts; any other type shows the share icon with forward counts.
     */
    private void initTraceContent(ViewGroup parent, final int type, List<DayReportTrace.ListBean> traceList) {
        parent.removeAllViews();
        // The loop returns once it passes the end of a non-empty list. A list of three entries
        // yields rows 1 to 3 and returns at i = 3, and a longer list shows only its first five
        // entries. Both callers pass only non-empty lists.
        for (int i = 0; i < 5; i++) {
            if (!CollectionUtil.isEmpty(traceList) && i > traceList.size() - 1) {
                return;
            }
            final DayReportTrace.ListBean listBean = traceList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_operation_resource_item, null);
            TextView tv_resource_name = view.findViewById(R.id.tv_resource_name);
            TextView tv_view_share_count = view.findViewById(R.id.tv_view_share_count);
            IconFontTextView tv_view_share = view.findViewById(R.id.tv_view_share);
            tv_resource_name.setText((i + 1) + ".  " + traceList.get(i).getName());
            if (type == 0) {
                tv_view_share.setText(R.string.eye);
                tv_view_share_count.setText(traceList.get(i).getViewCnt() + "");
            } else {
                tv_view_share.setText(R.string.share);
                tv_view_share_count.setText(traceList.get(i).getForwardCnt() + "");
            }
            // The type and bean are held in finals so each row's click listener uses that row's
            // values.
            final int itemType = traceList.get(i).getType();
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The item type picks the destination. Type 2 opens the resource detail with
                    // type 1 and the item's own detail URL; type 4 opens it with type 0 and a URL
                    // built from AppConstants.PRODUCT plus the id; type 5 opens the activity
                    // detail and type 6 the promotion detail, both with the id. Any other type
                    // ignores the click.
                    switch (itemType) {
                        case 2:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", listBean.getId())
                                    .withString("detailUrl", listBean.getDetailUrl())
                                    .navigation();
                            break;
                        case 4:
                            String url = AppConstants.PRODUCT + listBean.getId();
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", listBean.getId())
                                    .withString("detailUrl", url)
                                    .navigation();
                            break;
                        case 5:
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", listBean.getId())
                                    .navigation();
                            break;
                        case 6:
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", listBean.getId())
                                    .navigation();
                            break;
                    }
                }
            });

            parent.addView(view);
        }
    }

    /**
     * With isNew set, the adapter's data is replaced by data as given. Otherwise data is appended
     * only when it has entries, so a null or empty list changes nothing. This screen always passes
     * true.
     */
    private void setData(boolean isNew, List data) {
        final int size = null == data ? 0 : data.size();
        if (isNew) {
            mAdapter.setNewData(data);

        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Adapter for the ranking rows, one CardRanks per row. It starts with null data and is filled
     * through setData.
     */
    class MessageAdapter extends BaseQuickAdapter<CardRanks, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_dayreport_rank, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CardRanks data) {
            // The count text formats getCustomerCnt with %d, so that value must be integral.
            helper.setText(R.id.tv_name,data.getCardName());
            helper.setText(R.id.tv_count, String.format("当日获客%d人", data.getCustomerCnt()));
            // Crown and rank are both hidden first because row views are reused. The switch below
            // then shows exactly one of them.
            helper.getView(R.id.tv_crown).setVisibility(View.GONE);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
            // Adapter positions count the header as 0, so position 1 is the first ranked card.
            // Positions 1, 2 and 3 get a crown in red_warn, green and gold; from position 4 on,
            // the position itself is shown as the rank, so the fifth card, at position 5, shows
            // "5".
            switch (helper.getAdapterPosition()) {
                case 1:
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.red_warn));
                    break;
                case 2:
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.green));
                    break;
                case 3:
                    helper.getView(R.id.tv_crown).setVisibility(View.VISIBLE);
                    ((IconFontTextView) helper.getView(R.id.tv_crown)).setTextColor(getResources().getColor(R.color.gold));
                    break;
                default:
                    helper.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rank, helper.getAdapterPosition() + "");
                    break;
            }
            // Loads the card logo cropped to a circle, showing the default avatar while it loads.
            Glide.with((Context) mContext)
                    .load(data.getCardLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_my_avatar)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
