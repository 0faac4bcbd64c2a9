/*
 * Stand-in for the app's backend server, which can't be had: a card's orders, made direct or
 * through a sharer (distribution), and one order's detail.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OrderRoutes {
    /** An order's states, by its "status": paid, sent, done. */
    private static final String[] STATES = {"", "待发货", "已发货", "已完成"};

    private OrderRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's orders, the latest first: all (saleType 0), direct (1) or through a sharer
        // (2), and of one product when a productId is given; paged.
        server.on("app/card_order.do", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            long saleType = call.requireLong("saleType");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : call.param("productId") == null ? store.where("orders", "cardId", cardId)
                    : ofProduct(store, cardId, call.requireLong("productId"))) {
                if (saleType == 0 || (saleType == 2) == order.has("sharer")) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonArray elements = new JsonArray();
            HomeRoutes.page(orders, call).forEach(order -> elements.add(detail(store, order)));
            JsonObject page = new JsonObject();
            page.add("elements", elements);
            return page;
        });

        // One order of the user's card, by its number.
        server.on("app/card_order.do?detail", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            for (JsonObject order : store.where("orders", "cardId", cardId)) {
                if (("NO" + order.get("id").getAsLong()).equals(call.require("orderNo"))) {
                    return detail(store, order);
                }
            }
            throw new Failure(404, "订单不存在");
        });
    }

    /** The card's orders that hold the product among their items. */
    static List<JsonObject> ofProduct(Store store, long cardId, long productId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.where("orders", "cardId", cardId)) {
            for (JsonElement item : order.getAsJsonArray("items")) {
                JsonElement id = item.getAsJsonObject().get("productId");
                if (id != null && id.getAsLong() == productId) {
                    orders.add(order);
                    break;
                }
            }
        }
        return orders;
    }

    /** An order as the app shows it (amounts in cents; one item of its amount when none is stored). */
    static JsonObject detail(Store store, JsonObject order) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int status = order.has("status") ? order.get("status").getAsInt() : 3;
        long amount = order.get("amount").getAsLong();
        JsonObject detail = new JsonObject();
        detail.addProperty("orderNo", "NO" + order.get("id").getAsLong());
        detail.addProperty("orderStatus", status);
        detail.addProperty("orderStatusStr", STATES[status]);
        detail.add("cardName", store.get("cards", order.get("cardId").getAsLong()).getAsJsonObject("cardDetail").get("name"));
        detail.add("wxName", store.get("customers", order.get("customerId").getAsLong()).get("name"));
        for (String field : new String[]{"remark", "receiver", "mobile", "address", "expressName", "expressNo"}) {
            detail.add(field, order.get(field));
        }
        detail.add("sharerName", order.get("sharer"));
        String created = format.format(new Date(order.get("createOn").getAsLong()));
        detail.addProperty("gmt_create", created);
        detail.addProperty("payment_time", created);
        if (status >= 2) {
            detail.addProperty("deliver_time", created);
        }
        if (status >= 3) {
            detail.addProperty("finished_time", created);
        }
        detail.addProperty("totalFee", amount);
        detail.addProperty("actualFee", amount);
        detail.add("employeeBrokerage", order.get("brokerage"));
        JsonArray items = new JsonArray();
        for (JsonElement item : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
            items.add(item);
        }
        if (items.size() == 0) {
            JsonObject item = new JsonObject();
            item.addProperty("productName", "商品");
            item.addProperty("productQuantity", 1);
            item.addProperty("productSalePrice", amount);
            items.add(item);
        }
        detail.add("orderItems", items);
        return detail;
    }
}
