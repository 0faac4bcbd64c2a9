/*
 * Reports order list and order detail fetches. Subscribers use getEvent() to decide between
 * getOrder() and getOrderDetail(), and getPage() with getSaleType() to match a reply to its
 * request.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Order;
import com.sdk.bean.user.OrderDetail;
import com.sdk.event.BaseEvent;

/**
 * 订单列表（我的订单、客户订单）与订单详情结果
 */
public class OrderEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_CUSTOMER_ORDER_SUCCESS,
        FETCH_CUSTOMER_ORDER_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,
    }

    private EventType event;
    private Order order;
    private OrderDetail orderDetail;
    /**
     * A boxed Integer, so null can stand for no sale type.
     */
    private Integer saleType;

    /**
     * An Order payload fills getOrder(), an OrderDetail getOrderDetail(). saleType and page are
     * echoed from the request (null where it has none).
     */
    public OrderEvent(EventType event, String msg, Object obj, Integer saleType, Integer page) {
        super(msg);
        this.event = event;
        this.saleType = saleType;
        this.page = page;
        // A null payload, or one of any other class, matches neither branch, so both getters
        // return null; a failure event can pass null here.
        if (obj instanceof Order) {
            this.order = (Order) obj;
        } else if (obj instanceof OrderDetail) {
            this.orderDetail = (OrderDetail) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Order getOrder() {
        return order;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public Integer getSaleType() {
        return saleType;
    }
}
