/*
 * Stand-in for the unserved library com.lk.playvideolibrary: keeps the one player that is playing
 * so it can be stopped from anywhere.
 */
package com.lk.playvideolibrary;

public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Whether a player took the back press; these players never go full screen, so none does. */
    public boolean onBackPressd() {
        return false;
    }
}
