/*
 * A marquee factory that inflates one item_marquee_complex layout per ComplexItemEntity and fills
 * its two text views with the entity's title and second title.
 */
package com.dordaria.app.widget.marqueeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.app.R;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * Makes the view of one headline marquee item: its two titles, one above the other.
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, ComplexItemEntity> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    protected RelativeLayout createItemView(ComplexItemEntity item) {
        // Inflated with a null parent, so the root's layout attributes have no parent to build
        // layout params from.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_marquee_complex, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_second_title)).setText(item.getSecondTitle());
        return view;
    }
}
