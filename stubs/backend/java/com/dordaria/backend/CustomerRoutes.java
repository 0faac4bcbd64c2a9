/*
 * Stand-in for the app's backend server, which can't be had: the customers of the user's card.
 */
package com.dordaria.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's customers whose name holds "name" if given, newest first; paged.
        server.on("app/customer.do", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : store.where("customers", "cardId", card.get("id"))) {
                if (call.param("name") == null || customer.get("name").getAsString().contains(call.param("name"))) {
                    JsonObject row = new JsonObject();
                    row.add("user_id", customer.get("id"));
                    row.add("user_name", customer.get("name"));
                    row.add("user_logo", customer.get("avatar"));
                    row.add("im_id", customer.get("imId"));
                    row.add("canChat", customer.get("canChat"));
                    row.addProperty("last_see_date", lastEvent(store, customer, null, customer.get("createOn").getAsLong()));
                    row.addProperty("follow_up_date", lastEvent(store, customer, "followUp", 0));
                    row.addProperty("dealrate", customer.has("dealrate") ? customer.get("dealrate").getAsInt() : 0);
                    row.addProperty("brokerage", customer.has("brokerage") && customer.get("brokerage").getAsBoolean());
                    customers.add(row);
                }
            }
            // orderBy: 0 last seen, 1 deal rate, 2 last followed up; the largest first.
            String[] orders = {"last_see_date", "dealrate", "follow_up_date"};
            String order = orders[call.param("orderBy") == null ? 0 : (int) call.requireLong("orderBy")];
            customers.sort((a, b) -> Long.compare(b.get(order).getAsLong(), a.get(order).getAsLong()));
            JsonObject page = new JsonObject();
            page.add("list", HomeRoutes.array(HomeRoutes.page(customers, call)));
            page.addProperty("totalCount", customers.size());
            return page;
        });
        // Today's figures of the user's card: new customers, views, other actions, orders.
        server.on("app/customer.do?_eventName=data", call -> {
            long cardId = server.card(call.session.accountId, call.session.companyId).get("id").getAsLong();
            long[] today = HomeRoutes.range(1);
            JsonObject data = new JsonObject();
            data.addProperty("firstCount", today(store.where("customers", "cardId", cardId), today).size());
            long views = 0;
            long interactions = 0;
            for (JsonObject event : today(store.where("events", "cardId", cardId), today)) {
                if (event.get("kind").getAsString().equals("view")) {
                    views++;
                } else {
                    interactions++;
                }
            }
            data.addProperty("viewCount", views);
            data.addProperty("interactiveCount", interactions);
            data.addProperty("orderCount", today(store.where("orders", "cardId", cardId), today).size());
            return data;
        });
    }

    private static List<JsonObject> today(List<JsonObject> items, long[] today) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            long at = item.get("createOn").getAsLong();
            if (at >= today[0] && at < today[1]) {
                found.add(item);
            }
        }
        return found;
    }

    /** The time of the customer's latest event (of a kind, if given), else the fallback. */
    private static long lastEvent(Store store, JsonObject customer, String kind, long fallback) {
        long last = fallback;
        for (JsonObject event : store.where("events", "customerId", customer.get("id"))) {
            if (kind == null || kind.equals(event.get("kind").getAsString())) {
                last = Math.max(last, event.get("createOn").getAsLong());
            }
        }
        return last;
    }
}
