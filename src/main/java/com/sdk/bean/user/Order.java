/*
 * Holds one page of orders, each element a full OrderDetail; the list may be null.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 订单分页
 */
public class Order implements Serializable {

    private List<OrderDetail> elements;

    public List<OrderDetail> getElements() {
        return elements;
    }
}
