/*
 * Shows sales staff ability scores as radar charts: up to three entries in a header above a paged
 * four-column grid of smaller charts. refresh and loadMore ask the report manager for a page of
 * results. The answer arrives later through onDataSynEvent on the main thread, which fills the
 * header for page 1 and hands the list to setData. setData advances the shared page counter, so
 * the next loadMore asks for the following page. Every chart is built by getRadarChartOption, and
 * chart touches go through onClick, which tracks press position and time in shared fields.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Polar;
import com.github.abel533.echarts.Radar;
import com.github.abel533.echarts.Tooltip;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.data.RadarData;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.RadarSeries;
import com.github.abel533.echarts.series.Series;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.itemstyle.Normal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.report.AiSalerAbilitys;
import com.sdk.bean.user.OrderDetail;
import com.sdk.event.report.AiEvent;
import com.sdk.utils.CollectionUtil;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnTouchListener so the header charts can pass this fragment as their touch
 * listener; list-item charts use their own listener that calls the same onClick.
 */
public class BossBoardAIFragment extends BaseFragment  implements View.OnTouchListener {

    Unbinder unbinder;
    /**
     * Next page to request: set to 1 by refresh and raised by one in setData after each successful
     * response, so after page 1 arrives it holds 2 for loadMore.
     */
    int page = 1;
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
    /**
     * Holds SalerAbilityBean rows; the header view built in initData sits above them.
     */
    private BaseQuickAdapter mAdapter;
    private LinearLayout ll_content1;
    private LinearLayout ll_content2;
    private LinearLayout ll_content3;
    private ImageView iv_avatar1;
    private ImageView iv_avatar2;
    private ImageView iv_avatar3;
    private TextView tv_name1;
    private TextView tv_name2;
    private TextView tv_name3;
    /**
     * Header charts are looked up once in initData and reused on every page-1 response, so their
     * layout params, data source and listener are replaced on each refresh.
     */
    private TEChartWebView radarChartWebView1;
    private TEChartWebView radarChartWebView2;
    private TEChartWebView radarChartWebView3;

    //按下时X,Y坐标;弹起时X坐标
    private float mDownInScreenX, mDownInScreenY, mUpInScreenX, mCurrentInScreenX, mCurrentInScreenY;

    /**
     * 记录上次点击的时间
     */
    private long mCurrentClickTime;
    /**
     * 超过该时间长度将当前按压事件处理为长按
     */
    private static final long LONG_PRESS_TIME = 500;
    /**
     * 长按线程
     */
    private LongPressedThread mLongPressedThread;
    /**
     * 事件处理Handler
     */
    private Handler mBaseHandler = new Handler();

    /**
     * 长按线程
     */
    public class LongPressedThread implements Runnable {

        @Override
        public void run() {

        }
    }

    public static BossBoardAIFragment newInstance(int position) {
        BossBoardAIFragment fragment = new BossBoardAIFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this view; they are used in initData and the
        // event handler and must not be touched after onDestroyView unbinds them.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so the adapter, listeners and header exist before refresh
        // sends the first request.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load of page 1 once the activity exists.
        refresh();
    }

    /**
     * Wires the list, the pull-to-refresh and load-more callbacks, and the header view that shows
     * the top three entries.
     */
    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(1));
        // Four columns, so each list chart is a quarter of the screen width, matching the height
        // set in CollectAdapter.convert.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard keeps the cast on the next line from failing; clicks on items of any
                // other type do nothing.
                if (!(adapter.getItem(position) instanceof OrderDetail)) return;
                OrderDetail orderDetail = (OrderDetail) adapter.getItem(position);
                ARouter.getInstance().build("/activity/myOrderDetailA")
                        .withString("orderNo", orderDetail.getOrderNo())
                        .navigation();
            }
        });
        // Load-more requests the current page value without resetting it; the response path raises
        // it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // Pull-to-refresh starts again from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        //头部数据
        View headerLayout = getLayoutInflater().inflate(R.layout.boss_board_ai_header, (ViewGroup) rvList.getParent(), false);
        // The header is inflated against the list's parent but not attached (false), because
        // addHeaderView attaches it to the adapter.
        ll_content1 = headerLayout.findViewById(R.id.ll_content1);
        ll_content2 = headerLayout.findViewById(R.id.ll_content2);
        ll_content3 = headerLayout.findViewById(R.id.ll_content3);
        iv_avatar1 = headerLayout.findViewById(R.id.iv_avatar1);
        iv_avatar2 = headerLayout.findViewById(R.id.iv_avatar2);
        iv_avatar3 = headerLayout.findViewById(R.id.iv_avatar3);
        tv_name1 = headerLayout.findViewById(R.id.tv_name1);
        tv_name2 = headerLayout.findViewById(R.id.tv_name2);
        tv_name3 = headerLayout.findViewById(R.id.tv_name3);
        radarChartWebView1 = headerLayout.findViewById(R.id.radarChartWebView1);
        radarChartWebView2 = headerLayout.findViewById(R.id.radarChartWebView2);
        radarChartWebView3 = headerLayout.findViewById(R.id.radarChartWebView3);

        // Adding the header once here means every later setNewData keeps it above the rows.
        mAdapter.addHeaderView(headerLayout);
    }

    private void refresh() {
        // Reset first so the request and the later page-1 check in onDataSynEvent both see page 1.
        page = 1;
        getService().getReportManager().getSalerAbilitys(user.getCompanyid(), page);
    }

    private void loadMore() {
        // Sends the request for whatever page setData left in the counter; a failed response does
        // not raise it, so a retry asks for the same page.
        getService().getReportManager().getSalerAbilitys(user.getCompanyid(), page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final AiEvent event) {
        // Events are ignored while isActive is false, so no view is touched then.
        if (!isActive) return;

        // Both indicators are stopped on every event, success or failure, because only one of them
        // is running and the handler does not track which.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_BOSS_AI_AISALERABILITYS_SUCCESS:
                // Page 1 rebuilds the header and replaces the list; later pages only append.
                if (event.getPage() == 1) {
                    // Content is shown only when the response and its saler_ability list are both
                    // present and non-empty.
                    if (event.getAiSalerAbilitys() != null && !CollectionUtil.isEmpty(event.getAiSalerAbilitys().getSaler_ability())) {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The empty case swaps the refresh layout for the no-data view.
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                        // 无数据时不填充头部
                        setData(true, event.getAiSalerAbilitys() == null ? null : event.getAiSalerAbilitys().getSaler_ability());
                        // This break leaves the outer switch, skipping the header fill and the
                        // setData call after it.
                        break;
                    }

                    // The header layout is chosen by getSaler_count, not by the list size.
                    int count = event.getAiSalerAbilitys().getSaler_count();

                    // All three slots are hidden first, then only those used by the chosen case
                    // are shown again, so a smaller count after a larger one leaves no stale slot
                    // visible.
                    ll_content1.setVisibility(View.GONE);
                    ll_content2.setVisibility(View.GONE);
                    ll_content3.setVisibility(View.GONE);

                    // Heights come from the display width: for 1080 px the first chart is 540 px
                    // tall (half) and the second and third are 360 px (a third).
                    int maxWidth = PhoneUtil.getDisplayWidth(getActivity());
                    LinearLayout.LayoutParams webViewParmas1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    webViewParams.height = maxWidth / 3;

                    // Count 1 fills slot one, 2 fills slots one and two, and any other value takes
                    // the default branch, which reads list entries 0, 1 and 2 and so needs at
                    // least three of them.
                    switch (count) {
                        case 1:
                            ll_content1.setVisibility(View.VISIBLE);
                            // Avatar loads are skipped while the activity is finishing, since
                            // Glide cannot start a load for a destroyed activity; names and charts
                            // are still set.
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar1);
                            }
                            tv_name1.setText(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getCard_name());
                            radarChartWebView1.setOnTouchListener(this);
                            // The first chart always gets the larger half-width height and the
                            // full-size option (size 1F), which shows axis names and grid margins.
                            webViewParmas1.height = maxWidth / 2;
                            radarChartWebView1.setLayoutParams(webViewParmas1);
                            radarChartWebView1.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    // The chart asks for its option through this callback; the
                                    // closure keeps the event, so it reads the first entry of that
                                    // response.
                                    return getRadarChartOption("test0", 1F, event.getAiSalerAbilitys().getSaler_ability().get(0));
                                }
                            });
                            break;
                        case 2:
                            ll_content1.setVisibility(View.VISIBLE);
                            ll_content2.setVisibility(View.VISIBLE);
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar1);
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(1).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar2);
                            }
                            tv_name1.setText(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getCard_name());
                            tv_name2.setText(event.getAiSalerAbilitys().getSaler_ability().get(1).getCard().getCard_name());

                            radarChartWebView1.setOnTouchListener(this);
                            webViewParmas1.height = maxWidth / 2;
                            radarChartWebView1.setLayoutParams(webViewParmas1);
                            radarChartWebView1.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    return getRadarChartOption("test0", 1F, event.getAiSalerAbilitys().getSaler_ability().get(0));
                                }
                            });
                            // The second and third slots share one params object with the
                            // third-of-width height and use the smaller 0.9F option, which hides
                            // axis names.
                            radarChartWebView2.setLayoutParams(webViewParams);
                            radarChartWebView2.setOnTouchListener(this);
                            radarChartWebView2.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    return getRadarChartOption("test", 0.9F, event.getAiSalerAbilitys().getSaler_ability().get(1));
                                }
                            });

                            break;
                        // Covers three or more as well as zero or negative counts.
                        default:
                            ll_content1.setVisibility(View.VISIBLE);
                            ll_content2.setVisibility(View.VISIBLE);
                            ll_content3.setVisibility(View.VISIBLE);
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar1);
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(1).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar2);
                                Glide.with(getActivity()).load(event.getAiSalerAbilitys().getSaler_ability().get(2).getCard().getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_avatar3);
                            }
                            tv_name1.setText(event.getAiSalerAbilitys().getSaler_ability().get(0).getCard().getCard_name());
                            tv_name2.setText(event.getAiSalerAbilitys().getSaler_ability().get(1).getCard().getCard_name());
                            tv_name3.setText(event.getAiSalerAbilitys().getSaler_ability().get(2).getCard().getCard_name());

                            radarChartWebView1.setOnTouchListener(this);
                            webViewParmas1.height = maxWidth / 2;
                            radarChartWebView1.setLayoutParams(webViewParmas1);
                            radarChartWebView1.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    return getRadarChartOption("test0", 1F, event.getAiSalerAbilitys().getSaler_ability().get(0));
                                }
                            });
                            radarChartWebView2.setLayoutParams(webViewParams);
                            radarChartWebView2.setOnTouchListener(this);
                            radarChartWebView2.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    return getRadarChartOption("test", 0.9F, event.getAiSalerAbilitys().getSaler_ability().get(1));
                                }
                            });
                            radarChartWebView3.setLayoutParams(webViewParams);
                            radarChartWebView3.setOnTouchListener(this);
                            radarChartWebView3.setDataSource(new TEChartWebView.DataSource() {
                                @Override
                                public GsonOption markChartOptions() {
                                    return getRadarChartOption("test", 0.9F, event.getAiSalerAbilitys().getSaler_ability().get(2));
                                }
                            });
                            break;
                    }

                    // Replaces the adapter rows with the whole page-1 list, including the entries
                    // already shown in the header.
                    setData(true, event.getAiSalerAbilitys().getSaler_ability());
                } else {
                    // Later pages append; a null result passes null, which setData treats as zero
                    // rows.
                    setData(false, event.getAiSalerAbilitys() == null ? null : event.getAiSalerAbilitys().getSaler_ability());
                }
                break;
            // Failure only shows the message; the page counter stays as it was.
            case FETCH_BOSS_AI_AISALERABILITYS_FAILED:
                showToast(event.getMsg());
                break;
        }

    }

    /**
     * Replaces or appends rows and always advances the page counter, even when data is null or
     * empty.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the rows with the new list, or with null on an empty first page.
            mAdapter.setNewData(data);
        } else {
            // Appending is skipped for an empty page so addData is never called with nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Header charts pass 0 as the id; list charts pass their card id.
        return onClick(0,v,event);
    }

    /**
     * Binds one SalerAbilityBean per grid cell: its card name and a small radar chart.
     */
    class CollectAdapter extends BaseQuickAdapter<AiSalerAbilitys.SalerAbilityBean, BaseViewHolder> {
        public CollectAdapter() {
            super(R.layout.item_boss_ai, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AiSalerAbilitys.SalerAbilityBean item) {

            // The null second constructor argument means the adapter starts with no rows until
            // setData fills it.
            helper.setText(R.id.tv_name, item.getCard().getCard_name());
            TEChartWebView radarChartWebView = helper.getView(R.id.radarChartWebView);
            int maxWidth = PhoneUtil.getDisplayWidth(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Quarter of the display width, matching the four grid columns: 270 px tall on a 1080
            // px screen.
            params.height = maxWidth / 4;
            radarChartWebView.setLayoutParams(params);

            radarChartWebView.setDataSource(new TEChartWebView.DataSource() {
                @Override
                public GsonOption markChartOptions() {
                    // Size 0.5F gives a 10 dp radius and hides axis names and grid margins.
                    return getRadarChartOption("test0", 0.5F, item);
                }
            });
            // Each cell gets its own listener so onClick receives this row's card id.
            radarChartWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onClick(item.getCard().getCard_id(), v, event);
                }
            });
        }
    }

    /**
     * Builds an ECharts radar option with one series of eight scores; size scales the radius and,
     * when exactly 1, turns on axis names and a 20 dp grid margin.
     */
    public GsonOption getRadarChartOption(String name, float size, AiSalerAbilitys.SalerAbilityBean bean) {
        List<Integer> data = new ArrayList<>();
        // The eight values are added in the same order as chartLabel below; moving one without the
        // other puts a score on the wrong axis.
        data.add(bean.getFirst());//获客能力值
        data.add(bean.getS_i());//个人魅力值
        data.add(bean.getC_i_s());//客户互动值
        data.add(bean.getP_i());//产品推广值
        data.add(bean.getC_i());//官网推广值
        data.add(bean.getS_e());//销售主动性
        data.add(bean.getAr_i());//文章推广值
        data.add(bean.getAc_i());//活动推广值

        // Eight axis labels, one per value above, in the same order.
        String[] chartLabel = {"获客能力值", "个人魅力值", "客户互动值", "产品推广值", "官网推广值", "销售主动性", "文章推广值", "活动推广值"};

        GsonOption option = new GsonOption();

        Tooltip tooltip = new Tooltip();
        tooltip.trigger(Trigger.item);
        // Tooltip and legend are both hidden; the legend still carries name so the series data
        // name matches a legend entry.
        tooltip.show(false);

        option.tooltip(tooltip);

        Legend legend = new Legend();
        legend.data(name);
        legend.show(false);
        option.legend(legend);

        option.setCalculable(true);

        List<Series> series = new ArrayList<>();

        // Radius is 20 dp times size: 20 dp for 1F, 18 dp for 0.9F and 10 dp for 0.5F.
        Polar polar = new Polar().radius((Utils.dip2px(getActivity(), (20 * size))));
        polar.center();
        // The exact float comparison holds only for the 1F callers; 0.9F and 0.5F hide the axis
        // names.
        if (size == 1) {
            polar.name().show(true);
        } else {
            polar.name().show(false);

        }
        // 设置多系列图例(雷达系列)
        RadarSeries radarSeries = new RadarSeries().name("").type(SeriesType.radar);
        ItemStyle itemStyle = new ItemStyle();
        Normal normal = new Normal();
        normal.areaStyle().type("default");
        normal.setColor("rgb(0,39,102)");
        itemStyle.setNormal(normal);
        itemStyle.setColor("rgb(220,20,60)");
        radarSeries.itemStyle(itemStyle);
        List<RadarData> radarDatas = new ArrayList<>();
        for (String indicator : chartLabel) {
            Radar.Indicator indicator1 = new Radar.Indicator();
            // Every axis runs from the default minimum up to 100, so scores are drawn on a 0 to
            // 100 scale.
            indicator1.setMax(100);
            indicator1.setName(indicator);
            indicator1.setColor("rgb(51,51,51)");
            polar.indicator().add(indicator1);

        }
        // One data entry named name holding the eight scores in label order.
        RadarData radarData = new RadarData(name, (Integer[]) data.toArray(new Integer[data.size()]));
        radarDatas.add(radarData);
        option.polar(polar);
        radarSeries.setData(radarDatas);
        series.add(radarSeries);
        option.series(series);


        Grid grid = new Grid();
        // Grid margins of 20 dp on each side are set only for the full-size chart; other sizes use
        // the library defaults.
        if (size == 1) {
            grid.setX(Utils.dip2px(getActivity(), 20));
            grid.setX2(Utils.dip2px(getActivity(), 20));
            grid.setY(Utils.dip2px(getActivity(), 20));
            grid.setY2(Utils.dip2px(getActivity(), 20));

            option.grid(grid);
        }


        return option;
    }

    /**
     * 判断按下后是否移动
     *
     * @return view是否移动
     */
    private boolean isMoved() {
        // Counts as a tap when the latest position is within 10 raw screen pixels of the press on
        // both axes: press at (100,100) and release at (108,95) is not moved, release at (115,100)
        // is moved.
        if (Math.abs(mDownInScreenX - mCurrentInScreenX) <= 10
                && Math.abs(mDownInScreenY - mCurrentInScreenY) <= 10) {
            return false;
        }
        return true;
    }

    /**
     * Records press position and time on ACTION_DOWN and decides on ACTION_UP from distance and
     * elapsed time; the shared fields mean only one press is tracked at a time across all charts.
     */
    private boolean onClick(long id, final View view, MotionEvent motionevent) {
        // Updated on every event before the switch, so isMoved on ACTION_UP compares the press
        // point with the release point.
        mCurrentInScreenX = motionevent.getRawX();
        mCurrentInScreenY = motionevent.getRawY();
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownInScreenX = motionevent.getRawX();
                mDownInScreenY = motionevent.getRawY();
                // Press time in milliseconds, compared with LONG_PRESS_TIME when the finger lifts.
                mCurrentClickTime = Calendar.getInstance().getTimeInMillis();
                mLongPressedThread = new LongPressedThread();
                // A new runnable is posted 500 ms after each press; ACTION_UP removes it in the
                // cases below.
                mBaseHandler.postDelayed(mLongPressedThread, LONG_PRESS_TIME);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mUpInScreenX = motionevent.getRawX();
                if (!isMoved()) {
                    // A release within 500 ms without movement cancels the pending runnable; a
                    // longer still press leaves it in place, since it has already had its time to
                    // run.
                    if ((Calendar.getInstance().getTimeInMillis() - mCurrentClickTime) <= LONG_PRESS_TIME) {
                        mBaseHandler.removeCallbacks(mLongPressedThread);
                    }
                } else {
                    // Any movement beyond the 10 px threshold cancels the pending runnable
                    // whatever the elapsed time.
                    mBaseHandler.removeCallbacks(mLongPressedThread);
                    //条目布局滑动逻辑
                    float offX = mUpInScreenX - mDownInScreenX;
                    if (offX > 200) {
                    } else if (offX == 200) {
                    } else {

                    }
                }
                break;
            }
        }

        // Always consuming the event means the chart view's own touch handling does not run for
        // these touches.
        return true;
    }
}
