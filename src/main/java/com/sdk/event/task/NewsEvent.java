/*
 * Reports news fetch results. The three-argument constructor carries a single News for detail
 * events, and the five-argument one carries a NewsList with its page and category id for list
 * events. Each constructor fills only its own payload, so the other payload stays null. categoryId
 * stays 0 unless the list constructor sets it.
 */
package com.sdk.event.task;

import com.sdk.bean.task.News;
import com.sdk.bean.task.NewsList;
import com.sdk.event.BaseEvent;

public class NewsEvent extends BaseEvent {


    private EventType event;
    private News news;
    private NewsList newsList;
    private long categoryId;


    public NewsEvent(String msg) {
        super(msg);
    }

    public NewsEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        this.msg = msg;

        // Objects other than News are ignored, so news stays null.
        if (object instanceof News) {
            this.news = (News) object;

        }
    }

    public NewsEvent(EventType event, String msg, Object object, int curPage, long categoryId) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = curPage;
        this.categoryId = categoryId;

        // Page and category are kept even when object is not a NewsList.
        if (object instanceof NewsList) {
            this.newsList = (NewsList) object;

        }
    }

    public EventType getEvent() {
        return event;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public NewsList getNewsList() {
        return newsList;
    }

    public News getNews() {
        return news;
    }

    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,
        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,
    }
}
