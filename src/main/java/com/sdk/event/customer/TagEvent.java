package com.sdk.event.customer;

import com.sdk.bean.customer.CardTag;
import com.sdk.bean.customer.Tag;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * 客户标签结果。The tag groups (card tags, all tags) arrive as CardTag lists, the tags of one
 * customer as a Tag list; the event type tells which getter holds the data.
 */
public class TagEvent extends BaseEvent {

    public enum EventType {
        CARD_TAG_LIST_SUCCESS,
        CARD_TAG_LIST_FAILED,

        ADD_TAG_SUCCESS,
        ADD_TAG_FAILED,

        ALL_TAG_LIST_SUCCESS,
        ALL_TAG_LIST_FAILED,

        CUSTOMER_TAG_LIST_SUCCESS,
        CUSTOMER_TAG_LIST_FAILED,

        TAG_CUSTOMER_SUCCESS,
        TAG_CUSTOMER_FAILED,

        TAG_CHANGE_CUSTOMER_SUCCESS,
        TAG_CHANGE_CUSTOMER_FAILED,

        REMOVETAG_SUCCESS,
        REMOVETAG_FAILED,
    }

    private EventType event;
    private List<CardTag> cardTags;
    private List<Tag> tags;

    @SuppressWarnings("unchecked")
    public TagEvent(EventType event, String msg, List<?> list) {
        super(msg);
        this.event = event;
        if (event == EventType.CUSTOMER_TAG_LIST_SUCCESS) {
            this.tags = (List<Tag>) list;
        } else {
            this.cardTags = (List<CardTag>) list;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public List<CardTag> getCardTags() {
        return cardTags;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
