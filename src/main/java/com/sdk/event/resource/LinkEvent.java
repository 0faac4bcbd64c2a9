/*
 * Reports the outcome of creating a link; on success the created Link is kept for the receiver.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Link;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class LinkEvent extends BaseEvent {

    public enum EventType {

        CREATE_SUCCESS,
        CREATE_FAILED,//发布失败

    }

    private EventType event;

    private Link link;

    public LinkEvent(String msg){
        super(msg);
    }

    public LinkEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;
        // Only CREATE_SUCCESS reads the payload, so a failure event may pass anything; a null
        // event throws NullPointerException on equals.
        if(this.event.equals(EventType.CREATE_SUCCESS)) this.link = (Link) object;
    }

}
