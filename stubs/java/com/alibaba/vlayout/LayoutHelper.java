/*
 * Stand-in for com.alibaba.vlayout (a repackaged copy of Alibaba's vlayout that no registry serves
 * under this package): how a section of a DelegateAdapter is laid out, as columns of a grid.
 */
package com.alibaba.vlayout;

public abstract class LayoutHelper {

    private final int[] margin = new int[4];

    /** How many columns the section's items take a row. */
    public abstract int getSpanCount();

    public void setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
    }
}
