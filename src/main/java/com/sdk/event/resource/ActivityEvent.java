/*
 * Reports activity fetches: each instance carries an event type, a message and either a public
 * activity list, the user's own activity list or one activity's detail, sorted into fields by the
 * payload's runtime type. The paged constructor also records the page number in the inherited page
 * field.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.ActivityList;
import com.sdk.bean.resource.MyActivityList;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class ActivityEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_MYACTIVITY_SUCCESS,
        FETCH_MYACTIVITY_FAILED,

        FETCH_MYACTIVITY_DETAIL_SUCCESS,
        FETCH_MYACTIVITY_DETAIL_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED
    }

    private EventType event;

    private ActivityList activityList;

    private MyActivityList myActivityList;

    private Activity detail;

    public ActivityEvent(String msg){
        super(msg);
    }

    /**
     * Without a page argument, a MyActivityList payload matches neither branch and is dropped,
     * leaving myActivityList null.
     */
    public ActivityEvent(EventType event, Object bean, String msg){
        super(msg);
        this.event = event;
        this.msg = msg;
        if(bean instanceof  ActivityList){
            this.activityList = (ActivityList) bean;
        }else if(bean instanceof  Activity){
            this.detail = (Activity)bean;
        }
    }

    /**
     * The checks run in order and stop at the first match; page is stored whatever the payload is,
     * null included.
     */
    public ActivityEvent(EventType event, Object bean, String msg, int page){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page=page;
        if(bean instanceof  ActivityList){
            this.activityList = (ActivityList) bean;
        }else if(bean instanceof  Activity){
            this.detail = (Activity)bean;
        }else if(bean instanceof  MyActivityList){
            this.myActivityList = (MyActivityList) bean;
        }
    }

}
