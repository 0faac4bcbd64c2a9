/*
 * Carries the outcome of a card operation as an event: a type from EventType, the message passed
 * to BaseEvent, and at most one payload. The three-argument constructor stores its untyped object
 * in card, param or completion, but only for the three types that carry a payload. Callers read
 * the getter that matches the event type and get null from the others.
 */
package com.sdk.event.card;

import com.sdk.bean.card.Card;
import com.sdk.event.BaseEvent;

public class CardEvent extends BaseEvent{

    private EventType event;
    private Card card;
    private String param;
    private Integer completion;

    /**
     * Message-only form: event and every payload field stay null.
     */
    public CardEvent(String msg) {
        super(msg);
    }

    public CardEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        // For any type outside the three cases, every payload field stays null; it also stays null
        // when obj is not of the expected class. For example, UPDATE_AVATAR_SUCCESS with an
        // Integer payload leaves param null.
        switch (event) {
            case FETCH_DATA_SUCCESS:
                if (obj instanceof Card) {
                    this.card = (Card) obj;
                }
                break;
            case UPDATE_AVATAR_SUCCESS:
                if (obj instanceof String) {
                    this.param = (String) obj;
                }
                break;
            case FETCH_COMPLETE_DATA_SUCCESS:
                if (obj instanceof Integer) {
                    this.completion = (Integer) obj;
                }
                break;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        SWITCH_THEME_SUCCESS,
        SWITCH_THEME_FAILED,
        CHANGE_PROFILE_SUCCESS,
        CHANGE_PROFILE_FAILED,
        CHANGE_DESC_SUCCESS,
        CHANGE_DESC_FAILED,
        UPDATE_AVATAR_SUCCESS,
        UPDATE_AVATAR_FAILED,
        CHANGE_AUDIO_SUCCESS,
        CHANGE_AUDIO_FAILED,
        CHANGE_VIDEO_SUCCESS,
        CHANGE_VIDEO_FAILED,
        CHANGE_PHOTO_SUCCESS,
        CHANGE_PHOTO_FAILED,
        CHANGE_SHAREMSG_SUCCESS,
        CHANGE_SHAREMSG_FAILED,
        CHANGE_WELCOMEMSG_SUCCESS,
        CHANGE_WELCOMEMSG_FAILED,
        FETCH_COMPLETE_DATA_SUCCESS,
        FETCH_COMPLETE_DATA_FAILED
    }

    public Card getCard() {
        return card;
    }

    public EventType getEvent() {
        return event;
    }

    public String getParam() {
        return param;
    }

    public Integer getCompletion() {
        return completion;
    }
}
