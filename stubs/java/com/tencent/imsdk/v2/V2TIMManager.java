/*
 * Stand-in for the Tencent IM SDK, which needs native code and a cloud: a process-wide, in-memory
 * IM service. It holds the logged-in user and the one-to-one conversations of every user that has
 * used this process, and its message manager works on them.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_MESSAGE_NOT_FOUND = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private String loginUser;
    /** Messages of each pair of users, oldest first, keyed by conversationKey. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Succeeds when both the user id and the signature are non-empty; the user replaces any other. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        callback.onSuccess();
    }

    /** The logged-in user, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** The users that user has a conversation with; callers hold this manager's lock. */
    List<String> peers(String user) {
        List<String> peers = new ArrayList<>();
        for (String key : conversations.keySet()) {
            String[] pair = key.split("\n");
            if (pair[0].equals(user)) {
                peers.add(pair[1]);
            } else if (pair[1].equals(user)) {
                peers.add(pair[0]);
            }
        }
        return peers;
    }

    /** The stored messages between two users, oldest first; callers hold this manager's lock. */
    List<V2TIMMessage> conversation(String user, String peer) {
        String key = user.compareTo(peer) <= 0 ? user + '\n' + peer : peer + '\n' + user;
        List<V2TIMMessage> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(key, messages);
        }
        return messages;
    }
}
