/*
 * Stand-in for the unserved library com.gongwen.marqueen: a MarqueeView of single text lines.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimpleMarqueeView<E> extends MarqueeView<TextView, E> {

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
