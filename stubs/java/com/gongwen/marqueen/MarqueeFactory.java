/*
 * Stand-in for the unserved library com.gongwen.marqueen: turns a list of data into the views a
 * MarqueeView flips through; a subclass makes the view for one item in createItemView.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T createItemView(E item);

    public void setData(List<E> data) {
        this.data.clear();
        this.views.clear();
        if (data != null) {
            for (E item : data) {
                this.data.add(item);
                this.views.add(createItemView(item));
            }
        }
    }

    List<E> getData() {
        return data;
    }

    List<T> getItemViews() {
        return views;
    }
}
