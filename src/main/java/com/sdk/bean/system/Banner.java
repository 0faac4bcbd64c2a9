/*
 * One home-page carousel slide: its id, its image and the target URL it points to.
 */
package com.sdk.bean.system;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class Banner implements Serializable {

    private long id;
    private String bannerImage;
    private String targetObjUrl;

    public long getId() {
        return id;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getTargetObjUrl() {
        return targetObjUrl;
    }
}
