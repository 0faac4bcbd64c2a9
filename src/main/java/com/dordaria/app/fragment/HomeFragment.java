/*
 * Drives the home screen. On first display and on every pull-to-refresh it asks the service layer
 * for the card, a banner, news headlines, staff tasks and today's core figures. Each result
 * returns as an EventBus event, and its main-thread handler fills one section of the page. Taps on
 * shortcut tiles, task rows and headlines become ARouter navigations with route-specific extras.
 * Below sits a three-page ViewPager of child fragments with two tab strips bound to it; once the
 * inline strip scrolls under the title bar, the second strip is shown pinned there.
 */
package com.dordaria.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ScreenUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.JudgeNestedScrollView;
import com.dordaria.app.widget.marqueeView.ComplexItemEntity;
import com.dordaria.app.widget.marqueeView.ComplexViewMF;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.ppgsemicircle.CircularProgressbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.system.Banner;
import com.sdk.bean.task.NewsList;
import com.sdk.bean.task.Task;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.task.NewsEvent;
import com.sdk.event.task.TaskEvent;
import com.sdk.event.tianyan.BannerEvent;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Model;
import com.sdk.type.Resource;
import com.sdk.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the ShareUtil custom listener for task shares started from the task rows. The
 * view-bound fields are valid only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView, because unbinding sets them back to null.
 */
public class HomeFragment extends BaseFragment implements ShareUtil.customListener {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_poster)
    RelativeLayout rlPoster;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.rl_article)
    RelativeLayout rlArticle;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.rl_mystore)
    RelativeLayout rlMystore;
    @BindView(R.id.rl_group_msg)
    RelativeLayout rlGroupMsg;
    @BindView(R.id.iv_poster_counter)
    ImageView ivPosterCounter;
    @BindView(R.id.iv_material_counter)
    ImageView ivMaterialCounter;
    @BindView(R.id.iv_newsdaily_counter)
    ImageView ivNewsdailyCounter;
    @BindView(R.id.iv_report_counter)
    ImageView ivReportCounter;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    XBanner banner;
    private Unbinder unbinder;
    @BindView(R.id.tv_close_banner)
    IconFontTextView tvCloseBanner;
    @BindView(R.id.cp_new_customer)
    CircularProgressbar cpNewCustomer;
    @BindView(R.id.tv_new_customer)
    TextView tvNewCustomer;
    @BindView(R.id.cp_active_customer)
    CircularProgressbar cpActiveCustomer;
    @BindView(R.id.tv_active_customer)
    TextView tvActiveCustomer;
    @BindView(R.id.cp_new_order)
    CircularProgressbar cpNewOrder;
    @BindView(R.id.tv_new_order)
    TextView tvNewOrder;
    @BindView(R.id.cp_order_amount)
    CircularProgressbar cpOrderAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.rl_operations_report)
    RelativeLayout rlOperationsReport;
    @BindView(R.id.rl_news_daily)
    RelativeLayout rlNewsDaily;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.hsv_data)
    HorizontalScrollView hsvData;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_icon_product)
    RelativeLayout rlIconProduct;
    @BindView(R.id.rl_icon_article)
    RelativeLayout rlIconArticle;
    @BindView(R.id.rl_icon_promotion)
    RelativeLayout rlIconPromotion;
    @BindView(R.id.rl_icon_activity)
    RelativeLayout rlIconActivity;
    @BindView(R.id.rl_icon_material)
    RelativeLayout rlIconMaterial;
    @BindView(R.id.rl_icon_mystore)
    RelativeLayout rlIconMystore;
    @BindView(R.id.rl_icon_group_msg)
    RelativeLayout rlIconGroupMsg;
    @BindView(R.id.rl_icon_operations_report)
    RelativeLayout rlIconOperationsReport;
    @BindView(R.id.rl_icon_news_daily)
    RelativeLayout rlIconNewsDaily;
    @BindView(R.id.rl_icon_poster)
    RelativeLayout rlIconPoster;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_no_task)
    LinearLayout llNoTask;
    @BindView(R.id.tv_notask)
    TextView tvNotask;
    @BindView(R.id.ll_hot_news)
    LinearLayout llHotNews;
    @BindView(R.id.marqueeViewTwo)
    MarqueeView marqueeViewTwo;

    /**
     * Reused buffer of headline titles; it is cleared and refilled on each successful news fetch
     * before being handed to the marquee.
     */
    private List<String> news = new ArrayList<>();
    /**
     * Id of the banner currently on screen, and the id reported when the close button is tapped;
     * set when a banner arrives and updated on each page change.
     */
    private long currentBannerId;
    /**
     * Last card received through CardEvent; stays null until the first successful fetch, and the
     * QR code button checks it before navigating.
     */
    private Card card;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CommonNavigator commonNavigator;
    /**
     * Holds the adapter built in initFragments over the child fragment manager.
     */
    private FragmentPagerAdapter mPagerAdapter = null;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    /**
     * The three Tianyan pages, created once per fragment instance; getItem indexes into this list,
     * so its size must match CHANNELS.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Title bar height in pixels, measured after layout in dealWithViewPager; it stays 0 until
     * that posted task runs, and the scroll listener compares the tab strip's screen y against it.
     */
    private int toolBarPositionY = 0;
    private int mScrollY = 0;

    public List<Fragment> getmFragments() {
        return mFragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which uses the bound fields straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        tvTitle.setText("天眼");
        return view;
    }


    /**
     * initFragments runs here, after onCreateView, so the adapter assigned to viewPager here is
     * the one in use once the view is set up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragments();

        // 触发刷新事件
        refresh();
    }


    /**
     * 使用MarqueeFactory的形式，每两条标题合为一项
     *
     * @param datas
     */
    private void initMarqueeViewTwo(List<String> datas) {
        // Pairs headlines into marquee items. Index 0 becomes the first line of item one, index 1
        // its second line, index 2 starts item two, and so on. With 5 titles this builds 3 items,
        // and the last has only a first line.
        List<ComplexItemEntity> data = new ArrayList<>();
        // An empty or null list returns before the factory is replaced, so the marquee keeps
        // whatever it showed before.
        if (CollectionUtil.isEmpty(datas)) return;
        ComplexItemEntity info = null;
        for (int i = 0; i < datas.size(); i++) {
            if (i % 2 == 0) {
                info = new ComplexItemEntity();
                info.setTitle("• " + datas.get(i));
                data.add(info);
            } else {
                // Only reached for odd i, after an even i has already created info, so info is
                // never null here.
                info.setSecondTitle("• " + datas.get(i));
            }
        }

        // A fresh factory is built on each call, so a refreshed headline list fully replaces the
        // old items.
        MarqueeFactory<RelativeLayout, ComplexItemEntity> factory = new ComplexViewMF(getActivity());
        factory.setData(data);
        marqueeViewTwo.setOnItemClickListener(new OnItemClickListener<RelativeLayout, ComplexItemEntity>() {
            @Override
            public void onItemClickListener(RelativeLayout mView, ComplexItemEntity mData, int mPosition) {
                // Every marquee item opens the same resource list with type 6, the same target as
                // the "more news" link in onViewClicked.
                ARouter.getInstance().build("/activity/resourceAllA")
                        .withInt("type", 6)
                        .navigation();
            }
        });
        marqueeViewTwo.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeViewTwo.setMarqueeFactory(factory);
        marqueeViewTwo.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card on every resume for a logged-in user, so a QR code added elsewhere is
        // seen when the user comes back; the result arrives in onDataSynEvent(CardEvent).
        if (loginUser != null) {
            // 刷新名片信息
            getService().getCardManager().getCardDetail();
        }

    }

    /**
     * 初始化轮播
     */
    private void initBanner(final List<Banner> banners) {
        // Item clicks open the banner's target URL in the in-app web page with an empty title.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                WebUrlActivity.invoke(mContext, ((Banner) model).getTargetObjUrl(), "");
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Images are loaded by Glide with the default image both as placeholder and on
                // error, so a failed load still fills the slot.
                Banner bannerItem = (Banner) model;
                Glide.with(getActivity())
                        .load(bannerItem.getBannerImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .into((ImageView) view);
            }
        });
        // Each item is inflated from layout_imageview, which is why loadBanner can cast the item
        // view to ImageView.
        banner.setBannerData(R.layout.layout_imageview, banners);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentBannerId on the page being shown, so closing the banner reports the
                // one the user is looking at.
                currentBannerId = banners.get(position).getId();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play is tied to onStart/onStop, so the banner only rotates while the fragment is
        // visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.iv_right1, R.id.tv_close_banner, R.id.rl_poster, R.id.rl_mystore, R.id.rl_product, R.id.rl_group_msg,
            R.id.rl_operations_report, R.id.rl_news_daily, R.id.rl_material, R.id.rl_promotion, R.id.rl_article, R.id.rl_activity,
            R.id.ll_data, R.id.iv_right, R.id.tv_task_more, R.id.tv_news_more})
    public void onViewClicked(View view) {
        // Each case maps a tile or link to an ARouter route; the integer extras choose which list
        // or tab the target screen opens with.
        switch (view.getId()) {
            case R.id.iv_right:
                ARouter.getInstance().build("/activity/MyStoreA").navigation();
                break;
            case R.id.iv_right1:
                // The QR preview needs a loaded card whose detail has a non-empty QR code URL;
                // otherwise a toast tells the user the company's mini program has not yet passed
                // review.
                if (card != null && !TextUtils.isEmpty(card.getCardDetail().getQrcodeUrl())) {
                    ARouter.getInstance().build("/activity/MyQrcodePreviewA").navigation();
                } else {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                }
                break;
            case R.id.tv_news_more:
                ARouter.getInstance().build("/activity/resourceAllA")
                        .withInt("type", 6)
                        .navigation();
                break;
            case R.id.tv_task_more:
                ARouter.getInstance().build("/activity/TaskA")
                        .navigation();
                break;
            case R.id.rl_poster:
                // Posters and materials share one tabbed screen; they differ only by type 3 or 5,
                // both within the company model.
                ARouter.getInstance().build("/activity/ResourceAllTabA")
                        .withInt("mModel", Model.COMPANY.getId())
                        .withInt("type", 3)
                        .navigation();
                break;
            case R.id.rl_group_msg:
                ARouter.getInstance().build("/activity/SendGroupMsgA").navigation();
                break;
            case R.id.rl_product:
                ARouter.getInstance().build("/activity/resourceAllA")
                        .withInt("type", 0)
                        .navigation();
                break;
            case R.id.rl_article:
                ARouter.getInstance().build("/activity/resourceAllA")
                        .withInt("type", 1)
                        .navigation();
                break;
            case R.id.rl_activity:
                ARouter.getInstance().build("/activity/activityA")
                        .withInt("type", 10)
                        .navigation();
                break;
            case R.id.rl_promotion:
                ARouter.getInstance().build("/activity/activityA")
                        .withInt("type", 11)
                        .navigation();
                break;
            case R.id.rl_operations_report:

                ARouter.getInstance().build("/activity/OperationDailyCommonA")
                        .navigation();
                break;
            case R.id.rl_news_daily:
                ARouter.getInstance().build("/activity/NewsDailyPreview2A")
                        .navigation();
                break;
            case R.id.rl_material:
                ARouter.getInstance().build("/activity/ResourceAllTabA")
                        .withInt("mModel", Model.COMPANY.getId())
                        .withInt("type", 5)
                        .navigation();
                break;
            case R.id.rl_mystore:
                ARouter.getInstance().build("/activity/ResourceVideoA").navigation();
                break;
            case R.id.tv_close_banner:
                // The close is reported to the server for currentBannerId, then the whole banner
                // frame is hidden at once without waiting for a reply.
                getService().getDataManager().bannerClose(currentBannerId); // 关闭广告
                flBanner.setVisibility(View.GONE);
                break;
            case R.id.ll_data:
                // 跳转数据页面
                ARouter.getInstance().build("/activity/myAIBoardA")
                        .withInt("index", 1)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void customeClick(Object object) {
        // Called back by ShareUtil with the object given as the last share argument; the share
        // buttons in initTask always pass a Task, so the cast holds.
        Task task = (Task) object;
        com.sdk.type.Task type = EnumUtil.getTaskEnumByCode(task.getType());
        // Only article and product tasks have a custom action, which opens the poster preview with
        // post type 1 or 3; other task types do nothing.
        switch (type) {
            case ARTICLE:
                ARouter.getInstance().build("/activity/PosterPreviewA")
                        .withInt("postType", 1)
                        .withLong("resourceId", task.getTargetId())
                        .navigation();
                break;
            case PRODUCT:
                ARouter.getInstance().build("/activity/PosterPreviewA")
                        .withInt("postType", 3)
                        .withLong("resourceId", task.getTargetId())
                        .navigation();
                break;
        }
    }

    /**
     * 天眼页面相关
     */
    private void initFragments() {
        // The isEmpty guard keeps the same three page instances when the view is rebuilt, instead
        // of adding three more each time.
        if (mFragments.isEmpty()) {
            TianyanTimeFragment timeFragment = TianyanTimeFragment.newInstance(0);
            mFragments.add(timeFragment);
            TianyanBehaviorFragment behaviorFragment = TianyanBehaviorFragment.newInstance(1);
            mFragments.add(behaviorFragment);
            TianyanCustomerFragment customerFragment = TianyanCustomerFragment.newInstance(2);
            mFragments.add(customerFragment);
        }
        // Pages are held by this fragment's child manager, so they follow this fragment's view.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The adapter is built on the child fragment manager, so the pages belong to this fragment
        // rather than to the activity.
        mPagerAdapter = new MyPagerAdapter(fragmentManager);
        viewPager.setAdapter((MyPagerAdapter) mPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching to the first page resets the "last_feed_time" counter and posts the
                // new counter map, so every CounterEvent subscriber, including this fragment's
                // badges, redraws.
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

    private static final String[] CHANNELS = new String[]{
            "动态",
            "行为",
            "客户"
    };
    /**
     * Title source for both tab strips; it is built from the same array whose length
     * MyPagerAdapter reports, so tab count and page count match.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Serves pages from mFragments by position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 3 from CHANNELS, so mFragments must hold at least three pages or getItem
            // will index past its end.
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 轮播数据获取
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BannerEvent event) {
        // Any banner event, success or not, ends the pull-to-refresh animation; the other refresh
        // requests do not stop it. The null check covers an event arriving after unbind.
        if (refreshLayout != null) refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Only one banner is delivered, so it is wrapped in a single-item list, and its id
                // becomes the close target before any page change happens.
                if (event.getBanner() != null) {
                    List<Banner> data = new ArrayList<>();
                    currentBannerId = event.getBanner().getId();
                    data.add(event.getBanner());
                    initBanner(data);
                    flBanner.setVisibility(View.VISIBLE);
                } else {
                    // A success with no banner hides the whole banner area, close button included.
                    flBanner.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 计数器数据获取
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                // Each badge image follows one named counter: shown when the count is above zero,
                // hidden otherwise.
                if (!CollectionUtil.isEmpty(event.getCounters())) {
                    setBadgeNum(ivPosterCounter, event.getCounters().get("home_poster_count"));
                    setBadgeNum(ivMaterialCounter, event.getCounters().get("home_material_count"));
                    setBadgeNum(ivReportCounter, event.getCounters().get("home_day_report_count"));
                    setBadgeNum(ivNewsdailyCounter, event.getCounters().get("home_news_count"));
                }
                break;
        }
    }

    /**
     * 设置消息角标提示
     *
     * @param sbItem
     * @param num
     */
    private void setBadgeNum(ImageView sbItem, int num) {
        // Bound views are null after onDestroyView, so a counter event arriving later is ignored
        // here instead of crashing.
        if (sbItem == null) return;
        if (num > 0) {
            sbItem.setVisibility(View.VISIBLE);
        } else {
            sbItem.setVisibility(View.GONE);
        }
    }

    /**
     * 任务结果获取
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        switch (event.getEvent()) {
            case FETCH_MY_TASK_SUCCESS:
                // A null task list and an empty one are handled the same: the list area is hidden
                // and a "no staff tasks today" message is shown.
                if (event.getTaskList() == null || CollectionUtil.isEmpty(event.getTaskList().getElements())) {
                    llTask.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                    tvNotask.setText("今日没有员工任务，棒棒哒～");
                    // This break leaves the whole switch, so initTask is skipped for the empty
                    // case.
                    break;
                }
                llTask.setVisibility(View.VISIBLE);
                llNoTask.setVisibility(View.GONE);
                initTask(event.getTaskList().getElements());
                break;
        }
    }


    /**
     * 展示任务（最多两条）
     *
     * @param data
     */
    private void initTask(List<Task> data) {
        // Clearing first means each refresh rebuilds the rows instead of appending to the old
        // ones.
        llTask.removeAllViews();
        String content;
        // Shows at most the first two tasks; with a one-element list the check below returns at i
        // = 1 after one row has been added.
        for (int i = 0; i < 2; i++) {
            if (data.size() - 1 < i)
                return;
            Task task = data.get(i);
            // Inflated with no parent, so the row's layout params are set by hand before it is
            // added to llTask.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_task, null);
            LinearLayout llStatus = view.findViewById(R.id.ll_status);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            IconFontTextView ivProgress = view.findViewById(R.id.iv_progress);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            LinearLayout llView = view.findViewById(R.id.ll_view);
            LinearLayout llForward = view.findViewById(R.id.ll_forward);
            LinearLayout llCustom = view.findViewById(R.id.ll_custom);
            ImageView ivCustom = view.findViewById(R.id.iv_custom);
            TextView tvCustom = view.findViewById(R.id.tv_custom);
            TextView tvView = view.findViewById(R.id.tv_view);
            TextView tvForward = view.findViewById(R.id.tv_forward);
            // A progress counter such as "3/10" is shown only when its target is above zero; a
            // target of 0 hides that block.
            if (task.getViewAimCnt() > 0) {
                llView.setVisibility(View.VISIBLE);
                tvView.setText(task.getViewCnt() + "/" + task.getViewAimCnt());
            } else {
                llView.setVisibility(View.GONE);
            }

            if (task.getForwardAimCnt() > 0) {
                llForward.setVisibility(View.VISIBLE);
                tvForward.setText(task.getForwardCnt() + "/" + task.getForwardAimCnt());
            } else {
                llForward.setVisibility(View.GONE);
            }

            com.sdk.type.Task type = EnumUtil.getTaskEnumByCode(task.getType());

            // Picks the bracketed type prefix for the title and fills the third, type-specific
            // counter (orders, sign-ups or participants). Article tasks never show that third
            // counter, and unknown types get no prefix.
            switch (type) {
                case ARTICLE:
                    content = "[文章] ";
                    llCustom.setVisibility(View.GONE);
                    break;
                case PRODUCT:
                    content = "[产品] ";
                    // 文件
                    ivCustom.setImageResource(R.drawable.ic_file);
                    if (task.getOrderAimCnt() > 0) {
                        llCustom.setVisibility(View.VISIBLE);
                        tvCustom.setText(task.getOrderCnt() + "/" + task.getOrderAimCnt());
                    } else {
                        llCustom.setVisibility(View.GONE);
                    }
                    break;
                case ACTIVITY:
                    content = "[活动] ";
                    // 报名
                    ivCustom.setImageResource(R.drawable.ic_signup);
                    if (task.getEnrollAimCnt() > 0) {
                        llCustom.setVisibility(View.VISIBLE);
                        tvCustom.setText(task.getEnrollCnt() + "/" + task.getEnrollAimCnt());
                    } else {
                        llCustom.setVisibility(View.GONE);
                    }
                    break;
                case PROMOTION:
                    content = "[裂变活动] ";
                    // 参与
                    ivCustom.setImageResource(R.drawable.ic_join);
                    if (task.getParticipateAimCnt() > 0) {
                        llCustom.setVisibility(View.VISIBLE);
                        tvCustom.setText(task.getParticipateCnt() + "/" + task.getParticipateAimCnt());
                    } else {
                        llCustom.setVisibility(View.GONE);
                    }
                    break;
                default:
                    content = "";
                    break;
            }
            // Sets the status chip's text, background, icon and colours from the completion
            // status: 1 to-do, 2 in progress, 3 done. Other values leave the layout's defaults in
            // place.
            switch (task.getCompleteStatus()) {
                case 1:
                    // 待办
                    tvLabel.setText("待办");
                    llStatus.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_red3));
                    ivProgress.setText(R.string.task_undo);
                    ivProgress.setTextColor(getResources().getColor(R.color.red_warn));
                    tvLabel.setTextColor(getResources().getColor(R.color.red_warn));
                    break;
                case 3:
                    // 完成
                    tvLabel.setText("完成");
                    llStatus.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_green3));
                    ivProgress.setText(R.string.check_circle);
                    ivProgress.setTextColor(0xff0050b3);
                    tvLabel.setTextColor(getResources().getColor(R.color.green_task));
                    break;
                case 2:
                    // 进行中
                    tvLabel.setText("进行中");
                    llStatus.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray3));
                    ivProgress.setText(R.string.hourglass);
                    ivProgress.setTextColor(0xffffbe1b);
                    tvLabel.setTextColor(getResources().getColor(R.color.main_color));
                    break;
            }
            // A past deadline overrides whatever status was set above with a grey "closed" chip.
            // An end time of 0 or less means there is no deadline, and the override is skipped.
            if (task.getEndTime() > 0 && System.currentTimeMillis() > task.getEndTime()) {
                tvLabel.setText("已截止");
                llStatus.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_gray3));
                ivProgress.setText(R.string.close_circle);
                ivProgress.setTextColor(getResources().getColor(R.color.gray));
                tvLabel.setTextColor(getResources().getColor(R.color.gray));
            }

            // The chart icon opens the browse detail screen (type 21) with the task's type, id and
            // target id.
            view.findViewById(R.id.iv_line_chart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转详情
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withInt("type", 21)
                            .withInt("taskType", task.getType())
                            .withLong("id", task.getTaskId())
                            .withLong("targetId", task.getTargetId())
                            .navigation();
                }
            });

            view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.sdk.type.Task type = EnumUtil.getTaskEnumByCode(task.getType());
                    // Article and product tasks go to the share sheet, with this fragment as the
                    // listener for its custom action, and the share is then reported through
                    // sellerActivity with the resource type. Activity and promotion tasks open the
                    // poster preview instead, with post types 4 and 6.
                    ShareUtil util = new ShareUtil((BaseActivity) getActivity());
                    switch (type) {
                        case ARTICLE:
                            util.setCustomListener(HomeFragment.this);
                            util.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(),
                                    task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.IMAGE_TEXT.getValue(), 3);
                            break;
                        case PRODUCT:
                            util.setCustomListener(HomeFragment.this);
                            util.share(task.getShareInfo().getShareUrl(), task.getShareInfo().getTitle(),
                                    task.getShareInfo().getDesc(), task.getShareInfo().getCoverImage(), task);
                            getService().getResourceManager().sellerActivity(task.getTargetId(), Resource.PRODUCT.getValue(), 2);
                            break;
                        case ACTIVITY:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 4)
                                    .withLong("resourceId", task.getTargetId())
                                    .navigation();
                            break;
                        case PROMOTION:
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 6)
                                    .withLong("resourceId", task.getTargetId())
                                    .navigation();
                            break;
                    }

                }
            });

            // Tapping the row body opens the detail screen for the task's target.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.sdk.type.Task type = EnumUtil.getTaskEnumByCode(task.getType());
                    switch (type) {
                        case ARTICLE:
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", task.getResourceDetailUrl())
                                    .navigation();
                            break;
                        case PRODUCT:
                            // Product tasks carry no detail URL of their own, so one is built by
                            // appending the target id to AppConstants.PRODUCT; article tasks use
                            // the URL from the task.
                            String detailUrl = AppConstants.PRODUCT + task.getTargetId();
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 0)
                                    .withLong("id", task.getTargetId())
                                    .withString("detailUrl", detailUrl)
                                    .navigation();
                            break;
                        case ACTIVITY:
                            // 跳转活动详情页面
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", task.getTargetId())
                                    .navigation();
                            break;
                        case PROMOTION:
                            // 跳转裂变活动详情页面
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", task.getTargetId())
                                    .navigation();
                            break;
                    }
                }
            });
            tvTitle.setText(content + task.getName());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp bottom margin separates the two rows.
            param.setMargins(0, 0, 0, Utils.dip2px(getActivity(), 10));
            view.setLayoutParams(param);
            llTask.addView(view);
        }
    }

    /**
     * 新闻获取
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NewsEvent event) {
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // A null or empty news list leaves both the buffer and the marquee as they were.
                if (event.getNewsList() != null && !CollectionUtil.isEmpty(event.getNewsList().getElements())) {
                    news.clear();
                    for (NewsList.ElementsBean bean : event.getNewsList().getElements()) {
                        news.add(bean.getNews().getTitle());
                    }
                    initMarqueeViewTwo(news);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 名片信息获取
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Only stored here; the stored card is read when the QR code button is tapped.
                card = event.getCard();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind sets the bound fields back to null, which is why some handlers null-check views
        // before using them.
        unbinder.unbind();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Only pull-to-refresh is used, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // 适配高度
        rlTitleBar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            int color = ContextCompat.getColor(getActivity(), R.color.white) & 0xffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //获取tab在屏幕中的y坐标
                int[] location = new int[2];
                magicIndicator.getLocationOnScreen(location);

                // The tab strip's screen y drops below the title bar height once the user has
                // scrolled it under the bar. While toolBarPositionY is still 0, only a negative y
                // would trigger the pinned state.
                if (location[1] < toolBarPositionY) {
                    // The duplicate strip is shown in place of the inline one, which looks like
                    // the tabs stay fixed under the bar.
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    // tab置顶，停止scrollView的滚动
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    // Scrolling the outer view resumes once the inline strip is back below the
                    // title bar.
                    scrollView.setNeedScroll(true);
                }
                lastScrollY = scrollY;
            }
        });
        // Set during view creation; initFragments then sets the child-manager adapter from
        // onActivityCreated.
        viewPager.setAdapter(new MyPagerAdapter(getActivity().getSupportFragmentManager()));
        // A limit of 10 is above the page count of 3, so every Tianyan page stays alive when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(10);
        // Both strips are built the same way and bound to the same ViewPager, so the inline and
        // pinned tabs always show the same selected page.
        initMagicIndicator(magicIndicator);
        initMagicIndicator(magicIndicatorTitle);
    }

    /**
     * 刷新首页数据
     */
    private void refresh() {
        // 1. 刷新名片信息
        getService().getCardManager().getCardDetail();
        // 2. 加载轮播
        getService().getDataManager().banner();
        // 3. 下载新闻
        getService().getNewsManager().news(1, 0L);
        // 4. 加载员工任务
        getService().getTaskManager().stuffTask(1);
        // 5. 获取天眼数据
        getService().getTianyanManager().topData();
    }

    /**
     * viewPager适应高度
     */
    private void dealWithViewPager() {
        // Null-checked because the posted task may run after the view has been unbound.
        if (rlTitleBar != null) {
            toolBarPositionY = rlTitleBar.getHeight();//获取标题栏高度
        }
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Sizes the pager to fill the screen below the title bar and the tab strip, plus one
        // pixel. For example, a 1920px screen with a 150px bar and a 120px strip gives 1920 - 150
        // - 120 + 1 = 1651px.
        layoutParams.height = (ScreenUtil.getScreenHeight(getActivity())
                - toolBarPositionY - magicIndicator.getHeight()) + 1;
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator(final MagicIndicator magicIndicator) {
        // Each strip gets its own navigator, because one navigator cannot be set on two
        // indicators.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles across the strip's full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(CHANNELS[index]);
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.text_dark));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.text_dark));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager; for the first tab it also resets the
                        // feed counter, because tapping the tab already shown does not fire
                        // onPageSelected.
                        viewPager.setCurrentItem(index);
                        if (index == 0) {
                            getService().getCounterManager().resetCounter("last_feed_time");
                            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
                        }
                    }
                });
                // The clip title is wrapped in a badge view, so a badge can be placed on a tab
                // without changing this adapter.
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode keeps the underline at the fixed 20dp width, whatever the title's
                // length.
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
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to this strip so its underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 天眼数据获取
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        switch (event.getEvent()) {
            case FETCH_TOP_DATA_SUCCESS:
                initTopData(event.getTopData());
                break;
            default:
                break;
        }
    }

    /**
     * 展示今日核心数据
     *
     * @param topData
     */
    private void initTopData(TopData topData) {
        // The empty state depends only on the four card-side figures; when all four are zero, the
        // ring row is swapped for a "no data today, go share" prompt.
        if (topData.getCardNewCustomerCnt() == 0 && topData.getCardActiveCustomerCnt() == 0
                && topData.getCardNewOrderCnt() == 0 && topData.getCardSalesAmount() == 0) {
            hsvData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            String content = "今日没有数据，<font color='#3961FF'><big>去转发<big></font>";
            tvNodata.setText(Html.fromHtml(content));
            // The prompt opens MainActivity with extra index 3 to land on that tab.
            tvNodata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转首页第四个tab
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                }
            });
        } else {
            hsvData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // The rings are updated even when the empty prompt hides them, so they are already correct
        // when data appears.
        showData(cpNewCustomer, tvNewCustomer, topData.getCardNewCustomerCnt().intValue(), topData.getNewCustomerCnt().intValue());
        showData(cpActiveCustomer, tvActiveCustomer, topData.getCardActiveCustomerCnt().intValue(), topData.getActiveCustomerCnt().intValue());
        showData(cpNewOrder, tvNewOrder, topData.getCardNewOrderCnt().intValue(), topData.getNewOrderCnt().intValue());
        // The amount is in cents, and both values are widened from int to long for showCentData.
        showCentData(cpOrderAmount, tvOrderAmount, topData.getCardSalesAmount().intValue(), topData.getSalesAmount().intValue());
    }

    /**
     * 展示整型数据
     *
     * @param cp
     * @param tv
     * @param progress
     * @param max
     */
    private void showData(CircularProgressbar cp, TextView tv, int progress, int max) {
        // Three cases. Both zero draws an empty ring labelled "0/0%". Progress at or above max,
        // which includes any progress against a max of 0, draws a full ring labelled
        // "progress/100%". Otherwise, for example 3 of 10, the ring gets (3, 10) and the label
        // uses Utils.percent.
        if (max == 0 && progress == 0) {
            cp.setSesameValues(0, 0);
            tv.setText(progress + "/0%");
        } else if (progress >= max) {
            cp.setSesameValues(100, 100);
            tv.setText(progress + "/100%");
        } else {
            cp.setSesameValues(progress, max);
            tv.setText(progress + "/" + Utils.percent(progress, max));
        }
    }

    /**
     * 展示金额数据（单位：分）
     *
     * @param cp
     * @param tv
     * @param progress
     * @param max
     */
    private void showCentData(CircularProgressbar cp, TextView tv, long progress, long max) {
        // Same three cases as showData, but the label starts with the yuan sign and uses Html line
        // breaks, so the amount and the percentage sit on separate lines.
        if (max == 0 && progress == 0) {
            cp.setSesameValues(0, 0);
            tv.setText("￥" + 0 + "/0%");
        } else if (progress >= max) {
            cp.setSesameValues(100, 100);
            String content = "￥" + Utils.cent2Y(progress) + "<br>/100%";
            tv.setText(Html.fromHtml(content));
        } else {
            // The ring gets a 0–100 value here. 250 cents of 1000 gives 0.25 * 100 = 25, so (25,
            // 100). This branch is reached only when progress is below max.
            cp.setSesameValues((int) (((double) progress / max) * 100), 100);
            // Uses the cent2Y overload with a second argument of 0, unlike the full-ring branch
            // above.
            String content = "￥" + Utils.cent2Y(progress, 0) + "<br>/" + Utils.percent(progress, max);
            tv.setText(Html.fromHtml(content));
        }
    }
}
