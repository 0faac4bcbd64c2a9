package com.sdk.event;

/**
 * Base of every EventBus event of the SDK. The string handed to the constructor is the message
 * that subscribers show (an error text on failures, usually null or empty on success); subclasses
 * may overwrite msg. Paged events also record the page they answer.
 */
public class BaseEvent {

    protected String msg;

    protected Integer page;

    public BaseEvent(String uuid) {
        this.msg = uuid;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getPage() {
        return page;
    }
}
