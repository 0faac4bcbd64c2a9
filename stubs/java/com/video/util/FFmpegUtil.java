/*
 * Stand-in for the unserved library com.video.util: looks for the FFmpeg binary the app would ship
 * among its native libraries. No binary ships with this build, so it finds none.
 */
package com.video.util;

import android.content.Context;

import java.io.File;

public class FFmpegUtil {

    private static final FFmpegUtil INSTANCE = new FFmpegUtil();

    public static FFmpegUtil getInstance() {
        return INSTANCE;
    }

    /** True when an ffmpeg binary is among the app's native libraries. */
    public boolean loadFFMpegBinary(Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir != null && new File(dir, "libffmpeg.so").canExecute();
    }
}
