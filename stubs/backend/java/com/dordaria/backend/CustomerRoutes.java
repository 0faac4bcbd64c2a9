/*
 * Stand-in for the app's backend server, which can't be had: the customers of the user's card
 * and their tags.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's customers whose name holds "name" if given (only its distributors, if
        // "myDistributor" is given), in the order asked for; paged.
        server.on("app/customer.do", call -> {
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : store.where("customers", "cardId", ResourceRoutes.cardId(server, call))) {
                boolean distributor = customer.has("brokerage") && customer.get("brokerage").getAsBoolean();
                if ((call.param("name") == null || customer.get("name").getAsString().contains(call.param("name")))
                        && (call.param("myDistributor") == null || distributor)) {
                    customers.add(row(store, customer));
                }
            }
            // orderBy: 0 last seen, 1 deal rate, 2 last followed up; the largest first.
            String[] orders = {"last_see_date", "dealrate", "follow_up_date"};
            String order = orders[call.param("orderBy") == null ? 0 : (int) call.requireLong("orderBy")];
            customers.sort((a, b) -> Long.compare(b.get(order).getAsLong(), a.get(order).getAsLong()));
            return HomeRoutes.pageResponse(customers, call);
        });
        // The chat partners among the card's customers, by their IM ids (comma-separated).
        server.on("app/im_customer.do", call -> {
            List<String> imIds = Arrays.asList(call.require("imIds").split(","));
            JsonArray users = new JsonArray();
            for (JsonObject customer : store.where("customers", "cardId", ResourceRoutes.cardId(server, call))) {
                if (imIds.contains(customer.get("imId").getAsString())) {
                    JsonObject user = new JsonObject();
                    user.add("id", customer.get("id"));
                    user.add("imId", customer.get("imId"));
                    user.add("name", customer.get("name"));
                    user.add("canChat", customer.get("canChat"));
                    users.add(user);
                }
            }
            return users;
        });
        // One customer of the card as its detail shows it, with the tags it is in.
        server.on("app/customer.do?_eventName=detail", call -> {
            JsonObject customer = customer(server, call);
            JsonObject detail = customer.deepCopy();
            detail.add("userId", customer.get("id"));
            detail.add("headimgurl", customer.get("avatar"));
            detail.add("dealRate", customer.has("dealrate") ? customer.get("dealrate") : new JsonPrimitive(0));
            detail.addProperty("companyId", call.session.companyId);
            detail.add("customerTagList", tagsOf(store, customer));
            return detail;
        });
        // The deal rate (and deal date) the user expects of a customer.
        server.on("app/customer.do?_eventName=mark", call -> {
            JsonObject customer = customer(server, call);
            if (call.param("dealRate") != null) {
                customer.addProperty("dealrate", call.requireLong("dealRate"));
            }
            if (call.param("dealDate") != null) {
                customer.addProperty("customDealDate", call.require("dealDate"));
            }
            return null;
        });
        // Whether the customer's new actions are pushed to the user (cardDisturb 1: not).
        server.on("app/customer.do?_eventName=disturb", call -> {
            customer(server, call).addProperty("cardDisturb", Boolean.parseBoolean(call.require("disturbed")) ? 1 : 0);
            return null;
        });
        server.on("app/customer.do?_eventName=complaint", call -> {
            JsonObject complaint = new JsonObject();
            complaint.add("customerId", customer(server, call).get("id"));
            complaint.addProperty("accountId", call.session.accountId);
            store.add("complaints", complaint);
            return null;
        });
        // The customer's orders of the card, the latest first; paged.
        server.on("app/customer.do?orders", call -> {
            JsonObject customer = customer(server, call);
            List<JsonObject> orders = store.where("orders", "customerId", customer.get("id").getAsLong());
            orders.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonArray elements = new JsonArray();
            HomeRoutes.page(orders, call).forEach(order -> elements.add(OrderRoutes.detail(store, order)));
            JsonObject answer = new JsonObject();
            answer.add("elements", elements);
            return answer;
        });
        // The AI report of a customer: the charts of its actions on the card.
        server.on("app/ai_data.do?getCPECustomerRadarReportData", call -> {
            JsonObject report = new JsonObject();
            HomeRoutes.actionCharts(store.where("events", "customerId", customer(server, call).get("id").getAsLong()), report);
            return report;
        });
        // The card's tags by group: the company's groups, then the user's own (group 0).
        BackendServer.Handler cardTags = call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> groups = new ArrayList<>(store.where("tagGroups", "companyId", call.session.companyId));
            JsonObject own = new JsonObject();
            own.addProperty("id", 0);
            own.addProperty("name", "自定义标签");
            groups.add(own);
            JsonArray answer = new JsonArray();
            for (JsonObject group : groups) {
                JsonArray tags = new JsonArray();
                for (JsonObject tag : store.where("customerTags", "cardId", cardId)) {
                    if (tag.get("groupId").getAsLong() == group.get("id").getAsLong()) {
                        JsonObject item = new JsonObject();
                        item.add("groupId", tag.get("groupId"));
                        item.add("name", tag.get("name"));
                        item.addProperty("customerCount", tag.getAsJsonArray("customerIds").size());
                        tags.add(item);
                    }
                }
                JsonObject item = new JsonObject();
                item.add("id", group.get("id"));
                item.add("name", group.get("name"));
                item.add("tags", tags);
                answer.add(item);
            }
            return answer;
        };
        server.on("app/customer.do?_eventName=cardTags", cardTags);
        server.on("app/customer.do?_eventName=allTags", cardTags);
        // The tags that one customer is in.
        server.on("app/customer.do?_eventName=customerTags", call -> tagsOf(store, customer(server, call)));
        // Puts one customer in exactly the listed tags of the card (by name and group).
        server.on("app/customer.do?_eventName=tagCustomer", call -> {
            JsonObject customer = customer(server, call);
            List<String> chosen = new ArrayList<>();
            for (JsonElement tag : call.json.getAsJsonObject().getAsJsonArray("list")) {
                chosen.add(tag.getAsJsonObject().get("tagGroupId").getAsLong() + "\n" + tag.getAsJsonObject().get("tagName").getAsString());
            }
            for (JsonObject tag : store.where("customerTags", "cardId", customer.get("cardId").getAsLong())) {
                JsonArray ids = tag.getAsJsonArray("customerIds");
                ids.remove(customer.get("id"));
                if (chosen.contains(tag.get("groupId").getAsLong() + "\n" + tag.get("name").getAsString())) {
                    ids.add(customer.get("id"));
                }
            }
            return null;
        });
        server.on("app/customer.do?_eventName=addTag", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            String name = call.require("tagName");
            for (JsonObject tag : store.where("customerTags", "cardId", cardId)) {
                if (tag.get("name").getAsString().equals(name)) {
                    throw new Failure("标签已存在");
                }
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("cardId", cardId);
            tag.addProperty("groupId", 0);
            tag.addProperty("name", name);
            tag.add("customerIds", new JsonArray());
            store.add("customerTags", tag);
            return null;
        });
        // The customers of a tag, paged; a tag's customers replaced by those given ("1,2,"); a tag
        // of the user's own removed.
        server.on("app/customer.do?_eventName=listByTag", call -> {
            JsonObject tag = tag(server, call);
            List<JsonObject> customers = new ArrayList<>();
            for (JsonElement id : tag.getAsJsonArray("customerIds")) {
                customers.add(row(store, store.get("customers", id.getAsLong())));
            }
            return HomeRoutes.pageResponse(customers, call);
        });
        server.on("app/customer.do?_eventName=changeTagCustomers", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            JsonObject tag = tag(server, call);
            JsonArray ids = new JsonArray();
            for (String id : String.valueOf(call.param("userIds")).split(",")) {
                if (!id.isEmpty() && !id.equals("null")) {
                    JsonObject customer = store.get("customers", Long.parseLong(id));
                    if (customer == null || customer.get("cardId").getAsLong() != cardId) {
                        throw new Failure("客户不存在");
                    }
                    ids.add(customer.get("id"));
                }
            }
            tag.add("customerIds", ids);
            return null;
        });
        server.on("app/customer.do?_eventName=removeTag", call -> {
            JsonObject tag = tag(server, call);
            if (tag.get("groupId").getAsLong() != 0) {
                throw new Failure("公司标签不能删除");
            }
            store.remove("customerTags", tag.get("id").getAsLong());
            return null;
        });
        // Today's figures of the user's card: new customers, views, other actions, orders.
        server.on("app/customer.do?_eventName=data", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            long[] today = HomeRoutes.range(1);
            JsonObject data = new JsonObject();
            data.addProperty("firstCount", store.where("customers", "cardId", cardId).stream().filter(o -> HomeRoutes.in(o, today)).count());
            long views = 0;
            long interactions = 0;
            for (JsonObject event : store.where("events", "cardId", cardId)) {
                if (!HomeRoutes.in(event, today)) {
                    continue;
                }
                if (event.get("kind").getAsString().equals("view")) {
                    views++;
                } else {
                    interactions++;
                }
            }
            data.addProperty("viewCount", views);
            data.addProperty("interactiveCount", interactions);
            data.addProperty("orderCount", store.where("orders", "cardId", cardId).stream().filter(o -> HomeRoutes.in(o, today)).count());
            return data;
        });
    }

    /** A customer as a row of the customer lists. */
    private static JsonObject row(Store store, JsonObject customer) {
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
        return row;
    }

    /** The user's card's tag of that name in that group (0: the user's own tags). */
    private static JsonObject tag(BackendServer server, Call call) {
        for (JsonObject tag : server.store.where("customerTags", "cardId", ResourceRoutes.cardId(server, call))) {
            if (tag.get("name").getAsString().equals(call.require("tagName"))
                    && (call.param("tagGroupId") == null || tag.get("groupId").getAsLong() == call.requireLong("tagGroupId"))) {
                return tag;
            }
        }
        throw new Failure(404, "标签不存在");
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

    /** The customer of the user's card that "userId" names; 404 for one of another card. */
    private static JsonObject customer(BackendServer server, Call call) {
        JsonObject customer = server.store.get("customers", call.requireLong("userId"));
        if (customer == null || customer.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
            throw new Failure(404, "客户不存在");
        }
        return customer;
    }

    /** The tags of its card that a customer is in, by name and group. */
    private static JsonArray tagsOf(Store store, JsonObject customer) {
        JsonArray tags = new JsonArray();
        for (JsonObject tag : store.where("customerTags", "cardId", customer.get("cardId").getAsLong())) {
            if (tag.getAsJsonArray("customerIds").contains(customer.get("id"))) {
                JsonObject item = new JsonObject();
                item.add("tagName", tag.get("name"));
                item.add("groupId", tag.get("groupId"));
                tags.add(item);
            }
        }
        return tags;
    }
}
