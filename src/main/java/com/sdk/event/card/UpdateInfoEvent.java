/*
 * Event for a finished info update, holding its type and the updated Card when the payload is one;
 * otherwise getCard returns null.
 */
package com.sdk.event.card;

import com.sdk.bean.card.Card;
import com.sdk.event.BaseEvent;

public class UpdateInfoEvent extends BaseEvent {
    private EventType event;
    private Card card;

    /**
     * Message-only form: event and card stay null.
     */
    public UpdateInfoEvent(String msg) {
        super(msg);
    }

    public UpdateInfoEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        super.page = page;
        if (obj instanceof Card) {
            this.card = (Card) obj;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        UPDATE_SUCCESS
    }

    public Card getCard() {
        return card;
    }

    public EventType getEvent() {
        return event;
    }
}
