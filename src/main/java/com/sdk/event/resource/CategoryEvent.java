/*
 * Carries a category list fetch result, optionally tagged with a model number; Lombok adds getters
 * and setters, so the fields can still change after construction.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Category;
import com.sdk.event.BaseEvent;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CategoryEvent extends BaseEvent {

    public enum EventType{
        FETCH_CATEGORY_SUCCESS,
        FETCH_CATEGORY_FAILED,
        FETCH_MODEL_CATEGORY_SUCCESS,
    }

    private EventType event;

    private List<Category> categorys;

    private int model;

    public CategoryEvent(String msg){
        super(msg);
    }

    public CategoryEvent(EventType event, Object bean, String msg){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        // The cast is checked only against List at runtime, so a non-List payload throws
        // ClassCastException while null gives a null list.
        categorys = (List<Category>) bean;
    }

    /**
     * The Integer model is unboxed into the int field, so a null model throws
     * NullPointerException.
     */
    public CategoryEvent(EventType event, Object bean, String msg, Integer model){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        this.model = model;
        categorys = (List<Category>) bean;
    }

}
