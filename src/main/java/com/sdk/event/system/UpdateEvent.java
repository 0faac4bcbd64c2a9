/*
 * Wraps the result of an update check as a type, a message and an UpdateInfo, which may be null.
 * The message ends up in BaseEvent's msg field and is read through getMsg().
 */
package com.sdk.event.system;

import com.sdk.bean.UpdateInfo;
import com.sdk.event.BaseEvent;

/**
 * Result of UpdateManager.getUpdateInfo.
 */
public class UpdateEvent extends BaseEvent {

    public enum EventType {
        GET_UPDATE_INFO_SUCCESS,
        GET_UPDATE_INFO_FAILED,
    }

    private EventType event;
    private UpdateInfo updateInfo;

    public UpdateEvent(EventType event, String msg, UpdateInfo updateInfo) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.updateInfo = updateInfo;
    }

    public EventType getEvent() {
        return event;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }
}
