/*
 * A page of Activity items. totalCount is kept apart from list and is not computed from its size.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 活动分页
 */
public class ActivityList implements Serializable {

    private List<Activity> list;
    private int totalCount;

    public List<Activity> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
