/*
 * Carries promotion results for two areas, praise posts and business leads, as event type,
 * message, page and one payload bean. A switch on the event type decides which field may take the
 * payload, and an instanceof check guards each cast.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.LikeDetail;
import com.sdk.bean.resource.LikeList;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.PromotionList;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class PromotionEvent extends BaseEvent {

    public enum EventType {
        //好评
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        FETCH_PRAISE_DETAIL_SUCCESS,
        FETCH_PRAISE_DETAIL_FAILED,

        //找业务
        FETCH_LIKE_LIST_SUCCESS,
        FETCH_LIKE_LIST_FAILED,

        FETCH_LIKE_FORM_SUCCESS,
        FETCH_LIKE_FORM_FAILED,

    }

    private EventType event;

    private LikeList likeList;

    private PromotionList promotionList;

    private Promotion promotion;

    private LikeDetail likeDetail;

    public PromotionEvent(String msg){
        super(msg);
    }

    /**
     * Carries no payload, so every bean field stays null; fits the failure events.
     */
    public PromotionEvent(EventType event, String msg){
        super(msg);
        this.event = event;
    }

    public PromotionEvent(EventType event, String msg, Object bean, Integer page){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;

        // A payload is kept only when the event and the type agree, so FETCH_LIST_SUCCESS with a
        // Promotion stores nothing. Failure events hit no case and leave all fields null, and a
        // null event throws NullPointerException at the switch.
        switch (this.event){
            case FETCH_LIST_SUCCESS:
                if (bean instanceof PromotionList){
                    this.promotionList = (PromotionList) bean;
                }
                break;

            case FETCH_PRAISE_DETAIL_SUCCESS:
                if (bean instanceof Promotion){
                    this.promotion = (Promotion) bean;
                }
                break;

            case FETCH_LIKE_LIST_SUCCESS:
                if (bean instanceof LikeList){
                    this.likeList = (LikeList) bean;
                }
                break;

            case FETCH_LIKE_FORM_SUCCESS:
                if (bean instanceof LikeDetail){
                    this.likeDetail = (LikeDetail) bean;
                }
                break;
        }
    }

}
