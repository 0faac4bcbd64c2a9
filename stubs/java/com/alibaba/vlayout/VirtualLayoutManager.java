/*
 * Stand-in for com.alibaba.vlayout (a repackaged copy of Alibaba's vlayout that no registry serves
 * under this package): a vertical grid whose rows take the columns of their section's LayoutHelper
 * (1 to 4, or 6 columns), as the DelegateAdapter set on it tells.
 */
package com.alibaba.vlayout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends GridLayoutManager {

    static final int SPANS = 12;

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }

    public void setRecycleOffset(int offset) {
    }
}
