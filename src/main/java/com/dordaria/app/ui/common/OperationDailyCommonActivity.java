/*
 * Shows a daily report screen: a ranked list of cards under a header of summary metrics and two
 * top-five resource lists, all filled from EventBus events. onCreate binds the views, shows a
 * progress dialog and, through initView, requests the card detail. The resulting CardEvent stores
 * the card, and refresh() asks for the company report when the card's radar status is 1 and the
 * personal report otherwise. A successful report event fills the ranking list and the header, then
 * requests the market trace, whose event fills the view and forward counters and the resource
 * lists. The card field is shared state: the report choice, list item clicks and trace rendering
 * all test its radar status, and it is set before any report request goes out.
 */
package com.dordaria.app.ui.common;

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
 * 运营日报页面
 */
@Route(path = "/activity/OperationDailyCommonA")
public class OperationDailyCommonActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from R.layout.activity_recyclerview when bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    /**
     * Hosts the ranking adapter, whose first row is the inflated header view.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Wraps the list; a report event that carries no report hides it and shows llNodata instead.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * 排行榜适配器
     */
    private MessageAdapter mAdapter;
    /**
     * 头部
     */
    private TextView tv_name;
    /**
     * These header views are looked up in initView from the inflated header layout, and the report
     * and trace handlers write into them afterwards.
     */
    private TextView tv_desc;
    private ImageView iv_avatar;
    private TextView tv_view_count;
    private TextView tv_view_add;
    private TextView tv_forward_count;
    private TextView tv_forward_add;
    private LinearLayout ll_view_list;
    private LinearLayout ll_forward_list;
    /**
     * The two rise views switch between the rise and fall icon strings and their colour follows
     * the matching rate text.
     */
    private IconFontTextView tv_view_rise;
    private IconFontTextView tv_forward_rise;
    /**
     * Rebuilt with three rows each time initContent or initStuffContent runs.
     */
    private LinearLayout ll_data;
    /**
     * 名片
     */
    private Card card;

    /**
     * The steps must run in this order: the layout must be set before ButterKnife.bind, and bind
     * must run before initView, which reads rvList and refreshLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "运营日报");
        onBack(llLeft);
        // The dialog stays up until disProgressDialog runs, either on a failed card fetch or on
        // any ReportEvent.
        showProgressDialog(mContext, "", true, null);
        initView();
    }

    /**
     * Runs on the main thread for card detail results. A success with a non-null card stores it
     * and triggers refresh; a null card sends no report request.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CardEvent event) {
        // Events that arrive after the activity stops being active are dropped, so no views are
        // touched then.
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
            case FETCH_DATA_FAILED:
                // On failure the dialog is closed and the event message is shown; no report is
                // requested.
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the adapter, the header views and the list, then sends the card detail request whose
     * answer arrives in onDataSynEvent(CardEvent).
     */
    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks navigate only when the stored card has radar status 1; in every other
                // case, including a missing card or status, the tap does nothing. The tapped
                // item's card id is passed on as "cardId".
                if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                    CardRanks item = mAdapter.getItem(position);
                    ARouter.getInstance()
                            .build("/activity/OperationDailyA")
                            .withLong("cardId", item.getCardId())
                            .navigation();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // A 1dp gap, converted to pixels, separates the rows.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1f)));
        rvList.setAdapter(mAdapter);
        // The header is inflated against the list's parent so its layout params resolve, with
        // attachToRoot false because addHeaderView attaches it.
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
        // The header takes adapter position 0, so ranked items begin at adapter position 1, which
        // MessageAdapter uses for its rank numbering.
        mAdapter.addHeaderView(headerView);
        // Both pull gestures are turned off, so the refresh layout only serves as a container for
        // the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //获取名片详情
        getService().getCardManager().getCardDetail();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Radar status 1 asks for the company report, which answers with FETCH_COMPANY_DATA_*.
        // Anything else, including a card with no status, asks for the personal report with a null
        // argument, which answers with FETCH_STUFF_DATA_*.
        if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
            //获取日报
            getService().getReportManager().dayReport();
        } else {
            //获取个人日报
            getService().getReportManager().dayReportStuff(null);
        }
    }

    /**
     * Handles report and trace results. The dialog is dismissed before the isActive check, so it
     * closes even when the rest of the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ReportEvent event) {
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_COMPANY_DATA_SUCCESS:
                // A success event with no report switches the screen to the no-data view.
                if (event.getDayReport() == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                } else {
                    // The list is replaced first, then the header is filled, and the trace request
                    // goes out with 0L. Its answer arrives as FETCH_MARKET_TRACE_SUCCESS and
                    // writes into the header views set up in initView.
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    //列表
                    setData(true, event.getDayReport().getCardRanks());
                    //头部数据赋值
                    initHeader(event.getDayReport());
                    //获取商圈日报
                    getService().getReportManager().daymarketTrace(0L);
                }
                break;
            // Failure only shows a toast and leaves the visibility of the list and no-data views
            // as it was.
            case FETCH_COMPANY_DATA_FAILED:
                showToast(event.getMsg());
                break;
            // Writes the total view and forward counts and their rates. The arrow direction comes
            // from the difference between today's total and yesterday's total.
            case FETCH_MARKET_TRACE_SUCCESS:
                // This branch is taken when the stored card has radar status 1.
                if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                    tv_view_count.setText(event.getDayReportTrace().getViewTotalCnt() + "");
                    tv_view_add.setText(event.getDayReportTrace().getViewRate() + "%");
                    // For example, a view total of 120 against 100 yesterday gives 20 > 0, so the
                    // rise arrow shows in red. A result of 100 against 100 gives 0, so the fall
                    // arrow shows in green, which means an unchanged count is shown as a fall.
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
                    // The rate comes from the event as it is and gets a percent sign; it is not
                    // computed from the counts here.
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
                    //资源内容
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getViewList())) {
                        initTraceContent(ll_view_list, 0, event.getDayReportTrace().getViewList());
                    }
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getForwardList())) {
                        initTraceContent(ll_forward_list, 1, event.getDayReportTrace().getForwardList());
                    }
                } else {
                    // This branch is taken for any other radar status, or when no card status is
                    // present.
                    tv_view_count.setText(event.getDayReportTrace().getViewTotalCnt() + "");
                    tv_view_add.setText(event.getDayReportTrace().getViewRate() + "%");
                    // Uses the same rule as above: a difference of zero or less is shown as a
                    // green fall, and a positive difference as a red rise.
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
                    //资源内容
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getViewList())) {
                        initTraceContent(ll_view_list, 0, event.getDayReportTrace().getViewList());
                    }
                    if (event.getDayReportTrace() != null && !CollectionUtil.isEmpty(event.getDayReportTrace().getForwardList())) {
                        initTraceContent(ll_forward_list, 1, event.getDayReportTrace().getForwardList());
                    }
                }
                break;
            // The personal report follows the company path, but the trace request passes null
            // instead of 0L.
            case FETCH_STUFF_DATA_SUCCESS:
                if (event.getDayReportStuff() == null) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    //列表
                    setData(true, event.getDayReportStuff().getCardRanks());
                    //头部数据赋值
                    initHeader(event.getDayReportStuff());
                    //获取商圈日报
                    getService().getReportManager().daymarketTrace(null);
                }
                break;
            // Failure only shows a toast.
            case FETCH_STUFF_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * 头部相关数据
     */
    private void initHeader(Object data) {
        // Picks the branch by runtime type. DayReport fills in the company name, logo and company
        // metrics. DayReportStuff fills in a sentence with the card name and rank, plus personal
        // metrics. Any other value, null included, leaves the header unchanged.
        if (data instanceof DayReport) {
            DayReport report = (DayReport) data;
            tv_name.setText(report.getCompanyName());
            // The statistics date is formatted with the ONLY_DAY pattern.
            tv_desc.setText(DateUtil.dateToString(report.getStatDate(), DateUtil.DatePattern.ONLY_DAY));
            // Glide loads the logo and GlideCircleTransform crops it to a circle in the avatar
            // view.
            Glide.with(mContext)
                    .load(report.getCompanyLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_avatar);
            initContent(report.getItemList());
        } else if (data instanceof DayReportStuff) {
            DayReportStuff stuff = (DayReportStuff) data;
            // %s takes the card name and %d the card rank; %d needs an integral value or
            // String.format throws IllegalFormatConversionException.
            tv_name.setText(String.format("%s昨天综合排名全公司第%d, 再接再厉哦～", stuff.getCardName(), stuff.getCardRank()));
            tv_desc.setText(DateUtil.dateToString(stuff.getStatDate(), DateUtil.DatePattern.ONLY_DAY));
            Glide.with(mContext)
                    .load(stuff.getCompanyLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_avatar);
            initStuffContent(stuff.getItemList());
        }
    }

    /**
     * 公司日报内容填充
     */
    private void initContent(List<DayReport.ItemListBean> datas) {
        // datas must hold at least six entries, in the same order as these titles, because indexes
        // 0 to 5 are read without a size check.
        String[] title = new String[]{"新增客户数", "活跃客户数", "新增订单数", "活动报名数", "今日销售额", "平均客单价"};
        // Each pattern takes the champion card name for %s. The four count metrics use %d for the
        // champion count, and the two money metrics use a second %s, which receives the text
        // returned by Utils.cent2Y.
        String[] desc = new String[]{
                "%s第一,带来%d人",
                "%s第一,活跃%d人",
                "%s第一,新增%d个",
                "%s第一,新增%d个",
                "%s第一,销售额¥%s",
                "%s第一,客单价¥%s"};
        // Old rows are cleared so that a repeated report event does not stack a second set of
        // rows.
        ll_data.removeAllViews();
        // Draws three rows of two metrics. Row i uses entry i*2 on the left and i*2+1 on the
        // right; for example i=1 reads entries 2 and 3 under the third and fourth titles.
        for (int i = 0; i < 3; i++) {
            // Inflating with a null parent drops the root's layout_* attributes, so addView gives
            // the row default layout params.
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


            tv_left_label.setText(title[i * 2]);
            tv_right_label.setText(title[i * 2 + 1]);
            //最后一排数值单位不一样
            if (i == 2) {
                // Only row i=2 (entries 4 and 5) shows money: the value goes through Utils.cent2Y
                // and gets a ¥ prefix. Rows 0 and 1 show the raw count.
                tv_left_count.setText("¥" + Utils.cent2Y(datas.get(i * 2).getYesterdayCnt()));
                tv_right_count.setText("¥" + Utils.cent2Y(datas.get(i * 2 + 1).getYesterdayCnt()));
                // The champion line appears only when the champion count is above zero. Otherwise
                // it is set INVISIBLE, which keeps its space so the row height stays the same.
                if (datas.get(i * 2).getChampionCardCnt() > 0) {
                    tv_left_desc.setText(String.format(desc[i * 2], datas.get(i * 2).getChampionCardName(), Utils.cent2Y(datas.get(i * 2).getChampionCardCnt())));
                } else {
                    tv_left_desc.setVisibility(View.INVISIBLE);
                }
                if (datas.get(i * 2 + 1).getChampionCardCnt() > 0) {
                    tv_right_desc.setText(String.format(desc[i * 2 + 1], datas.get(i * 2 + 1).getChampionCardName(), Utils.cent2Y(datas.get(i * 2 + 1).getChampionCardCnt())));
                } else {
                    tv_right_desc.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_left_count.setText(datas.get(i * 2).getYesterdayCnt() + "");
                tv_right_count.setText(datas.get(i * 2 + 1).getYesterdayCnt() + "");
                if (datas.get(i * 2).getChampionCardCnt() > 0) {
                    tv_left_desc.setText(String.format(desc[i * 2], datas.get(i * 2).getChampionCardName(), datas.get(i * 2).getChampionCardCnt()));
                } else {
                    tv_left_desc.setVisibility(View.INVISIBLE);
                }
                if (datas.get(i * 2 + 1).getChampionCardCnt() > 0) {
                    tv_right_desc.setText(String.format(desc[i * 2 + 1], datas.get(i * 2 + 1).getChampionCardName(), datas.get(i * 2 + 1).getChampionCardCnt()));
                } else {
                    tv_right_desc.setVisibility(View.INVISIBLE);
                }
            }

            // For example, 8 yesterday against 5 the day before gives 3 > 0, so the arrow is a red
            // rise; 5 against 5 gives 0, so it is a green fall.
            if (datas.get(i * 2).getYesterdayCnt() - datas.get(i * 2).getBeforeYesterdayCnt() <= 0) {          //跌
                tv_left_rate.setTextColor(getResources().getColor(R.color.green));
                tv_left_rise.setText(R.string.fall);
                tv_left_rise.setTextColor(getResources().getColor(R.color.green));

            } else {                                                            //涨
                tv_left_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_left_rise.setText(R.string.rise);
                tv_left_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            if (datas.get(i * 2 + 1).getYesterdayCnt() - datas.get(i * 2 + 1).getBeforeYesterdayCnt() <= 0) {          //跌
                tv_right_rate.setTextColor(getResources().getColor(R.color.green));
                tv_right_rise.setText(R.string.fall);
                tv_right_rise.setTextColor(getResources().getColor(R.color.green));

            } else {                                                            //涨
                tv_right_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_right_rise.setText(R.string.rise);
                tv_right_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            // The rate text comes straight from the data and is not derived from the two counts.
            tv_left_rate.setText(datas.get(i * 2).getRate() + "%");
            tv_right_rate.setText(datas.get(i * 2 + 1).getRate() + "%");
            ll_data.addView(view);
        }
    }

    /**
     * 我的日报数据
     */
    private void initStuffContent(List<DayReportStuff.ItemListBean> datas) {
        // Uses the same three-by-two layout, six-entry precondition, money row and rise/fall rule
        // as initContent, but the description line shows the card's rank for each metric instead
        // of a champion.
        String[] title = new String[]{"新增客户数", "活跃客户数", "新增订单数", "活动报名数", "今日销售额", "平均客单价"};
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


            tv_left_label.setText(title[i * 2]);
            tv_right_label.setText(title[i * 2 + 1]);
            //最后一排数值单位不一样
            if (i == 2) {
                // Row i=2 again shows money values through Utils.cent2Y with a ¥ prefix.
                tv_left_count.setText("¥" + Utils.cent2Y(datas.get(i * 2).getYesterdayCnt()));
                tv_right_count.setText("¥" + Utils.cent2Y(datas.get(i * 2 + 1).getYesterdayCnt()));
            } else {
                tv_left_count.setText(datas.get(i * 2).getYesterdayCnt() + "");
                tv_right_count.setText(datas.get(i * 2 + 1).getYesterdayCnt() + "");
            }

            if (datas.get(i * 2).getYesterdayCnt() - datas.get(i * 2).getBeforeYesterdayCnt() <= 0) {          //跌
                tv_left_rate.setTextColor(getResources().getColor(R.color.green));
                tv_left_rise.setText(R.string.fall);
                tv_left_rise.setTextColor(getResources().getColor(R.color.green));

            } else {                                                            //涨
                tv_left_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_left_rise.setText(R.string.rise);
                tv_left_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            if (datas.get(i * 2 + 1).getYesterdayCnt() - datas.get(i * 2 + 1).getBeforeYesterdayCnt() <= 0) {          //跌
                tv_right_rate.setTextColor(getResources().getColor(R.color.green));
                tv_right_rise.setText(R.string.fall);
                tv_right_rise.setTextColor(getResources().getColor(R.color.green));

            } else {                                                            //涨
                tv_right_rate.setTextColor(getResources().getColor(R.color.red_warn));
                tv_right_rise.setText(R.string.rise);
                tv_right_rise.setTextColor(getResources().getColor(R.color.red_warn));
            }
            tv_left_rate.setText(datas.get(i * 2).getRate() + "%");
            tv_right_rate.setText(datas.get(i * 2 + 1).getRate() + "%");
            // A rank above zero is shown, for example 3 as "排名第3". Zero or a negative rank leaves
            // empty text, and the view stays visible.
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
     * 商圈数据
     */
    private void initTraceContent(ViewGroup group, int type, final List<DayReportTrace.ListBean> datas) {
        // Rebuilds the group with at most five resource rows. Type 0 shows the eye icon with view
        // counts; any other type shows the share icon with forward counts.
        group.removeAllViews();
        // For example, with three entries, positions 0 to 2 are drawn, then position 3 > 2
        // returns. With ten entries the loop stops after five rows. The callers pass only
        // non-empty lists.
        for (int position = 0; position < 5; position++) {
            if (!CollectionUtil.isEmpty(datas) && position > datas.size() - 1) {
                return;
            }
            final DayReportTrace.ListBean bean = datas.get(position);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_operation_resource_item, null);
            TextView tv_resource_name = view.findViewById(R.id.tv_resource_name);
            TextView tv_view_share_count = view.findViewById(R.id.tv_view_share_count);
            IconFontTextView tv_view_share = view.findViewById(R.id.tv_view_share);
            // Rows are numbered from 1, for example "1.  " followed by the resource name.
            tv_resource_name.setText((position + 1) + ".  " + datas.get(position).getName());
            if (type == 0) {    //浏览
                tv_view_share.setText(R.string.eye);
                tv_view_share_count.setText(datas.get(position).getViewCnt() + "");
            } else {
                tv_view_share.setText(R.string.share);
                tv_view_share_count.setText(datas.get(position).getForwardCnt() + "");
            }


            // The type and the bean are captured as finals so the click listener can read them
            // after the loop moves on.
            final int resourceType = datas.get(position).getType();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route depends on the resource type. Type 2 opens ResourceDetailA with
                    // type 1 and the bean's own URL; type 4 opens it with type 0 and a URL built
                    // from AppConstants.PRODUCT plus the id; type 5 opens ActivityDetailA; type 6
                    // opens PromotionDetailA. Any other type does nothing.
                    switch (resourceType) {
                        case 2:         //h5类型
                            ARouter.getInstance()
                                    .build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", bean.getId())
                                    .withString("detailUrl", bean.getDetailUrl())
                                    .navigation();
                            break;
                        case 4:         //产品
                            // The id is appended as text to the constant prefix, so id 42 gives
                            // AppConstants.PRODUCT followed by "42".
                            String detailUrl = AppConstants.PRODUCT + bean.getId();
                            ARouter.getInstance()
                                    .build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", bean.getId())
                                    .withString("detailUrl", detailUrl)
                                    .navigation();
                            break;
                        case 5:         //活动
                            ARouter.getInstance()
                                    .build("/activity/ActivityDetailA")
                                    .withLong("id", bean.getId())
                                    .navigation();
                            break;
                        case 6:         //专题
                            ARouter.getInstance()
                                    .build("/activity/PromotionDetailA")
                                    .withLong("id", bean.getId())
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });
            group.addView(view);
        }
    }

    /**
     * With isRefresh true the adapter data is replaced, null included. With false, data is
     * appended only when its size is above zero. Every call in this class passes true.
     */
    private void setData(boolean isRefresh, List data) {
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
     * 排行榜数据适配器
     */
    class MessageAdapter extends BaseQuickAdapter<CardRanks, BaseViewHolder> {

        /**
         * Rows use item_dayreport_rank; the adapter starts with no data, which setData supplies
         * later through setNewData.
         */
        public MessageAdapter() {
            super(R.layout.item_dayreport_rank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardRanks item) {
            helper.setText(R.id.tv_name, item.getCardName());
            helper.setText(R.id.tv_count, String.format("当日获客%d人", item.getCustomerCnt()));
            // Both views are hidden before the switch, because a recycled holder may still carry
            // visibility set at another position.
            helper.getView(R.id.tv_crown).setVisibility(View.GONE);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
            // The header sits at adapter position 0, so positions 1, 2 and 3 are the top three and
            // get a crown coloured red, green and gold. From position 4 on, the rank text is the
            // adapter position itself; for example the fifth card, at position 5, shows "5".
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
            // The default avatar is shown as a placeholder while the card logo loads, and the
            // image is cropped to a circle.
            Glide.with(mContext)
                    .load(item.getCardLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_my_avatar)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }

}
