/*
 * Stand-in for the unserved library com.ui.widget: a bar spectrum that scrolls left as values are
 * added; each bar's height is its value against the largest value seen.
 */
package com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

public class SpectrumView extends View {

    private static final int BARS = 30;
    private final LinkedList<Integer> values = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 1;

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3A7BF6);
    }

    public void addSpectrum(int value) {
        values.addLast(value);
        if (values.size() > BARS) {
            values.removeFirst();
        }
        maxValue = Math.max(maxValue, value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getWidth() / BARS;
        float middle = getHeight() / 2f;
        int i = BARS - values.size();
        for (int value : values) {
            float half = Math.max(1f, middle * value / maxValue);
            canvas.drawRect(i * slot + slot / 4, middle - half, (i + 1) * slot - slot / 4, middle + half, paint);
            i++;
        }
    }
}
