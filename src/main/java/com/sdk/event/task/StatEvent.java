/*
 * Carries statistics results tagged by EventType, filling different payloads depending on the
 * constructor. One constructor stores whichever of StatNum or ResourceLast the object is. Another
 * takes a StatNum and a ResourceLast as separate arguments, so one event can hold both. The paging
 * constructor carries a StatList with its page. Payloads a constructor does not match stay null,
 * so readers pick the getter that fits both the tag and the constructor used.
 */
package com.sdk.event.task;

import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.task.StatList;
import com.sdk.bean.task.StatNum;
import com.sdk.event.BaseEvent;

public class StatEvent extends BaseEvent {


    private EventType event;
    private StatNum num;
    private ResourceLast resourceLast;
    private StatList statList;

    public StatEvent(String msg) {
        super(msg);
    }

    public StatEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        this.msg = msg;

        // The two checks are separate: a StatNum fills num, a ResourceLast fills resourceLast, and
        // other objects set neither.
        if (object instanceof StatNum) {
            this.num = (StatNum) object;

        }
        if(object instanceof ResourceLast){
            this.resourceLast = (ResourceLast) object;
        }
    }


    public StatEvent(EventType event, String msg, Object object, Object resource) {
        super(msg);
        this.event = event;
        this.msg = msg;

        if (object instanceof StatNum) {
            this.num = (StatNum) object;

        }
        // Each argument is checked on its own, so a wrong type in one still lets the other be
        // kept.
        if(resource instanceof ResourceLast){
            this.resourceLast = (ResourceLast) resource;
        }
    }

    public StatEvent(EventType event, String msg, Object object, int curPage) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = curPage;

        // page is set before the type check, so it is kept even when object is not a StatList.
        if (object instanceof StatList) {
            this.statList = (StatList) object;

        }
    }

    public ResourceLast getResourceLast() {
        return resourceLast;
    }

    public EventType getEvent() {
        return event;
    }

    public StatList getStatList() {
        return statList;
    }

    public StatNum getNum() {
        return num;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,
        FETCH_NUM_SUCCESS,
        FETCH_NUM_FAILED,
    }
}
