/*
 * Carries the results of resource operations, from index and list fetches to detail, edit,
 * recommend, delete and share outcomes. Each constructor stores the event type and message, then a
 * switch on the event type decides which field, if any, receives the payload after an instanceof
 * check. Events outside the switch keep no payload, so they act as plain signals.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceIndex;
import com.sdk.bean.resource.ResourceList;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class ResourceEvent extends BaseEvent {

    public enum EventType {
        FETCH_INDEX_SUCCESS,
        FETCH_INDEX_FAILED,

        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_MY_DATA_SUCCESS,
        FETCH_MY_DATA_FAILED,

        CREATE_SUCCESS,
        CREATE_FAILED,//发布失败

        FETCH_RESOURCE_DETAIL_SUCCESS,
        FETCH_RESOURCE_DETAIL_FAILED,

        FETCH_PRODUCT_RELATION_SUCCESS,
        FETCH_PRODUCT_RELATION_FAILED,

        FETCH_VIDEO_DETAIL_SUCCESS,
        FETCH_VIDEO_DETAIL_FAILED,

        EDIT_RESOURCE_SUCCESS,
        EDIT_RESOURCE_FAILED,

        RECOMMEND_STATUS_SUCCESS,
        RECOMMEND_STATUS_FAILED,

        RECOMMEND_SUCCESS,
        RECOMMEND_FAILED,

        RECOMMEND_CANCEL_SUCCESS,
        RECOMMEND_CANCEL_FAILED,

        DELETE_SUCCESS,
        DELETE_FAILED,

        DATA_CHANGE,

        SHARE_SUCCESS,
        SHARE_FAILED,
    }

    private EventType event;

    private Resource detail;

    private ResourceList resourceList;

    private ResourceIndex resourceIndex;

    private Long tabId;

    /**
     * Set only by RECOMMEND_STATUS_SUCCESS with a Boolean payload; otherwise it stays false.
     */
    private boolean status;

    /**
     * Id carried by the recommend and cancel-recommend success events.
     */
    private Long targetId;

    /**
     * Because this getter is written by hand, Lombok does not generate its own for status.
     */
    public boolean isStatus() {
        return status;
    }

    public ResourceEvent(String msg){
        super(msg);
    }

    /**
     * Stores page and tabId for every event, but keeps the payload only for the two list success
     * events, and only when it is a ResourceList.
     */
    public ResourceEvent(EventType event, Object bean, String msg, Integer page,Long tabId){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        this.tabId = tabId;
        switch (this.event){
            case FETCH_DATA_SUCCESS:
            case FETCH_MY_DATA_SUCCESS:
                if(bean instanceof  ResourceList){
                    this.resourceList = (ResourceList) bean;
                }
                break;
        }
    }

    public ResourceEvent(EventType event, Object bean, String msg){
        super(msg);
        this.event = event;
        this.msg = msg;
        // Three detail events share the detail field, so the receiver tells them apart by event
        // type; e.g. FETCH_VIDEO_DETAIL_SUCCESS with a Resource sets detail, while
        // RECOMMEND_SUCCESS with 42L sets targetId to 42.
        switch (this.event){
            case FETCH_INDEX_SUCCESS:
                if(bean instanceof  ResourceIndex){
                    this.resourceIndex = (ResourceIndex) bean;
                }
                break;
            case FETCH_RESOURCE_DETAIL_SUCCESS:
                if(bean instanceof  Resource){
                    this.detail = (Resource) bean;
                }
                break;
            case FETCH_PRODUCT_RELATION_SUCCESS:
                if(bean instanceof  Resource){
                    this.detail = (Resource) bean;
                }
                break;
            case FETCH_VIDEO_DETAIL_SUCCESS:
                if(bean instanceof  Resource){
                    this.detail = (Resource) bean;
                }
                break;
            case RECOMMEND_SUCCESS:
            case RECOMMEND_CANCEL_SUCCESS:
                if(bean instanceof  Long){
                    this.targetId = (Long) bean;
                }
                break;
            case RECOMMEND_STATUS_SUCCESS:
                if(bean instanceof Boolean){
                    this.status = (Boolean) bean;
                }
                break;
        }
    }

}
