/*
 * Keeps one shared MediaPlayer: play releases the current player through stop before building a
 * new one for the path, so only one clip plays at a time, and stop frees the player and clears the
 * field.
 */
package com.dordaria.app.chat.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one voice message at a time; a new one stops the last.
 */
public class MediaUtil {

    private static final String TAG = "MediaUtil";
    private static final MediaUtil INSTANCE = new MediaUtil();

    private MediaPlayer player;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    public void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // On a failed load the new player stays assigned, and it is released by the next play
            // or stop.
            Log.e(TAG, "play failed: " + path, e);
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
