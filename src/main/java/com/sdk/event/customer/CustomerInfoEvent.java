/*
 * Reports a customer detail fetch as a success or failure type, a message and an optional
 * Customer.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.Customer;
import com.sdk.event.BaseEvent;

/**
 * 客户详情结果
 */
public class CustomerInfoEvent extends BaseEvent {

    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,
    }

    private EventType event;
    private Customer customer;

    /**
     * Only a Customer payload is kept; anything else leaves getCustomer() null.
     */
    public CustomerInfoEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        // instanceof is false for null, so a null payload leaves customer null and never reaches
        // the cast.
        if (obj instanceof Customer) {
            this.customer = (Customer) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Customer getCustomer() {
        return customer;
    }
}
