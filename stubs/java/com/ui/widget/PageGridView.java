/*
 * Stand-in for the unserved library com.ui.widget: a grid of entries, four to a row, each shown by
 * its toString(); a tap reports the entry's position.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PageGridView extends LinearLayout {

    private static final int COLUMNS = 4;
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<?> items) {
        removeAllViews();
        LinearLayout row = null;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            cell.setText(String.valueOf(items.get(i)));
            final int position = i;
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Empty cells keep the last row's columns as wide as the others.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
