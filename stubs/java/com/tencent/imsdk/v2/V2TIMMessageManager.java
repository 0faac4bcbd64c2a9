/*
 * Stand-in for the Tencent IM SDK, which needs native code and a cloud: one-to-one text messages
 * kept in the in-process store of V2TIMManager. Callbacks run on the calling thread. A message
 * reaches the listeners added here when it is sent to the user logged in in this process.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private final AtomicLong nextId = new AtomicLong(1);
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text);
    }

    /**
     * Stores the message from the logged-in user to receiver and returns its id, or fails (null)
     * when nobody is logged in or there is no receiver. groupID, priority, onlineUserOnly and
     * offlinePushInfo are not used: only one-to-one messages are kept.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (!store(sender, message, receiver)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                if (sender == null) {
                    callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
                }
            }
            return null;
        }
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        deliver(message);
        return message.msgID;
    }

    /**
     * The other side of the cloud: sender, a user on another phone, sends the message to the user
     * logged in here. It is stored and reaches the listeners; false when nobody is logged in.
     */
    public boolean receiveMessage(String sender, V2TIMMessage message) {
        if (!store(sender, message, V2TIMManager.getInstance().getLoginUser())) {
            return false;
        }
        deliver(message);
        return true;
    }

    /** Stores a message from sender to receiver, stamped now; false without either. */
    private boolean store(String sender, V2TIMMessage message, String receiver) {
        if (sender == null || receiver == null || receiver.isEmpty()) {
            return false;
        }
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            if (message.msgID == null) {
                message.msgID = sender + "-" + nextId.getAndIncrement();
            }
            message.sender = sender;
            message.receiver = receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            message.read = false;
            List<V2TIMMessage> messages = manager.conversation(sender, receiver);
            messages.remove(message);
            messages.add(message);
        }
        return true;
    }

    /** Hands a stored message to the listeners when it is for the user logged in here. */
    private void deliver(V2TIMMessage message) {
        if (message.receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        }
    }

    /**
     * Lists up to count messages between the logged-in user and userID, newest first, starting
     * just before lastMsg (or with the newest when lastMsg is null). A lastMsg that is no longer
     * stored gives an empty list.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMMessage> result = new ArrayList<>();
        String user;
        synchronized (manager) {
            user = manager.getLoginUser();
            if (user != null && userID != null) {
                List<V2TIMMessage> messages = manager.conversation(user, userID);
                int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(messages.get(i));
                }
            }
        }
        if (user == null || userID == null) {
            fail(callback, user);
        } else {
            callback.onSuccess(result);
        }
    }

    /**
     * Marks every message that userID sent to the logged-in user read. When some were unread and
     * userID is itself logged in here (a conversation with oneself), the listeners get a receipt.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        boolean changed = false;
        String user;
        synchronized (manager) {
            user = manager.getLoginUser();
            if (user != null && userID != null) {
                for (V2TIMMessage message : manager.conversation(user, userID)) {
                    if (userID.equals(message.sender) && user.equals(message.receiver) && !message.read) {
                        message.read = true;
                        changed = true;
                    }
                }
            }
        }
        if (user == null || userID == null) {
            if (callback != null) {
                fail(callback, user);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (changed && userID.equals(manager.getLoginUser())) {
            List<V2TIMMessageReceipt> receipts = Collections.singletonList(
                    new V2TIMMessageReceipt(userID, System.currentTimeMillis() / 1000));
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvC2CReadReceipt(receipts);
            }
        }
    }

    /** Removes a stored message of the logged-in user's conversations; it then has status 4. */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        int error = 0;
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                error = V2TIMManager.ERR_NOT_LOGGED_IN;
            } else if (message == null || message.sender == null
                    || !(user.equals(message.sender) || user.equals(message.receiver))
                    || !manager.conversation(message.sender, message.receiver).remove(message)) {
                error = V2TIMManager.ERR_MESSAGE_NOT_FOUND;
            } else {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            }
        }
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, error == V2TIMManager.ERR_NOT_LOGGED_IN ? "not logged in" : "message not found");
            }
        }
    }

    /** Reports a call made with nobody logged in (user null) or without the peer's id. */
    private static void fail(Object callback, String user) {
        int code = user == null ? V2TIMManager.ERR_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS;
        String desc = user == null ? "not logged in" : "no user";
        if (callback instanceof V2TIMCallback) {
            ((V2TIMCallback) callback).onError(code, desc);
        } else {
            ((V2TIMValueCallback<?>) callback).onError(code, desc);
        }
    }
}
