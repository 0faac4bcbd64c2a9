/*
 * Shows three fragments in a ViewPager under a tab strip. The pager's adapter serves the
 * fragments, and a MagicIndicator navigator draws one title per page with a line under the current
 * one. A tap on a title moves the pager, and ViewPagerHelper feeds the pager's scrolling back to
 * the strip, so both stay on the same page. CHANNELS and the fragment array are matched by
 * position.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.BossBoardAIFragment;
import com.dordaria.app.fragment.BossBoardReportFragment;
import com.dordaria.app.fragment.BossBoardSaleFragment;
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

/**
 * The company's board, opened from the My tab: the report, the salesmen's rankings and their
 * abilities, one tab each.
 */
@Route(path = "/activity/BossBoardA")
public class BossBoardActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i names the page at fragments[i], and both hold three entries; adding a page means
     * adding to both in the same order.
     */
    private static final String[] CHANNELS = new String[]{"数据报表", "销售排行", "销售能力"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_tabs);
        ButterKnife.bind(this);
        setTitle(tvTitle, getString(R.string.mine_board));
        onBack(llLeft);

        // Each fragment gets its own page index as the newInstance argument.
        final Fragment[] fragments = {BossBoardReportFragment.newInstance(0), BossBoardSaleFragment.newInstance(1), BossBoardAIFragment.newInstance(2)};
        // A limit equal to the page count keeps every page alive while the user swipes, so no
        // fragment's view is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.length);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet. After recreation it reuses the restored fragments, and the new array
        // entries go unused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and the selected color as the pager scrolls
                // toward or away from its page.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(getResources().getColor(R.color.text_dark));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to this title's page; the strip follows through the
                        // ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // the title colors follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
