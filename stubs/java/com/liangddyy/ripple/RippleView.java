/*
 * Stand-in for the unserved library com.liangddyy.ripple: a container that shows a spreading
 * ripple from the point where it is touched.
 */
package com.liangddyy.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

    private static final int FRAMES = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private int frame = FRAMES;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33000000);
        setWillNotDraw(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            frame = 0;
            invalidate();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (frame < FRAMES) {
            float radius = (float) Math.hypot(getWidth(), getHeight()) * (frame + 1) / FRAMES;
            canvas.drawCircle(x, y, radius, paint);
            frame++;
            postInvalidateDelayed(16);
        }
    }
}
