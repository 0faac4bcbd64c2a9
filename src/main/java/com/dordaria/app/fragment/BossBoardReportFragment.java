/*
 * Shows a dashboard of sales and customer statistics: once the activity is created it requests the
 * company's report, waits for the answer as an AiEvent, then fills summary text views, trend
 * badges and seven ECharts web-view charts. splitData must run before initView, because the chart
 * data sources that initView installs read the per-period lists splitData builds. Each chart is
 * described by a GsonOption returned from one of the get…Option builders, and each period radio
 * group swaps its chart's data source to another slice of the same lists. bossAiData and the four
 * AiData lists are shared by every listener and are rebuilt whenever a successful fetch carries
 * data.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.Utils;
import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Toolbox;
import com.github.abel533.echarts.Tooltip;
import com.github.abel533.echarts.axis.Axis;
import com.github.abel533.echarts.axis.AxisLabel;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.Align;
import com.github.abel533.echarts.code.Magic;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.data.PieData;
import com.github.abel533.echarts.feature.DataView;
import com.github.abel533.echarts.feature.Feature;
import com.github.abel533.echarts.feature.MagicType;
import com.github.abel533.echarts.feature.Restore;
import com.github.abel533.echarts.feature.SaveAsImage;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Bar;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.series.Pie;
import com.github.abel533.echarts.series.Series;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.itemstyle.Normal;
import com.sdk.bean.report.BossAiData;
import com.sdk.event.report.AiEvent;
import com.sdk.type.Menu;
import com.sdk.utils.DateUtil;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BossBoardReportFragment extends BaseFragment {
    /**
     * Summary value views, filled from count_data at first and then from the period that
     * mainRadiogroup selects.
     */
    @BindView(R.id.tv_order_value)
    TextView tvOrderValue;
    @BindView(R.id.tv_sale_value)
    TextView tvSaleValue;
    @BindView(R.id.tv_customer_value)
    TextView tvCustomerValue;
    @BindView(R.id.tv_praise_value)
    TextView tvPraiseValue;
    @BindView(R.id.tv_save_value)
    TextView tvSaveValue;
    @BindView(R.id.tv_share_value)
    TextView tvShareValue;
    @BindView(R.id.tv_trace_value)
    TextView tvTraceValue;
    @BindView(R.id.tv_view_value)
    TextView tvViewValue;
    @BindView(R.id.tv_activity_value)
    TextView tvActivityValue;
    /**
     * Period buttons of mainRadiogroup; the ids of the checked button are matched in the listener
     * set up in initView to pick yesterday, nearly seven days, nearly thirty days or all-time
     * figures.
     */
    @BindView(R.id.rb_yesterday)
    RadioButton rbYesterday;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;

    /**
     * Trend badges next to each summary value; setData controls their text, colour and visibility,
     * and they stay hidden while the all-time figures are shown.
     */
    @BindView(R.id.tv_order_trend)
    TextView tvOrderTrend;
    @BindView(R.id.tv_sale_trend)
    TextView tvSaleTrend;
    @BindView(R.id.tv_customer_trend)
    TextView tvCustomerTrend;
    @BindView(R.id.tv_praise_trend)
    TextView tvPraiseTrend;
    @BindView(R.id.tv_save_trend)
    TextView tvSaveTrend;
    @BindView(R.id.tv_share_trend)
    TextView tvShareTrend;
    @BindView(R.id.tv_trace_trend)
    TextView tvTraceTrend;
    @BindView(R.id.tv_view_trend)
    TextView tvViewTrend;
    @BindView(R.id.tv_activity_trend)
    TextView tvActivityTrend;
    /**
     * Radio groups that switch the four customer and order charts between slice 0, 1 and 2 of the
     * matching AiData list.
     */
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.rg_new)
    RadioGroup rgNew;
    @BindView(R.id.rg_ask)
    RadioGroup rgAsk;
    @BindView(R.id.rg_trace)
    RadioGroup rgTrace;
    /**
     * ECharts web views; each one gets its options from a DataSource set in initView, and all
     * seven share one LayoutParams instance.
     */
    @BindView(R.id.lineChartWebView_order)
    TEChartWebView lineChartWebViewOrder;
    @BindView(R.id.lineChartWebView_new)
    TEChartWebView lineChartWebViewNew;
    @BindView(R.id.lineChartWebView_ask)
    TEChartWebView lineChartWebViewAsk;
    @BindView(R.id.lineChartWebView_trace)
    TEChartWebView lineChartWebViewTrace;
    @BindView(R.id.pieChartWebView)
    TEChartWebView pieChartWebView;
    @BindView(R.id.lineChartWebView)
    TEChartWebView lineChartWebView;
    @BindView(R.id.barChartWebView)
    TEChartWebView barChartWebView;
    /**
     * Text views for the four funnel levels, filled by getFunnelChartOption.
     */
    @BindView(R.id.tv_funnel_value1)
    TextView tvFunnelValue1;
    @BindView(R.id.tv_funnel_value2)
    TextView tvFunnelValue2;
    @BindView(R.id.tv_funnel_value3)
    TextView tvFunnelValue3;
    @BindView(R.id.tv_funnel_value4)
    TextView tvFunnelValue4;
    /**
     * Per-chart period buttons; their ids are the cases in the rgOrder, rgNew, rgAsk and rgTrace
     * listeners.
     */
    @BindView(R.id.rb_seven_order)
    RadioButton rbSevenOrder;
    @BindView(R.id.rb_half_month_order)
    RadioButton rbHalfMonthOrder;
    @BindView(R.id.rb_month_order)
    RadioButton rbMonthOrder;
    @BindView(R.id.rb_seven_ask)
    RadioButton rbSevenAsk;
    @BindView(R.id.rb_half_month_ask)
    RadioButton rbHalfMonthAsk;
    @BindView(R.id.rb_month_ask)
    RadioButton rbMonthAsk;
    @BindView(R.id.rb_seven_trace)
    RadioButton rbSevenTrace;
    @BindView(R.id.rb_month_trace)
    RadioButton rbMonthTrace;
    @BindView(R.id.rb_half_month_trace)
    RadioButton rbHalfMonthTrace;
    @BindView(R.id.rb_month_new)
    RadioButton rbMonthNew;
    @BindView(R.id.rb_seven_new)
    RadioButton rbSevenNew;
    @BindView(R.id.rb_half_month_new)
    RadioButton rbHalfMonthNew;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Last report delivered by a successful fetch; the anonymous listeners and data sources read
     * this field when they run, so they always see the latest report.
     */
    private BossAiData bossAiData;
    /**
     * Set only through setTabId.
     */
    private int tabId;
    /**
     * Order series per period: index 0 holds the nearly-week data, 1 the nearly-half-month data
     * and 2 the nearly-month data, each with dates, order counts and sale amounts.
     */
    private List<AiData> orderData;
    /**
     * New-customer series per period, indexed the same way as orderData but without dataX.
     */
    private List<AiData> newData;
    /**
     * Ask-count series per period, indexed 0 to 2 like orderData.
     */
    private List<AiData> askData;
    /**
     * Follow-up count series per period, indexed 0 to 2 like orderData.
     */
    private List<AiData> traceData;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BossBoardReportFragment newInstance(int index) {
        BossBoardReportFragment fragment = new BossBoardReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTabId(int index) {
        tabId = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates one of two layouts depending on the app menu type and binds the views to whichever
     * layout is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_boss_board_report, container, false);
        // When the app menu equals Menu.PRODUCT's type the second layout replaces the first;
        // because the first was inflated with attachToRoot false, it is simply dropped.
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            v = inflater.inflate(R.layout.fragment_boss_board_report2, container, false);
        }
        // Binding happens after the final layout is chosen, so the @BindView fields point into the
        // view that is actually returned.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Releases the ButterKnife bindings once the view hierarchy is gone; listeners that still run
     * after this would find their bound fields cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts the data fetch once the activity exists, which also makes getActivity usable for the
     * progress dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    /**
     * Shows a progress dialog and asks the report manager for the boss data of the user's company;
     * the outcome comes back asynchronously through onDataSynEvent.
     */
    private void refresh() {
        showProgressDialog(getActivity(), "", true, null);
        getService().getReportManager().getBossData(user.getCompanyid());

    }


    /**
     * EventBus delivers AiEvent here on the main thread, so the view updates below may touch
     * widgets directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AiEvent event) {
        // While isActive is false the event is ignored and no view is touched; the progress dialog
        // is left as it is in that case.
        if (!isActive) {
            return;

        }
        // Only the two boss-data outcomes are handled; any other AiEvent falls to the default
        // branch and is ignored.
        switch (event.getEvent()) {
            case FETCH_BOSS_AI_DATA_SUCCESS:
                // The new report replaces the previous one; with a null report the views keep
                // their earlier state but the dialog is still dismissed.
                bossAiData = event.getBossAiData();
                if (bossAiData != null) {
                    // splitData must come first because the data sources installed by initView
                    // read orderData, newData, askData and traceData.
                    splitData();
                    initView();
                }
                // Dismissed on success whether or not the report carried data.
                disProgressDialog();
                break;
            // On failure the dialog is closed and the event's message is shown as a toast;
            // bossAiData keeps its previous value.
            case FETCH_BOSS_AI_DATA_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }



    /**
     * Turns the three dated chart lists of the report into four per-metric lists of three AiData
     * each, one per period in the fixed order week, half month, month.
     */
    private void splitData() {
        // Fresh lists on each call, so repeated fetches never append to old data.
        orderData = new ArrayList<>();
        newData = new ArrayList<>();
        askData = new ArrayList<>();
        traceData = new ArrayList<>();

        // Each AiData gets its own empty lists first; the loop below then fills those same list
        // objects through the local references.
        AiData order = new AiData();
        List<Object> dataList = new ArrayList<>();
        List<Object> xAxisList = new ArrayList<>();
        List<Object> dataListX = new ArrayList<>();
        // Only order entries carry dataX, holding the sale amounts for the second line of the
        // order chart.
        order.setData(dataList);
        order.setDataX(dataListX);
        order.setxAxis(xAxisList);

        AiData newAiData = new AiData();
        List<Object> dataList2 = new ArrayList<>();
        List<Object> newxAxisList = new ArrayList<>();
        newAiData.setData(dataList2);
        newAiData.setxAxis(newxAxisList);

        AiData ask = new AiData();
        List<Object> dataList3 = new ArrayList<>();
        List<Object> askxAxisList = new ArrayList<>();
        ask.setData(dataList3);
        ask.setxAxis(askxAxisList);

        AiData trace = new AiData();
        List<Object> dataList4 = new ArrayList<>();
        List<Object> tracexAxisList = new ArrayList<>();
        trace.setData(dataList4);
        trace.setxAxis(tracexAxisList);

        // One pass over the week beans fills all four metrics, so within each AiData the date list
        // and value list stay the same length and index i of both refers to the same bean; seven
        // beans give seven dates and seven values in each.
        for (BossAiData.ChartBean.NearlyWeekBean bean : bossAiData.getChart().getNearly_week()) {
            // The date is stored as returned; the chart builders later cast each entry to Long, so
            // the value must be a long date.
            xAxisList.add(bean.getStatics_date());
            dataList.add(bean.getOrder_count());
            dataListX.add(bean.getSale_amount());
            newxAxisList.add(bean.getStatics_date());
            dataList2.add(bean.getFirst_count());
            askxAxisList.add(bean.getStatics_date());
            dataList3.add(bean.getAsk_count());
            tracexAxisList.add(bean.getStatics_date());
            dataList4.add(bean.getF_up_count());
        }
        // Adding in this order does not matter for lookup; only the position inside each list
        // does, and this block always puts the week data at index 0.
        newData.add(newAiData);
        askData.add(ask);
        traceData.add(trace);
        orderData.add(order);


        // Same construction for the half-month period, which ends up at index 1 of each list.
        AiData order2 = new AiData();
        List<Object> dataList5 = new ArrayList<>();
        List<Object> xAxisList5 = new ArrayList<>();
        List<Object> dataListX5 = new ArrayList<>();
        order2.setData(dataList5);
        order2.setDataX(dataListX5);
        order2.setxAxis(xAxisList5);

        AiData newAiData2 = new AiData();
        List<Object> dataList6 = new ArrayList<>();
        List<Object> newxAxisList6 = new ArrayList<>();
        newAiData2.setData(dataList6);
        newAiData2.setxAxis(newxAxisList6);

        AiData ask2 = new AiData();
        List<Object> dataList7 = new ArrayList<>();
        List<Object> askxAxisList7 = new ArrayList<>();
        ask2.setData(dataList7);
        ask2.setxAxis(askxAxisList7);

        AiData trace2 = new AiData();
        List<Object> dataList8 = new ArrayList<>();
        List<Object> tracexAxisList8 = new ArrayList<>();
        trace2.setData(dataList8);
        trace2.setxAxis(tracexAxisList8);
        // Identical to the week loop except for the bean type and source list.
        for (BossAiData.ChartBean.NearlyHalfMonthBean bean : bossAiData.getChart().getNearly_half_month()) {
            xAxisList5.add(bean.getStatics_date());
            dataList5.add(bean.getOrder_count());
            dataListX5.add(bean.getSale_amount());
            newxAxisList6.add(bean.getStatics_date());
            dataList6.add(bean.getFirst_count());
            askxAxisList7.add(bean.getStatics_date());
            dataList7.add(bean.getAsk_count());
            tracexAxisList8.add(bean.getStatics_date());
            dataList8.add(bean.getF_up_count());
        }
        newData.add(newAiData2);
        askData.add(ask2);
        traceData.add(trace2);
        orderData.add(order2);

        // Same construction for the month period, which ends up at index 2 of each list and is
        // what the third radio button of each chart group selects.
        AiData order3 = new AiData();
        List<Object> dataList9 = new ArrayList<>();
        List<Object> xAxisList9 = new ArrayList<>();
        List<Object> dataListX9 = new ArrayList<>();
        order3.setData(dataList9);
        order3.setDataX(dataListX9);
        order3.setxAxis(xAxisList9);

        AiData newAiData3 = new AiData();
        List<Object> dataList10 = new ArrayList<>();
        List<Object> newxAxisList10 = new ArrayList<>();
        newAiData3.setData(dataList10);
        newAiData3.setxAxis(newxAxisList10);

        AiData ask3 = new AiData();
        List<Object> dataList11 = new ArrayList<>();
        List<Object> askxAxisList11 = new ArrayList<>();
        ask3.setData(dataList11);
        ask3.setxAxis(askxAxisList11);

        AiData trace3 = new AiData();
        List<Object> dataList12 = new ArrayList<>();
        List<Object> tracexAxisList12 = new ArrayList<>();
        trace3.setData(dataList12);
        trace3.setxAxis(tracexAxisList12);
        for (BossAiData.ChartBean.NearlyMonthBean bean : bossAiData.getChart().getNearly_month()) {
            xAxisList9.add(bean.getStatics_date());
            dataList9.add(bean.getOrder_count());
            dataListX9.add(bean.getSale_amount());
            newxAxisList10.add(bean.getStatics_date());
            dataList10.add(bean.getFirst_count());
            askxAxisList11.add(bean.getStatics_date());
            dataList11.add(bean.getAsk_count());
            tracexAxisList12.add(bean.getStatics_date());
            dataList12.add(bean.getF_up_count());
        }
        // After this each of the four lists holds exactly three entries, which is what the index
        // arguments 0 to 2 used by the chart listeners rely on.
        newData.add(newAiData3);
        askData.add(ask3);
        traceData.add(trace3);
        orderData.add(order3);

    }

    /**
     * Fills the summary and funnel views, wires all radio-group listeners, then sizes each chart
     * and installs its data source and reload listener.
     */
    private void initView() {
        // The first display uses count_data, the same figures as the all-time button.
        tvOrderValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getOrder_count()));
        // Sale amounts go through Utils.cent2Y for display, unlike the counts, which are shown
        // with String.valueOf.
        tvSaleValue.setText(Utils.cent2Y(bossAiData.getChart().getCount_data().getSale_amount()));
        tvCustomerValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getFirst_count()));
        tvPraiseValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getThumbs_up_count()));
        tvSaveValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getSave_count()));
        tvShareValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getShare_count()));
        tvTraceValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getF_up_count()));
        tvViewValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getSee_count()));
        tvActivityValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getJoin_activity_count()));
        // The funnel uses the front_time block of rate_funnel and only fills text views.
        getFunnelChartOption(bossAiData.getChart().getRate_funnel().getFront_time());

        // Trend badges start hidden because all-time figures have no earlier period to compare
        // with; setData still sets their text to "+0" in gray.
        setData(false, tvOrderTrend, 0);
        setData(false, tvSaleTrend, 0);
        setData(false, tvCustomerTrend, 0);
        setData(false, tvPraiseTrend, 0);
        setData(false, tvSaveTrend, 0);
        setData(false, tvShareTrend, 0);
        setData(false, tvTraceTrend, 0);
        setData(false, tvViewTrend, 0);
        setData(false, tvActivityTrend, 0);

        // Swaps every summary value to the chosen period and shows the change against the
        // preceding period in each trend badge.
        mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Each period case reads front_time for the value and front_time minus
                    // post_time for the trend: front order_count 12 and post 9 gives 3, shown as
                    // "+3" in red; 9 against 12 gives -3, shown as "-3" in green.
                    case R.id.rb_yesterday:
                        tvOrderValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getOrder_count()));
                        tvSaleValue.setText(Utils.cent2Y(bossAiData.getChart().getYesterday_data().getFront_time().getSale_amount()));
                        tvCustomerValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getFirst_count()));
                        tvPraiseValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getThumbs_up_count()));
                        tvSaveValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getSave_count()));
                        tvShareValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getShare_count()));
                        tvTraceValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getF_up_count()));
                        tvViewValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getSee_count()));
                        tvActivityValue.setText(String.valueOf(bossAiData.getChart().getYesterday_data().getFront_time().getJoin_activity_count()));
                        setData(true, tvOrderTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getOrder_count() - bossAiData.getChart().getYesterday_data().getPost_time().getOrder_count()));
                        // The sale difference is computed on the raw amounts and then formatted,
                        // so this call takes the String overload of setData rather than the int
                        // one.
                        setData(true, tvSaleTrend, Utils.cent2Y((bossAiData.getChart().getYesterday_data().getFront_time().getSale_amount() - bossAiData.getChart().getYesterday_data().getPost_time().getSale_amount())));
                        setData(true, tvCustomerTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getFirst_count() - bossAiData.getChart().getYesterday_data().getPost_time().getFirst_count()));
                        setData(true, tvPraiseTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getThumbs_up_count() - bossAiData.getChart().getYesterday_data().getPost_time().getThumbs_up_count()));
                        setData(true, tvSaveTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getSave_count() - bossAiData.getChart().getYesterday_data().getPost_time().getSave_count()));
                        setData(true, tvShareTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getShare_count() - bossAiData.getChart().getYesterday_data().getPost_time().getShare_count()));
                        setData(true, tvTraceTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getF_up_count() - bossAiData.getChart().getYesterday_data().getPost_time().getF_up_count()));
                        setData(true, tvViewTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getSee_count() - bossAiData.getChart().getYesterday_data().getPost_time().getSee_count()));
                        setData(true, tvActivityTrend, (bossAiData.getChart().getYesterday_data().getFront_time().getJoin_activity_count() - bossAiData.getChart().getYesterday_data().getPost_time().getJoin_activity_count()));
                        break;
                    // Same rules as the yesterday case, using the nearly_seven_days block.
                    case R.id.rb_seven:
                        tvOrderValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getOrder_count()));
                        tvSaleValue.setText(Utils.cent2Y(bossAiData.getChart().getNearly_seven_days().getFront_time().getSale_amount()));
                        tvCustomerValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getFirst_count()));
                        tvPraiseValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getThumbs_up_count()));
                        tvSaveValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getSave_count()));
                        tvShareValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getShare_count()));
                        tvTraceValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getF_up_count()));
                        tvViewValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getSee_count()));
                        tvActivityValue.setText(String.valueOf(bossAiData.getChart().getNearly_seven_days().getFront_time().getJoin_activity_count()));
                        setData(true, tvOrderTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getOrder_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getOrder_count()));
                        setData(true, tvSaleTrend, Utils.cent2Y((bossAiData.getChart().getNearly_seven_days().getFront_time().getSale_amount() - bossAiData.getChart().getNearly_seven_days().getPost_time().getSale_amount())));
                        setData(true, tvCustomerTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getFirst_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getFirst_count()));
                        setData(true, tvPraiseTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getThumbs_up_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getThumbs_up_count()));
                        setData(true, tvSaveTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getSave_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getSave_count()));
                        setData(true, tvShareTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getShare_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getShare_count()));
                        setData(true, tvTraceTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getF_up_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getF_up_count()));
                        setData(true, tvViewTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getSee_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getSee_count()));
                        setData(true, tvActivityTrend, (bossAiData.getChart().getNearly_seven_days().getFront_time().getJoin_activity_count() - bossAiData.getChart().getNearly_seven_days().getPost_time().getJoin_activity_count()));
                        break;
                    // Same rules as the yesterday case, using the nearly_thirty_days block.
                    case R.id.rb_month:
                        tvOrderValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getOrder_count()));
                        tvSaleValue.setText(Utils.cent2Y(bossAiData.getChart().getNearly_thirty_days().getFront_time().getSale_amount()));
                        tvCustomerValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getFirst_count()));
                        tvPraiseValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getThumbs_up_count()));
                        tvSaveValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getSave_count()));
                        tvShareValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getShare_count()));
                        tvTraceValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getF_up_count()));
                        tvViewValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getSee_count()));
                        tvActivityValue.setText(String.valueOf(bossAiData.getChart().getNearly_thirty_days().getFront_time().getJoin_activity_count()));
                        setData(true, tvOrderTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getOrder_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getOrder_count()));
                        setData(true, tvSaleTrend, Utils.cent2Y((bossAiData.getChart().getNearly_thirty_days().getFront_time().getSale_amount() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getSale_amount())));
                        setData(true, tvCustomerTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getFirst_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getFirst_count()));
                        setData(true, tvPraiseTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getThumbs_up_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getThumbs_up_count()));
                        setData(true, tvSaveTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getSave_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getSave_count()));
                        setData(true, tvShareTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getShare_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getShare_count()));
                        setData(true, tvTraceTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getF_up_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getF_up_count()));
                        setData(true, tvViewTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getSee_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getSee_count()));
                        setData(true, tvActivityTrend, (bossAiData.getChart().getNearly_thirty_days().getFront_time().getJoin_activity_count() - bossAiData.getChart().getNearly_thirty_days().getPost_time().getJoin_activity_count()));
                        break;
                    // Returns to the count_data totals, as shown on first display.
                    case R.id.rb_all:
                        tvOrderValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getOrder_count()));
                        tvSaleValue.setText(Utils.cent2Y(bossAiData.getChart().getCount_data().getSale_amount()));
                        tvCustomerValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getFirst_count()));
                        tvPraiseValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getThumbs_up_count()));
                        tvSaveValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getSave_count()));
                        tvShareValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getShare_count()));
                        tvTraceValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getF_up_count()));
                        tvViewValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getSee_count()));
                        tvActivityValue.setText(String.valueOf(bossAiData.getChart().getCount_data().getJoin_activity_count()));
                        // Hides all trend badges again and resets them to "+0".
                        setData(false, tvOrderTrend, 0);
                        setData(false, tvSaleTrend, 0);
                        setData(false, tvCustomerTrend, 0);
                        setData(false, tvPraiseTrend, 0);
                        setData(false, tvSaveTrend, 0);
                        setData(false, tvShareTrend, 0);
                        setData(false, tvTraceTrend, 0);
                        setData(false, tvViewTrend, 0);
                        setData(false, tvActivityTrend, 0);
                        break;
                    default:
                        break;
                }


            }

        });

        // Each button replaces the order chart's data source with one that builds options from
        // slice 0, 1 or 2 of orderData.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_seven_order:
                        lineChartWebViewOrder.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                // orderData is read when markChartOptions runs, not when the
                                // button is pressed, so a later refresh is picked up by the same
                                // data source.
                                GsonOption option = getLineChartOptionOrder(orderData, 0);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_half_month_order:
                        lineChartWebViewOrder.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionOrder(orderData, 1);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_month_order:
                        lineChartWebViewOrder.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionOrder(orderData, 2);
                                return option;
                            }
                        });
                        break;
                    default:
                        break;
                }


            }
        });

        // New-customer chart: same pattern as rgOrder, with a fixed series name and slices of
        // newData.
        rgNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_seven_new:
                        lineChartWebViewNew.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("新增客户数", newData, 0);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_half_month_new:
                        lineChartWebViewNew.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("新增客户数", newData, 1);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_month_new:
                        lineChartWebViewNew.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("新增客户数", newData, 2);
                                return option;
                            }
                        });
                        break;
                    default:
                        break;
                }


            }
        });

        // Ask chart: same pattern, with slices of askData.
        rgAsk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_seven_ask:
                        lineChartWebViewAsk.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("咨询客户数", askData, 0);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_half_month_ask:
                        lineChartWebViewAsk.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("咨询客户数", askData, 1);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_month_ask:
                        lineChartWebViewAsk.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("咨询客户数", askData, 2);
                                return option;
                            }
                        });
                        break;
                    default:
                        break;
                }


            }
        });

        // Follow-up chart: same pattern, with slices of traceData.
        rgTrace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_seven_trace:
                        lineChartWebViewTrace.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("跟进客户数", traceData, 0);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_half_month_trace:
                        lineChartWebViewTrace.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("跟进客户数", traceData, 1);
                                return option;
                            }
                        });
                        break;
                    case R.id.rb_month_trace:
                        lineChartWebViewTrace.setDataSource(new TEChartWebView.DataSource() {
                            @Override
                            public GsonOption markChartOptions() {
                                GsonOption option = getLineChartOptionCustomer("跟进客户数", traceData, 2);
                                return option;
                            }
                        });
                        break;
                    default:
                        break;
                }


            }
        });


        // Chart height is set to the display width so each chart area is square; one LayoutParams
        // object is shared by all seven chart views.
        int width = PhoneUtil.getDisplayWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = width;
        lineChartWebViewOrder.setLayoutParams(layoutParams);
        // Initial data source uses slice 0, matching the first period button of rgOrder.
        lineChartWebViewOrder.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getLineChartOptionOrder(orderData, 0);
                return option;
            }
        });
        // Every time the chart reports an action-handler response the web view reloads; the params
        // string is not read.
        lineChartWebViewOrder.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                lineChartWebViewOrder.reload();

            }
        });

        // The remaining charts follow the order chart: shared square layout, a data source
        // starting at slice 0 where periods apply, and a reload on each action response.
        lineChartWebViewNew.setLayoutParams(layoutParams);
        lineChartWebViewNew.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getLineChartOptionCustomer("新增客户数", newData, 0);
                return option;
            }
        });
        lineChartWebViewNew.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                lineChartWebViewNew.reload();

            }
        });
        lineChartWebViewAsk.setLayoutParams(layoutParams);
        lineChartWebViewAsk.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getLineChartOptionCustomer("咨询客户数", askData, 0);
                return option;
            }
        });
        lineChartWebViewAsk.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                lineChartWebViewAsk.reload();

            }
        });
        lineChartWebViewTrace.setLayoutParams(layoutParams);
        lineChartWebViewTrace.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getLineChartOptionCustomer("跟进客户数", traceData, 0);
                return option;
            }
        });
        lineChartWebViewTrace.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                lineChartWebViewTrace.reload();

            }
        });


        // Pie chart built from the report's pie_chart block; it has no period buttons, so its data
        // source never changes after this.
        pieChartWebView.setLayoutParams(layoutParams);
        pieChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                // bossAiData is read when the chart asks for options, so it reflects the latest
                // report at that moment.
                GsonOption option = getPieChartOption(bossAiData.getChart().getPie_chart());
                return option;
            }
        });
        pieChartWebView.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                pieChartWebView.reload();

            }
        });

        // Single line built from line_chart; the series name is fixed inside getLineChartOption.
        lineChartWebView.setLayoutParams(layoutParams);
        lineChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getLineChartOption(bossAiData.getChart().getLine_chart());
                return option;
            }
        });
        lineChartWebView.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                lineChartWebView.reload();

            }
        });
        // Bar chart built from the histogram block.
        barChartWebView.setLayoutParams(layoutParams);
        barChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                GsonOption option = getBarChartOption(bossAiData.getChart().getHistogram());
                return option;
            }
        });
        barChartWebView.setOnAddEchartActionHandlerResponseResultListener(new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
            @Override
            public void actionHandlerResponseResult(String params) {
                barChartWebView.reload();

            }
        });




    }


    /**
     * Writes the four funnel levels into their text views using string concatenation; initView
     * does not use the returned value.
     */
    public GsonOption getFunnelChartOption(BossAiData.ChartBean.RateFunnelBean.FrontTimeBean data) {
        GsonOption option = null;

        tvFunnelValue1.setText("" + data.getLevel_one());
        tvFunnelValue2.setText("" + data.getLevel_two());
        tvFunnelValue3.setText("" + data.getLevel_three());
        tvFunnelValue4.setText("" + data.getLevel_four());

        return option;
    }
    /**
     * Builds a two-line chart for one period slice: order counts on the left value axis and sale
     * amounts on the right one, so values of different scale do not flatten each other.
     */
    public GsonOption getLineChartOptionOrder(List<AiData> data, int index) {
        // index must be 0, 1 or 2 and data must come from splitData; any other index throws
        // IndexOutOfBoundsException.
        AiData vo = data.get(index);

        GsonOption option = new GsonOption();
        option.title("");

        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.axis);
        // An axis trigger makes the tooltip list both series at the hovered date.
        option.tooltip(tooltip);
        Toolbox toolbox = new Toolbox();
        toolbox.show(false);
        option.toolbox(toolbox);

        option.setCalculable(true);
        Legend legend = new Legend();
        // Legend names match the series names set below, which is how ECharts links each legend
        // item to its line.
        legend.data("商城订单量", "交易金额");
        option.legend(legend);

        List<Axis> list = new ArrayList<Axis>();
        CategoryAxis axis = new CategoryAxis();
        AxisLabel label = new AxisLabel();
        // Date labels are rotated 30 degrees so month-day strings do not overlap when many days
        // are shown.
        label.setRotate(30);
        axis.setAxisLabel(label);
        axis.axisLine().onZero(true);


        List<String> xAxis = new ArrayList<>();

        List<Object> xAxisList = vo.getxAxis();

        for (Object date : xAxisList) {
            // Each stored date is cast to Long and formatted with the ONLY_MONTH_DAY pattern; an
            // entry that is not a Long would throw ClassCastException.
            xAxis.add(DateUtil.dateToString((Long) date, DateUtil.DatePattern.ONLY_MONTH_DAY));

        }

        axis.setData(xAxis);
        list.add(axis);

        option.xAxis(list);


        //y轴
        List<Axis> yList = new ArrayList<Axis>();
        // Two value axes: index 0 becomes the left axis and index 1 the right one, which the
        // series choose with yAxisIndex.
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.name("");
        valueAxis.axisLabel(new AxisLabel().formatter("{value}"));
        yList.add(valueAxis);

        ValueAxis valueAxis2 = new ValueAxis();
        valueAxis2.name("");
        valueAxis2.axisLabel(new AxisLabel().formatter("{value}"));
        yList.add(valueAxis2);

        option.yAxis(yList);

        //折线
        List<Series> seriesList = new ArrayList<Series>();
        Line line = new Line();
        // Order counts are drawn against the first y axis.
        line.name("商城订单量").type(SeriesType.line).yAxisIndex(0);

        line.setData(vo.getData());

        seriesList.add(line);


        Line line2 = new Line();
        // Sale amounts come from dataX and are drawn against the second y axis; only order slices
        // have dataX set.
        line2.name("交易金额").type(SeriesType.line).yAxisIndex(1);

        line2.setData(vo.getDataX());

        seriesList.add(line2);


        // Side margins of the plot area, both sized with Utils.dip2px from 20.
        Grid grid = new Grid();
        grid.setX(Utils.dip2px(getActivity(), 20));
        grid.setX2(Utils.dip2px(getActivity(), 20));
        option.grid(grid);

        option.series(seriesList);

        return option;
    }

    /**
     * Builds a single smooth line for one period slice of newData, askData or traceData, with the
     * given name as series name.
     */
    public GsonOption getLineChartOptionCustomer(String name, List<AiData> data, int index) {
        AiData vo = data.get(index);

        GsonOption option = new GsonOption();
        option.calculable(true);
        // Tooltips follow the axis, so the hovered date shows its value.
        option.tooltip().trigger(Trigger.axis);

        // The toolbox is shown but every feature in its map is hidden.
        Toolbox toolbox = new Toolbox();

        toolbox.show(true);
        Map<String, Feature> featureMap = new HashMap<String, Feature>();
        featureMap.put("mark", new Feature().show(false));
        featureMap.put("dataView", new DataView().show(false).readOnly(false));
        featureMap.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        featureMap.put("restore", new Restore().show(false));
        featureMap.put("saveAsImage", new SaveAsImage().show(false));
        toolbox.setFeature(featureMap);
        option.toolbox(toolbox);

        // One value axis with plain value labels; the count values in the slice are drawn against
        // it.
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.yAxis(valueAxis);

        List<Axis> list = new ArrayList<Axis>();
        CategoryAxis axis = new CategoryAxis();
        AxisLabel label = new AxisLabel();
        label.setRotate(30);
        axis.setAxisLabel(label);
        axis.axisLine().onZero(true);
        List<String> xAxis = new ArrayList<>();

        List<Object> xAxisList = vo.getxAxis();
        // Same date handling as the order chart: each entry must be a Long and is formatted as
        // month and day.
        for (Object date : xAxisList) {
            xAxis.add(DateUtil.dateToString((Long) date, DateUtil.DatePattern.ONLY_MONTH_DAY));
        }
        axis.setData(xAxis);
        list.add(axis);
        option.xAxis(list);

        // Left margin from Utils.dip2px of 15 and right margin from 10, narrower than the order
        // chart since there is no right-hand axis.
        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 15));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);

        // The item colour is set both here and through the item style of the chained calls below,
        // which share the same series.
        Line line = new Line();
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.normal().setColor("rgb(0,39,102)");
        line.setItemStyle(itemStyle);

        // The value list is copied into an array for the data call; the chain then sets a shadow
        // colour on the normal line style.
        line.smooth(true).name(name).
                data(vo.getData().toArray(new Object[vo.getData().size()])).

                itemStyle().

                normal().

                lineStyle()
                .

                shadowColor("rgba(0,0,0,0.4)");

        // Only this one series is added, so the chart has no legend.
        option.series(line);
        return option;

    }


    /**
     * Builds a pie of three interest shares; the legend and slice names switch with the app menu
     * type so they always match each other.
     */
    public GsonOption getPieChartOption(BossAiData.ChartBean.PieChartBean bean) {
        GsonOption option = new GsonOption();
        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.item);
        option.tooltip(tooltip);

        option.setCalculable(true);
        // Default labels for the non-product menu; both are replaced when the app menu equals
        // Menu.PRODUCT's type.
        String p_i = "对产品感兴趣";
        String c_i = "对公司感兴趣";
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            p_i = "对商品感兴趣";
            c_i = "对文章感兴趣";
        }

        Legend legend = new Legend();
        // Legend entries must equal the PieData names below for ECharts to link each legend item
        // to its slice.
        legend.data("对我感兴趣", p_i, c_i);
        // The legend is placed at the bottom so it does not cover the pie.
        legend.setAlign(Align.auto);
        legend.setY("bottom");
        option.legend(legend);

        List<Series> list1 = new ArrayList<Series>();
        Pie pie = new Pie();
        ItemStyle itemStyle = new ItemStyle();
        Normal normal = new Normal();
        // The slice label shows the percentage ECharts computes for each slice, not the raw value.
        normal.formatter("{d}%");
        itemStyle.setNormal(normal);
        pie.label(itemStyle);
        // The radius comes from Utils.dip2px of 30.
        pie.name("").
                type(SeriesType.pie).
                radius(Utils.dip2px(mContext, 30));

        List<PieData> list = new ArrayList<PieData>();

        // Slice order is fixed: s_i first, then p_i, then the third value chosen below.
        list.add(new PieData("对我感兴趣", bean.getS_i()));
        list.add(new PieData(p_i, bean.getP_i()));
        // The third slice shows article interest for product menus, company interest otherwise
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            list.add(new PieData(c_i, bean.getAr_i()));
        } else {
            list.add(new PieData(c_i, bean.getC_i()));
        }


        pie.setData(list);
        list1.add(pie);

        // A grid and two hidden axes are set, but the pie is drawn independently of them.
        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 10));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);

        ValueAxis valueAxis = new ValueAxis();
        valueAxis.show(false);
        option.xAxis(valueAxis);
        CategoryAxis axis = new CategoryAxis();
        axis.show(false);
        option.yAxis(axis);

        option.series(list1);
        return option;
    }

    /**
     * Builds the single line chart from the report's line_chart beans: values come from getFirst
     * and dates from getStatics_date, in bean order.
     */
    public GsonOption getLineChartOption(List<BossAiData.ChartBean.LineChartBean> data) {

        // Values and dates are collected in two passes over the same list, so index i of each
        // refers to the same bean.
        List<Object> list = new ArrayList<>();
        for (BossAiData.ChartBean.LineChartBean bean : data) {
            list.add(bean.getFirst());
        }

        GsonOption option = new GsonOption();
        option.calculable(true);
        option.tooltip().trigger(Trigger.axis);

        Toolbox toolbox = new Toolbox();

        toolbox.show(true);
        Map<String, Feature> featureMap = new HashMap<String, Feature>();
        featureMap.put("mark", new Feature().show(false));
        featureMap.put("dataView", new DataView().show(false).readOnly(false));
        featureMap.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        featureMap.put("restore", new Restore().show(false));
        featureMap.put("saveAsImage", new SaveAsImage().show(false));
        toolbox.setFeature(featureMap);
        option.toolbox(toolbox);

        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.yAxis(valueAxis);

        List<Axis> axisList = new ArrayList<Axis>();
        CategoryAxis axis = new CategoryAxis();
        AxisLabel label = new AxisLabel();
        label.setRotate(30);
        axis.setAxisLabel(label);
        axis.axisLine().onZero(true);
        List<String> xAxis = new ArrayList<>();

        // Here the date is passed straight to DateUtil.dateToString without the Long cast used by
        // the AiData-based charts.
        for (BossAiData.ChartBean.LineChartBean bean : data) {
            xAxis.add(DateUtil.dateToString(bean.getStatics_date(), DateUtil.DatePattern.ONLY_MONTH_DAY));
        }
        axis.setData(xAxis);
        axisList.add(axis);
        option.xAxis(axisList);

        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 15));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);

        Line line = new Line();
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.normal().setColor("rgb(0,39,102)");
        line.setItemStyle(itemStyle);

        // Same line styling as the customer charts, with a fixed series name.
        line.smooth(true).name("客户活跃度").
                data(list.toArray(new Object[list.size()])).

                itemStyle().

                normal().

                lineStyle()
                .

                shadowColor("rgba(0,0,0,0.4)");

        option.series(line);
        return option;

    }


    /**
     * Builds a horizontal bar chart with three fixed categories; the value axis is the x axis and
     * the category axis the y axis.
     */
    public GsonOption getBarChartOption(BossAiData.ChartBean.HistogramBean bean) {
        GsonOption option = new GsonOption();
        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.axis);
        option.tooltip(tooltip);
        Toolbox toolbox = new Toolbox();
        toolbox.show(true);
        Map<String, Feature> featureMap = new HashMap<String, Feature>();
        featureMap.put("mark", new Feature().show(false));
        featureMap.put("dataView", new DataView().show(false).readOnly(false));
        featureMap.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        featureMap.put("restore", new Restore().show(false));
        featureMap.put("saveAsImage", new SaveAsImage().show(false));
        toolbox.setFeature(featureMap);
        option.toolbox(toolbox);

        option.setCalculable(true);
        // The legend is built with the series name but is not attached to the option.
        Legend legend = new Legend();
        legend.data("客户与我互动次数");
        // Values run along the x axis because the chart is horizontal.
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.xAxis(valueAxis);


        // The category axis lists the three interaction types; ECharts draws its first entry at
        // the bottom.
        CategoryAxis axis = new CategoryAxis();

        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 25));
        option.grid(grid);
        AxisLabel label = new AxisLabel();
        label.setRotate(30);
        axis.setAxisLabel(label);
        axis.axisLine().onZero(true);
        // Category order must match the value order below: savephone, callphone, ask.
        axis.data("保存电话","拨打电话","咨询产品");
        // Named xAxis but holds the three bar values, in the same order as the category names.
        List<Integer> xAxis = new ArrayList<>();
        xAxis.add(bean.getSavephone());
        xAxis.add(bean.getCallphone());
        xAxis.add(bean.getAsk());

        // The category axis becomes the y axis, which is what turns the bars sideways.
        option.yAxis(axis);
        List<Series> seriesList = new ArrayList<Series>();
        Bar line = new Bar();
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.normal().setColor("rgb(0,39,102)");
        line.setItemStyle(itemStyle);
        // Bar width comes from Utils.dip2px of 8.
        line.setBarWidth(Utils.dip2px(mContext, 8));
        // xAxisIndex 0 binds the bars to the single value axis set as x.
        line.name("客户与我互动次数").type(SeriesType.bar).xAxisIndex(0);
        // The three values are copied into a new list that becomes the bar data.
        List<Integer> list = new ArrayList<>();

        for (Integer value : xAxis) {
            list.add(value);
        }

        line.setData(list);

        seriesList.add(line);

        option.series(seriesList);

        return option;
    }

    /**
     * Holder for one period of one metric: parallel lists of dates and values, plus sale amounts
     * for order entries only.
     */
    class AiData {
        /**
         * Dates, one per bean, in the same order as data.
         */
        public List<Object> xAxis;
        public List<Object> data;
        /**
         * Sale amounts; set only for the order entries built in splitData and left null on the
         * others.
         */
        public List<Object> dataX;

        public List<Object> getDataX() {
            return dataX;
        }

        public void setDataX(List<Object> dataX) {
            this.dataX = dataX;
        }


        public List<Object> getxAxis() {
            return xAxis;
        }

        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }

        public void setxAxis(List<Object> xAxis) {
            this.xAxis = xAxis;
        }
    }

    /**
     * Shows or hides a trend badge and writes a signed count: zero gives "+0" in gray, 5 gives
     * "+5" in red, -5 gives "-5" in green.
     */
    private void setData(boolean isShow, TextView view, int count) {
        // Text and colour are set even when the badge is hidden, so it shows correct content as
        // soon as it becomes visible.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Zero gets an explicit plus sign since String.valueOf would print just "0".
        if (count == 0) {
            view.setText("+0");
            view.setTextColor(getResources().getColor(R.color.gray));

        } else if (count > 0) {
            view.setText("+" + String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.red));

        } else {
            // Negative numbers already carry their minus sign from String.valueOf.
            view.setText(String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.green));

        }


    }

    /**
     * String variant used for the formatted sale difference; only the exact string "0.00" counts
     * as zero, and any other value is parsed with Double.parseDouble, so "12.50" becomes "+12.50"
     * in red and "-12.50" stays as is in green.
     */
    private void setData(boolean isShow, TextView view, String count) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The literal comparison comes first, so "0.00" never reaches parseDouble.
        if ("0.00".equals(count)) {
            view.setText("+0");
            view.setTextColor(getResources().getColor(R.color.gray));

        } else if (Double.parseDouble(count) > 0) {
            // The plus sign is added in front of the string unchanged, keeping its original
            // formatting.
            view.setText("+" + count);
            view.setTextColor(getResources().getColor(R.color.red));

        } else {
            view.setText(String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.green));

        }


    }
}
