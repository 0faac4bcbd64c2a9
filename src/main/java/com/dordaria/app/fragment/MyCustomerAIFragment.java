/*
 * Shows a customer's activity report as three ECharts charts drawn in web views: a pie of interest
 * shares, a smoothed line of daily activity and a horizontal bar chart of interaction counts.
 * onCreate asks the customer manager for the report. The answer arrives later as a CustomerEvent
 * on the main thread. A success stores it in aiData and passes it to initView, which gives each
 * chart view a data source that calls one of the three option builders with its part of the
 * report. The cached aiData lets onViewCreated bind a recreated view without a new request, and
 * userId survives recreation through the saved state.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.activity.MyCustomerDetailActivity;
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
import com.sdk.bean.report.CustomerAIData;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.type.Menu;
import com.sdk.utils.DateUtil;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户详情页
 */
public class MyCustomerAIFragment extends BaseFragment {
    /**
     * Customer whose report is requested. It must be set through setUserId before onCreate runs,
     * since onCreate sends it in the request. After recreation it comes back from the saved state.
     */
    private long userId;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * three chart fields.
     */
    private Unbinder unbinder;

    /**
     * Last report received, kept so that a recreated view can be bound again.
     */
    private CustomerAIData aiData;

    /**
     * Filled in by the binding class; these are null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.pieChartWebView)TEChartWebView pieChartWebView;
    @BindView(R.id.lineChartWebView)TEChartWebView lineChartWebView;
    @BindView(R.id.barChartWebView)TEChartWebView barChartWebView;

    public MyCustomerAIFragment() {
    }

    /**
     * Stores position in the arguments, but nothing in this class reads it; userId is supplied
     * separately through setUserId.
     */
    public static MyCustomerAIFragment newInstance(int position) {
        MyCustomerAIFragment fragment = new MyCustomerAIFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved id replaces the field; the current value is the fallback if the
        // key is absent.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("userId", userId);
        }
        // The host must be MyCustomerDetailActivity, or the cast throws ClassCastException. The
        // request is sent only when the activity has a company id; with a null id no report is
        // fetched and the charts are never bound.
        MyCustomerDetailActivity activity = (MyCustomerDetailActivity) getActivity();
        if (activity.getCompanyId() != null) {
            getService().getCustomerManager().getCustomerAIData(user.getId(), activity.getCompanyId(), userId);
        }
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can send the same request after the fragment is recreated.
        outState.putLong("userId", userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_ai, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A report received before the view was torn down is bound again here. On first creation
        // aiData is still null, so binding waits for the success event.
        if (aiData != null) {
            initView(aiData);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the chart fields; the binding throws if it is released a second time.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sizes each chart view and attaches a data source that builds its option from customerAIData.
     * One LayoutParams object is shared by all three views, and its height is the screen width in
     * pixels, so each chart is as tall as the screen is wide, e.g. 1080 px on a 1080-px-wide
     * display. Each source captures customerAIData, so a later call sets fresh sources that hold
     * the newer report.
     */
    private void initView(CustomerAIData customerAIData) {
        int displayWidth = PhoneUtil.getDisplayWidth(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = displayWidth;
        pieChartWebView.setLayoutParams(layoutParams);
        pieChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                return getPieChartOption(customerAIData.getPie_chart());
            }
        });

        lineChartWebView.setLayoutParams(layoutParams);
        lineChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                return getLineChartOption(customerAIData.getLine_chart());
            }
        });

        barChartWebView.setLayoutParams(layoutParams);
        barChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                return getBarChartOption(customerAIData.getHistogram());
            }
        });
    }

    /**
     * Handles the result of the request sent in onCreate. On success the report is cached in
     * aiData before binding, so a recreated view can reuse it; on failure only the event's message
     * is shown. initView uses the bound chart fields, so a success event needs the view to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        switch (event.getEvent()) {
            case FETCH_AI_SUCCESS:
                CustomerAIData customerAIData = event.getCustomerAIData();
                aiData = customerAIData;
                initView(customerAIData);
                break;
            case FETCH_AI_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a pie with three slices: the first from getS_i, the second from getP_i and the third
     * from getAr_i or getC_i depending on the app menu. Slice labels print each slice's share as a
     * percentage, so values 2, 3 and 5 show as 20%, 30% and 50%. The axes are added but hidden,
     * since the pie does not use them.
     */
    public GsonOption getPieChartOption(CustomerAIData.PieChartBean bean) {
        GsonOption option = new GsonOption();
        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.item);
        option.tooltip(tooltip);
        option.setCalculable(true);
        List<Series> series = new ArrayList<>();
        Pie pie = new Pie();

        // The defaults match the product-menu branch below; any other menu swaps in the
        // alternative second and third labels.
        String labelType = "对商品感兴趣";
        String labelArticle = "对文章感兴趣";
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            labelType = "对商品感兴趣";
            labelArticle = "对文章感兴趣";
        } else {
            labelType = "对产品感兴趣";
            labelArticle = "对公司感兴趣";
        }

        Legend legend = new Legend();
        // Legend names must equal the PieData names below for ECharts to match legend entries to
        // slices.
        legend.data("对我感兴趣", labelType, labelArticle);
        legend.align(Align.auto);
        legend.y("bottom");
        option.legend(legend);

        ItemStyle itemStyle = new ItemStyle();
        Normal normal = new Normal();
        normal.formatter("{d}%");
        itemStyle.setNormal(normal);
        pie.label(itemStyle);
        // Empty series name, with a radius of 30 dp converted to pixels by dip2px.
        pie.name("")
                .type(SeriesType.pie)
                .radius(Utils.dip2px(mContext, 30));
        List<PieData> data = new ArrayList<>();
        data.add(new PieData("对我感兴趣", bean.getS_i()));
        data.add(new PieData(labelType, bean.getP_i()));
        // Same menu test as above, so the third slice's value matches its label: getAr_i under the
        // product menu, getC_i otherwise.
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            data.add(new PieData(labelArticle, bean.getAr_i()));
        } else {
            data.add(new PieData(labelArticle, bean.getC_i()));
        }
        pie.setData(data);
        series.add(pie);

        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 10));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.show(false);
        option.xAxis(valueAxis);

        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.show(false);
        option.yAxis(categoryAxis);
        option.series(series);
        return option;
    }

    /**
     * Builds a smoothed line chart with one point per LineChartBean, in list order. The list is
     * walked twice: once for the y values from getFirst and once for the x labels from
     * getStatics_date, formatted as month and day. Point i therefore lines up with label i. An
     * empty list gives an axis with no labels and a series with no points.
     */
    public GsonOption getLineChartOption(List<CustomerAIData.LineChartBean> bean) {
        List<Integer> dataValues = new ArrayList<>();
        for (CustomerAIData.LineChartBean lineChartBean:bean) {
            dataValues.add(lineChartBean.getFirst());
        }
        GsonOption option = new GsonOption();
        option.calculable(true);
        option.tooltip().trigger(Trigger.axis);
        // The toolbox is switched on, but each feature in the map is set not to show.
        Toolbox toolbox = new Toolbox();
        toolbox.show(true);
        Map<String, Feature> hashMap = new HashMap<>();
        hashMap.put("mark", new Feature().show(false));
        hashMap.put("dataView", new DataView().show(false).readOnly(false));
        hashMap.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        hashMap.put("restore", new Restore().show(false));
        hashMap.put("saveAsImage", new SaveAsImage().show(false));
        toolbox.setFeature(hashMap);
        option.toolbox(toolbox);

        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.yAxis(valueAxis);

        List<Axis> xAxis = new ArrayList<>();
        CategoryAxis categoryAxis = new CategoryAxis();
        AxisLabel axisLabel = new AxisLabel();
        // Category labels are tilted 30 degrees so that adjacent dates overlap less.
        axisLabel.setRotate(30);
        categoryAxis.setAxisLabel(axisLabel);
        categoryAxis.axisLine().onZero(true);
        List<String> data = new ArrayList<>();
        for (CustomerAIData.LineChartBean lineChartBean:bean) {
            data.add(DateUtil.dateToString(lineChartBean.getStatics_date(), DateUtil.DatePattern.ONLY_MONTH_DAY));
        }
        categoryAxis.setData(data);

        xAxis.add(categoryAxis);
        option.xAxis(xAxis);

        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 15));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);

        Line line = new Line();
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.normal().setColor("rgb(0,39,102)");
        line.setItemStyle(itemStyle);
        // The values are passed as an Object array with one entry per point. A translucent black
        // shadow is then set on the line style.
        line.smooth(true)
                .name("客户活跃度")
                .data(dataValues.toArray(new Object[dataValues.size()]))
                .itemStyle()
                .normal()
                .lineStyle()
                .shadowColor("rgba(0,0,0,0.4)");
        option.series(line);
        return option;
    }

    /**
     * Builds a horizontal bar chart of three interaction counts. The value axis goes on x and the
     * category axis on y, so the bars grow sideways. The category names are fixed, and
     * getSavephone, getCallphone and getAsk fill dataValues in that same order. For example,
     * counts 4, 1 and 7 draw bars of those lengths against the first, second and third rows.
     */
    public GsonOption getBarChartOption(CustomerAIData.HistogramBean bean) {
        GsonOption option = new GsonOption();
        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.axis);
        option.tooltip(tooltip);
        Toolbox toolbox = new Toolbox();
        toolbox.show(true);
        Map<String, Feature> hashMap = new HashMap<>();
        hashMap.put("mark", new Feature().show(false));
        hashMap.put("dataView", new DataView().show(false).readOnly(false));
        hashMap.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        hashMap.put("restore", new Restore().show(false));
        hashMap.put("saveAsImage", new SaveAsImage().show(false));
        toolbox.setFeature(hashMap);
        option.toolbox(toolbox);

        String featureLabel = "客户与我互动次数";
        option.setCalculable(true);
        Legend legend = new Legend();
        legend.data(featureLabel);

        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.xAxis(valueAxis);

        CategoryAxis categoryAxis = new CategoryAxis();
        Grid grid = new Grid();
        grid.setX(Utils.dip2px(mContext, 25));
        option.grid(grid);
        AxisLabel axisLabel = new AxisLabel();
        axisLabel.setRotate(30);
        categoryAxis.setAxisLabel(axisLabel);
        categoryAxis.axisLine().onZero(true);
        categoryAxis.data("保存电话","拨打电话","咨询产品");
        List<Integer> dataValues = new ArrayList<>();
        dataValues.add(bean.getSavephone());
        dataValues.add(bean.getCallphone());
        dataValues.add(bean.getAsk());

        option.yAxis(categoryAxis);

        List<Series> series = new ArrayList<>();
        Bar bar = new Bar();
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.normal().setColor("rgb(0,39,102)");
        bar.setItemStyle(itemStyle);
        // Bar thickness is 8 dp converted to pixels. xAxisIndex 0 ties the series to the single
        // value axis on x.
        bar.setBarWidth(Utils.dip2px(mContext, 8));
        bar.name("客户与我互动次数")
                .type(SeriesType.bar)
                .xAxisIndex(0);
        // The Integer counts are copied into a List<Object> for setData.
        List<Object> data = new ArrayList<>();
        for (Integer dataValue : dataValues) {
            data.add(dataValue);
        }
        bar.setData(data);
        series.add(bar);
        option.series(series);
        return option;
    }
}
