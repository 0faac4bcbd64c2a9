/*
 * Carries poster results: lists, single posters, a new poster's id, a preview URL string or a
 * tab-scoped list, each stored in its own field alongside the event type, message and page. Lombok
 * writes the getters.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Poster;
import com.sdk.bean.resource.PosterList;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class PosterEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_MY_DATA_SUCCESS,
        FETCH_MY_DATA_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,

        CREATE_SUCCESS,
        CREATE_FAILED,//发布失败

        BUILD_POSTER_SUCCESS,
        BUILD_POSTER_FAILED,

        BUILD_STORE_POSTER_SUCCESS,
        BUILD_STORE_POSTER_FAILED;
    }

    private EventType event;

    private Poster poster;

    private PosterList posterList;

    private long posterId;

    private String previewUrl;

    private Long tabId;

    public PosterEvent(String msg){
        super(msg);
    }

    /**
     * Takes no payload, so the bean fields stay null or zero; fits outcomes such as the failure
     * events.
     */
    public PosterEvent(EventType event, String msg){
        super(msg);
        this.event = event;
    }

    public PosterEvent(EventType event, String msg, Object bean, int page){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        // CREATE_SUCCESS is tested first and needs a non-null Long, because the cast value is
        // unboxed into the long field; for any other event the payload's type decides, e.g. a
        // String payload becomes previewUrl.
        if(this.event.equals(EventType.CREATE_SUCCESS)) this.posterId = (Long)bean;
        else if(bean instanceof Poster) this.poster = (Poster) bean;
        else if(bean instanceof PosterList) this.posterList = (PosterList) bean;
        else if(bean instanceof String) this.previewUrl = (String) bean;
    }

    /**
     * Only a PosterList payload is kept; tabId is stored next to the page, so both travel with the
     * list.
     */
    public PosterEvent(EventType event, String msg, Object bean, int page, Long tabId){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        this.tabId = tabId;
        if(bean instanceof PosterList) this.posterList = (PosterList) bean;
    }

}
