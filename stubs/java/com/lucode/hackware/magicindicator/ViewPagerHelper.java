/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): keeps an indicator on the pager's page.
 */
package com.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
