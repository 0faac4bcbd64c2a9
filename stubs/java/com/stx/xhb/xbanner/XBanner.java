/*
 * Stand-in for the unserved library com.stx.xhb.xbanner: a paged banner. Each page inflates the
 * given layout and is filled by the XBannerAdapter; pages turn by themselves while auto-play runs.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one ViewPager: setBannerData copies the models and installs an adapter that inflates
 * layoutResId for each page, lets the XBannerAdapter fill it and passes page clicks to the item
 * listener. Auto-play moves one page every three seconds, from the last back to the first, and
 * reposts itself until stopAutoPlay. startAutoPlay cancels any pending turn first, so only one is
 * ever queued.
 */
public class XBanner extends FrameLayout {

    private static final long AUTO_PLAY_MILLIS = 3000;

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter adapter;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            }
            postDelayed(this, AUTO_PLAY_MILLIS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return XBanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final View page = LayoutInflater.from(getContext()).inflate(XBanner.this.layoutResId, container, false);
                final Object model = XBanner.this.models.get(position);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, model, page, position);
                }
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(listener);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        postDelayed(turnPage, AUTO_PLAY_MILLIS);
    }

    public void stopAutoPlay() {
        removeCallbacks(turnPage);
    }
}
