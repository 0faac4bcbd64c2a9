/*
 * Reports the outcome of an investigation request as a bare event type, with no payload kept.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class ServiceMessageEvent extends BaseEvent {

    public enum EventType {
        INVESTIGATE_SUCCESS,
        INVESTIGATE_FAILED,

    }

    /**
     * Leaves event null, so getEvent returns null for events built this way.
     */
    public ServiceMessageEvent(String uuid) {
        super(uuid);
    }

    public ServiceMessageEvent(EventType event, String uuid, Object object) {
        super(uuid);
        this.event = event;

    }

    public ServiceMessageEvent(EventType event, String uuid) {
        super(uuid);
        this.event = event;

    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
