/*
 * Stand-in for com.alibaba.vlayout (a repackaged copy of Alibaba's vlayout that no registry serves
 * under this package): a section laid out as a grid of spanCount columns.
 */
package com.alibaba.vlayout.layout;

import com.alibaba.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;

    public GridLayoutHelper(int spanCount, int itemCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
