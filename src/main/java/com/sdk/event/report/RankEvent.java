/*
 * Carries a leaderboard result as a type, a message and a Rank, which may be null. Lombok's
 * class-level @Getter generates getEvent() and getRank().
 */
package com.sdk.event.report;

import com.sdk.bean.report.Rank;
import com.sdk.event.BaseEvent;

import lombok.Getter;

/**
 * 排行榜结果（普通榜单与带资源的榜单）
 */
@Getter
public class RankEvent extends BaseEvent {

    public enum EventType {
        FETCH_RANK_DATA_SUCCESS,
        FETCH_RANK_DATA_FAILED,

        FETCH_RANK_RESOURCE_SUCCESS,
    }

    private EventType event;

    private Rank rank;

    public RankEvent(EventType event, String msg, Rank rank) {
        super(msg);
        this.event = event;
        this.rank = rank;
    }
}
