/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): a tab title whose colour changes when it is selected.
 */
package com.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /** With the given left and right padding in pixels. */
    public ColorTransitionPagerTitleView(Context context, int padding) {
        super(context);
        setPadding(padding, 0, padding, 0);
    }
}
