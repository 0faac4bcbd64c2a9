/*
 * Pairs a menu fetch outcome, GET_DATA_SUCCESS or GET_DATA_FAILED, with the Menu received. The
 * constructor stores the Menu without any check, so it may be null.
 */
package com.sdk.event.system;

import com.sdk.bean.Menu;
import com.sdk.event.BaseEvent;

public class MenuEvent extends BaseEvent {

    private EventType event;
    private Menu menu;

    public MenuEvent(String msg) {
        super(msg);
    }

    public MenuEvent(EventType event, String msg, Menu data){
        super(msg);
        this.event = event;
        this.menu = data;

    }

    public EventType getEvent() {
        return event;
    }

    public Menu getMenu() {
        return menu;
    }

    public enum EventType {
        GET_DATA_SUCCESS,
        GET_DATA_FAILED,
    }

}
