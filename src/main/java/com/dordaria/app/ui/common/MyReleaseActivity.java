/*
 * Shows the signed-in user's own releases as a tab strip above a ViewPager of four list fragments.
 * onCreate picks the module list MODULES from the app's menu type, then builds the indicator, then
 * the fragments and adapter. The navigator adapter takes its tab count and titles from MODULES,
 * and the pager adapter takes its count from MODULES and its pages from mFragments by position, so
 * the two lists must line up index by index. Tapping a title moves the pager, ViewPagerHelper
 * keeps the indicator in step with swipes, and each selected page stores its module's type in
 * `type`.
 */
package com.dordaria.app.ui.common;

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

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.bean.Module;
import com.dordaria.app.constants.MenuConstants;
import com.dordaria.app.fragment.MaterialListFragment;
import com.dordaria.app.fragment.PosterListFragment;
import com.dordaria.app.fragment.ResourceListFragment;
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
import com.sdk.type.EnumUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private FragmentPagerAdapter mPagerAdapter = null;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Module type of the page last reported by onPageSelected; stays null until a page selection
     * is reported.
     */
    private Integer type;
    /**
     * Tab definitions chosen in onCreate; stays null when the menu type is neither SERVICE nor
     * PRODUCT, in which case the navigator shows zero tabs.
     */
    private List<Module> MODULES;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    IconFontTextView tvMenu;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_all);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我发布的");
        onBack(llLeft);
        // Only the SERVICE and PRODUCT cases assign MODULES, so any other menu value leaves it
        // null.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                MODULES = MenuConstants.SERVICE.RELEASE_MODULES;
                break;
            case PRODUCT:
                MODULES = MenuConstants.GOODS.RELEASE_MODULES;
                break;
        }
        // MODULES has to be set before this point because both the navigator adapter and the pager
        // adapter read it.
        initIndicator();
        initFragments();
    }

    /**
     * 初始化指针式导航指示器
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, titles keep their natural width and the strip scrolls instead of
        // dividing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null MODULES yields an empty tab strip instead of an exception.
                return MODULES == null ? 0 : MODULES.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // 16dp is converted to pixels with the app's Utils.dip2px and passed to the title
                // view; its text is the module name at the same index as the page.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16.0f));
                colorTransitionPagerTitleView.setText(MODULES.get(index).name);
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index captured for this title selects the matching page, and the
                        // indicator then follows through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not at the
                // title's width; it is 5dp tall with 3dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two ends of the line move with different interpolators, so the line
                // stretches and then contracts as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles; for this horizontal container the 35dp padding insets
        // each divider at its top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));
        // Forwards the pager's scroll and selection events to the indicator so the line tracks
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        // Four pages are built in a fixed order, and page i is shown under MODULES.get(i);
        // ResourceListFragment is used twice, configured with 1 and then 9 as its first argument.
        ResourceListFragment fragment1 = ResourceListFragment.newInstance();
        fragment1.setType(1, -1L, null);
        mFragments.add(fragment1);
        PosterListFragment fragment2 = PosterListFragment.newInstance();
        fragment2.setType(-1L, this);
        mFragments.add(fragment2);
        MaterialListFragment fragment3 = MaterialListFragment.newInstance();
        fragment3.setType(-1L, null, this);
        mFragments.add(fragment3);
        ResourceListFragment fragment4 = ResourceListFragment.newInstance();
        fragment4.setType(9, -1L, null);
        mFragments.add(fragment4);

        FragmentManager fm = getSupportFragmentManager();
        // The pager adapter is attached only after all four fragments are in mFragments, because
        // getItem reads that list by position.
        mPagerAdapter = new MyPagerAdapter(fm);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position back to its module, so this relies on MODULES and
                // mFragments having the same order.
                type = MODULES.get(position).type;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Pairs the tab definitions with the fragment list: the count comes from MODULES and each page
     * from mFragments at the same position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return MODULES.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }
}
