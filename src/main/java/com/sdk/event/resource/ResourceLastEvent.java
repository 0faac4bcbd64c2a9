/*
 * Carries latest-resource results, either a list with a lastId or a single resource for the detail
 * events; Lombok writes the getters.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.ResourceLast;
import com.sdk.event.BaseEvent;

import java.util.List;

import lombok.Getter;

@Getter
public class ResourceLastEvent extends BaseEvent {

    public enum EventType{
        FETCH_LAST_RESOURCE_SUCCESS,
        FETCH_MORE_RESOURCE_SUCCESS,
        FETCH_LAST_RESOURCE_FAILED,
        FETCH_RESOURCE_DETAIL_SUCCESS,
        FETCH_RESOURCE_DETAIL_FAILED,
    }

    private EventType event;

    private List<ResourceLast> resourceLasts;

    private ResourceLast resourceLast;

    private Long lastId;

    public ResourceLastEvent(String msg){
        super(msg);
    }

    public ResourceLastEvent(EventType event, String msg, Object bean, Long lastId){
        super(msg);
        this.event = event;
        // The list cast checks only List at runtime; null is kept as a null list.
        this.resourceLasts = (List<ResourceLast>) bean;
        this.lastId=lastId;
    }

    public ResourceLastEvent(EventType event, String msg, Object bean){
        super(msg);
        this.event = event;
        // A payload that is not a ResourceLast throws ClassCastException; failure events can pass
        // null.
        this.resourceLast = (ResourceLast) bean;
    }

}
