/*
 * Signals home-page resource events, namely a fetch of the latest resources, its failure, or a
 * request to refresh the home data, with an optional list of ResourceLast items.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.ResourceLast;
import com.sdk.event.BaseEvent;

import java.util.List;

import lombok.Getter;

@Getter
public class HomeEvent extends BaseEvent {

    public enum EventType{
        FETCH_LAST_RESOURCE_SUCCESS,
        FETCH_LAST_RESOURCE_FAILED,
        REFRESH_HOME_RESOURCE,///刷新首页数据
    }

    private EventType event;

    private List<ResourceLast> resourceLasts;

    public HomeEvent(String msg){
        super(msg);
    }

    public HomeEvent(EventType event, String msg, Object bean){
        super(msg);
        this.event = event;
        // A null payload is kept as a null list, but any non-List object throws ClassCastException
        // here.
        this.resourceLasts = (List<ResourceLast>) bean;
    }

}
