/*
 * Carries the outcome of a net-disk request as an event type plus message, holding either a file
 * list or a file index, picked by the payload's runtime type. The getters are hand-written and
 * there are no setters, so the fields are not changed after construction.
 */
package com.sdk.event.netdisk;

import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.NetFileIndex;
import com.sdk.event.BaseEvent;

import java.util.List;

public class NetDiskEvent extends BaseEvent {

    public enum EventType {
        FETCH_INDEX_SUCCESS,
        FETCH_INDEX_FAILED,

        FETCH_LIST_SUCCESS,
        FETCH_SEARCH_LIST_SUCCESS,
        FETCH_SEARCH_LIST_FAILED,
        FETCH_LIST_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED

    }

    private EventType event;

    private List<NetFile> netFileList;

    private NetFileIndex netFileIndex;

    public NetDiskEvent(String msg){
        super(msg);
    }

    public NetFileIndex getNetFileIndex() {
        return netFileIndex;
    }

    public EventType getEvent() {
        return event;
    }

    public List<NetFile> getNetFileList() {
        return netFileList;
    }

    /**
     * A List payload fills netFileList and a NetFileIndex payload fills netFileIndex; any other
     * object, or null, leaves both null.
     */
    public NetDiskEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;
        this.msg = msg;
        if(object instanceof List){
            this.netFileList = (List<NetFile>) object;
        }
        if(object instanceof  NetFileIndex){
            this.netFileIndex= (NetFileIndex) object;
        }
    }

}
