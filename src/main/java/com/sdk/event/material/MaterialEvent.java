/*
 * Event for material list, detail, creation, deletion, recording and forward-history outcomes. The
 * four constructors each fill a different subset of payload fields. The three-argument one picks
 * by payload class or by event type. The two page-carrying ones store the loaded page on BaseEvent
 * and add a list, a category or a forward record. Getters return null for unset object fields,
 * while materialId defaults to 0 and getCategoryId maps a missing category to 0.
 */
package com.sdk.event.material;

import com.sdk.bean.material.Material;
import com.sdk.bean.material.MaterialForward;
import com.sdk.bean.material.MaterialList;
import com.sdk.event.BaseEvent;

public class MaterialEvent extends BaseEvent {

    private EventType event;
    private MaterialList materialList;
    private Material material;
    private long materialId;
    private Long categoryId;
    private MaterialForward.ElementsBean materialForwardDetail;
    private String qrcodeUrl;
    private MaterialForward materialForward;

    public MaterialEvent(String msg) {
        super(msg);
    }

    public MaterialForward getMaterialForward() {
        return materialForward;
    }

    public MaterialForward.ElementsBean getMaterialForwardDetail() {
        return materialForwardDetail;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public EventType getEvent() {
        return event;
    }

    public MaterialList getMaterialList() {
        return materialList;
    }

    public Material getMaterial() {
        return material;
    }

    public long getMaterialId() {
        return materialId;
    }

    /**
     * Returns 0 when categoryId is null. That happens with every constructor except the
     * category-carrying one, or when that one is passed null.
     */
    public long getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public MaterialEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        super.msg = msg;
        if (obj instanceof Material) {
            this.material = (Material) obj;
        }
        // For CREATE_SUCCESS, obj must be a non-null Long. Any other class throws
        // ClassCastException, and null throws when unboxed.
        if (event == EventType.CREATE_SUCCESS) {
            this.materialId = (Long) obj;
        }
        if (obj instanceof MaterialForward.ElementsBean) {
            this.materialForwardDetail = (MaterialForward.ElementsBean) obj;
        }
        // For RECORD_SUCCESS, obj must be a String or null; it is kept as qrcodeUrl.
        if (event == EventType.RECORD_SUCCESS) {
            this.qrcodeUrl = (String) obj;
        }
    }

    /**
     * Type-only form: every payload field keeps its default.
     */
    public MaterialEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
        super.msg = msg;
    }

    public MaterialEvent(EventType event, String msg, Object obj, int loadPage, Long categoryId) {
        super(msg);
        this.event = event;
        super.msg = msg;
        super.page = loadPage;
        this.categoryId = categoryId;
        if (obj instanceof MaterialList) {
            this.materialList = (MaterialList) obj;
        }
    }

    public MaterialEvent(EventType event, String msg, Object obj, int loadPage) {
        super(msg);
        this.event = event;
        super.msg = msg;
        super.page = loadPage;
        if (obj instanceof MaterialList) {
            this.materialList = (MaterialList) obj;
        }
        // This check does not depend on the list check. A MaterialForward payload fills
        // materialForward and leaves materialList null.
        if (obj instanceof MaterialForward) {
            this.materialForward = (MaterialForward) obj;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        FETCH_LIST_SUCCESS,
        FETCH_LIST_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,

        CREATE_SUCCESS,
        CREATE_FAILED,

        DELETE_SUCCESS,
        DELETE_FAILED,

        RECORD_SUCCESS,
        RECORD_FAILED,

        FETCH_MY_LIST_SUCCESS,
        FETCH_MY_LIST_FAILED,

        FETCH_FORWARD_COUNT_SUCCESS,

        FETCH_FORWARD_HISTORY_SUCCESS,
        FETCH_FORWARD_HISTORY_FAILED,

        FETCH_FORWARD_HISTORY_DETAIL_SUCCESS,
        FETCH_FORWARD_HISTORY_DETAIL_FAILED,

        DATA_CHANGE
    }
}
