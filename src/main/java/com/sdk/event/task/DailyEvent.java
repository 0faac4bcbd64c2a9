/*
 * Delivers a NewsDaily result tagged with one of two fetch pairs, DATA and DATA2, which both use
 * the same payload field.
 */
package com.sdk.event.task;

import com.sdk.bean.daily.NewsDaily;
import com.sdk.event.BaseEvent;

public class DailyEvent  extends BaseEvent {


    private EventType event;
    private NewsDaily newsDaily;
    public DailyEvent(String msg) {
        super(msg);
    }

    public DailyEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // Besides passing msg to BaseEvent, the constructor also assigns the inherited msg field
        // directly.
        this.msg = msg;

        // Any object that is not a NewsDaily, null included, leaves newsDaily null.
        if (object instanceof NewsDaily) {
            this.newsDaily = (NewsDaily) object;

        }
    }

    public NewsDaily getNewsDaily() {
        return newsDaily;
    }


    public EventType getEvent() {
        return event;
    }


    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_DATA2_SUCCESS,
        FETCH_DATA2_FAILED,
    }
}
