/*
 * Stand-in for the Tencent IM SDK, which needs native code and a cloud: one one-to-one
 * conversation of the logged-in user, as its list shows it.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    private final V2TIMMessage lastMessage;
    private final int unreadCount;

    V2TIMConversation(String userID, V2TIMMessage lastMessage, int unreadCount) {
        this.userID = userID;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    /** The other user. */
    public String getUserID() {
        return userID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** The messages of the other user that the logged-in user has not marked read. */
    public int getUnreadCount() {
        return unreadCount;
    }
}
