/*
 * Carries a Notice and the page it belongs to, tagged with a success or failure EventType.
 */
package com.sdk.event.system;

import com.sdk.bean.Notice;
import com.sdk.event.BaseEvent;

public class NoticeEvent extends BaseEvent {

    private EventType event;
    private Notice notice;

    public NoticeEvent(String msg) {
        super(msg);
    }

    public NoticeEvent(EventType eventType, String msg, Notice notice,Integer page){
        super(msg);
        this.event = eventType;
        // Stored as given with no type or null check, so notice may be null whatever the tag says.
        this.notice = notice;
        this.page = page;
    }

    public Notice getNotice() {
        return notice;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
    }
}
