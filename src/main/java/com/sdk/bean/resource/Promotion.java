/*
 * A lead-gathering (marketing) promotion with its type, its text, a cover and a set of images, and
 * its start and end times.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 集客（营销）活动
 */
public class Promotion implements Serializable {

    private long id;
    private String name;
    private int type; // 1点赞 2表单
    private String content;
    private String coverImage;
    /**
     * One string, not a list, so it must be split on commas to get the URLs: "a.jpg,b.jpg" gives
     * two, while an empty string still gives one empty entry with String.split.
     */
    private String images; // 逗号分隔的图片地址
    private long beginTime;
    private long endTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getImages() {
        return images;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
