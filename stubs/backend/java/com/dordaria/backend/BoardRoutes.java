/*
 * Stand-in for the app's backend server, which can't be had: the company's board, its salesmen's
 * rankings and abilities, worked out from the company's cards, their customers, the customers'
 * events, the views of what the cards shared, and the orders.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class BoardRoutes {
    private BoardRoutes() {
    }

    /** The abilities of a salesman, each worked out from what is stored of the card. */
    private static final Map<String, Function<Stored, Long>> ABILITIES = new LinkedHashMap<>();

    static {
        ABILITIES.put("first", card -> (long) card.customers.size());
        ABILITIES.put("s_i", card -> card.events("view"));
        ABILITIES.put("c_i_s", card -> card.events("ask", "save", "call", "like"));
        // Views by what was viewed (the app's Browse ids): products; brochures, cases and
        // solutions; articles and headlines; activities and promotions.
        ABILITIES.put("p_i", card -> card.views(4));
        ABILITIES.put("c_i", card -> card.views(11, 12, 13));
        ABILITIES.put("s_e", card -> card.events("followUp"));
        ABILITIES.put("ar_i", card -> card.views(2, 9));
        ABILITIES.put("ac_i", card -> card.views(5, 7));
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The company's statistics board, with its figures a day over the last 7, 15 and 30 days.
        server.on("app/boss_ai_data.do", call -> {
            Set<Long> cards = new LinkedHashSet<>();
            company(store, call).forEach(card -> cards.add(card.get("id").getAsLong()));
            JsonObject chart = HomeRoutes.board(store, cards);
            String[] windows = {"nearly_week", "nearly_half_month", "nearly_month"};
            int[] days = {7, 15, 30};
            for (int i = 0; i < windows.length; i++) {
                JsonArray points = new JsonArray();
                for (LocalDate date = LocalDate.now().minusDays(days[i] - 1); !date.isAfter(LocalDate.now()); date = date.plusDays(1)) {
                    JsonObject point = HomeRoutes.boardCounts(store, cards, new long[]{HomeRoutes.millis(date), HomeRoutes.millis(date.plusDays(1))});
                    point.addProperty("statics_date", HomeRoutes.millis(date));
                    points.add(point);
                }
                chart.add(windows[i], points);
            }
            JsonObject data = new JsonObject();
            data.add("chart", chart);
            return data;
        });

        // The salesmen ranked by their orders (count, then amount) in the last "day" days.
        server.on("app/boss_ai_data.do?getSalerRankByOrder", call -> rank(server, call, card -> {
            List<JsonObject> orders = card.within(card.orders, call);
            return new long[]{orders.size(), orders.stream().mapToLong(o -> o.get("amount").getAsLong()).sum()};
        }));
        // ... by their customers: all of them (day 0), or those new yesterday (1) or in the last
        // "day" days.
        server.on("app/boss_ai_data.do?getSalerRankByCustomer", call -> rank(server, call,
                card -> new long[]{card.within(card.customers, call).size(), 0}));
        // ... by their customers' actions (type 0) or follow-ups (type 1) in the last "day" days.
        server.on("app/boss_ai_data.do?getSalerRankByConsult", call -> rank(server, call, card -> {
            boolean followUps = call.requireLong("type") == 1;
            return new long[]{card.within(card.events, call).stream()
                    .filter(e -> !followUps || e.get("kind").getAsString().equals("followUp")).count(), 0};
        }));
        // ... by their customers whose expected deal rate is from minRate to maxRate.
        server.on("app/boss_ai_data.do?getSalerRankByRate", call -> rank(server, call, card -> {
            long min = call.requireLong("minRate");
            long max = call.requireLong("maxRate");
            return new long[]{card.customers.stream().mapToLong(c -> c.has("dealrate") ? c.get("dealrate").getAsLong() : 0)
                    .filter(rate -> rate >= min && rate <= max).count(), 0};
        }));

        // The salesmen's abilities, each from 0 to 100 against the best of the company, the ablest
        // first.
        server.on("app/boss_ai_data.do?getSalerAbilitys", call -> {
            List<Stored> cards = new ArrayList<>();
            company(store, call).forEach(card -> cards.add(new Stored(store, card)));
            Map<String, Long> best = new LinkedHashMap<>();
            ABILITIES.forEach((name, ability) -> best.put(name, cards.stream().mapToLong(ability::apply).max().orElse(0)));
            List<JsonObject> rows = new ArrayList<>();
            for (Stored card : cards) {
                JsonObject row = new JsonObject();
                long total = 0;
                for (Map.Entry<String, Function<Stored, Long>> ability : ABILITIES.entrySet()) {
                    long most = best.get(ability.getKey());
                    long score = most == 0 ? 0 : Math.round(100.0 * ability.getValue().apply(card) / most);
                    row.addProperty(ability.getKey(), score);
                    total += score;
                }
                row.add("card", card.who());
                row.addProperty("total", total);
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("total").getAsLong()).reversed());
            JsonObject data = new JsonObject();
            data.addProperty("saler_count", cards.size());
            data.add("saler_ability", HomeRoutes.array(HomeRoutes.page(rows, call)));
            return data;
        });
    }

    /** The cards of the company asked for. */
    private static List<JsonObject> company(Store store, Call call) {
        return store.where("cards", "companyId", call.requireLong("companyId"));
    }

    /**
     * The company's salesmen with something to count, the most first, and the user's place among
     * them (0 when the user has nothing to count).
     */
    private static JsonObject rank(BackendServer server, Call call, Function<Stored, long[]> measure) {
        long mine = ResourceRoutes.cardId(server, call);
        List<JsonObject> rows = new ArrayList<>();
        JsonObject rank = new JsonObject();
        rank.addProperty("num", 0);
        for (JsonObject card : company(server.store, call)) {
            Stored stored = new Stored(server.store, card);
            long[] measured = measure.apply(stored);
            JsonObject row = stored.who();
            row.addProperty("count", measured[0]);
            row.addProperty("sale_amount", measured[1]);
            if (measured[0] > 0) {
                rows.add(row);
            }
            if (card.get("id").getAsLong() == mine) {
                rank = row;
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("count").getAsLong())
                .thenComparingLong(row -> row.get("sale_amount").getAsLong()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("num", i + 1);
        }
        JsonObject data = new JsonObject();
        data.add("rank", rank);
        data.add("list", HomeRoutes.array(HomeRoutes.page(rows, call)));
        return data;
    }

    /** What is stored of one card. */
    private static final class Stored {
        final JsonObject card;
        final List<JsonObject> customers;
        final List<JsonObject> events;
        final List<JsonObject> orders;
        final List<JsonObject> views;

        Stored(Store store, JsonObject card) {
            this.card = card;
            Set<Long> id = Collections.singleton(card.get("id").getAsLong());
            customers = HomeRoutes.of(store, "customers", id);
            events = HomeRoutes.of(store, "events", id);
            orders = HomeRoutes.of(store, "orders", id);
            views = HomeRoutes.of(store, "views", id);
        }

        long events(String... kinds) {
            return events.stream().filter(e -> Arrays.asList(kinds).contains(e.get("kind").getAsString())).count();
        }

        long views(Integer... types) {
            return views.stream().filter(v -> Arrays.asList(types).contains(v.get("targetType").getAsInt())).count();
        }

        /** The items made in the last "day" days, yesterday for 1, all for 0. */
        List<JsonObject> within(List<JsonObject> items, Call call) {
            long day = call.requireLong("day");
            long today = HomeRoutes.millis(LocalDate.now());
            long[] range = day == 0 ? new long[]{Long.MIN_VALUE, Long.MAX_VALUE}
                    : day == 1 ? new long[]{today - HomeRoutes.DAY, today}
                    : new long[]{today - (day - 1) * HomeRoutes.DAY, Long.MAX_VALUE};
            List<JsonObject> within = new ArrayList<>();
            items.stream().filter(item -> HomeRoutes.in(item, range)).forEach(within::add);
            return within;
        }

        /** The card as the rankings show it. */
        JsonObject who() {
            JsonObject detail = card.getAsJsonObject("cardDetail");
            JsonObject who = new JsonObject();
            who.add("card_id", card.get("id"));
            who.add("card_name", detail.get("name"));
            who.add("logo", detail.get("logo"));
            return who;
        }
    }
}
