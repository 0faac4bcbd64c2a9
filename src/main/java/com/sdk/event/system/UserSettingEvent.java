/*
 * Reports reading the user's settings as a type, a message and a UserSetting. This UserSetting
 * comes from the user bean package, not the resource one that the same-named event in the resource
 * package uses.
 */
package com.sdk.event.system;

import com.sdk.bean.user.UserSetting;
import com.sdk.event.BaseEvent;

/**
 * 用户（分销、提现）设置的读取结果
 */
public class UserSettingEvent extends BaseEvent {

    public enum EventType {
        GET_DATA_SUCCESS,
        GET_DATA_FAILED,
    }

    private EventType event;
    private UserSetting userSetting;

    public UserSettingEvent(EventType event, String msg, UserSetting userSetting) {
        super(msg);
        this.event = event;
        this.userSetting = userSetting;
    }

    public EventType getEvent() {
        return event;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }
}
