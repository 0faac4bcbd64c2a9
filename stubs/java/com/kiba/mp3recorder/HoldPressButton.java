/*
 * Stand-in for the unserved library com.kiba.mp3recorder: a hold-to-record touch area. A hold of
 * at least a second released over it finishes; releasing sooner or after sliding off cancels.
 */
package com.kiba.mp3recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoldPressButton extends View {

    public static final int CANCEL_MOVED_OUT = 0;
    public static final int CANCEL_TOO_SHORT = 1;
    private static final long MIN_HOLD_MILLIS = 1000;

    private HoldPressListener holdPressListener;
    private long pressedAt;
    private boolean inside;

    public HoldPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoldPressListener(HoldPressListener holdPressListener) {
        this.holdPressListener = holdPressListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (holdPressListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedAt = event.getEventTime();
                inside = true;
                holdPressListener.onStartPress();
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean nowInside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                if (nowInside != inside) {
                    inside = nowInside;
                    holdPressListener.onHoldButtonStateChanged(inside);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!inside) {
                    holdPressListener.onCancel(CANCEL_MOVED_OUT);
                } else if (event.getEventTime() - pressedAt < MIN_HOLD_MILLIS) {
                    holdPressListener.onCancel(CANCEL_TOO_SHORT);
                } else {
                    holdPressListener.onFinishPress();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                holdPressListener.onCancel(CANCEL_MOVED_OUT);
                return true;
            default:
                return true;
        }
    }
}
