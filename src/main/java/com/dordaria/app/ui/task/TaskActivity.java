/*
 * Shows two task lists as swipeable tabs under a title bar: the user's tasks first and the
 * company's tasks second. onCreate binds the views, then builds the fragments and the pager
 * adapter, and finally builds a MagicIndicator navigator whose titles and underline follow the
 * pager. The tab labels in CHANNELS and the fragments array share their indexes, so both must stay
 * in the same order and length. The right title button opens the task-publishing screen.
 */
package com.dordaria.app.ui.task;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.TaskCompanyFragment;
import com.dordaria.app.fragment.TaskStuffFragment;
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
 * The tasks: the user's own, for one target when the caller passes "targetId" and "targetType",
 * and the company's, one tab each; the title bar publishes a new one, which both lists take in on
 * the LIST_CHANGE that publishing posts.
 */
@Route(path = "/activity/TaskA")
public class TaskActivity extends BaseActivity {
    /**
     * The following fields are filled by ButterKnife.bind from activity_title_tabs, so they stay
     * null until onCreate has set the content view.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels by position. Index 0 must match the user-task fragment and index 1 the
     * company-task fragment in the fragments array.
     */
    private static final String[] CHANNELS = new String[]{"我的任务", "公司任务"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_tabs);
        // Has to follow setContentView, because binding searches the window's current views by id.
        ButterKnife.bind(this);
        setTitle(tvTitle, "任务");
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.release_task);

        TaskStuffFragment stuffFragment = new TaskStuffFragment();
        // Missing extras arrive as 0 for both targetId and targetType, and the fragment receives
        // those zeros unchanged.
        stuffFragment.setData(getIntent().getLongExtra("targetId", 0), getIntent().getIntExtra("targetType", 0));
        final Fragment[] fragments = {stuffFragment, new TaskCompanyFragment()};
        // A limit equal to the page count (2) keeps both fragments attached while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances rather than creating new ones, so each position
                // always maps to the fragment configured above.
                return fragments[position];
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view per index: its color shifts between text_dark and main_color as
                // the pager moves.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(getResources().getColor(R.color.text_dark));
                titleView.setSelectedColor(getResources().getColor(R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the same index. ViewPagerHelper then
                        // moves the indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30 dp width set next, not at the
                // title text's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator. Without it, swiping
        // pages would not move the tabs.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onclickNext() {
        // Opens the release-task route with no extras.
        ARouter.getInstance().build("/activity/ReleaseTaskA").navigation();
    }
}
