/*
 * Shows the user's orders in one of two layouts, chosen at creation from the app menu type. In the
 * SERVICE layout, three OrderListFragment pages, one per channel tab, sit in a ViewPager driven by
 * a tab indicator. In the PRODUCT layout, a single OrderListFragment with tab id 0 is placed in a
 * frame. The activity holds a CalendarListener, which onclickNext points at the current page and
 * then calls with that page's index. mFragments holds the pager pages and hands them to the
 * adapter by position.
 */
package com.dordaria.app.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.OrderListFragment;
import com.dordaria.app.util.Utils;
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
import com.sdk.type.EnumUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so the router can open the screen by path.
 */
@Route(path = "/activity/myOrder")
public class MyOrderActivity extends BaseActivity {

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
    @BindView(R.id.ll_viewpager)
    LinearLayout llViewpager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Created only in initFragments; stays null in the PRODUCT layout.
     */
    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * Indexed by page position. It stays empty in the PRODUCT layout, which is what onclickNext
     * checks.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The number of labels sets the number of tabs, fragments and pager pages, and each label's
     * index is also its fragment's tab id.
     */
    private final static String[] CHANNELS = new String[]{"全部", "直销", "分销"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        onBack(llLeft);
        // A menu type other than SERVICE or PRODUCT matches no case, so neither container's
        // visibility is set and no fragment is added.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                setTitle(tvTitle, "我的表单");
                llViewpager.setVisibility(View.VISIBLE);
                flContent.setVisibility(View.GONE);
                initIndicator();
                initFragments();
                break;
            case PRODUCT:
                setTitle(tvTitle, "我的订单");
                llViewpager.setVisibility(View.GONE);
                flContent.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager1.beginTransaction();
                Fragment fragment = new OrderListFragment();
                ((OrderListFragment) fragment).setTabId(0);
                // replace removes any fragment already in fl_content before adding this one.
                transaction.replace(R.id.fl_content, fragment);
                // commit schedules the transaction, so the fragment is attached after this method
                // returns, not on this line.
                transaction.commit();
                break;
        }
    }

    /**
     * calendarListener is set only from fragments built in initFragments, which runs only in the
     * SERVICE branch.
     */
    @Override
    public void onclickNext() {
        // The base behaviour runs first, and then the listener is pointed at the visible page.
        super.onclickNext();
        if (!mFragments.isEmpty()) {
            // getCurrentItem is used as a position into mFragments, so the list order must match
            // the tab order. For example, on the third tab, index 2 picks the last fragment, and
            // select then receives 2.
            setCalendarListener((CalendarListener) mFragments.get(viewPager.getCurrentItem()));
        }
        calendarListener.select(viewPager.getCurrentItem());
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                colorTransitionPagerTitleView.setText(CHANNELS[index]);
                TextPaint paint = colorTransitionPagerTitleView.getPaint();
                paint.setFakeBoldText(true);

                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                // index is final, so each title's click moves the pager to its own page, and the
                // indicator follows through the ViewPagerHelper binding.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end make the two ends of the line move
                // at different rates during a page change.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding takes pixels, so the 35dp value is converted first.
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));
        // Feeds page scrolls and selections from viewPager to the indicator, so the tabs track
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    private void initFragments() {
        // The loop index serves as both the newInstance argument and the tab id; for example, i =
        // 1 builds the second channel's page.
        for (int i = 0; i < CHANNELS.length; i++) {
            Fragment fragment = OrderListFragment.newInstance(i);
            ((OrderListFragment) fragment).setTabId(i);
            // Each fragment must implement CalendarListener, or this cast throws. Each iteration
            // replaces the previous listener; onclickNext points it at the showing page's fragment
            // before each select call.
            setCalendarListener((CalendarListener) fragment);
            mFragments.add(fragment);
        }
        FragmentManager fm = getSupportFragmentManager();
        // The adapter's getItem returns the fragments already built in mFragments instead of
        // creating new ones.
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Each page position maps straight into mFragments, so getCount and the list size must both
     * equal CHANNELS.length.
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
     * Implemented by the pager fragments so the activity can pass the current page index to them.
     */
    public interface CalendarListener {
        void select(int index);
    }

    /**
     * The last setter wins. initFragments leaves it on the final fragment, and onclickNext resets
     * it to the visible page before each call.
     */
    CalendarListener calendarListener;

    public CalendarListener getCalendarListener() {
        return calendarListener;
    }

    public void setCalendarListener(CalendarListener viewPagerSelectListener) {
        this.calendarListener = viewPagerSelectListener;
    }

}
