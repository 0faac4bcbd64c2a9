/*
 * Holds four long counters, each read and written through its own getter and setter with no logic.
 * Values start at 0 and are stored as given, so nothing keeps them non-negative or related to one
 * another.
 */
package com.sdk.bean.customer;

public class CustomerData {

    private long orderCount;
    private long firstCount;
    private long viewCount;
    private long interactiveCount;

    public long getOrderCount() {
        return orderCount;
    }

    public long getFirstCount() {
        return firstCount;
    }

    public void setFirstCount(long firstCount) {
        this.firstCount = firstCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getInteractiveCount() {
        return interactiveCount;
    }

    public void setInteractiveCount(long interactiveCount) {
        this.interactiveCount = interactiveCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}
