/*
 * Stand-in for the Tencent IM SDK, which needs native code and a cloud: one text message of a
 * one-to-one conversation, as kept by the in-process store (V2TIMManager).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    private final String text;
    String msgID;
    String sender;
    String receiver;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean read;

    V2TIMMessage(String text) {
        this.text = text;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getText() {
        return text;
    }

    /** The user who sent it; null until it is sent. */
    public String getSender() {
        return sender;
    }

    /** The user it was sent to; null until it is sent. */
    public String getReceiver() {
        return receiver;
    }

    /** When it was sent, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /** Whether its receiver has marked the conversation read since it arrived. */
    public boolean isRead() {
        return read;
    }

    /** Whether the user logged in now sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
