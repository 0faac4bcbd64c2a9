/*
 * The result of publishing a link: the id of the new resource and the URL of its detail page.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 发布链接的结果
 */
public class Link implements Serializable {

    private long resourceId;
    private String detailUrl;

    public long getResourceId() {
        return resourceId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
