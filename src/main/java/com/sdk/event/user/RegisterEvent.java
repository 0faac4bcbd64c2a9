/*
 * Reports registration form submission, carrying the saved User when the payload is one.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.greendao.user.User;

public class RegisterEvent extends BaseEvent {

    public enum EventType {
        // 保存表单
        SUBMIT_SUCCESS,
        SUBMIT_FAILED,

    }


    /**
     * Non-User payloads, including null, leave user null. The uuid is also copied into the
     * inherited msg field.
     */
    public RegisterEvent(EventType event, Object object, String uuid) {
        super(uuid);
        this.event = event;
        if (object instanceof User) {
            user = (User) object;
        }
        this.msg = uuid;
    }

    // 保存的user
    private User user;

    public User getUser() {
        return user;
    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
