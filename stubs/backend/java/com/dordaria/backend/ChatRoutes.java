/*
 * Stand-in for the app's backend server, which can't be had: the quick replies of the chat input,
 * the company's by group and the user's own, and the ones the user used last.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ChatRoutes {
    private static final int RECENT = 10;

    private ChatRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The company's groups of replies, then the user's own as the group of company 0.
        server.on("app/quick_reply.do", call -> {
            JsonArray groups = new JsonArray();
            for (JsonObject group : store.where("quickReplyGroups", "companyId", call.session.companyId)) {
                groups.add(group(group.get("companyId").getAsLong(), group.get("name").getAsString(),
                        store.where("quickReplies", "groupId", group.get("id").getAsLong())));
            }
            groups.add(group(0, "我的", store.where("quickReplies", "accountId", call.session.accountId)));
            return groups;
        });
        // The replies the user used last, the latest first.
        server.on("app/quick_reply.do?_eventName=recentAll", call -> {
            List<JsonObject> used = store.where("quickReplyRecents", "accountId", call.session.accountId);
            used.sort((a, b) -> Long.compare(b.get("usedOn").getAsLong(), a.get("usedOn").getAsLong()));
            JsonArray replies = new JsonArray();
            for (JsonObject recent : used.subList(0, Math.min(RECENT, used.size()))) {
                replies.add(reply(store.get("quickReplies", recent.get("replyId").getAsLong())));
            }
            return replies;
        });
        server.on("app/quick_reply.do?_eventName=add", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("accountId", call.session.accountId);
            reply.addProperty("content", call.require("content"));
            store.add("quickReplies", reply);
            return null;
        });
        server.on("app/quick_reply.do?_eventName=addRecent", call -> {
            long replyId = call.requireLong("postId");
            if (store.get("quickReplies", replyId) == null) {
                throw new Failure(404, "常用语不存在");
            }
            for (JsonObject recent : store.where("quickReplyRecents", "accountId", call.session.accountId)) {
                if (recent.get("replyId").getAsLong() == replyId) {
                    store.remove("quickReplyRecents", recent.get("id").getAsLong());
                }
            }
            JsonObject recent = new JsonObject();
            recent.addProperty("accountId", call.session.accountId);
            recent.addProperty("replyId", replyId);
            recent.addProperty("usedOn", System.currentTimeMillis());
            store.add("quickReplyRecents", recent);
            return null;
        });
        // Takes a reply off the user's recent ones, and deletes it when it is the user's own.
        server.on("app/quick_reply.do?_eventName=delete", call -> {
            JsonObject reply = store.get("quickReplies", call.requireLong("id"));
            if (reply == null) {
                throw new Failure(404, "常用语不存在");
            }
            for (JsonObject recent : store.where("quickReplyRecents", "accountId", call.session.accountId)) {
                if (recent.get("replyId").getAsLong() == reply.get("id").getAsLong()) {
                    store.remove("quickReplyRecents", recent.get("id").getAsLong());
                }
            }
            if (reply.has("accountId") && reply.get("accountId").getAsLong() == call.session.accountId) {
                store.remove("quickReplies", reply.get("id").getAsLong());
            }
            return null;
        });
    }

    private static JsonObject group(long companyId, String name, List<JsonObject> replies) {
        JsonObject group = new JsonObject();
        group.addProperty("companyId", companyId);
        group.addProperty("name", name);
        JsonArray contentList = new JsonArray();
        for (JsonObject reply : replies) {
            contentList.add(reply(reply));
        }
        group.add("contentList", contentList);
        return group;
    }

    private static JsonObject reply(JsonObject reply) {
        JsonObject answer = new JsonObject();
        answer.add("id", reply.get("id"));
        answer.add("content", reply.get("content"));
        return answer;
    }
}
