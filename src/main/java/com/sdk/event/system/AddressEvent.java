/*
 * Reports an address data load as a type, a message and a list of Address. The list is stored by
 * reference as passed, so it may be null and is the same list the sender holds.
 */
package com.sdk.event.system;

import com.sdk.bean.Address;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * 省市区地址数据的读取结果
 */
public class AddressEvent extends BaseEvent {

    public enum EventType {
        GET_DATA_SUCCESS,
        GET_DATA_FAILED,
    }

    private EventType event;
    private List<Address> addressList;

    public AddressEvent(EventType event, String msg, List<Address> addressList) {
        super(msg);
        this.event = event;
        this.addressList = addressList;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Address> getAddressList() {
        return addressList;
    }
}
