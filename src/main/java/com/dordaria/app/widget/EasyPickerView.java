/*
 * Draws up to five entries of a string list, centred on the current index, and changes that index
 * by vertical drag. Each move measures the distance from the touch-down point in whole item
 * heights and clamps the result to the list. Changes are reported through onScrollChanged as they
 * happen, and onScrollFinished fires on release or cancel. There is no fling or animation: the
 * wheel jumps from item to item.
 */
package com.dordaria.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the chosen one in the middle, its neighbours above and below. Dragging a
 * finger up or down turns it one item per item height; the listener hears the index while it
 * turns and where it stopped.
 */
public class EasyPickerView extends View {

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    /**
     * Rows drawn on each side of the current one, so at most 2 * 2 + 1 = 5 items are visible.
     */
    private static final int SHOWN = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<String> dataList = new ArrayList<>();
    private OnScrollChangedListener listener;
    private int curIndex;
    private int startIndex;
    private float startY;

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 40dp per item; the same height spaces the drawn rows and converts drag distance into
        // item steps.
        itemHeight = (int) (40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        // Resetting the index does not call the listener, so callers that track the selection must
        // treat it as 0 themselves.
        curIndex = 0;
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startIndex = curIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates, so partial items do not count. Example: itemHeight
                // 120px, finger moved 250px up from startY, startIndex 3 gives 3 + 2 = 5, then
                // clamped to size - 1. An empty list clamps to max(0, -1) = 0.
                int index = Math.max(0, Math.min(dataList.size() - 1, startIndex + (int) ((startY - event.getY()) / itemHeight)));
                if (index != curIndex) {
                    curIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onScrollChanged(curIndex);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollFinished(curIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = -SHOWN; i <= SHOWN; i++) {
            int index = curIndex + i;
            if (index >= 0 && index < dataList.size()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                // Adding a third of the text size to the row's centre line moves the baseline
                // down, so the glyphs sit roughly centred on their row.
                canvas.drawText(dataList.get(index), getWidth() / 2f, middle + i * itemHeight + paint.getTextSize() / 3, paint);
            }
        }
    }
}
