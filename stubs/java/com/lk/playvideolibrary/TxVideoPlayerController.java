/*
 * Stand-in for the unserved library com.lk.playvideolibrary: the layer over a NiceVideoPlayer with
 * a cover image, a title, the video's length and a play button.
 */
package com.lk.playvideolibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends FrameLayout {

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView play;
    private boolean lengthVisible = true;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        length.setVisibility(GONE);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        play = new TextView(context);
        play.setText("▶");
        play.setTextSize(40);
        play.setTextColor(Color.WHITE);
        play.setOnClickListener(v -> {
            if (player != null) {
                player.start();
            }
        });
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setVisibleLength(boolean visible) {
        lengthVisible = visible;
        if (!visible) {
            length.setVisibility(GONE);
        }
    }

    public ImageView imageView() {
        return cover;
    }

    void bind(NiceVideoPlayer player) {
        this.player = player;
    }

    void onPlaying(int durationMillis) {
        cover.setVisibility(GONE);
        play.setVisibility(GONE);
        int seconds = durationMillis / 1000;
        length.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        length.setVisibility(lengthVisible ? VISIBLE : GONE);
    }

    void onStopped() {
        cover.setVisibility(VISIBLE);
        play.setVisibility(VISIBLE);
    }
}
