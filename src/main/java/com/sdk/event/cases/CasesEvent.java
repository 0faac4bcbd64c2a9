/*
 * Event for case list, detail and recommend outcomes; it follows the brochure event but also
 * carries the category id the request was made for.
 */
package com.sdk.event.cases;

import com.sdk.bean.resource.CasesList;
import com.sdk.event.BaseEvent;

public class CasesEvent extends BaseEvent {

    private EventType event;
    private CasesList list;
    private long categoryId;

    public CasesEvent(String msg) {
        super(msg);
    }

    public EventType getEvent() {
        return event;
    }

    public CasesList getList() {
        return list;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public CasesEvent(EventType event, String msg, Object obj, int loadPage, long categoryId) {
        super(msg);
        this.event = event;
        super.msg = msg;
        super.page = loadPage;
        // categoryId is kept whatever the payload is, so a failed fetch still reports its
        // category. list is set only when the payload is a CasesList.
        this.categoryId = categoryId;
        if (obj instanceof CasesList) {
            this.list = (CasesList) obj;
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
