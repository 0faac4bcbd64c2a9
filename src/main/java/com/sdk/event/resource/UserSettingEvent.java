/*
 * Reports reading or saving the share settings as a type, a message and an optional UserSetting.
 * The two-argument constructor delegates with a null setting, and Lombok's @Getter generates
 * getEvent() and getUserSetting().
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.UserSetting;
import com.sdk.event.BaseEvent;

import lombok.Getter;

/**
 * 分享设置（是否显示小程序码、手机号）的读取与保存结果
 */
@Getter
public class UserSettingEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        SET_DATA_SUCCESS,
        SET_DATA_FAILED,
    }

    private EventType event;

    private UserSetting userSetting;

    public UserSettingEvent(EventType event, String msg) {
        this(event, msg, null);
    }

    public UserSettingEvent(EventType event, String msg, UserSetting userSetting) {
        super(msg);
        this.event = event;
        this.userSetting = userSetting;
    }
}
