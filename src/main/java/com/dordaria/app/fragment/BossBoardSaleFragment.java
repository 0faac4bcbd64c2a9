/*
 * Shows a company's sales leaderboard in one of four ranking modes, each with its own filter radio
 * groups and its own page counter. The radio-group listeners store the chosen filter in a field
 * and call refresh, which resets that mode's page to 1 and asks the report manager for the
 * ranking. Pull-to-refresh calls refresh and load-more calls loadMore the same way. Results arrive
 * asynchronously as AiEvent on the main thread. Page 1 fills a header row with the signed-in
 * user's own rank and replaces the list, later pages are appended, and setData advances the active
 * mode's page counter.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.report.AiSaler;
import com.sdk.event.report.AiEvent;
import com.sdk.type.Menu;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老板看板
 */
public class BossBoardSaleFragment extends BaseFragment {

    /**
     * Adapter for the ranking rows; it also carries the header row built in initData, which shows
     * the signed-in user's own rank above the list.
     */
    private BaseQuickAdapter mAdapter;

    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request for each ranking mode, one counter per byType 0 to 3. refresh resets
     * the active one to 1 and setData increments it after each successful response, e.g. refresh
     * sends page 1, success moves it to 2, the next load-more sends 2 and moves it to 3.
     */
    int orderP = 1;
    int customerP = 1;
    int dynamicP = 1;
    int dealP = 1;


    private int tabId;

    /**
     * Also picks which page counter and which request refresh, loadMore and setData use, and how
     * the count column is formatted.
     */
    private int byType = 1;//0：接单量，1：面客量，2：面客动态，3：成交率
    private int orderDate = 0;//0：全部时间，7：7天内，15：半个月内，30：一个月内
    @BindView(R.id.rb_time_all)
    RadioButton rbTimeAll;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.rb_half_month)
    RadioButton rbHalfMonth;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_customer_all)
    RadioButton rbCustomerAll;
    @BindView(R.id.rb_customer_new)
    RadioButton rbCustomerNew;
    @BindView(R.id.rb_customer_yesterday)
    RadioButton rbCustomerYesterday;
    @BindView(R.id.rb_customer_new_seven)
    RadioButton rbCustomerNewSeven;
    @BindView(R.id.rb_customer_new_half_month)
    RadioButton rbCustomerNewHalfMonth;
    @BindView(R.id.rb_customer_new_month)
    RadioButton rbCustomerNewMonth;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;
    @BindView(R.id.main_radiogroup_time)
    RadioGroup mainRadiogroupTime;
    @BindView(R.id.main_radiogroup_customer)
    RadioGroup mainRadiogroupCustomer;
    @BindView(R.id.main_radiogroup_customer_new)
    RadioGroup mainRadiogroupCustomerNew;
    @BindView(R.id.main_radiogroup_deal)
    RadioGroup mainRadiogroupDeal;
    @BindView(R.id.rb_rate1)
    RadioButton rbRate1;
    @BindView(R.id.rb_rate2)
    RadioButton rbRate2;
    @BindView(R.id.rb_rate3)
    RadioButton rbRate3;
    @BindView(R.id.rb_rate4)
    RadioButton rbRate4;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_trace_count)
    LinearLayout llTraceCount;
    @BindView(R.id.main_radiogroup_dynamic)
    RadioGroup mainRadiogroupDynamic;
    @BindView(R.id.ll_deal_rate)
    LinearLayout llDealRate;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_customer)
    RadioButton rbCustomer;
    @BindView(R.id.rb_deal)
    RadioButton rbDeal;
    @BindView(R.id.rb_dynamic)
    RadioButton rbDynamic;
    @BindView(R.id.rb_dynamic_all)
    RadioButton rbDynamicAll;
    @BindView(R.id.rb_trace_all)
    RadioButton rbTraceAll;
    @BindView(R.id.main_radiogroup_trace)
    RadioGroup mainRadiogroupTrace;
    @BindView(R.id.rb_dynamic_time_all)
    RadioButton rbDynamicTimeAll;
    @BindView(R.id.rb_dynamic_seven)
    RadioButton rbDynamicSeven;
    @BindView(R.id.rb_dynamic_half_month)
    RadioButton rbDynamicHalfMonth;
    @BindView(R.id.rb_dynamic_month)
    RadioButton rbDynamicMonth;

    /**
     * Views of the header row inflated in initData; onDataSynEvent fills them with the current
     * user's rank on every page-1 result.
     */
    private TextView tv_crow;
    private TextView tv_rank;
    private TextView tv_name;
    private TextView tv_order_count;
    private ImageView iv_header;
    private View view_line;
    private LinearLayout rl_content;

    private int customerDay = 0;//1：昨天，7：7天内，15：半个月内，30：一个月内，全部传0
    /**
     * Set by the trace group: 0 for rb_dynamic_all, 1 for rb_trace_all, which is the starting
     * value.
     */
    private int dynamicType = 1;//0：全部动态
    private int dynamicDate = 0;//30 一个月 15 半个月  7 7天内   0 全部
    /**
     * Deal-rate range sent with getSalerRankByRate; the defaults 0 and 50 match rb_rate1, and
     * rb_rate4 sends 100 for both bounds.
     */
    private int dealMin = 0;
    private int dealMax = 50;

    /**
     * The position argument is not stored; the fragment gets an empty argument bundle, and the tab
     * id is supplied separately through setTabId.
     */
    public static BossBoardSaleFragment newInstance(int position) {
        BossBoardSaleFragment fragment = new BossBoardSaleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_boss_board_sale, container, false);
        // Binds the @BindView fields to this view; the binding is released in onDestroyView, so
        // the bound views are usable only between the two calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs here, before onActivityCreated, so the radio-group listeners are already
        // attached when onActivityCreated checks the starting tab.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
        boolean selectionKept;
        // Chooses the starting tab from the app menu type: the product menu ranks by orders, any
        // other menu by customers. Checking the tab button fires mainRadiogroup's listener, which
        // shows the panel and refreshes, but only when the button was not already checked.
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            byType = 0;
            // Read before setChecked, because setChecked on a button that is already checked does
            // not notify the group, so the listener would send no request.
            selectionKept = rbOrder.isChecked();
            rbOrder.setChecked(true);
            rbOrder.setVisibility(View.VISIBLE);
            llCustomer.setVisibility(View.GONE);
            llTraceCount.setVisibility(View.GONE);
            llDealRate.setVisibility(View.GONE);
        } else {
            byType = 1;
            selectionKept = rbCustomer.isChecked();
            rbCustomer.setChecked(true);
            llOrder.setVisibility(View.GONE);
            llCustomer.setVisibility(View.VISIBLE);
            llTraceCount.setVisibility(View.GONE);
            llDealRate.setVisibility(View.GONE);
            // Keeps the sub-range group shown only while the new-customers option is selected,
            // matching what the customer-group listener does.
            if (rbCustomerNew.isChecked()) {
                mainRadiogroupCustomerNew.setVisibility(View.VISIBLE);
            } else {
                mainRadiogroupCustomerNew.setVisibility(View.GONE);
            }
        }
        // Refreshes explicitly only when the listener stayed silent; otherwise the listener has
        // already requested the data and this call would send a second request.
        if (selectionKept) {
            refresh();
        }
    }

    /**
     * 初始化组件
     */
    public void initData() {
        // Builds the list, its header row and every filter listener; each call adds another item
        // decoration and another header, so it is run once per created view.
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // One dp of spacing between rows, converted to pixels for this screen.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(getActivity(), 1)));
        // Load-more keeps the current filters and page counter, while pull-down goes through
        // refresh and starts again at page 1.
        refreshLayout.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        }));
        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The header reuses the row layout; it is inflated against the list's parent for its
        // layout params but not attached, then added as the adapter's header so it scrolls above
        // the ranking rows.
        View layout = getLayoutInflater().inflate(R.layout.item_ai_saler, (ViewGroup) rvList.getParent(), false);
        tv_crow = (TextView) layout.findViewById(R.id.tv_crow);
        tv_rank = (TextView) layout.findViewById(R.id.tv_rank);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        view_line = layout.findViewById(R.id.view_line);
        tv_order_count = (TextView) layout.findViewById(R.id.tv_order_count);
        iv_header = (ImageView) layout.findViewById(R.id.iv_pic);
        rl_content = (LinearLayout) layout.findViewById(R.id.rl_content);
        mAdapter.addHeaderView(layout);
        // Order-mode date filter: each choice stores its day window in orderDate and reloads from
        // page 1.
        mainRadiogroupTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_time_all://全部
                        orderDate = 0;
                        break;
                    case R.id.rb_seven://7天内
                        orderDate = 7;
                        break;
                    case R.id.rb_half_month://半个月
                        orderDate = 15;
                        break;
                    case R.id.rb_month://一个月内
                        orderDate = 30;
                        break;
                }
                refresh();
            }
        });
        // Customer-mode filter. All hides the sub-range group and sends customerDay 0; new shows
        // the sub-range group and defaults it to yesterday, customerDay 1.
        mainRadiogroupCustomer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_customer_all:
                        mainRadiogroupCustomerNew.setVisibility(View.GONE);
                        customerDay = 0;
                        break;
                    case R.id.rb_customer_new:
                        customerDay = 1;
                        // Computed before check: if the sub-group is not on yesterday yet, check
                        // fires the sub-group listener, which sets customerDay and refreshes by
                        // itself, so returning here avoids a second request. If it is already on
                        // yesterday, check does nothing and the refresh below is needed.
                        boolean subChanged = mainRadiogroupCustomerNew.getCheckedRadioButtonId() != R.id.rb_customer_yesterday;
                        mainRadiogroupCustomerNew.check(R.id.rb_customer_yesterday);
                        mainRadiogroupCustomerNew.setVisibility(View.VISIBLE);
                        if (subChanged) {
                            return;
                        }
                        break;
                }
                refresh();
            }
        });
        // Sub-range for new customers; each button maps to a day window, e.g.
        // rb_customer_new_seven sends customerDay 7.
        mainRadiogroupCustomerNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_customer_yesterday:
                        customerDay = 1;
                        break;
                    case R.id.rb_customer_new_seven:
                        customerDay = 7;
                        break;
                    case R.id.rb_customer_new_half_month:
                        customerDay = 15;
                        break;
                    case R.id.rb_customer_new_month:
                        customerDay = 30;
                        break;
                }
                refresh();
            }
        });
        // Mode tabs: each case sets byType, shows only its own filter panel and reloads page 1 of
        // the new mode with that mode's current filter values.
        mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order://接单量
                        byType = 0;
                        llOrder.setVisibility(View.VISIBLE);
                        llCustomer.setVisibility(View.GONE);
                        llTraceCount.setVisibility(View.GONE);
                        llDealRate.setVisibility(View.GONE);
                        refresh();
                        break;
                    case R.id.rb_customer://面客量
                        byType = 1;
                        llOrder.setVisibility(View.GONE);
                        llCustomer.setVisibility(View.VISIBLE);
                        llTraceCount.setVisibility(View.GONE);
                        llDealRate.setVisibility(View.GONE);
                        if (rbCustomerNew.isChecked()) {
                            mainRadiogroupCustomerNew.setVisibility(View.VISIBLE);
                        } else {
                            mainRadiogroupCustomerNew.setVisibility(View.GONE);
                        }
                        refresh();
                        break;
                    case R.id.rb_dynamic://面客动态
                        byType = 2;
                        llOrder.setVisibility(View.GONE);
                        llCustomer.setVisibility(View.GONE);
                        llTraceCount.setVisibility(View.VISIBLE);
                        llDealRate.setVisibility(View.GONE);
                        refresh();
                        // The trace group and the dynamic date group get their listeners only when
                        // this tab is selected, so their choices update dynamicType and
                        // dynamicDate only after the tab has been chosen once; each selection
                        // replaces the previous listener instead of adding one.
                        mainRadiogroupTrace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_dynamic_all://全部动态
                                        dynamicType = 0;
                                        break;
                                    case R.id.rb_trace_all:
                                        dynamicType = 1;
                                        break;
                                }
                                refresh();
                            }
                        });
                        mainRadiogroupDynamic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_dynamic_time_all://全部
                                        dynamicDate = 0;
                                        break;
                                    case R.id.rb_dynamic_seven://7天内
                                        dynamicDate = 7;
                                        break;
                                    case R.id.rb_dynamic_half_month://半个月
                                        dynamicDate = 15;
                                        break;
                                    case R.id.rb_dynamic_month://一个月内
                                        dynamicDate = 30;
                                        break;
                                }
                                refresh();
                            }
                        });
                        break;
                    case R.id.rb_deal://成交率
                        byType = 3;
                        llOrder.setVisibility(View.GONE);
                        llCustomer.setVisibility(View.GONE);
                        llTraceCount.setVisibility(View.GONE);
                        llDealRate.setVisibility(View.VISIBLE);
                        refresh();
                        // The deal-rate group is likewise wired only when this tab is selected;
                        // each button sets both bounds, e.g. rb_rate2 sends 50 and 80.
                        mainRadiogroupDeal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_rate1://0-50
                                        dealMin = 0;
                                        dealMax = 50;
                                        break;
                                    case R.id.rb_rate2://50-80
                                        dealMin = 50;
                                        dealMax = 80;
                                        break;
                                    case R.id.rb_rate3://80-99
                                        dealMin = 80;
                                        dealMax = 99;
                                        break;
                                    case R.id.rb_rate4://100
                                        dealMin = 100;
                                        dealMax = 100;
                                        break;
                                }
                                refresh();
                            }
                        });
                        break;
                }
            }
        });
    }

    private void refresh() {
        // When autoRefresh starts the pull-down animation it returns true, and the request is left
        // to the refresh listener, which calls refresh again. On that second call a refresh is
        // already running, so autoRefresh returns false and the request below is sent. Without a
        // layout the request is sent directly.
        if (refreshLayout != null && refreshLayout.autoRefresh()) {
            return;
        }
        // Resets only the active mode's page counter; the other modes keep theirs until their own
        // refresh.
        switch (byType) {
            case 0://接单量
                orderP = 1;
                getService().getReportManager().getSalerRankByOrder(user.getCompanyid(), orderP, orderDate);
                break;
            case 1://面客量
                customerP = 1;
                getService().getReportManager().getSalerRankByCustomer(user.getCompanyid(), customerP, customerDay);
                break;
            case 2://面客动态
                dynamicP = 1;
                getService().getReportManager().getSalerRankByConsult(user.getCompanyid(), dynamicP, dynamicDate, dynamicType);
                break;
            case 3://成交率
                dealP = 1;
                getService().getReportManager().getSalerRankByRate(user.getCompanyid(), dealP, dealMin, dealMax);
                break;
        }
    }


    /**
     * Requests the page held in the active mode's counter without resetting it; the counter is
     * advanced in setData only once the response arrives.
     */
    private void loadMore() {
        switch (byType) {
            case 0://接单量
                getService().getReportManager().getSalerRankByOrder(user.getCompanyid(), orderP, orderDate);
                break;
            case 1://面客量
                getService().getReportManager().getSalerRankByCustomer(user.getCompanyid(), customerP, customerDay);
                break;
            case 2://面客动态
                getService().getReportManager().getSalerRankByConsult(user.getCompanyid(), dynamicP, dynamicDate, dynamicType);
                break;
            case 3://成交率
                getService().getReportManager().getSalerRankByRate(user.getCompanyid(), dealP, dealMin, dealMax);
                break;
        }
    }


    /**
     * Runs on the main thread so it can touch views; results are dropped while the fragment is not
     * active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final AiEvent event) {
        if (!isActive)
            return;
        // Both spinners are stopped for every event, success or failure, so whichever one started
        // the request ends.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            case FETCH_BOSS_AI_SALER_SUCCESS:
                // Page 1 is treated as a refresh that fills the header and replaces the list; any
                // other page is appended.
                if (event.getPage() == 1) {//刷新的
                    AiSaler.RankBean rankBean = event.getAiSaler() == null ? null : event.getAiSaler().getRank();
                    // With no rank, the no-data panel replaces the list and the method returns
                    // before setData, so the adapter keeps its old rows and the page counter is
                    // not advanced.
                    if (event.getAiSaler() == null || rankBean == null) {//无数据显示
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                        return;
                    }
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Rank 1 shows the crown and gold text. Every other header rank uses dark
                    // text, unlike the list rows, where ranks 2 and 3 also get a gold number.
                    if (rankBean.getNum() == 1) {
                        tv_rank.setTextColor(getResources().getColor(R.color.gold));
                        tv_name.setTextColor(getResources().getColor(R.color.gold));
                        tv_crow.setVisibility(View.VISIBLE);
                    } else {
                        tv_rank.setTextColor(getResources().getColor(R.color.text_dark));
                        tv_name.setTextColor(getResources().getColor(R.color.text_dark));
                        tv_crow.setVisibility(View.GONE);
                    }

                    view_line.setVisibility(View.VISIBLE);
                    // A rank of 0 or below hides the header's content row, while the divider stays
                    // visible.
                    if (rankBean.getNum() <= 0) {
                        rl_content.setVisibility(View.GONE);
                    } else {
                        rl_content.setVisibility(View.VISIBLE);
                    }
                    tv_rank.setText(String.valueOf(rankBean.getNum()));
                    // Name and avatar come from the signed-in user, not from the response, so the
                    // header describes the viewer's own position.
                    tv_name.setText(user.getName());
                    // Skips image loading once the host activity is finishing.
                    if (!getActivity().isFinishing()){
                        Glide.with(getActivity()).load(user.getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(iv_header);

                    }
                    // Order mode shows count and amount, e.g. count 3 gives 3单|¥ followed by
                    // Utils.cent2Y of the sale amount, in 14sp dark text. The other modes show the
                    // bare count in 18sp main colour, and the rows in MessageAdapter use the same
                    // styling.
                    if (byType == 0) {
                        tv_order_count.setText(event.getAiSaler().getRank().getCount() + "单" + "|¥" + Utils.cent2Y(event.getAiSaler().getRank().getSale_amount()));
                        tv_order_count.setTextColor(getResources().getColor(R.color.text_dark));
                        tv_order_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    } else {
                        tv_order_count.setText(String.valueOf(event.getAiSaler().getRank().getCount()));
                        tv_order_count.setTextColor(getResources().getColor(R.color.main_color));
                        tv_order_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }

                    // An empty first page shows the no-data panel but still goes through setData,
                    // which clears the adapter and advances the page counter.
                    if (CollectionUtil.isEmpty(event.getAiSaler().getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getAiSaler().getList());
                } else {//加载
                    // A load-more without payload passes null, which setData treats as size 0, so
                    // nothing is appended, though the counter still advances.
                    setData(false, event.getAiSaler() == null ? null : event.getAiSaler().getList());
                }
                break;
            case FETCH_BOSS_AI_SALER_FAILED:
                // Failure only shows the message; the page counters and the list stay as they
                // were.
                showToast(event.getMsg());
                break;
        }
    }


    private void setData(boolean isRefresh, List data) {
        // Advances the page counter of the mode that is active now, so the next loadMore asks for
        // the following page.
        switch (byType) {
            case 0://接单量
                orderP++;
                break;
            case 1://面客量
                customerP++;
                break;
            case 2://面客动态
                dynamicP++;
                break;
            case 3://成交率
                dealP++;
                break;
        }
        final int size = data == null ? 0 : data.size();
        // A refresh replaces the rows wholesale; a load-more appends only when the page has rows.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Binds one ranking row per AiSaler.ListBean; it reads byType at bind time, so each row
     * follows the mode that is active when it is drawn.
     */
    class MessageAdapter extends BaseQuickAdapter<AiSaler.ListBean, BaseViewHolder> {

        public MessageAdapter() {
            // Starts with no data; rows arrive through setNewData and addData in setData.
            super(R.layout.item_ai_saler, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AiSaler.ListBean item) {
            helper.setText(R.id.tv_name, item.getCard_name());
            if (byType == 0) {
                helper.setText(R.id.tv_order_count, item.getCount() + "单" + "|¥" + Utils.cent2Y(item.getSale_amount()));
                ((TextView) helper.getView(R.id.tv_order_count)).setTextColor(getResources().getColor(R.color.text_dark));
                ((TextView) helper.getView(R.id.tv_order_count)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                helper.setText(R.id.tv_order_count, String.valueOf(item.getCount()));
                ((TextView) helper.getView(R.id.tv_order_count)).setTextColor(getResources().getColor(R.color.main_color));
                ((TextView) helper.getView(R.id.tv_order_count)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            helper.setText(R.id.tv_rank, String.valueOf(item.getNum()));
            // Rank 1 gets the crown and a gold name. Any rank up to 3, including 0 or negative
            // values, gets a gold rank number, e.g. rank 3 is gold and rank 4 is dark.
            if (item.getNum() == 1) {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.gold));
                ((TextView) helper.getView(R.id.tv_crow)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.text_dark));
                ((TextView) helper.getView(R.id.tv_crow)).setVisibility(View.GONE);
            }
            if (item.getNum() <= 3) {
                ((TextView) helper.getView(R.id.tv_rank)).setTextColor(getResources().getColor(R.color.gold));
            } else {
                ((TextView) helper.getView(R.id.tv_rank)).setTextColor(getResources().getColor(R.color.text_dark));
            }
            // Skips loading the avatar once the host activity is finishing.
            if (!getActivity().isFinishing()){
                Glide.with(getActivity()).load(item.getLogo()).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.default_my_avatar).into(((ImageView) helper.getView(R.id.iv_pic)));
            }
        }

    }

}
