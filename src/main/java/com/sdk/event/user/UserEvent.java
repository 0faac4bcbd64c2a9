/*
 * Reports the results of account operations such as password changes, phone binding, profile
 * updates and withdrawal setup. It carries a User when the operation returns one.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.greendao.user.User;

public class UserEvent extends BaseEvent {

    public enum EventType {

        // 修改密码
        CHANGE_PASSWORD_SUCCESS,
        CHANGE_PASSWORD_FAILED,

        // 用户信息
        FETCH_USERINFO_SUCCESS,
        FETCH_USERINFO_FAILED,

        // 绑定手机号
        BIND_PHONE_SUCCESS,
        BIND_PHONE_FAILED,

        // 重置密码
        RESET_PASSWORD_SUCCESS,
        RESET_PASSWORD_FAILED,

        // 完善信息
        UPDATE_USERINFO_SUCCESS,
        UPDATE_USERINFO_FAILED,

        // 修改手机号
        MODIFY_PHONE_SUCCESS,
        MODIFY_PHONE_FAILED,

        // 添加提现
        ADD_WITHDRAW_SUCCESS,
        ADD_WITHDRAW_FAILED,
    }


    /**
     * Leaves both event and user null.
     */
    public UserEvent(String uuid) {
        super(uuid);
    }

    /**
     * Only a User payload is kept; any other object, including null, leaves user null. Callers
     * must therefore null-check getUser even for success types.
     */
    public UserEvent(EventType event, String uuid, Object object) {
        super(uuid);
        this.event = event;

        if (object instanceof User) {
            user = (User) object;
        }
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
