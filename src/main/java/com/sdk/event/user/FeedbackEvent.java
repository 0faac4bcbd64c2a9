/*
 * Reports loading feedback types and submitting feedback; a list payload becomes the feedback type
 * list.
 */
package com.sdk.event.user;

import com.sdk.bean.user.FeedbackType;
import com.sdk.event.BaseEvent;

import java.util.List;

public class FeedbackEvent extends BaseEvent {

    public enum EventType {
        // 获取类型
        GET_TYPE_SUCCESS,
        GET_TYPE_FAILED,

        // 提交
        SUBMIT_SUCCESS,
        SUBMIT_FAILED
    }

    // 数据列表
    private List<FeedbackType> feedbackTypes;

    public FeedbackEvent(String uuid) {
        super(uuid);
    }

	/**
	 * Any List is accepted without checking its elements. Non-list payloads leave getFeedbackTypes
	 * returning null.
	 */
	public FeedbackEvent(EventType event, String uuid, Object object) {
		super(uuid);
		this.event = event;

        if (object instanceof List) {
            feedbackTypes = (List<FeedbackType>) object;
        }
	}

    public List<FeedbackType> getFeedbackTypes() {
        return feedbackTypes;
    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
