/*
 * One feedback category, made of an id and a display name, both read-only.
 */
package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 反馈类型
 */
public class FeedbackType implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
