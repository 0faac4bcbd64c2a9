package com.sdk.event.user;

import com.sdk.event.BaseEvent;

/**
 * A server reply with an error code that concerns the whole app: 300 and 401 end the login, 303
 * tells a detail screen that its content is gone.
 */
public class ErrorEvent extends BaseEvent {

    public enum EventType {
        ERROR_CODE_300,
        ERROR_CODE_303,
        ERROR_CODE_401,
    }

    private EventType event;

    public ErrorEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }
}
