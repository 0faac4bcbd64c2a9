package com.dordaria.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.polites.android.GestureImageView;

/**
 * The picture viewer's pager: its pages are zoomable pictures, which its adapter finds by page.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages of pictures: getItem gives the picture shown on a page, or null when it is gone. */
    public abstract static class MyImageAdapter extends PagerAdapter {
        public abstract GestureImageView getItem(ViewPager pager, int position);
    }
}
