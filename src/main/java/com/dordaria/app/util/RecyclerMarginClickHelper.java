/*
 * Treats a single tap on the part of a RecyclerView not covered by any item as a click, passing
 * the list itself as the clicked view.
 */
package com.dordaria.app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a tap on a list's empty space (between or beside its items) count as a tap on the list.
 */
public class RecyclerMarginClickHelper {

    public static void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // No child under the touch point means the tap landed on empty space.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        // Replaces any touch listener already set on the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a tap on empty space is consumed; other events pass on, so the items still
                // scroll and take their own clicks.
                return detector.onTouchEvent(event);
            }
        });
    }
}
