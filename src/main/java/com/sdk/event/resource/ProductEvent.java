/*
 * Carries product results: a paged list optionally tagged with a tab id, a created product's id,
 * or a product detail, each with the event type and message; Lombok supplies the getters.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ProductList;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class ProductEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_MY_DATA_SUCCESS,
        FETCH_MY_DATA_FAILED,

        CREATE_SUCCESS,
        CREATE_FAILED,//发布失败

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,

    }

    private EventType event;

    private ProductList productList;

    private Product detail;

    private long productId;

    private Long tabId;

    public ProductEvent(String msg){
        super(msg);
    }

    /**
     * The list is stored as passed, with no type check and null allowed.
     */
    public ProductEvent(EventType event, ProductList productList,String msg,Integer page){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.productList = productList;
        this.page = page;
    }

    public ProductEvent(EventType event, ProductList productList,String msg,Integer page, Long tabId){
        super(msg);
        this.event = event;
        this.msg = msg;
        this.productList = productList;
        this.page = page;
        this.tabId = tabId;
    }

    /**
     * Takes no payload, so fits outcomes such as the failure events.
     */
    public ProductEvent(EventType event, String msg){
        super(msg);
        this.event = event;
        this.msg = msg;
    }

    public ProductEvent(EventType event, String msg, Object bean){
        super(msg);
        this.event = event;
        this.msg = msg;
        // The two ifs are separate, but an event matches at most one; CREATE_SUCCESS needs a
        // non-null Long because it is unboxed into productId, and every other event leaves both
        // fields unset.
        if(this.event.equals(EventType.CREATE_SUCCESS)) this.productId = (Long)bean;
        if(this.event.equals(EventType.FETCH_DETAIL_SUCCESS)) this.detail = (Product)bean;
    }

}
