/*
 * A page of Poster items with a separate totalCount.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * 海报分页
 */
public class PosterList {

    private List<Poster> list;
    private int totalCount;

    public List<Poster> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
