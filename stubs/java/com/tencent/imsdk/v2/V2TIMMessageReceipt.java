/* Stand-in for the Tencent IM SDK, which needs native code and a cloud: the peer who read a conversation. */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String userID;
    private final long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    /** The user who read the messages. */
    public String getUserID() {
        return userID;
    }

    /** When they were read, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
