/*
 * A page of Product items. totalCount is stored apart from list and is not computed from its size.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 产品分页
 */
public class ProductList implements Serializable {

    private List<Product> list;
    private int totalCount;

    public List<Product> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
