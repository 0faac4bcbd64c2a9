/*
 * Requests AI report data when the screen is created, then builds the whole report once an AiEvent
 * reports success: a tab strip and pager of five MyBoardFragment pages, three web-view charts
 * (pie, line, bar) and four funnel numbers. All of them read the same AiData held in the aiData
 * field, so that field must be set before any of the init methods run. The "index" intent extra,
 * injected by ARouter, picks which tab is shown first. The chart web views pull their options
 * lazily through DataSource callbacks, which build GsonOption objects from the matching part of
 * aiData.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.MyBoardFragment;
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
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.sdk.bean.report.AiData;
import com.sdk.event.report.AiEvent;
import com.sdk.utils.DateUtil;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this activity by this path, and a caller may pass an int "index" extra to
 * preselect a tab.
 */
@Route(path = "/activity/myAIBoardA")
public class MyAIBoardActivity extends BaseActivity {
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
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.pieChartWebView)
    TEChartWebView pieChartWebView;
    @BindView(R.id.lineChartWebView)
    TEChartWebView lineChartWebView;
    @BindView(R.id.barChartWebView)
    TEChartWebView barChartWebView;
    @BindView(R.id.tv_funnel_value1)
    TextView tvFunnelValue1;
    @BindView(R.id.tv_funnel_value2)
    TextView tvFunnelValue2;
    @BindView(R.id.tv_funnel_value3)
    TextView tvFunnelValue3;
    @BindView(R.id.tv_funnel_value4)
    TextView tvFunnelValue4;


    /**
     * The length of this array sets the tab count in three places: the indicator adapter, the
     * fragment loop and MyPagerAdapter. A tab's position is also its index into this array.
     */
    private static final String[] CHANNELS = new String[]{"今日", "昨日", "近7天", "近30天", "汇总"};

    /**
     * Created in initFragments after mFragments is filled, because MyPagerAdapter reads fragments
     * by position.
     */
    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * Holds one fragment per CHANNELS entry, in tab order; MyPagerAdapter.getItem(position)
     * returns element position.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    // Filled from the "index" intent extra by ARouter injection
    @Autowired
    int index = 0;
    /**
     * Null until a FETCH_AI_DATA_SUCCESS event delivers data; the chart callbacks read it only
     * when a web view asks for options.
     */
    private AiData aiData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_board);
        ButterKnife.bind(this);
        // Runs the ARouter injection that copies the "index" extra into the field, so the starting
        // tab is known before any data event arrives.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "统计报表");
        onBack(llLeft);

        // Only the title bar is set up here; the tabs, fragments and charts are built in
        // onDataSynEvent once an AiEvent with FETCH_AI_DATA_SUCCESS brings non-null data.
        getService().getReportManager().getAIData(user.getId(), user.getCompanyid());
    }

    /**
     * Builds the tab strip. Adjust mode spreads the five titles across the width, each title click
     * moves the pager, and ViewPagerHelper.bind keeps the indicator in step when the user swipes.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colours fade between normal and selected as the pager scrolls; the text size is
                // converted from 16 dp with Utils.dip2px.
                SimplePagerTitleView badgePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                badgePagerTitleView.setText(CHANNELS[index]);
                badgePagerTitleView.getPaint().setFakeBoldText(true);
                badgePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                badgePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);

                    }
                });
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 30 dp width set next, whatever the
                // width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });

        indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Puts dividers only between titles, inset by 35 dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));

        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Creates one fragment per label, giving each its position and the same aiData object. Then it
     * attaches the adapter and selects the starting tab.
     */
    private void initFragments() {
        for (int i = 0; i < CHANNELS.length; i++) {
            MyBoardFragment boardFragment = MyBoardFragment.newInstance(i);
            boardFragment.setTabId(i, aiData);
            mFragments.add(boardFragment);
        }
        FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
        // Must come after setAdapter, because the pager has no pages before it. For example, index
        // 2 opens on the third tab.
        viewPager.setCurrentItem(index);

    }

    /**
     * Sizes all three chart views from one shared params object and fills the funnel numbers
     * straight away. The chart options are not built here; each DataSource callback builds them
     * later from aiData. This dereferences aiData.getChart() and its nested beans, so they must be
     * non-null when data arrives.
     */
    private void initView() {
        // The chart height is set to the display width, so each chart is as tall as the screen is
        // wide.
        int pieHeight = PhoneUtil.getDisplayWidth(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = pieHeight;

        // Called only to fill the four funnel text views; its GsonOption result is not used.
        getFunnelChartOption(aiData.getChart().getRate_funnel().getFront_time());


        pieChartWebView.setLayoutParams(params);
        pieChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                // Runs when the web view asks for options, so it uses whatever aiData holds at
                // that moment.
                return getPieChartOption(aiData.getChart().getPie_chart());
            }
        });

        lineChartWebView.setLayoutParams(params);
        lineChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                return getLineChartOption(aiData.getChart().getLine_chart());
            }
        });

        barChartWebView.setLayoutParams(params);
        barChartWebView.setDataSource(new TEChartWebView.DataSource() {
            @Override
            public GsonOption markChartOptions() {
                return getBarChartOption(aiData.getChart().getHistogram());
            }
        });
    }

    /**
     * Writes the four funnel levels into their text views, turning each number into text by
     * joining it with an empty string. For example, a level_one of 12 shows as "12". The return
     * value is always null.
     */
    public GsonOption getFunnelChartOption(AiData.ChartBean.RateFunnelBean.FrontTimeBean frontTimeBean) {

        tvFunnelValue1.setText(frontTimeBean.getLevel_one() + "");
        tvFunnelValue2.setText(frontTimeBean.getLevel_two() + "");
        tvFunnelValue3.setText(frontTimeBean.getLevel_three() + "");
        tvFunnelValue4.setText(frontTimeBean.getLevel_four() + "");
        return null;
    }

    /**
     * Builds a pie chart with five slices in a fixed order. The legend names must match the
     * PieData names exactly, because ECharts links legend entries to slices by name. Slice labels
     * show each slice's percentage through the "{d}%" formatter. The x and y axes are added but
     * hidden, and only the margins from the grid apply.
     */
    public GsonOption getPieChartOption(AiData.ChartBean.PieChartBean pieChart) {
// 创建GsonOption对象
        GsonOption option = new GsonOption();
// 创建Tooltip对象
        Tooltip title = new Tooltip();
// 设置提示框触发类型为数据项触发
        title.trigger(com.github.abel533.echarts.code.Trigger.item);
// 将Tooltip对象设置到GsonOption对象中
        option.tooltip(title);
        // Enables ECharts calculable mode on the option.
        option.setCalculable(true);

// 创建Legend对象
        Legend legend = new Legend();
// 设置图例项的数据
        legend.data("对我感兴趣", "对商品感兴趣", "对公司感兴趣", "对文章感兴趣", "对活动感兴趣");
// 设置图例项的对齐方式为自动
        legend.align(Align.auto);
// 将图例设置在图表下方
        legend.y("bottom");
// 将图例对象添加到GsonOption对象中
        option.legend(legend);
// 创建一个Series图集对象的集合
        List<Series> series = new ArrayList<Series>();
// 创建一个Pie饼图对象
        Pie pie = new Pie();
        // The Normal style's formatter becomes the slice label format once it is set through
        // pie.label.
        ItemStyle itemStyle = new ItemStyle();
        Normal normal = new Normal();
        normal.formatter("{d}%");
        itemStyle.setNormal(normal);
// 将ItemStyle对象设置到Pie对象标签
        pie.label(itemStyle);

// 设置Pie对象的名称和类型
        pie.name("").type(SeriesType.pie)
// 设置Pie对象的半径
                .radius(Utils.dip2px(mContext, 30));
// 创建一个PieData类型的集合
        List<Object> data = new ArrayList<Object>();
// 创建PieData对象并添加到集合中，每个PieData对象代表一个饼图扇形的数据
        data.add(new PieData("对我感兴趣", pieChart.getS_i()));
        // The order of these adds sets the order of the slices; each name pairs with one field of
        // pieChart.
        data.add(new PieData("对商品感兴趣", pieChart.getP_i()));
        data.add(new PieData("对公司感兴趣", pieChart.getC_i()));
        data.add(new PieData("对文章感兴趣", pieChart.getAr_i()));
        data.add(new PieData("对活动感兴趣", pieChart.getAc_i()));
// 将数据集合设置到Pie对象中
        pie.setData(data);
// 将Pie对象添加到Series集合中
        series.add(pie);

// 创建Grid对象并设置左右边距
        Grid grid = new Grid();
        // Left and right margins of 10 dp each, converted to pixels.
        grid.setX(Utils.dip2px(mContext, 10));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);
// 创建ValueAxis对象并隐藏x轴
        ValueAxis x = new ValueAxis();
        // The axis exists only in the option; hiding it keeps it from drawing over the pie.
        x.show(false);
        option.xAxis(x);

// 创建CategoryAxis对象并隐藏y轴
        CategoryAxis y = new CategoryAxis();
        y.show(false);
        option.yAxis(y);

// 将Series集合添加到GsonOption对象中
        option.series(series);
        return option;
    }


    /**
     * Builds a smooth single-series line chart from the list. Y values come from getFirst and x
     * labels from getStatics_date, each turned into a month-day string by DateUtil. Both loops
     * walk the same list in the same order, so point i lines up with label i. An empty list gives
     * an axis and series with no points.
     */
    public GsonOption getLineChartOption(List<AiData.ChartBean.LineChartBean> list) {
        List<Object> datas = new ArrayList<>();

        // Collects the y values first; they are converted to an array for the series further down.
        for (AiData.ChartBean.LineChartBean bean : list) {
            datas.add(bean.getFirst());
        }

        // 创建GsonOption对象实例
        GsonOption option = new GsonOption();

        // 设置图表可计算
        option.calculable(true);
        // 配置tooltip显示触发方式为坐标轴触发
        option.tooltip().trigger(com.github.abel533.echarts.code.Trigger.axis);

        // 创建Toolbox对象并设置其显示与各种功能属性
        Toolbox toolbox = new Toolbox();
        // The toolbox is switched on, but each of the five features added below is created with
        // show(false).
        toolbox.show(true);
        Map<String, Feature> mapKeyFeature = new HashMap<String, Feature>();

        // Map keys are the ECharts toolbox feature names; each feature is paired with its expected
        // key.
        Feature markLine = new Feature().show(false);
        mapKeyFeature.put("mark", markLine);
        DataView dataView = (DataView) new DataView().show(false).readOnly(false);
        mapKeyFeature.put("dataView", dataView);

        MagicType type = (MagicType) new MagicType(Magic.line, Magic.bar).show(false);
        mapKeyFeature.put("magicType", type);

        Restore restore = (Restore) new Restore().show(false);
        mapKeyFeature.put("restore", restore);
        SaveAsImage saveAsImage = (SaveAsImage) new SaveAsImage().show(false);
        mapKeyFeature.put("saveAsImage", saveAsImage);
        toolbox.setFeature(mapKeyFeature);

        // 为option设置toolbox配置
        option.toolbox(toolbox);

        // 创建ValueAxis对象设置y轴标签显示格式
        ValueAxis y = new ValueAxis();
        // "{value}" prints the raw axis value with no unit.
        y.axisLabel().formatter("{value}");
        option.yAxis(y);

        // 创建Axis集合对象并添加x轴相关配置
        List<Axis> xAxisList = new ArrayList<Axis>();
        CategoryAxis category = new CategoryAxis();
        AxisLabel label = new AxisLabel();
        // Tilts the date labels by 30 degrees.
        label.setRotate(30);
        category.setAxisLabel(label);
        // Puts the category axis line on the zero of the value axis.
        category.axisLine().onZero(true);
        List<Object> category_data = new ArrayList<Object>();

        for (AiData.ChartBean.LineChartBean bean : list) {
            // statics_date goes through Long.valueOf, so it must hold a numeric value; the result
            // is formatted with the ONLY_MONTH_DAY pattern.
            category_data.add(DateUtil.dateToString(Long.valueOf(bean.getStatics_date()), DateUtil.DatePattern.ONLY_MONTH_DAY));
        }
        category.setData(category_data);
        xAxisList.add(category);
        option.xAxis(xAxisList);

        Grid grid = new Grid();
        // Left margin of 15 dp and right margin of 10 dp, converted to pixels.
        grid.setX(Utils.dip2px(mContext, 15));
        grid.setX2(Utils.dip2px(mContext, 10));
        option.grid(grid);

        // 创建折线图并设置样式与数据
        Line smoothoption = new Line();

        // The series colour is set on the item style's normal state before the style is attached
        // to the line.
        ItemStyle itemStyle = new ItemStyle();
        com.github.abel533.echarts.style.itemstyle.Normal normal = itemStyle.normal();
        String color = "rgb(0,39,102)";
        normal.setColor(color);
        smoothoption.setItemStyle(itemStyle);
        // Turns on smoothing, names the series, and passes the values as an array in list order.
        // It then sets a shadow colour on the line style reached through this series' item style.
        smoothoption.smooth(true).name("客户活跃度").data(datas.toArray(new Object[datas.size()])).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");

        option.series(smoothoption);
        return option;
    }

    /**
     * Builds a horizontal bar chart: the value axis is on x and the category axis on y, so bars
     * run sideways. Four fixed categories are filled from four histogram fields in the same order.
     * For example, a savephone of 3 makes the first bar 3 units long.
     */
    public GsonOption getBarChartOption(AiData.ChartBean.HistogramBean histogram) {
// 创建GsonOption实例
        GsonOption option = new GsonOption();

// 创建Tooltip实例
        Tooltip title = new Tooltip();
// 设置Tooltip的trigger类型
        title.trigger(com.github.abel533.echarts.code.Trigger.axis);
// 将Tooltip添加到GsonOption实例中
        option.tooltip(title);

// 创建Toolbox实例
        Toolbox toolbox = new Toolbox();
        // As in the line chart, the toolbox is on but all five features are hidden.
        toolbox.show(true);
// 创建Map<String, Feature>类型的对象mapKeyFeature
        Map<String, Feature> mapKeyFeature = new HashMap<String, Feature>();
// 创建Feature类型的对象markLine，并设置为不显示
        Feature markLine = new Feature().show(false);
        mapKeyFeature.put("mark", markLine);
        DataView dataView = (DataView) new DataView().show(false).readOnly(false);
        mapKeyFeature.put("dataView", dataView);

        MagicType type = (MagicType) new MagicType(Magic.line, Magic.bar).show(false);
        mapKeyFeature.put("magicType", type);

        Restore restore = (Restore) new Restore().show(false);
        mapKeyFeature.put("restore", restore);
        SaveAsImage saveAsImage = (SaveAsImage) new SaveAsImage().show(false);
        mapKeyFeature.put("saveAsImage", saveAsImage);

        toolbox.setFeature(mapKeyFeature);
        option.toolbox(toolbox);
        // Enables ECharts calculable mode on the option.
        option.setCalculable(true);


        Legend legend = new Legend();
        legend.data("客户与我互动次数");

        ValueAxis valueAxis = new ValueAxis();
        valueAxis.axisLabel().formatter("{value}");
        option.xAxis(valueAxis);

        CategoryAxis category = new CategoryAxis();
        Grid grid = new Grid();
        // Left margin of 25 dp, converted to pixels; no right margin is set here.
        grid.setX(Utils.dip2px(mContext, 25));
        option.grid(grid);
        AxisLabel label = new AxisLabel();
        label.setRotate(30);
        category.setAxisLabel(label);
        category.axisLine().onZero(true);
        // These category names must stay in the same order as the adds to data1 below: save phone,
        // call phone, ask, thumbs up.
        category.data("保存电话", "拨打电话", "咨询商品", "点赞");

        List<Integer> data1 = new ArrayList<>();
        data1.add(histogram.getSavephone());
        data1.add(histogram.getCallphone());
        data1.add(histogram.getAsk());
        data1.add(histogram.getThumbs_up());

        // The category axis goes on y, which is what makes the bars horizontal.
        option.yAxis(category);

        List<Series> series = new ArrayList<Series>();

        Bar bar = new Bar();


        ItemStyle itemStyle = new ItemStyle();
        com.github.abel533.echarts.style.itemstyle.Normal normal = itemStyle.normal();
        String color = "rgb(0,39,102)";
        normal.setColor(color);
        bar.setItemStyle(itemStyle);
        // Bar thickness of 8 dp, converted to pixels.
        bar.setBarWidth(Utils.dip2px(mContext, 8));

        // xAxisIndex(0) ties the bars to the single value axis set on x.
        bar.name("客户与我互动次数").type(SeriesType.bar).xAxisIndex(0);
        List<Object> data = new ArrayList<Object>();

        // Copies the four counts in order into an Object list for setData.
        for (Integer bean : data1) {
            data.add(bean);
        }
        bar.setData(data);


        series.add(bar);
        option.series(series);
        return option;
    }


    /**
     * Handles report results on the main thread and does nothing while isActive is false. On
     * success with non-null data it builds the tabs, the fragments and the charts, in that order.
     * Null data leaves the screen empty. On failure it shows the event's message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AiEvent event) {
        if (!isActive)
            return;

        switch (event.getEvent()) {
            case FETCH_AI_DATA_SUCCESS:
                // Stored before the init calls, because initFragments and initView both read the
                // field and the chart callbacks read it later.
                aiData = event.getAiData();
                if (aiData != null) {
                    initIndicator();
                    initFragments();
                    initView();
                }
                break;

            case FETCH_AI_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;

        }
    }


    /**
     * Serves the fragments in mFragments by position, with the page count taken from CHANNELS. The
     * two match because initFragments adds exactly one fragment per label.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
