/*
 * Stand-in for the Tencent IM SDK, which needs native code and a cloud: the logged-in user's
 * conversations, from the in-process store of V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * Lists up to count conversations that hold a message, the one with the newest message first,
     * starting at position nextSeq of that order.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMConversation> all = new ArrayList<>();
        String user;
        synchronized (manager) {
            user = manager.getLoginUser();
            if (user != null) {
                for (String peer : manager.peers(user)) {
                    List<V2TIMMessage> messages = manager.conversation(user, peer);
                    if (messages.isEmpty()) {
                        continue;
                    }
                    int unread = 0;
                    for (V2TIMMessage message : messages) {
                        if (peer.equals(message.sender) && !message.read) {
                            unread++;
                        }
                    }
                    all.add(new V2TIMConversation(peer, messages.get(messages.size() - 1), unread));
                }
            }
        }
        if (user == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        all.sort((a, b) -> Long.compare(b.getLastMessage().timestamp, a.getLastMessage().timestamp));
        int from = (int) Math.min(nextSeq, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)))));
    }
}
