/*
 * Lists the user's published items as five swipeable tabs, each a list fragment for one content
 * type. initIndicator builds the tab strip from CHANNELS and binds it to the ViewPager.
 * initFragments then fills mFragments and installs the pager adapter, which serves those fragments
 * by position. CHANNELS, TYPES and the order in which fragments enter mFragments run in parallel:
 * index i in each describes the same tab, and onPageSelected relies on this to record the selected
 * type code.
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
import com.dordaria.app.fragment.MaterialListFragment;
import com.dordaria.app.fragment.PosterListFragment;
import com.dordaria.app.fragment.ProductListFragment;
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
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {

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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_menu)
    IconFontTextView tvMenu;
    /**
     * Tab titles in page order; both the navigator and the pager adapter take their page count
     * from this array's length.
     */
    private static final String[] CHANNELS =
            new String[]{"商品", "图文", "海报", "朋友圈素材", "小视频"};
    /**
     * Type code for each tab, matched to CHANNELS by index.
     */
    private static final Integer[] TYPES =
            new Integer[]{0, 1, 3, 5, 9};//0 商品，1 图文，3 海报，5 朋友圈素材，9 小视频
    private FragmentPagerAdapter mPagerAdapter = null;
    //Fragment数组
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Type code of the page the user last moved to. It stays null until the first page change,
     * because the initial page 0 does not trigger onPageSelected.
     */
    private Integer type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_all);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我发布的");
        onBack(llLeft);
        // The indicator is built and bound before the adapter exists, since its tab count comes
        // from CHANNELS rather than from the adapter.
        initIndicator();
        initFragments();
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        // With adjust mode off, titles keep their own width instead of being spread evenly across
        // the bar.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The second constructor argument is 16dp converted to pixels with the app's
                // Utils.dip2px.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(
                        context, Utils.dip2px(mContext, 16));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(getResources()
                        .getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources()
                        .getColor(R.color.main_color));
                // index is final, so each title's listener moves the pager to its own tab.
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
                // Draws a 30dp line in main_color, the same colour as the selected title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between titles, not at the ends, and each is inset 35dp at both ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 35));
        // Keeps the indicator in step with swipes, while taps are handled by the title listeners
        // above.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Inner class so it can read mFragments. getItem indexes that list directly, so the list must
     * hold at least CHANNELS.length fragments before the pager asks for a page, or getItem throws
     * IndexOutOfBoundsException.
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
     * Adds one fragment per tab in CHANNELS order. Changing this order without changing CHANNELS
     * and TYPES puts lists under the wrong titles.
     */
    private void initFragments() {
        ProductListFragment productListFragment = ProductListFragment.newInstance();
        // The first argument matches this tab's TYPES code: 0 here, 1 for resourceListFragment and
        // 9 for resourceListFragment2.
        productListFragment.setType(0, -1L, null);
        mFragments.add(productListFragment);
        ResourceListFragment resourceListFragment = ResourceListFragment.newInstance();
        resourceListFragment.setType(1, -1L, null);
        mFragments.add(resourceListFragment);
        PosterListFragment posterListFragment = PosterListFragment.newInstance();
        // The poster and material lists receive this activity as an argument, unlike the other
        // three.
        posterListFragment.setType(-1L, this);
        mFragments.add(posterListFragment);
        MaterialListFragment materialListFragment = MaterialListFragment.newInstance();
        materialListFragment.setType(-1L, null, this);
        mFragments.add(materialListFragment);
        ResourceListFragment resourceListFragment2 = ResourceListFragment.newInstance();
        resourceListFragment2.setType(9, -1L, null);
        mFragments.add(resourceListFragment2);

        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set only after mFragments is complete, because setting it makes the pager
        // request its first pages.
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position to its type code; for example, moving to position 4 sets
                // type to TYPES[4], which is 9.
                type = TYPES[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
