package com.dordaria.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A clock that counts down whole seconds once started and tells its listener when it reaches 0.
 * Type 1 shows hours, minutes and seconds; any other type minutes and seconds.
 */
public class CountdownClock extends AppCompatTextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private long seconds;
    private int type;
    private OnTimeCompleteListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            show();
            if (seconds > 0) {
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onTimeComplete();
            }
        }
    };

    public CountdownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The seconds left; none left for 0 or less. */
    public void initTime(long seconds) {
        this.seconds = Math.max(0, seconds);
        show();
    }

    public void setType(int type) {
        this.type = type;
        show();
    }

    /** Starts counting from the seconds set, stopping a count already running. */
    public void reStart() {
        removeCallbacks(tick);
        if (seconds > 0) {
            postDelayed(tick, 1000);
        }
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show() {
        long minutes = type == 1 ? seconds / 60 % 60 : seconds / 60;
        setText(type == 1
                ? String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, minutes, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds % 60));
    }
}
