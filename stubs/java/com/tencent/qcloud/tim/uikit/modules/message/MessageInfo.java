/*
 * Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: a message
 * as the chat screens show it, made from a V2TIMMessage by MessageInfoUtil. Its extra is the text.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    V2TIMMessage timMessage;
    Object extra;
    String fromUser;
    long msgTime;
    int status;
    boolean self;
    boolean read;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public String getFromUser() {
        return fromUser;
    }

    /** Send time in seconds. */
    public long getMsgTime() {
        return msgTime;
    }

    /** The V2TIMMessage status at conversion (1 sending, 2 sent, 3 failed, 4 deleted). */
    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
