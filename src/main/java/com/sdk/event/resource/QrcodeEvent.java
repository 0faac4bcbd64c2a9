/*
 * Reports QR code work: a created Qrcode, a list of pages from the type query, or a QR code URL,
 * each chosen by the event type; Lombok writes the getters.
 */
package com.sdk.event.resource;

import com.sdk.bean.material.Page;
import com.sdk.bean.resource.Qrcode;
import com.sdk.event.BaseEvent;

import java.util.List;

import lombok.Getter;

@Getter
public class QrcodeEvent extends BaseEvent {

    public enum EventType {
        CREATE_SUCCESS,
        CREATE_FAILED,//发布失败

        GET_QRCODE_SUCCESS,
        GET_QRCODE_FAILED,

        GET_TYPE_SUCCESS,
        GET_QRCODE_MINI_SUCCESS;
    }

    private EventType event;

    private Qrcode qrCode;

    private List<Page> pageList;

    private String qrcodeUrl;

    public QrcodeEvent(String msg){
        super(msg);
    }

    public QrcodeEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;

        // Each event type has exactly one payload cast, so a payload of the wrong type throws
        // ClassCastException; both URL events share qrcodeUrl, and failure events keep nothing.
        if(this.event.equals(QrcodeEvent.EventType.CREATE_SUCCESS)) this.qrCode = (Qrcode) object;
        if(this.event.equals(QrcodeEvent.EventType.GET_TYPE_SUCCESS)) this.pageList = (List)object;
        if(this.event.equals(QrcodeEvent.EventType.GET_QRCODE_SUCCESS)) this.qrcodeUrl = (String) object;
        if(this.event.equals(QrcodeEvent.EventType.GET_QRCODE_MINI_SUCCESS)) this.qrcodeUrl = (String) object;
    }

}
