/*
 * Reports banner fetch and close outcomes, carrying the Banner when one is supplied.
 */
package com.sdk.event.tianyan;

import com.sdk.bean.system.Banner;
import com.sdk.event.BaseEvent;

public class BannerEvent extends BaseEvent {


    private EventType event;

    private Banner banner;

    public BannerEvent(String msg) {
        super(msg);
    }

    public BannerEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // The inherited msg is assigned directly as well as being passed to BaseEvent.
        this.msg = msg;

        // A non-Banner object, including null, leaves banner null.
        if (object instanceof Banner) {
            this.banner = (Banner) object;

        }
    }

    public EventType getEvent() {
        return event;
    }

    public Banner getBanner() {
        return banner;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        CLOSE_SUCCESS,
        CLOSE_FAILED,
    }
}
