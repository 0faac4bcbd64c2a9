/*
 * Shows a screen of three swipeable pages, one OrderListFragment per entry in CHANNELS, with a tab
 * strip above them. onCreate inflates the layout, binds the views, sets the title and back action,
 * then builds the tab strip and the pages. ViewPagerHelper keeps the strip in step with the pager,
 * and tapping a tab moves the pager. CHANNELS sets the tab count, the tab titles and the page
 * count, so a tab's index is also its page's index. onclickNext hands the current page index to
 * that page through the CalendarListener interface.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    /**
     * initFragments sets this to each new fragment in turn, so it ends up holding the last one
     * created.
     */
    CalendarListener calendarListener;
    /**
     * Tab titles. Their order fixes indices 0, 1 and 2, each used as tab position, page position
     * and the tab id given to its OrderListFragment.
     */
    private static final String[] CHANNELS = new String[]{"全部", "直销", "分销"};
    /**
     * Pages in tab order. initFragments fills this once; the adapter and onclickNext read it by
     * position.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter mPagerAdapter = null;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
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


    /**
     * ButterKnife.bind must come after setContentView so the annotated fields find their views.
     * initIndicator and initFragments then use indicator and viewPager, which are set only once
     * binding is done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的订单");
        onBack(llLeft);
        initIndicator();
        initFragments();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // Passes the index of the visible page to that page's fragment.
        int current = viewPager.getCurrentItem();
        ((CalendarListener) mFragments.get(current)).select(current);
    }
    private void initIndicator() {
        // Adjust mode shares the strip's full width among the three titles instead of letting the
        // strip scroll.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches MyPagerAdapter.getCount, so every tab has a page and every page has a
                // tab.
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);

                // The title blends between these two colors as the pager scrolls between tabs.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30 dp set next, instead of sizing
                // it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, with 35 dp of padding at each end of a divider.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));

        // Feeds the pager's scroll and page-change events to the indicator, so the underline and
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Page i receives both newInstance(i) and setTabId(i), so its position, tab id and CHANNELS
     * index are the same number. Each fragment also replaces the previous one as calendarListener.
     */
    private void initFragments() {
        for (int i = 0; i < CHANNELS.length; i++) {
            OrderListFragment listRefreshFragment = OrderListFragment.newInstance(i);
            listRefreshFragment.setTabId(i);
            setCalendarListener(listRefreshFragment);
            mFragments.add(listRefreshFragment);
        }
        // The adapter is created only after mFragments is full, because getItem reads from it by
        // position.
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);

    }

    /**
     * An inner class, so getItem can return the activity's own fragment instances from mFragments.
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


    public CalendarListener getCalendarListener() {
        return calendarListener;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;

    }

    /**
     * Contract a page must implement so onclickNext can pass it the current page position.
     */
    public interface CalendarListener {
        public void select(int position);
    }


}
