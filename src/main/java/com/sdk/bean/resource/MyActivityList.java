/*
 * A page of MyActivity sign-ups, with no total count field.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 我的活动报名分页
 */
public class MyActivityList implements Serializable {

    private List<MyActivity> elements;

    public List<MyActivity> getElements() {
        return elements;
    }
}
