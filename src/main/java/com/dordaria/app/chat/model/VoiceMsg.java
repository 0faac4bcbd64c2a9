package com.dordaria.app.chat.model;

/**
 * A voice message: the recording's file or address, its length in seconds and when it was made.
 */
public class VoiceMsg {

    private final String path;
    private final int duration;
    private final long time;

    public VoiceMsg(String path, int duration, long time) {
        this.path = path;
        this.duration = duration;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }
}
