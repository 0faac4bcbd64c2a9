/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): a tab title drawn in the clip colour when selected.
 */
package com.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

public class ClipPagerTitleView extends SimplePagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
    }

    /** The size in pixels, as the library takes it. */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (mNormalColor == 0) {
            mNormalColor = color;
        }
    }

    public void setClipColor(int clipColor) {
        mSelectedColor = clipColor;
    }
}
