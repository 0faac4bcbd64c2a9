package com.dordaria.app.bean;

import java.io.Serializable;

/**
 * One video of the phone: its title, file path, when it was added (milliseconds) and its length
 * (milliseconds).
 */
public class VideoInfo implements Serializable {
    public String name;
    public String videoUrl;
    public long date;
    public long duration;

    public VideoInfo(String name, String videoUrl, long date, long duration) {
        this.name = name;
        this.videoUrl = videoUrl;
        this.date = date;
        this.duration = duration;
    }
}
