/*
 * Stand-in for the unserved library com.lk.playvideolibrary: a video frame that plays a URL with
 * the framework's VideoView under a TxVideoPlayerController (cover, title, play button).
 */
package com.lk.playvideolibrary;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /** Player engine codes; this stand-in plays every type with the framework's player. */
    public static final int TYPE_IJK = 111;

    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * This stub ignores the type, unlike the library, which keeps it and chooses its player engine
     * by it when playback starts.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.bind(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void start() {
        if (url == null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrent(this);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.setOnPreparedListener(mp -> {
            if (controller != null) {
                controller.onPlaying(mp.getDuration());
            }
        });
        videoView.setOnCompletionListener(mp -> release());
        videoView.start();
    }

    void release() {
        videoView.stopPlayback();
        if (controller != null) {
            controller.onStopped();
        }
    }
}
