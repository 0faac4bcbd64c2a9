/*
 * Stand-in for the unserved library com.ui.widget: a circle holding a moving wave in the colour
 * given by setWaveBgColor.
 */
package com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path circle = new Path();
    private float phase;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF3A7BF6);
    }

    public void setWaveBgColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        circle.reset();
        circle.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        wave.reset();
        wave.moveTo(0, height);
        float level = height / 2f;
        for (int x = 0; x <= width; x += 4) {
            wave.lineTo(x, level + (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + phase) * height / 16f);
        }
        wave.lineTo(width, height);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        phase += 0.15f;
        if (isShown()) {
            postInvalidateDelayed(50);
        }
    }
}
