/*
 * Event for brochure list, detail and recommend outcomes, carrying the type, the message, the page
 * that was loaded and, when the payload is a BrochureList, that list.
 */
package com.sdk.event.cases;

import com.sdk.bean.resource.BrochureList;
import com.sdk.event.BaseEvent;

public class BrochureEvent extends BaseEvent {

    private EventType event;
    private BrochureList list;

    public BrochureEvent(String msg) {
        super(msg);
    }

    public EventType getEvent() {
        return event;
    }

    public BrochureList getList() {
        return list;
    }

    public BrochureEvent(EventType event, String msg, Object obj, int loadPage) {
        super(msg);
        this.event = event;
        super.msg = msg;
        // Records which page this result belongs to in BaseEvent's page field. A payload other
        // than BrochureList leaves list null.
        super.page = loadPage;
        if (obj instanceof BrochureList) {
            this.list = (BrochureList) obj;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,

        RECOMMEND_SUCCESS,
        RECOMMEND_FAILED,

        RECOMMEND_CANCEL_SUCCESS,
        RECOMMEND_CANCEL_FAILED,
    }
}
