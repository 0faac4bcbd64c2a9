/*
 * Reports fetching the default card labels or saving labels as a type, a message and a list of
 * label strings. The list is stored as passed and may be null.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * 名片标签：默认标签列表与保存结果
 */
public class LabelEvent extends BaseEvent {

    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        CHANGE_LABELS_SUCCESS,
        CHANGE_LABELS_FAILED,
    }

    private EventType event;
    private List<String> labels;

    public LabelEvent(EventType event, String msg, List<String> labels) {
        super(msg);
        this.event = event;
        this.labels = labels;
    }

    public EventType getEvent() {
        return event;
    }

    public List<String> getLabels() {
        return labels;
    }
}
