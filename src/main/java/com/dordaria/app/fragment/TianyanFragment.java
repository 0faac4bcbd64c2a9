/*
 * Hosts a screen with a title bar, four summary figures and a three-tab pager. On resume, if
 * loginUser is set, it asks the tianyan manager for top data. A FETCH_TOP_DATA_SUCCESS event later
 * fills the four figures on the main thread. The tab strip is a MagicIndicator CommonNavigator
 * bound to the ViewPager, whose pages come from mFragments. Selecting or tapping the first tab
 * resets the "last_feed_time" counter and posts COUNTER_CHANGE, which this fragment also consumes
 * to show or hide a red dot on that tab.
 */
package com.dordaria.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianyanFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * CHANNELS sets the tab count for both the navigator and MyPagerAdapter.
     * MyPagerAdapter.getItem indexes mFragments by the same position, so mFragments must hold at
     * least CHANNELS.length pages or getItem throws IndexOutOfBoundsException.
     */
    private static final String[] CHANNELS = new String[]{"动态","行为","客户"};
    /**
     * contextMenu and contextMenures are parallel arrays: label i pairs with icon string i. The
     * position switch in showContextMenu's click handler (0 to 3) follows the same order.
     */
    private static final String[] contextMenu = new String[]{"我的店铺","转发产品","转发图文","转发海报"};
    private static final int[] contextMenures = new int[]{R.string.shop,R.string.gift,R.string.pic_right,R.string.image};
    /**
     * Kept so the counter event handler can fetch the first tab's title view and change its badge;
     * null until initIndicator runs.
     */
    private CommonNavigator commonNavigator;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right1)
    IconFontTextView tvRight1;
    @BindView(R.id.tv_right2)
    IconFontTextView tvRight2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_data1_value)
    TextView tvData1Value;
    @BindView(R.id.ll_data1)
    LinearLayout llData1;
    @BindView(R.id.tv_data2_value)
    TextView tvData2Value;
    @BindView(R.id.ll_data2)
    LinearLayout llData2;
    @BindView(R.id.tv_data3_value)
    TextView tvData3Value;
    @BindView(R.id.ll_data3)
    LinearLayout llData3;
    @BindView(R.id.tv_data4_value)
    TextView tvData4Value;
    @BindView(R.id.ll_data4)
    LinearLayout llData4;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int p = 1;
    /**
     * Page index last reported by onPageSelected; starts at 0, which is the pager's initial item.
     */
    private int currentTab=0;

    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * Holds the pages in tab order. initFragments clears and refills it, and MyPagerAdapter reads
     * this list directly.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    public List<Fragment> getmFragments() {
        return mFragments;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Binding fills every @BindView field and wires the click handlers; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("天眼");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound indicator and viewPager fields are non-null here.
        initIndicator();
        initFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user the request is skipped and the figures keep their layout values.
        // The result does not come back from topData; it arrives as a TianyanEvent handled in
        // onDataSynEvent.
        if(loginUser!=null){
            getService().getTianyanManager().topData();
        }
    }




    private void initIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode shares the strip width evenly among the titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final  int index) {
                /****
                 * 设置小红点的相关属性
                 *****/
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(CHANNELS[index]);
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 15));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.text_dark));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));
                // index is final so the listener captures it. Tapping tab 0 repeats the counter
                // reset done in onPageSelected, which also covers tapping the tab that is already
                // current; ViewPager fires no selection callback when the item does not change.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        if(index==0){
                            getService().getCounterManager().resetCounter("last_feed_time");
                            // Posts the manager's current counters so that
                            // onDataSynEvent(CounterEvent) here, and any other subscriber, can
                            // redraw badges. The reported last_feed_time value decides whether tab
                            // 0 keeps its dot.
                            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
                        }
                    }
                });
                titleView.setInnerPagerTitleView(clipPagerTitleView);
                showNew(titleView, false);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20 dp width rather than the title
                // width. The start and end interpolators make the line's leading edge lag and then
                // catch up while a page scrolls.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(),35));

        // Forwards the pager's scroll and selection callbacks to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    private void initFragments() {
        // Clearing first stops a repeated onActivityCreated from appending another three pages
        // after the existing ones.
        mFragments.clear();

        TianyanTimeFragment timeFragment = TianyanTimeFragment.newInstance(0);
        // Only the time page is given a reference back to this fragment.
        timeFragment.setTianyanFragment(this);
        mFragments.add(timeFragment);

        TianyanBehaviorFragment behaviorFragment = TianyanBehaviorFragment.newInstance(1);
        mFragments.add(behaviorFragment);

        TianyanCustomerFragment customerFragment = TianyanCustomerFragment.newInstance(2);
        mFragments.add(customerFragment);

        // The child fragment manager ties the pages to this fragment's lifecycle, so they are
        // restored and destroyed with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        mPagerAdapter = new MyPagerAdapter(fragmentManager);
        viewPager.setAdapter((MyPagerAdapter) mPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentTab is read through getCurrentTab. Reaching page 0 by swipe or by code
                // clears the feed counter, just as a tap on the tab does.
                currentTab=i;
                if(i==0){
                    getService().getCounterManager().resetCounter("last_feed_time");
                    EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_right1, R.id.tv_right2, R.id.ll_data1, R.id.ll_data2, R.id.ll_data3, R.id.ll_data4})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch, because those are the views the
        // binding attaches listeners to.
        switch (view.getId()) {
            case R.id.tv_right1:
                // The QR preview opens only when user is set and its QR code URL is non-empty;
                // otherwise a toast is shown instead.
                if(user!=null && !TextUtils.isEmpty(user.getQrcodeUrl())){
                    ARouter.getInstance().build("/activity/MyQrcodePreviewA").navigation();
                }else{
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                }
                break;
            case R.id.tv_right2:
                // Passes the parallel label and icon arrays; their order must match the position
                // switch in showContextMenu.
                showContextMenu(contextMenu,contextMenures);
                break;
            case R.id.ll_data1:
                ARouter.getInstance().build("/activity/MyActiveRateA").navigation();
                break;
            case R.id.ll_data2:
                ARouter.getInstance().build("/activity/CustomerA").navigation();
                break;
            case R.id.ll_data3:
                //我的订单
                ARouter.getInstance().build("/activity/myOrder").navigation();
                break;
            case R.id.ll_data4:
                //我的钱包
                ARouter.getInstance().build("/activity/myWalletA").navigation();
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only the first time a position is shown and then reuses
     * the fragment from the manager. Later changes to mFragments therefore do not replace pages
     * that are already attached.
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


    /**
     * Only FETCH_TOP_DATA_SUCCESS is acted on, and other TianyanEvent types fall through. MAIN
     * thread mode is required because initTopData writes to views.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                // Skips an empty counter map and a navigator not yet built. The last_feed_time
                // value is cast to int: 3 shows the dot on tab 0, while 0 or less removes it.
                if(!CollectionUtil.isEmpty(event.getCounters()) && commonNavigator!=null){
                    showNew((BadgePagerTitleView) commonNavigator.getPagerTitleView(0),(int) event.getCounters().get("last_feed_time")>0);
                }
                break;
        }
    }

    /**
     * Integer counts become text by concatenation onto an empty string. The sales amount passes
     * through Utils.cent2Y and is shown after the ￥ sign.
     */
    private void initTopData(TopData topData) {
        tvData1Value.setText("" + topData.getCardActiveCustomerCnt());
        tvData2Value.setText("" + topData.getCardNewCustomerCnt());
        tvData3Value.setText("" + topData.getCardNewOrderCnt());
        tvData4Value.setText("￥" + Utils.cent2Y(topData.getCardSalesAmount()));
    }


    /**
     * Builds a popup list anchored top-right, with labels from departs and icons from resources.
     * Picking a row dismisses the popup and routes by position: 0 opens MyStoreA, and 1, 2 and 3
     * open resourceAllA with type 0, 1 and 3. The dismiss and show listeners do nothing.
     */
    public void showContextMenu(final CharSequence[] departs, int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/activity/MyStoreA").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/activity/resourceAllA")
                                .withInt("type", 0).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/activity/resourceAllA")
                                .withInt("type", 1).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/activity/resourceAllA")
                                .withInt("type", 3).navigation();
                        break;
                }
            }
        }, resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With TOP|RIGHT gravity, params.x counts from the right edge and params.y from the top,
        // so the popup sits 15 dp from the right and 40 dp down.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        params.x = Utils.dip2px(mContext, 15);
        params.y = Utils.dip2px(mContext, 40);
        params.width = Utils.dip2px(mContext, 110);
        // Height scales with the row count at 44 dp per row plus 5 dp. For the four menu rows that
        // is 176 dp plus 5 dp, each converted to pixels separately.
        params.height = (Utils.dip2px(mContext, departs.length * 44)) + Utils.dip2px(mContext, 5);
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Returns early when the fragment has no activity, since inflating the badge needs its
     * context. With showNewHint the dot is anchored at the content's top-right with zero offset.
     * Auto-cancel is off, so the dot stays after the tab is selected. Otherwise the badge view is
     * removed.
     */
    public void showNew(BadgePagerTitleView titleView, boolean showNewHint) {

        if (getActivity() == null) {
            return;
        }
        ImageView badgeView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.simple_red_dot_badge_layout, null);
        if (showNewHint){
            titleView.setBadgeView(badgeView);
            titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            titleView.setAutoCancelBadge(false);
        } else {
            titleView.setBadgeView(null);
        }

    }

    public int getCurrentTab() {
        return currentTab;
    }
}
