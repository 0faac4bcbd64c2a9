/*
 * Reports fetching the referral-reward data, carrying the Recommend result and the requested page.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Recommend;
import com.sdk.event.BaseEvent;

public class RecommendEvent extends BaseEvent {

    public enum EventType {

        // 数据
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
    }

    // 推荐有奖
    private Recommend recommend;

    public Recommend getRecommend() {
        return recommend;
    }

    public RecommendEvent(String uuid) {
        super(uuid);
    }

	/**
	 * page goes into the inherited page field. The uuid is not copied into msg here, unlike
	 * DeviceEvent.
	 */
	public RecommendEvent(EventType event, String uuid, Recommend recommend, Integer page) {
		super(uuid);
		this.event = event;
        this.recommend = recommend;
		this.page = page;
	}

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
