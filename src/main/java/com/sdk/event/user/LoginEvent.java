/*
 * Reports login and logout outcomes, carrying either a logged-in User or an integer index.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.greendao.user.User;

public class LoginEvent extends BaseEvent {

    public enum EventType {
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        LOGIN,
        LOGOUT,
    }

    private EventType event;
    // 登录user
    private User user;
    private int index;


    /**
     * User is tested before Integer. Any other payload leaves user null and index at 0, so
     * getIndex cannot tell an index of 0 from no index.
     */
    public LoginEvent(EventType event, Object object, String uuid) {
        super(uuid);
        this.event = event;
        this.msg = uuid;
        if (object instanceof User) {
            user = (User) object;
        } else if (object instanceof Integer){
            index = (Integer) object;
        }
    }

    public EventType getEvent() {
        return event;
    }

	public User getUser() {
		return user;
	}

    public int getIndex() {
        return index;
    }

}
