/*
 * Stand-in for the app's backend server, which can't be had: group buying of a card's products,
 * each group led by the customer who opened it, until it fills up (or the card completes it) or
 * runs out of time.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GroupRoutes {
    /** A group's states: 2 open, 3 filled (done), 5 failed. */
    private static final int OPEN = 2;
    private static final int DONE = 3;

    private GroupRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's groups in one state, the latest first; paged.
        server.on("app/card_product_group.do", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject group : store.where("groups", "cardId", cardId)) {
                if (group.get("status").getAsString().equals(call.require("status"))) {
                    groups.add(shown(store, group));
                }
            }
            groups.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(groups, call)));
            page.addProperty("totalCount", groups.size());
            return page;
        });

        // The card completes an open group: it is done with the members it has.
        server.on("app/card_product_group.do?_eventName=complete", call -> {
            JsonObject group = group(server, call);
            if (group.get("status").getAsInt() != OPEN) {
                throw new Failure("该团不在拼团中");
            }
            group.addProperty("status", DONE);
            return null;
        });

        server.on("app/card_product_group.do?_eventName=queryGroupDetail", call -> shown(store, group(server, call)));

        // A group's members, the leader first.
        server.on("app/card_product_group.do?_eventName=members", call -> {
            JsonArray members = new JsonArray();
            for (JsonElement element : group(server, call).getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                JsonObject customer = store.get("customers", member.get("customerId").getAsLong());
                JsonObject shown = new JsonObject();
                shown.add("nickName", customer.get("name"));
                shown.add("headImageUrl", customer.get("avatar"));
                shown.addProperty("leadType", members.size() == 0 ? 1 : 0);
                shown.addProperty("createOn", System.currentTimeMillis() - (long) (member.get("daysAgo").getAsDouble() * HomeRoutes.DAY));
                members.add(shown);
            }
            return members;
        });
    }

    /** A group of the user's card, by "groupId". */
    private static JsonObject group(BackendServer server, Call call) {
        JsonObject group = server.store.get("groups", call.requireLong("groupId"));
        if (group == null || group.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
            throw new Failure(404, "拼团不存在");
        }
        return group;
    }

    /** A group as the app shows it: with its leader, its product and how many have joined. */
    private static JsonObject shown(Store store, JsonObject group) {
        JsonObject shown = group.deepCopy();
        JsonArray members = group.getAsJsonArray("members");
        JsonObject leader = store.get("customers", members.get(0).getAsJsonObject().get("customerId").getAsLong());
        JsonObject product = store.get("products", group.get("productId").getAsLong());
        shown.remove("members");
        shown.addProperty("groupId", group.get("id").getAsLong());
        shown.add("leaderNickName", leader.get("name"));
        shown.add("headImageUrl", leader.get("avatar"));
        shown.add("productName", product.get("productName"));
        shown.add("productImage", product.get("mainPic"));
        shown.addProperty("complementNum", members.size());
        shown.add("invalidTime", group.get("endTime"));
        return shown;
    }
}
