/*
 * Stand-in for the unserved library com.gongwen.marqueen: a MarqueeFactory that shows each item's
 * text on one line.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class SimpleMF<E> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView createItemView(E item) {
        TextView view = new TextView(mContext);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(String.valueOf(item));
        return view;
    }
}
