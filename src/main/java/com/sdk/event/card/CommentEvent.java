/*
 * Posts the outcome of a card comment action to subscribers. Each action has its own
 * success/failure pair of EventType values, and the event pairs that type with a message, an
 * optional Comment and the page it answers. The constructor writes page into BaseEvent's protected
 * field, so getPage() returns it, and a null page is allowed because the field is an Integer.
 */
package com.sdk.event.card;

import com.sdk.bean.card.Comment;
import com.sdk.event.BaseEvent;

/**
 * 名片留言的列表、发表、删除、推荐结果。Only a fetched page carries a Comment.
 */
public class CommentEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        ADD_DATA_SUCCESS,
        ADD_DATA_FAILED,

        DELETE_DATA_SUCCESS,
        DELETE_DATA_FAILED,

        COMMENT_RECOMMEND_SUCCESS,
        COMMENT_RECOMMEND_FAILED,

        COMMENT_CANCEL_RECOMMEND_SUCCESS,
        COMMENT_CANCEL_RECOMMEND_FAILED,
    }

    private EventType event;
    private Comment comment;

    public CommentEvent(EventType event, String msg, Comment comment, Integer page) {
        super(msg);
        this.event = event;
        this.comment = comment;
        this.page = page;
    }

    public EventType getEvent() {
        return event;
    }

    public Comment getComment() {
        return comment;
    }
}
