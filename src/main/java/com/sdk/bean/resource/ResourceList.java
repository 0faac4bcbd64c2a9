/*
 * A page of Resource items. totalCount is stored apart from list and is not computed from its
 * size.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 资源分页
 */
public class ResourceList implements Serializable {

    private List<Resource> list;
    private int totalCount;

    public List<Resource> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
