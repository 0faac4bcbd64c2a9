/*
 * Stand-in for the unserved library com.gongwen.marqueen: hears taps on a marquee's items.
 */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
