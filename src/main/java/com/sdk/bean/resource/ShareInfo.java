/*
 * Content for sharing: the target URL, title, description and cover image. Activity, NetFile,
 * Resource and News each carry it as a nested value.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfo implements Serializable {

    private String shareUrl;
    private String title;
    private String desc;
    private String coverImage;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
