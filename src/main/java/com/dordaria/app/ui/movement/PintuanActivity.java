/*
 * Hosts three group-buy tabs whose titles come from CHANNELS. A MagicIndicator with a
 * CommonNavigator draws the titles and a ViewPager holds one PintuanListFragment per tab.
 * ViewPagerHelper.bind keeps the indicator in step with swipes, and tapping a title moves the
 * pager to that index. The CHANNELS length sets the navigator count, the number of fragments built
 * and the pager count, so all three stay equal.
 */
package com.dordaria.app.ui.movement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.PintuanListFragment;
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

@Route(path = "/activity/PintuanA")
public class PintuanActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in display order; each index is also the fragment's tab id.
     */
    private static final String[] CHANNELS = new String[]{"正在拼团", "拼团成功", "拼团失败"};
    private FragmentPagerAdapter mPagerAdapter = null;
    /**
     * Built once in initFragments; the pager adapter returns these instances by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_viewpager);
        ButterKnife.bind(this);

        setTitle(tvTitle, "拼团管理");
        onBack(llLeft);

        // Sets up the indicator before the pager has an adapter. ViewPagerHelper.bind only
        // forwards page events, so this order works.
        initIndicator();

        initFragments();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the full indicator width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                titleView.setText(CHANNELS[index]);
                titleView.getPaint().setFakeBoldText(true);
                titleView.setNormalColor(getResources().getColor(R.color.text_dark));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));

                // Each listener captures its own index, so tapping the second title selects page
                // 1.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // The divider between titles is inset by 35 dip at both ends whenever the container has a
        // divider drawable.
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));

        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping moves
        // the line and title colors.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        for (int i = 0; i < CHANNELS.length; i++) {
            // The tab index is passed both to newInstance and to setTabId, so tab 0 ("正在拼团") gets
            // id 0.
            PintuanListFragment f = PintuanListFragment.newInstance(i);
            f.setTabId(i);
            mFragments.add(f);
        }

        final FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
    }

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
            // Returns the prebuilt fragment for the position, so pager positions map one-to-one to
            // tab indices.
            return mFragments.get(position);
        }
    }
}
