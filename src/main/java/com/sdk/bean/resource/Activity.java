/*
 * An event with its schedule, place, images, video, detail page and share content. Only
 * recommended has a setter, so it is the one field that callers can change after the object has
 * been filled, for example to flip the recommend state locally.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 活动
 */
public class Activity implements Serializable {

    private long id;
    private String name;
    private long beginDate;
    private long endDate;
    private String address;
    private String coverImage;
    private String posterImage;
    private String videoUrl;
    private String detailUrl;
    private String recommendTxt;
    /**
     * The nested ShareInfo is Serializable too, which Java serialization of an Activity requires.
     */
    private ShareInfo shareInfo;
    private boolean recommended;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getAddress() {
        return address;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
