/*
 * Stand-in for the app's backend server, which can't be had: the daily operations report of
 * yesterday, the company's or one card's, against the day before, worked out from the cards'
 * customers, the customers' events and sign-ups, the orders, and what was viewed and shared.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DayReportRoutes {
    private DayReportRoutes() {
    }

    /** The report's figures, in the order the report shows them. */
    private static final int FIGURES = 6;

    /**
     * The kind the report opens an item by (4 a product, 5 an activity, 6 a promotion; 2, a web
     * page, for the others), from what was viewed (the app's Browse ids) or shared (its Resource
     * ids).
     */
    private static final Map<Long, Integer> VIEWED_KINDS = new HashMap<>();
    private static final Map<Long, Integer> SHARED_KINDS = new HashMap<>();

    static {
        VIEWED_KINDS.put(4L, 4);
        VIEWED_KINDS.put(5L, 5);
        VIEWED_KINDS.put(7L, 6);
        SHARED_KINDS.put(3L, 4);
        SHARED_KINDS.put(4L, 5);
        SHARED_KINDS.put(6L, 6);
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The company's report: each figure in all with its change and the card that did best,
        // and the cards ranked by the customers they gained.
        server.on("app/day_report.do", call -> {
            JsonObject card = store.get("cards", ResourceRoutes.cardId(server, call));
            List<JsonObject> cards = store.where("cards", "companyId", card.get("companyId").getAsLong());
            long[][] yesterday = new long[cards.size()][];
            long[][] before = new long[cards.size()][];
            for (int i = 0; i < cards.size(); i++) {
                yesterday[i] = figures(store, cards.get(i), day(1));
                before[i] = figures(store, cards.get(i), day(2));
            }
            JsonArray items = new JsonArray();
            for (int f = 0; f < FIGURES; f++) {
                long total = 0;
                long totalBefore = 0;
                int champion = -1;
                for (int i = 0; i < cards.size(); i++) {
                    total += yesterday[i][f];
                    totalBefore += before[i][f];
                    if (yesterday[i][f] > 0 && (champion < 0 || yesterday[i][f] > yesterday[champion][f])) {
                        champion = i;
                    }
                }
                if (f == FIGURES - 1) {
                    // The average order price of the company: its sales over its orders.
                    total = average(yesterday, cards.size());
                    totalBefore = average(before, cards.size());
                }
                JsonObject item = item(total, totalBefore, rank(yesterday, cards, card, f));
                item.addProperty("championCardCnt", champion < 0 ? 0 : yesterday[champion][f]);
                item.addProperty("championCardName", champion < 0 ? "" : name(cards.get(champion)));
                items.add(item);
            }
            JsonObject company = store.get("companies", card.get("companyId").getAsLong());
            JsonObject report = header(server, company, cards, yesterday, card);
            report.addProperty("companyName", company.get("name").getAsString());
            report.add("itemList", items);
            return report;
        });

        // One card's report ("paramCardId", else the user's): each figure with its change and the
        // card's place in the company, and the cards ranked by the customers they gained.
        server.on("app/day_report.do?card", call -> {
            JsonObject card = call.param("paramCardId") == null
                    ? store.get("cards", ResourceRoutes.cardId(server, call)) : store.get("cards", call.requireLong("paramCardId"));
            List<JsonObject> cards = store.where("cards", "companyId", card.get("companyId").getAsLong());
            long[][] yesterday = new long[cards.size()][];
            for (int i = 0; i < cards.size(); i++) {
                yesterday[i] = figures(store, cards.get(i), day(1));
            }
            long[] mine = yesterday[cards.indexOf(card)];
            long[] mineBefore = figures(store, card, day(2));
            JsonArray items = new JsonArray();
            for (int f = 0; f < FIGURES; f++) {
                items.add(item(mine[f], mineBefore[f], rank(yesterday, cards, card, f)));
            }
            JsonObject report = header(server, store.get("companies", card.get("companyId").getAsLong()), cards, yesterday, card);
            report.addProperty("cardName", name(card));
            report.add("itemList", items);
            return report;
        });

        // What was viewed and shared yesterday, against the day before, with the most viewed and
        // the most shared: of the company's cards ("paramCardId" 0), of one card, or the user's.
        server.on("app/day_report.do?marketTrace", call -> {
            List<JsonObject> cards = traced(server, call);
            Set<Long> ids = new HashSet<>();
            cards.forEach(card -> ids.add(card.get("id").getAsLong()));
            List<JsonObject> views = within(store, "views", ids, day(1));
            List<JsonObject> forwards = within(store, "sellerActivities", ids, day(1));
            int viewsBefore = within(store, "views", ids, day(2)).size();
            int forwardsBefore = within(store, "sellerActivities", ids, day(2)).size();
            JsonObject trace = new JsonObject();
            trace.addProperty("viewTotalCnt", views.size());
            trace.addProperty("yViewTotalCnt", viewsBefore);
            trace.addProperty("viewRate", rate(views.size(), viewsBefore));
            trace.addProperty("forwardTotalCnt", forwards.size());
            trace.addProperty("yForwardTotalCnt", forwardsBefore);
            trace.addProperty("forwardRate", rate(forwards.size(), forwardsBefore));
            trace.add("viewList", ranked(server, views, "targetType", "targetId", VIEWED_KINDS, "viewCnt"));
            trace.add("forwardList", ranked(server, forwards, "resourceType", "resourceId", SHARED_KINDS, "forwardCnt"));
            return trace;
        });
    }

    /** The day so many days ago, from its start to the next day's. */
    private static long[] day(int daysAgo) {
        LocalDate date = LocalDate.now().minusDays(daysAgo);
        return new long[]{HomeRoutes.millis(date), HomeRoutes.millis(date.plusDays(1))};
    }

    /**
     * A card's figures of a day: customers gained, customers who acted, orders, sign-ups of its
     * customers, sales and the average order price (both in cents).
     */
    private static long[] figures(Store store, JsonObject card, long[] day) {
        long cardId = card.get("id").getAsLong();
        Set<Long> customers = new HashSet<>();
        long gained = 0;
        for (JsonObject customer : store.where("customers", "cardId", cardId)) {
            customers.add(customer.get("id").getAsLong());
            gained += HomeRoutes.in(customer, day) ? 1 : 0;
        }
        Set<Long> active = new HashSet<>();
        for (JsonObject event : store.where("events", "cardId", cardId)) {
            if (HomeRoutes.in(event, day)) {
                active.add(event.get("customerId").getAsLong());
            }
        }
        long orders = 0;
        long sales = 0;
        for (JsonObject order : store.where("orders", "cardId", cardId)) {
            if (HomeRoutes.in(order, day)) {
                orders++;
                sales += order.get("amount").getAsLong();
            }
        }
        long signUps = store.all("signUps").stream()
                .filter(signUp -> HomeRoutes.in(signUp, day) && customers.contains(signUp.get("customerId").getAsLong())).count();
        return new long[]{gained, active.size(), orders, signUps, sales, orders == 0 ? 0 : sales / orders};
    }

    private static long average(long[][] figures, int cards) {
        long orders = 0;
        long sales = 0;
        for (int i = 0; i < cards; i++) {
            orders += figures[i][2];
            sales += figures[i][4];
        }
        return orders == 0 ? 0 : sales / orders;
    }

    private static JsonObject item(long yesterday, long before, int rank) {
        JsonObject item = new JsonObject();
        item.addProperty("yesterdayCnt", yesterday);
        item.addProperty("beforeYesterdayCnt", before);
        item.addProperty("rate", rate(yesterday, before));
        item.addProperty("cardRank", rank);
        return item;
    }

    /** The change from the day before in percent, 0.00 when the day before had none. */
    private static String rate(long yesterday, long before) {
        return String.format("%.2f", before == 0 ? 0 : (yesterday - before) * 100.0 / before);
    }

    /** The card's place among the company's cards by one figure; 0 when it has none of it. */
    private static int rank(long[][] figures, List<JsonObject> cards, JsonObject card, int figure) {
        int i = cards.indexOf(card);
        if (figures[i][figure] == 0) {
            return 0;
        }
        int rank = 1;
        for (long[] other : figures) {
            rank += other[figure] > figures[i][figure] ? 1 : 0;
        }
        return rank;
    }

    /**
     * What both reports begin with: the day, the company's logo, the cards ranked by the
     * customers they gained (the most first) and the card's place among them.
     */
    private static JsonObject header(BackendServer server, JsonObject company, List<JsonObject> cards, long[][] yesterday, JsonObject card) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> Long.compare(yesterday[b][0], yesterday[a][0]));
        JsonArray ranks = new JsonArray();
        for (int i : order) {
            JsonObject rank = new JsonObject();
            rank.addProperty("cardId", cards.get(i).get("id").getAsLong());
            rank.addProperty("cardName", name(cards.get(i)));
            rank.addProperty("cardLogo", logo(server, cards.get(i).getAsJsonObject("cardDetail").get("logo").getAsString()));
            rank.addProperty("customerCnt", yesterday[i][0]);
            ranks.add(rank);
        }
        JsonObject report = new JsonObject();
        report.addProperty("statDate", day(1)[0]);
        report.addProperty("companyLogo", logo(server, company.get("logo").getAsString()));
        report.addProperty("cardRank", order.indexOf(cards.indexOf(card)) + 1);
        report.add("cardRanks", ranks);
        return report;
    }

    private static String name(JsonObject card) {
        return card.getAsJsonObject("cardDetail").get("name").getAsString();
    }

    private static String logo(BackendServer server, String key) {
        return key.isEmpty() ? "" : server.address(key);
    }

    /** The cards whose views and shares are traced. */
    private static List<JsonObject> traced(BackendServer server, Call call) {
        JsonObject card = server.store.get("cards", ResourceRoutes.cardId(server, call));
        if (call.param("paramCardId") == null) {
            return Collections.singletonList(card);
        }
        long cardId = call.requireLong("paramCardId");
        return cardId == 0 ? server.store.where("cards", "companyId", card.get("companyId").getAsLong())
                : Collections.singletonList(server.store.get("cards", cardId));
    }

    /** The items of a kind of these cards on the day. */
    private static List<JsonObject> within(Store store, String name, Set<Long> cards, long[] day) {
        List<JsonObject> found = HomeRoutes.of(store, name, cards);
        found.removeIf(item -> !HomeRoutes.in(item, day));
        return found;
    }

    /** What was viewed or shared the most, the most first, each with its kind. */
    private static JsonArray ranked(BackendServer server, List<JsonObject> items, String typeField, String idField,
                                    Map<Long, Integer> kinds, String countField) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject item : items) {
            if (!item.has(idField)) {
                continue;
            }
            int kind = kinds.getOrDefault(item.get(typeField).getAsLong(), 2);
            long id = item.get(idField).getAsLong();
            JsonObject row = rows.get(kind + "/" + id);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("type", kind);
                JsonObject target = server.store.get(kind == 5 ? "activities" : kind == 6 ? "promotions" : "resources", id);
                row.addProperty("name", target == null ? "" : target.get("name").getAsString());
                row.addProperty("detailUrl", server.base() + "h5/resource.html?id=" + id);
                row.addProperty(countField, 0);
                rows.put(kind + "/" + id, row);
            }
            row.addProperty(countField, row.get(countField).getAsLong() + 1);
        }
        List<JsonObject> sorted = new ArrayList<>(rows.values());
        sorted.sort((a, b) -> Long.compare(b.get(countField).getAsLong(), a.get(countField).getAsLong()));
        return HomeRoutes.array(sorted);
    }
}
