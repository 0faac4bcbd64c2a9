/*
 * Tells subscribers that badge counts or messages changed. The two-argument constructor delegates
 * with a null map, so getCounters() is null for any event built that way. A map passed in is
 * stored by reference, not copied.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

import java.util.Map;

/**
 * 角标计数变化。COUNTER_CHANGE carries the counter map; MSG_CHANGE (a new chat message) carries none.
 */
public class CounterEvent extends BaseEvent {

    public enum EventType {
        COUNTER_CHANGE,
        MSG_CHANGE,
    }

    private EventType event;
    private Map<String, Integer> counters;

    public CounterEvent(EventType event, String msg) {
        this(event, msg, null);
    }

    public CounterEvent(EventType event, String msg, Map<String, Integer> counters) {
        super(msg);
        this.event = event;
        this.counters = counters;
    }

    public EventType getEvent() {
        return event;
    }

    public Map<String, Integer> getCounters() {
        return counters;
    }
}
