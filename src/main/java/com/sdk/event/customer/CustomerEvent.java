/*
 * Event for customer operations such as fetching lists, top data and AI data, disturb settings and
 * saving IM users. The three-argument constructor picks the payload field by the runtime class of
 * the object, except for SAVE_IMUSER_SUCCESS, which it picks by event type. The four-argument
 * constructor carries a CustomerIM together with a page number. Each getter returns null unless
 * its field was filled by the matching constructor.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.CustomerData;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.bean.report.CustomerAIData;
import com.sdk.event.BaseEvent;

import java.util.List;

import org.greendao.user.IMUser;

public class CustomerEvent extends BaseEvent {

    private EventType event;
    private CustomerData customerData;
    private Boolean disturb;
    private CustomerIM customerIM;
    private CustomerAIData customerAIData;
    private List<IMUser> imUsers;

    public CustomerEvent(String msg) {
        super(msg);
    }

    public CustomerEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;

        // The checks are exclusive, so at most one of customerData, disturb and customerAIData is
        // set; for example, a Boolean payload fills disturb only.
        if (obj instanceof CustomerData) {
            this.customerData = (CustomerData) obj;
        } else if (obj instanceof Boolean) {
            this.disturb = (Boolean) obj;
        } else if (obj instanceof CustomerAIData) {
            this.customerAIData = (CustomerAIData) obj;
        }

        // For this type obj must be a List or null. Its element type is not checked at runtime
        // because of erasure.
        if (event == EventType.SAVE_IMUSER_SUCCESS) {
            this.imUsers = (List<IMUser>) obj;
        }
    }

    public CustomerEvent(EventType event, String msg, CustomerIM customerIM, int page) {
        super(msg);
        this.event = event;
        this.customerIM = customerIM;
        super.page = page;
    }

    public CustomerAIData getCustomerAIData() {
        return customerAIData;
    }

    public Boolean getDisturb() {
        return disturb;
    }

    public CustomerIM getCustomerIM() {
        return customerIM;
    }

    public List<IMUser> getImUsers() {
        return imUsers;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public EventType getEvent() {
        return event;
    }

    /**
     * 事件类型
     */
    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        UPDATE_CUSTOMER_SUCCESS,
        UPDATE_CUSTOMER_FAILED,

        FETCH_TOPDATA_SUCCESS,
        FETCH_TOPDATA_FAILED,

        DISTURB_SUCCESS,
        DISTURB_FAILED,

        FETCH_AI_SUCCESS,
        FETCH_AI_FAILED,

        SAVE_IMUSER_SUCCESS,
        SAVE_IMUSER_FAILED,

        MARK_SUCCESS,
        MARK_FAILED
    }
}
