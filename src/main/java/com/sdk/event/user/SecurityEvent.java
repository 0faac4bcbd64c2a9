/*
 * Reports whether sending an SMS verification code succeeded. The message is its only payload and
 * is read through getMsg().
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

/**
 * 短信验证码发送结果
 */
public class SecurityEvent extends BaseEvent {

    public enum EventType {
        SEND_VERIFY_CODE_SUCCESS,
        SEND_VERIFY_CODE_FAILED,
    }

    private EventType event;

    public SecurityEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }
}
