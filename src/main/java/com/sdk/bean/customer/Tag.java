/*
 * A customer's tag: tagName plus the groupId of its group. Both fields have setters, so instances
 * can be built locally as well as read.
 */
package com.sdk.bean.customer;

import java.io.Serializable;

/**
 * 客户身上的一个标签
 */
public class Tag implements Serializable {

    private long groupId;
    private String tagName;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
