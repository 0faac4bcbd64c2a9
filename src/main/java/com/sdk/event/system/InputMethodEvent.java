package com.sdk.event.system;

import com.sdk.event.BaseEvent;

/**
 * 输入法状态：set is -1 when the app's input method is not enabled, 0 when enabled but not the
 * default, 1 when it is the default.
 */
public class InputMethodEvent extends BaseEvent {

    public enum EventType {
        STATUS,
    }

    private EventType event;
    private int set;

    public InputMethodEvent(EventType event, int set) {
        super(null);
        this.event = event;
        this.set = set;
    }

    public EventType getEvent() {
        return event;
    }

    public int getSet() {
        return set;
    }
}
