/*
 * Tags a video result with an EventType and picks the payload field by that tag, not by the
 * object's type.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Video;
import com.sdk.event.BaseEvent;

public class VideoEvent extends BaseEvent {


    private EventType event;
    private Video video;
    private Long id;

    public VideoEvent(String msg) {
        super(msg);
    }

    public VideoEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;
        // event must not be null, or equals throws. On CREATE_SUCCESS object must be a Long, and
        // on FETCH_DETAIL_SUCCESS it must be a Video, or the cast throws ClassCastException. Other
        // tags ignore object.
        if(event.equals(EventType.CREATE_SUCCESS)){
            this.id = (Long) object;
        }
        if(event.equals(EventType.FETCH_DETAIL_SUCCESS)){
            this.video = (Video) object;
        }
    }

    public Long getId() {
        return id;
    }

    public Video getVideo() {
        return video;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,
        CREATE_SUCCESS,
        CREATE_FAILED,
    }

}
