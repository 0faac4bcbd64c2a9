/*
 * Holds two push switches, one for chat messages and one for events, with getters only, so nothing
 * in this class sets them.
 */
package com.sdk.bean;

import java.io.Serializable;

/**
 * 设备推送设置
 */
public class Device implements Serializable {

    private boolean sendChatMsg;
    private boolean sendEvent;

    public boolean isSendChatMsg() {
        return sendChatMsg;
    }

    public boolean isSendEvent() {
        return sendEvent;
    }
}
