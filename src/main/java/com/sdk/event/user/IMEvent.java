/*
 * Two constructors split the payloads: one takes an IM id and a user signature, the other takes a
 * list whose element type depends on the event type. Fields the chosen constructor does not set
 * stay null, so subscribers must read the getter that matches getEvent(). Both constructors set
 * msg again after super(msg), with the same value.
 */
package com.sdk.event.user;

import com.sdk.bean.msg.QuickMsg;
import com.sdk.bean.msg.QuickMsgCategory;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * Results of ImManager: the IM signature of a user and the quick replies.
 */
public class IMEvent extends BaseEvent {

    public enum EventType {
        GETUSERSIG_SUCCESS,
        GETUSERSIG_FAILED,
        FETCH_QUICKREPLY_ALL_SUCCESS,
        FETCH_QUICKREPLY_ALL_FAILED,
        FETCH_QUICKREPLY_RECENT_SUCCESS,
        FETCH_QUICKREPLY_RECENT_FAILED,
        QUICKREPLY_ADD_SUCCESS,
        QUICKREPLY_ADD_FAILED,
        QUICKREPLY_ADD_RECENT_SUCCESS,
        QUICKREPLY_ADD_RECENT_FAILED,
        QUICKREPLY_DELETE_SUCCESS,
        QUICKREPLY_DELETE_FAILED,
    }

    private EventType event;
    private String imId;
    private String userSign;
    private List<QuickMsgCategory> quickMsgAll;
    private List<QuickMsg> quickMsgs;

    /**
     * The list payload is the categories for FETCH_QUICKREPLY_ALL_SUCCESS and the recent replies
     * for FETCH_QUICKREPLY_RECENT_SUCCESS.
     */
    @SuppressWarnings("unchecked")
    public IMEvent(EventType event, String msg, List<?> list) {
        super(msg);
        this.event = event;
        this.msg = msg;
        // Every other type, including the add and delete results, drops the list, so both list
        // getters return null for them.
        if (event == EventType.FETCH_QUICKREPLY_ALL_SUCCESS) {
            quickMsgAll = (List<QuickMsgCategory>) list;
        } else if (event == EventType.FETCH_QUICKREPLY_RECENT_SUCCESS) {
            quickMsgs = (List<QuickMsg>) list;
        }
    }

    /**
     * Used for the signature results. imId and userSign are stored without checks, so a failure
     * event may carry null for either.
     */
    public IMEvent(EventType event, String msg, String imId, String userSign) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.imId = imId;
        this.userSign = userSign;
    }

    public EventType getEvent() {
        return event;
    }

    public String getImId() {
        return imId;
    }

    public String getUserSign() {
        return userSign;
    }

    public List<QuickMsgCategory> getQuickMsgAll() {
        return quickMsgAll;
    }

    public List<QuickMsg> getQuickMsgs() {
        return quickMsgs;
    }
}
