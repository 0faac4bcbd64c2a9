/*
 * Reports the results of device form submission, data fetch and device-info upload. Depending on
 * the constructor used, it holds either a Device or the two receive switches for messages and
 * alarms.
 */
package com.sdk.event.user;

import com.sdk.bean.Device;
import com.sdk.event.BaseEvent;

public class DeviceEvent extends BaseEvent {

    public enum EventType {
        // 保存表单
        SUBMIT_SUCCESS,
        SUBMIT_FAILED,

        // 接口数据
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        // 提交设备信息
        UPLOAD_DEVICEINFO_SUCCESS,
        UPLOAD_DEVICEINFO_FAILED,
    }

    // 当前设备
    private Device device;
    // 设备接收消息开关
    private Integer msgOn;
    // 设备接收告警开关
    private Integer eventOn;

	/**
	 * A payload that is not a Device, including null, leaves device null. The uuid is also copied
	 * into the inherited msg field.
	 */
	public DeviceEvent(EventType event, String uuid, Object object) {
		super(uuid);
		this.event = event;
        if (object instanceof Device) {
            device = (Device) object;
        }
        this.msg = uuid;
	}

    /**
     * Carries the message and alarm switches instead of a Device, so getDevice stays null. Either
     * switch may be null.
     */
    public DeviceEvent(EventType event, String uuid, Integer msgOn, Integer eventOn) {
        super(uuid);
        this.event = event;
        this.msg = uuid;
        this.msgOn = msgOn;
        this.eventOn = eventOn;
    }

    public Integer getMsgOn() {
        return msgOn;
    }

    public Integer getEventOn() {
        return eventOn;
    }

    public Device getDevice() {
        return device;
    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
