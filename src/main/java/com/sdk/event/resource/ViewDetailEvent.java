/*
 * Wraps a fetched ViewData result together with its EventType and page number for listeners.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.ViewData;
import com.sdk.event.BaseEvent;

public class ViewDetailEvent extends BaseEvent {


    private EventType event;
    private ViewData viewData;

    public ViewDetailEvent(String msg) {
        super(msg);
    }

    public ViewDetailEvent(EventType event, String msg, Object bean, Integer page){
        super(msg);
        this.event = event;

        // Anything other than ViewData, including null, leaves viewData null, but page is still
        // recorded.
        if(bean instanceof ViewData){
            this.viewData = (ViewData) bean;

        }
        this.page = page;

    }

    public EventType getEvent() {
        return event;
    }

    public ViewData getViewData() {
        return viewData;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
    }

}
