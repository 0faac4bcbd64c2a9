/*
 * Draws 27 index labels evenly down its height and maps any touch's y position to one of them. It
 * calls the callback on down, move and up alike, so dragging along the bar reports each label it
 * passes and may report the same label many times. Touches are ignored until a callback is set and
 * the view has been laid out.
 */
package com.dordaria.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at a contact list's side: A to Z and "#"; touching a letter tells the callback.
 */
public class SideBar extends View {

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets height / 27 pixels, and its baseline sits a quarter cell above the
        // bottom of its cell.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() > 0 && callBack != null) {
            // Example: height 540 and y 100 give 100 / 540 * 27 = 5, which is "F". A touch at or
            // below the bottom gives 27 or more and is skipped by the range check.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            if (index >= 0 && index < LETTERS.length) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
        }
        // Always consuming the event keeps move and up events coming to this view during a drag.
        return true;
    }
}
