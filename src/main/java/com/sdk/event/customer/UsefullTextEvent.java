/*
 * Reports a saved-phrase action (fetch, mark, add or remove) as a type, a message and one payload.
 * The constructor sorts the Object payload by its runtime class into either the list field or the
 * single-item field. The other field stays null, as do both when the payload is null or of another
 * class.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.UsefullText;
import com.sdk.event.BaseEvent;

import java.util.List;

/**
 * 常用语（跟进记录）结果。A list answers FETCH_LIST_SUCCESS; REMOVE_USEFULLTEXT_SUCCESS carries the
 * removed UsefullText.
 */
public class UsefullTextEvent extends BaseEvent {

    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        MARK_TRACK_SUCCESS,
        MARK_TRACK_FAILED,

        ADD_USEFULLTEXT_SUCCESS,
        ADD_USEFULLTEXT_FAILED,

        REMOVE_USEFULLTEXT_SUCCESS,
        REMOVE_USEFULLTEXT_FAILED,
    }

    private EventType event;
    private List<UsefullText> usefullTexts;
    private UsefullText usefullText;

    @SuppressWarnings("unchecked")
    public UsefullTextEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        // Only the List type is tested, not the class of its elements, hence the unchecked cast
        // and the @SuppressWarnings above.
        if (obj instanceof List) {
            this.usefullTexts = (List<UsefullText>) obj;
        } else if (obj instanceof UsefullText) {
            this.usefullText = (UsefullText) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public List<UsefullText> getUsefullTexts() {
        return usefullTexts;
    }

    public UsefullText getUsefullText() {
        return usefullText;
    }
}
