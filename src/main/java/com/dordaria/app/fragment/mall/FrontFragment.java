/*
 * Builds a home screen with four parts: a title bar, a date-range selector over four statistic
 * tiles, a marquee of the latest timeline entries, and a two-page ViewPager with a MagicIndicator
 * tab strip. refresh() asks the service managers for the card detail, page 1 of the timeline and
 * top data for the first period. The results come back later as EventBus events, and the
 * onDataSynEvent overloads handle them on the main thread to update the bound views. onCreateView
 * binds the views through ButterKnife, then builds the tab strip and the pager pages.
 * onActivityCreated runs the permission check and the first refresh. The fragment list mFragments
 * is shared with the pager adapter, and the checkbox listener reaches into the first page.
 */
package com.dordaria.app.fragment.mall;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.ScreenUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.sdk.bean.card.Card;
import com.sdk.bean.task.Task;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.type.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a ShareUtil.customListener, whose customeClick callback receives a Task and opens a
 * poster preview for it.
 */
public class FrontFragment extends BaseFragment implements ShareUtil.customListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_date_arrow)
    ImageView ivDateArrow;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_no_dynamic)
    LinearLayout llNoDynamic;
    @BindView(R.id.marqueeViewTwo)
    SimpleMarqueeView marqueeViewTwo;
    @BindView(R.id.tv_dynamic_more)
    TextView tvDynamicMore;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.ll_data0)
    LinearLayout llData0;
    @BindView(R.id.tv_data0)
    TextView tvData0;
    @BindView(R.id.tv_data0_value)
    TextView tvData0Value;

    @BindView(R.id.ll_data1)
    LinearLayout llData1;
    @BindView(R.id.tv_data1)
    TextView tvData1;
    @BindView(R.id.tv_data1_value)
    TextView tvData1Value;

    @BindView(R.id.ll_data2)
    LinearLayout llData2;
    @BindView(R.id.tv_data2)
    TextView tvData2;
    @BindView(R.id.tv_data2_value)
    TextView tvData2Value;

    @BindView(R.id.ll_data3)
    LinearLayout llData3;
    @BindView(R.id.tv_data3)
    TextView tvData3;
    @BindView(R.id.tv_data3_value)
    TextView tvData3Value;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.cb_task)
    CheckBox cbTask;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the card from the most recent successful CardEvent, and decides whether the invite
     * entry in the title bar is shown.
     */
    private Card card;
    /**
     * Is the first pager page. The cbTask listener calls setType on it, so initFragments must have
     * created it before the checkbox can be toggled.
     */
    MaterialAllFragment materialFragment;
    private CommonNavigator commonNavigator;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private Unbinder unbinder;
    /**
     * The adapter keeps this same list reference, so clearing or adding entries here changes the
     * pages it serves.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the measured title-bar height in pixels. It stays 0 until dealWithViewPager runs after
     * layout.
     */
    private int toolBarPositionY = 0;

    public List<Fragment> getmFragments() {
        return mFragments;
    }

    /**
     * The tab strip takes its count from mDataList (two entries), which matches the two fragments
     * built in initFragments.
     */
    private static final String[] CHANNELS = new String[]{"每日必推", "商品库"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private static final String[] types = new String[]{"每日必推", "只看任务"};
    /**
     * Index i of this array pairs with top-data period i + 1. initTopData reads dates[page - 1],
     * so the period must be 1 to 4.
     */
    private static final String[] dates = new String[]{"今日", "昨日", "本周", "本月"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_front2, container, false);
        // Views are bound before initView, because initView and its helpers use the bound fields
        // directly.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The permission callback's onFinish calls refresh() as well, so the data may be requested
        // a second time once the permission flow ends.
        requestPermission();
        refresh();
    }

    /**
     * Holds the marquee lines. It is cleared and rebuilt on each timeline event for page 1.
     */
    private List<String> news = new ArrayList<>();

    /**
     * An empty or null list returns early and leaves the previous marquee content in place.
     * Otherwise a new factory replaces the old one, and clicking any item opens the timeline
     * screen. The start flag lets the placeholder line stay still while real entries flip.
     */
    private void initMarqueeView(List<String> datas, boolean start) {
        if (CollectionUtil.isEmpty(datas)) {
            return;
        }
        SimpleMF simpleMF = new SimpleMF<String>(getActivity());
        simpleMF.setData(datas);
        marqueeViewTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                ARouter.getInstance().build("/activity/TianyanA").navigation();
            }
        });
        marqueeViewTwo.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeViewTwo.setMarqueeFactory(simpleMF);
        if (start) {
            marqueeViewTwo.startFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card detail on each resume only when the inherited loginUser is set. The
        // result arrives later as a CardEvent.
        if(loginUser!=null){
            getService().getCardManager().getCardDetail();
        }
    }

    /**
     * The three requests are asynchronous, and their results come back through the onDataSynEvent
     * handlers. topData(1) matches the first label in dates, which initTopData shows when the
     * event arrives.
     */
    private void refresh() {
        getService().getCardManager().getCardDetail();
        //监控模块
        getService().getTianyanManager().timeline(1, null, null, null, "", "");
        getService().getTianyanManager().topData(1);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tv_right, R.id.ll_date,R.id.tv_dynamic_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dynamic_more:
                ARouter.getInstance().build("/activity/TianyanA").navigation();
                break;
            case R.id.ll_date:
                // Each row of the bottom dialog carries its index as the view tag. For example,
                // tapping the third row gives tag 2, which requests topData(3) and sets the label
                // to dates[2]. Then the dialog is dismissed.
                showBottomDialog(dates, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ind = (int) v.getTag();
                        switch (ind) {
                            case 0:
                                getService().getTianyanManager().topData(1);
                                tvDate.setText(dates[0]);
                                break;
                            case 1:
                                getService().getTianyanManager().topData(2);
                                tvDate.setText(dates[1]);
                                break;
                            case 2:
                                getService().getTianyanManager().topData(3);
                                tvDate.setText(dates[2]);
                                break;
                            case 3:
                                getService().getTianyanManager().topData(4);
                                tvDate.setText(dates[3]);
                                break;
                        }
                        dismissBottomDialog();
                    }
                }, null);

                break;
            case R.id.tv_right:
                // The invite poster screen is only reachable here while tvRight is visible, which
                // the CardEvent handler decides.
                ARouter.getInstance().build("/activity/InvitePosterA").navigation();
                break;
        }
    }


    /**
     * Maps the task's type code to the task enum. Product tasks open the poster preview with
     * postType 3, article tasks with postType 1, and both pass the task's target id as resourceId.
     * Other types do nothing.
     */
    @Override
    public void customeClick(Object object) {
        Task task = (Task) object;
        com.sdk.type.Task taskEnum = EnumUtil.getTaskEnumByCode(task.getType());
        switch (taskEnum) {
            case PRODUCT:
                //商品任务
                ARouter.getInstance().build("/activity/PosterPreviewA").withInt("postType", 3).withLong("resourceId", task.getTargetId()).navigation();
                break;
            case ARTICLE:
                //文章任务
                ARouter.getInstance().build("/activity/PosterPreviewA").withInt("postType", 1).withLong("resourceId", task.getTargetId()).navigation();
                break;
            default:
                break;
        }


    }

    private void initFragments() {
        // The list is cleared first so that repeated calls do not add pages twice. The adapter is
        // then built on the same list.
        mFragments.clear();
        materialFragment = MaterialAllFragment.newInstance();
        mFragments.add(materialFragment);

        ProductGridFragment productGridFragment = ProductGridFragment.newInstance();
        mFragments.add(productGridFragment);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. The off-screen page stays started.
        CustomFragmentStatePagerAdapter adapter = new CustomFragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on the first page resets the "last_feed_time" counter and broadcasts
                // the updated counters, so subscribers can refresh their badges.
                if (position == 0) {
                    getService().getCounterManager().resetCounter("last_feed_time");
                    EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                if (CollectionUtil.isEmpty(event.getCounters())) {
                    return;
                }
                break;
        }
    }

    private void setBadgeNum(ImageView sbItem, int num) {
        if (null == sbItem) {
            return;
        }
        if (num > 0) {
            sbItem.setVisibility(View.VISIBLE);
        } else {
            sbItem.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the invite entry only when the card detail reports the distribution status as open.
     * Any other card event is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                if (card.getCardDetail().isDistributeOpenStatus()) {
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. View fields must not be touched after this point,
        // including by late events.
        unbinder.unbind();
    }

    private void initView() {
        // Runs after the next layout pass. Before that, getHeight on the title bar and the
        // indicator would return 0.
        rlTitleBar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        initMagicIndicator(magicIndicator);
        initFragments();
    }

    private void dealWithViewPager() {
        if (null != rlTitleBar) {
            toolBarPositionY = rlTitleBar.getHeight();
        }
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // Sizes the pager to fill the screen below the title bar and the tab strip, plus one
        // pixel. For example, a 1920 px screen with a 144 px bar and a 120 px strip gives 1920 −
        // 144 − 120 + 1 = 1657 px.
        lp.height = (ScreenUtil.getScreenHeight(getActivity()) - toolBarPositionY - magicIndicator.getHeight()) + 1;

        viewPager.setLayoutParams(lp);


    }

    private void initMagicIndicator(MagicIndicator magicIndicator) {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // With adjust mode off, the tabs keep their natural width and the strip can scroll. The
        // pivot of 0.65 places the selected tab toward the right part of the strip while
        // scrolling.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // The first tab uses a custom layout whose label turns bold while selected. Every
                // other index uses a plain clip title taken from CHANNELS at the same index.
                if (index == 0) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    commonPagerTitleView.setContentView(R.layout.indicator_title_view);
                    LinearLayout ll_recommend = (LinearLayout) commonPagerTitleView.findViewById(R.id.ll_recommend);
                    TextView tv_recommend_label = (TextView) commonPagerTitleView.findViewById(R.id.tv_recommend_label);
                    tv_recommend_label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skips setCurrentItem when the pager is already on the first page.
                            if (viewPager.getCurrentItem() != 0) {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    });
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            // Leaving the first tab un-bolds its label and hides the task
                            // checkbox, so the checkbox is only visible while the first page is
                            // entered.
                            tv_recommend_label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            cbTask.setVisibility(View.GONE);
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            tv_recommend_label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            cbTask.setVisibility(View.VISIBLE);

                        }
                    });
                    badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);
                } else {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(CHANNELS[index]);
                    // The size is converted with dip2px, so 14 dp is passed to setTextSize as a
                    // pixel count.
                    clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                    clipPagerTitleView.setTextColor(getResources().getColor(R.color.text_dark));
                    clipPagerTitleView.setClipColor(getResources().getColor(R.color.text_dark));
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a clip title jumps the pager to that tab's page.
                            viewPager.setCurrentItem(index);
                            if (index == 0) {
                                getService().getCounterManager().resetCounter("last_feed_time");
                                EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
                            }
                        }
                    });
                    badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                }
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line keeps a fixed width of 20 dp instead of matching the
                // title width. Its start edge accelerates and its end edge decelerates, which
                // stretches the line during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.main_color));
                return indicator;
            }


        });
        magicIndicator.setNavigator(navigator);
        // Binds the indicator to the pager so that swipes and page changes move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        cbTask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //类型切换后直接向服务器请求对应列表
                if (isChecked) {
                    materialFragment.setType(1);
                    getService().getResourceManager().lastResourceMarketing(1, null, 20);
                } else {
                    materialFragment.setType(0);
                    getService().getResourceManager().lastResourceMarketing(0, null, 20);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        switch (event.getEvent()) {
            // A successful top-data event fills the date label and the four statistic tiles for
            // the period it carries.
            case FETCH_TOP_DATA_SUCCESS:
                initTopData(event.getPage(), event.getTopData());
                break;
            case FETCH_TIMELINE_SUCCESS:
                // Only the first timeline page feeds the marquee. Later pages are left to other
                // screens.
                if (event.getPage() != 1) {
                    break;
                }
                Timeline timeline = event.getTimeline();
                // An empty timeline shows a single placeholder line that does not flip.
                if (timeline == null || CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements())) {
                    news.clear();
                    news.add("暂无内容");
                    initMarqueeView(news, false);
                    break;
                }
                news.clear();
                // 跑马灯最多显示前三条动态
                for (int i = 0; i < 3; i++) {
                    if (event.getTimeline().getEventPage().getElements().size() > i && event.getTimeline().getEventPage().getElements().get(i) != null)
                        news.add(event.getTimeline().getEventPage().getElements().get(i).getContent());
                }
                // If every element checked was null, the list stays empty and the marquee keeps
                // its previous content.
                if (news.size() > 0)
                    initMarqueeView(news, true);
                break;
        }
    }

    private void initTopData(int page, TopData data) {
        // page comes from the event and must be 1 to 4 to index dates. The no-data view is hidden
        // whenever top data arrives.
        tvDate.setText(dates[page - 1]);
        llNoData.setVisibility(View.GONE);
        showData(tvData0, "新增客户", tvData0Value, data.getCardNewCustomerCnt());
        showData(tvData1, "活跃客户", tvData1Value, data.getCardActiveCustomerCnt());

        // The first two tiles are always new and active customers. The last two depend on the app
        // menu type: SERVICE shows follow-up and inquiry counts, and PRODUCT shows new orders and
        // the sales amount converted by cent2Y with a yuan sign in front. Any other menu type
        // leaves those two tiles unchanged.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                //服务、跟进客户、咨询客户
                showData(tvData2, "跟进客户", tvData2Value, data.getCardFUpCount());
                showData(tvData3, "咨询客户", tvData3Value, data.getCardAskCount());
                break;
            case PRODUCT:
                //销售，新增订单，销售金额
                showData(tvData2, "新增订单", tvData2Value, data.getCardNewOrderCnt());
                showData(tvData3, "销售金额", tvData3Value, "￥" + Utils.cent2Y(data.getCardSalesAmount()));
                break;

        }
    }

    private void showData(TextView tv, String tvStr, TextView tvValue, Long value) {
        tv.setText(tvStr);
        // The string concatenation turns the Long into its decimal text.
        tvValue.setText("" + value);
    }

    private void showData(TextView tv, String tvStr, TextView tvValue, String value) {
        tv.setText(tvStr);
        tvValue.setText("" + value);
    }

    private void showPopWindow(View view, TextView tvDate) {
        String[] listItems = new String[]{"今日必推", "只看任务"
        };
        new XUISimplePopup<>(getContext(), listItems).create(new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                showToast(item.getTitle().toString());
            }
        }).showDown(view);
    }

    /**
     * Serves pages straight from the shared list. FragmentStatePagerAdapter calls getItem only
     * when it needs to create a page that has no saved state.
     */
    public class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;

        public CustomFragmentStatePagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void requestPermission() {
        // HiPermission checks several permissions behind a fade animation. When the flow finishes,
        // the data is requested again, whatever the outcome for each permission.
        HiPermission.create(getActivity()).animStyle(R.style.PermissionAnimFade)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        refresh();
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }
}
