/*
 * Carries the results of several fetches, namely top data, timeline, behavior, person and active
 * rate, each in its own field and tagged by EventType. The wide constructor stores the page and
 * date range and sorts one payload into the field for its type. The position constructor keeps
 * only a Timeline plus an int position. Fields a constructor does not touch keep their defaults,
 * null for payloads and dates and 0 for position, so listeners read the getter that matches the
 * tag.
 */
package com.sdk.event.tianyan;

import com.sdk.bean.tianyan.Action;
import com.sdk.bean.tianyan.ActiveRate;
import com.sdk.bean.tianyan.Person;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.BaseEvent;

public class TianyanEvent extends BaseEvent {


    private EventType event;
    private TopData topData;
    private Timeline timeline;
    private ActiveRate activeRate;
    private Action action;
    private Person person;
    private String startDate;
    private String endDate;
    private int position;

    public TianyanEvent(String msg) {
        super(msg);
    }


    /**
     * Takes the payload before msg, unlike the other event classes shown. startDate and endDate
     * are kept as plain strings and are not parsed or checked.
     */
    public TianyanEvent(EventType event, Object object, String msg, Integer curPage, String startDate, String endDate) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = curPage;
        this.startDate = startDate;
        this.endDate = endDate;

        // The else-if chain stores at most one payload: the first matching type wins. An object of
        // none of these types, or null, leaves all five payload fields null.
        if (object instanceof TopData) {
            this.topData = (TopData) object;
        } else if (object instanceof Action) {
            this.action = (Action) object;
        } else if (object instanceof Timeline) {
            this.timeline = (Timeline) object;
        } else if (object instanceof Person) {
            this.person = (Person) object;
        } else if (object instanceof ActiveRate) {
            this.activeRate = (ActiveRate) object;
        }
    }

    /**
     * Does not assign page, startDate or endDate. position is an int, so it reads 0 in events
     * built by the other constructors.
     */
    public TianyanEvent(EventType eventType, Object object, String msg, int position) {
        super(msg);
        this.event = eventType;
        this.msg = msg;
        this.position = position;

        // Only a Timeline is kept; any other object is dropped.
        if (object instanceof Timeline) {
            this.timeline = (Timeline) object;

        }
    }


    public TopData getTopData() {
        return topData;
    }

    public ActiveRate getActiveRate() {
        return activeRate;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public EventType getEvent() {
        return event;
    }

    public Action getAction() {
        return action;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Person getPerson() {
        return person;
    }

    public int getPosition() {
        return position;
    }

    public enum EventType {
        FETCH_TOP_DATA_SUCCESS,
        FETCH_TOP_DATA_FAILED,
        FETCH_TIMELINE_SUCCESS,
        FETCH_TIMELINE_FAILED,
        FETCH_BEHAVIOR_SUCCESS,
        FETCH_BEHAVIOR_FAILED,
        FETCH_PERSON_SUCCESS,
        FETCH_PERSON_FAILED,
        FETCH_PERSON_DETAIL_SUCCESS,
        FETCH_PERSON_DETAIL_FAILED,
        FETCH_ACTIVERATE_SUCCESS,
        FETCH_ACTIVERATE_FAILED,
    }
}
