/*
 * Stand-in for the unserved library com.ui.widget: a multi-line EditText that keeps the touch
 * stream while its own text can still scroll, so it scrolls inside a ScrollView.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EditTextWithScrollView extends EditText {

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            int action = event.getActionMasked();
            boolean scrollable = canScrollVertically(1) || canScrollVertically(-1);
            boolean holding = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(scrollable && holding);
        }
        return super.onTouchEvent(event);
    }
}
