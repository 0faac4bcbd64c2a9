/*
 * Stand-in for the app's backend server, which can't be had: the home tab's figures and lists,
 * worked out from the stored customers, their events and orders, the company's tasks and
 * resources.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {
    static final long DAY = 24L * 3600 * 1000;
    static final int PAGE_SIZE = 10;
    static final long NEW_DAYS = 7;

    private HomeRoutes() {
    }

    /** The event kinds of the seed as the app's event subtypes and Action's fields. */
    private static final Map<String, Long> SUBTYPES = new LinkedHashMap<>();
    private static final Map<String, String> ACTION_FIELDS = new LinkedHashMap<>();

    static {
        SUBTYPES.put("view", 257L);
        SUBTYPES.put("ask", 262658L);
        SUBTYPES.put("save", 262404L);
        SUBTYPES.put("call", 262403L);
        ACTION_FIELDS.put("view", "viewCard");
        ACTION_FIELDS.put("ask", "askProduct");
        ACTION_FIELDS.put("save", "savePhone");
        ACTION_FIELDS.put("call", "callPhone");
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // Seed times are given relative to now ("daysAgo", "daysLeft"), so that "today" holds.
        for (String name : new String[]{"customers", "events", "orders", "tasks", "resources", "sellerActivities", "products", "brochures", "cases", "views", "posters", "materials", "comments", "brokerages", "activities", "signUps", "groups", "promotions", "netFiles", "dailies"}) {
            for (JsonObject o : store.all(name)) {
                if (o.has("daysAgo")) {
                    o.addProperty("createOn", System.currentTimeMillis() - (long) (o.get("daysAgo").getAsDouble() * DAY));
                }
                if (o.has("daysLeft")) {
                    o.addProperty("endTime", System.currentTimeMillis() + o.get("daysLeft").getAsLong() * DAY);
                }
            }
        }

        // The figures of a period (dateType 1 today, 2 yesterday, 3 this week, 4 this month) for
        // the user's card ("card..." fields) and for the whole company.
        server.on("app/tianyan.do", call -> {
            long[] range = range(call.param("dateType") == null ? 1 : Integer.parseInt(call.param("dateType")));
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            JsonObject data = new JsonObject();
            figures(store, data, "card", range, card.get("id").getAsLong(), null);
            figures(store, data, "", range, null, call.session.companyId);
            return data;
        });
        server.on("app/tianyan.do?timeline", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            List<JsonObject> events = new ArrayList<>();
            long[] range = call.param("startTime") == null ? new long[]{Long.MIN_VALUE, Long.MAX_VALUE} : custom(call);
            for (JsonObject event : store.where("events", "cardId", card.get("id"))) {
                if ((call.param("customerId") == null || call.param("customerId").equals(event.get("customerId").getAsString()))
                        && (call.param("subType") == null || call.param("subType").equals(String.valueOf(SUBTYPES.get(event.get("kind").getAsString()))))
                        && in(event, range)) {
                    events.add(event);
                }
            }
            events.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonArray elements = new JsonArray();
            for (JsonObject event : page(events, call)) {
                JsonObject customer = store.get("customers", event.get("customerId").getAsLong());
                JsonObject element = new JsonObject();
                element.add("content", event.get("content"));
                element.add("createOn", event.get("createOn"));
                element.add("imId", customer.get("imId"));
                element.add("customer", who(customer));
                elements.add(element);
            }
            JsonObject eventPage = new JsonObject();
            eventPage.add("elements", elements);
            eventPage.addProperty("totalCount", events.size());
            JsonObject timeline = new JsonObject();
            timeline.add("eventPage", eventPage);
            return timeline;
        });

        // The customers' actions on the user's card in a range of days (the last 7 by default),
        // counted by kind as Action's fields.
        server.on("app/tianyan.do?action", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            long[] range = call.param("startTime") == null ? lastWeek() : custom(call);
            JsonObject action = new JsonObject();
            for (String field : ACTION_FIELDS.values()) {
                action.addProperty(field, 0);
            }
            for (JsonObject event : store.where("events", "cardId", card.get("id"))) {
                String field = ACTION_FIELDS.get(event.get("kind").getAsString());
                if (field != null && in(event, range)) {
                    action.addProperty(field, action.get(field).getAsLong() + 1);
                }
            }
            return action;
        });
        // The customers who acted on the user's card in a range of days (the last 7 by default),
        // the one of the latest action first, with their count of actions; paged.
        server.on("app/tianyan.do?customer", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            long[] range = call.param("startTime") == null ? lastWeek() : custom(call);
            Map<Long, Integer> counts = new LinkedHashMap<>();
            List<JsonObject> events = store.where("events", "cardId", card.get("id"));
            events.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            for (JsonObject event : events) {
                if (in(event, range)) {
                    counts.merge(event.get("customerId").getAsLong(), 1, Integer::sum);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Integer> entry : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.add("customer", who(store.get("customers", entry.getKey())));
                row.addProperty("count", entry.getValue());
                rows.add(row);
            }
            JsonObject customerPage = new JsonObject();
            customerPage.add("elements", array(page(rows, call)));
            customerPage.addProperty("totalCount", rows.size());
            JsonObject person = new JsonObject();
            person.add("customerPage", customerPage);
            return person;
        });

        // What the user did this month: logins, resources, posters and materials published with
        // the card, customers followed up; shares and messages are not seen by this server.
        server.on("app/tianyan.do?_eventName=activeRate", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            long[] month = range(4);
            long published = 0;
            for (String name : new String[]{"resources", "posters", "materials"}) {
                published += store.where(name, "cardId", card.get("id")).stream().filter(o -> in(o, month)).count();
            }
            JsonObject rate = new JsonObject();
            rate.addProperty("login", store.where("logins", "accountId", call.session.accountId).stream().filter(o -> in(o, month)).count());
            rate.addProperty("addResource", published);
            rate.addProperty("addFollowUp", count(store.where("events", "cardId", card.get("id")), "followUp", month));
            rate.addProperty("totalActivity", rate.get("login").getAsLong() + published + rate.get("addFollowUp").getAsLong());
            return rate;
        });

        // The user's statistics board, from the card's customers, their actions and orders.
        server.on("app/ai_data.do", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            JsonObject data = new JsonObject();
            data.add("chart", board(store, Collections.singleton(card.get("id").getAsLong())));
            return data;
        });

        // The company's newest resources.
        server.on("app/resource/lastResource.do", call -> {
            List<JsonObject> resources = store.where("resources", "companyId", call.session.companyId);
            resources.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonArray last = new JsonArray();
            for (JsonObject resource : resources.subList(0, Math.min(PAGE_SIZE, resources.size()))) {
                JsonObject item = resource.deepCopy();
                item.add("resourceId", resource.get("id"));
                last.add(item);
            }
            return last;
        });

        // The marketing materials of the mall front page: the company's resources, newest first,
        // pageSize of them after lastId (the last one already shown), only those with a task when
        // showTask is 1. Each holds the resource as its kind reads it ("resourceObj": a resource
        // of the product kind as a product) and its share.
        server.on("app/resource/lastResource.do?marketingList", call -> {
            long lastId = call.param("lastId") == null ? Long.MAX_VALUE : call.requireLong("lastId");
            boolean onlyTask = "1".equals(call.param("showTask"));
            List<JsonObject> resources = store.where("resources", "companyId", call.session.companyId);
            resources.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            for (JsonObject resource : resources) {
                boolean hasTask = store.first("tasks", "targetId", resource.get("id")) != null;
                if (resource.get("id").getAsLong() < lastId && (!onlyTask || hasTask) && page.size() < call.requireLong("pageSize")) {
                    JsonObject item = resource.deepCopy();
                    item.add("resourceId", resource.get("id"));
                    JsonObject object = resource.deepCopy();
                    if (resource.get("resourceType").getAsInt() == 3) {
                        object.add("productName", resource.get("name"));
                        object.add("mainPic", resource.get("coverImage"));
                    }
                    object.add("shareInfo", ResourceRoutes.resourceShare(server, call, resource));
                    item.add("resourceObj", object);
                    item.add("shareInfo", object.get("shareInfo"));
                    page.add(item);
                }
            }
            return page;
        });

        // The company's products (sortType 3 recommended first, 1 newest first, 2 most viewed
        // first), of one classify if given (0 is all), or those a card (acardId) publishes; paged.
        server.on("app/product.do", call -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : store.where("products", "companyId", call.session.companyId)) {
                if ((call.param("acardId") == null || call.param("acardId").equals(product.get("cardId").getAsString()))
                        && (call.param("productClassifyId") == null || call.param("productClassifyId").equals("0") || call.param("productClassifyId").equals(product.get("productClassifyId").getAsString()))) {
                    products.add(ResourceRoutes.sharedProduct(server, call, product));
                }
            }
            String sort = call.param("sortType") == null ? "3" : call.param("sortType");
            products.sort((a, b) -> sort.equals("2") ? Long.compare(b.get("viewNum").getAsLong(), a.get("viewNum").getAsLong())
                    : sort.equals("1") ? Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong())
                    : Boolean.compare(b.get("recommend").getAsBoolean(), a.get("recommend").getAsBoolean()));
            JsonObject list = new JsonObject();
            list.add("list", array(page(products, call)));
            list.addProperty("totalCount", products.size());
            return list;
        });

        // What the user did with a resource (shared it, ...), kept for the browse data.
        server.on("app/selleractivity.do", call -> {
            JsonObject activity = new JsonObject();
            activity.addProperty("cardId", ResourceRoutes.cardId(server, call));
            activity.addProperty("type", call.requireLong("type"));
            if (call.param("resourceId") != null) {
                activity.addProperty("resourceId", call.requireLong("resourceId"));
                activity.addProperty("resourceType", call.requireLong("resourceType"));
            }
            activity.addProperty("createOn", System.currentTimeMillis());
            return store.add("sellerActivities", activity);
        });

        // The company's leaderboard of a period: forwards (topType 1), visitors (2) or tasks met
        // (3), by staff (dataType 1) or by department (2), with the user's own place.
        server.on("app/top_list.do", call -> {
            long[] range = call.requireLong("dateType") == 5 ? custom(call) : range((int) call.requireLong("dateType"));
            int topType = (int) call.requireLong("topType");
            boolean byDepartment = call.requireLong("dataType") == 2;
            JsonObject own = server.card(call.session.accountId, call.session.companyId);
            Map<String, Long> counts = new LinkedHashMap<>();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject card : store.where("cards", "companyId", call.session.companyId)) {
                JsonObject detail = card.getAsJsonObject("cardDetail");
                String key = byDepartment ? detail.get("departmentName").getAsString() : card.get("id").getAsString();
                JsonObject row = rows.computeIfAbsent(key, k -> new JsonObject());
                if (byDepartment) {
                    row.addProperty("departName", key);
                } else {
                    JsonObject info = new JsonObject();
                    info.add("id", card.get("id"));
                    info.add("logo", detail.get("logo"));
                    info.add("name", detail.get("name"));
                    info.add("mobile", detail.get("mobile"));
                    info.add("positionName", detail.get("position"));
                    info.add("departmentName", detail.get("departmentName"));
                    row.add("cardInfo", info);
                }
                counts.merge(key, score(store, card, topType, range), Long::sum);
            }
            List<String> keys = new ArrayList<>(counts.keySet());
            keys.sort((a, b) -> Long.compare(counts.get(b), counts.get(a)));
            JsonArray list = new JsonArray();
            for (String key : keys) {
                rows.get(key).addProperty("count", counts.get(key));
                list.add(rows.get(key));
            }
            String ownKey = byDepartment ? own.getAsJsonObject("cardDetail").get("departmentName").getAsString() : own.get("id").getAsString();
            JsonObject self = new JsonObject();
            self.addProperty("rank", keys.indexOf(ownKey) + 1);
            self.addProperty("count", counts.get(ownKey));
            JsonObject rank = new JsonObject();
            rank.add("list", list);
            rank.add("selfRank", self);
            return rank;
        });

        // The badges: what is new since the times the app last looked (orders, sign-ups, group
        // orders, customer events), and the posters and materials of the company's and the
        // platform's library added in the last NEW_DAYS days.
        server.on("app/counter.do", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            long cardId = card.get("id").getAsLong();
            JsonObject counter = new JsonObject();
            counter.addProperty("order_count", since(store.where("orders", "cardId", cardId), call.param("last_order_time")));
            counter.addProperty("feed_count", since(store.where("events", "cardId", cardId), call.param("last_feed_time")));
            long recent = System.currentTimeMillis() - NEW_DAYS * DAY;
            for (String kind : new String[]{"poster", "material"}) {
                List<JsonObject> company = new ArrayList<>();
                List<JsonObject> platform = new ArrayList<>();
                for (JsonObject item : store.all(kind + "s")) {
                    long companyId = item.get("companyId").getAsLong();
                    if (companyId == 0) {
                        platform.add(item);
                    } else if (companyId == call.session.companyId) {
                        company.add(item);
                    }
                }
                counter.addProperty("home_" + kind + "_company_count", since(company, String.valueOf(recent)));
                counter.addProperty("home_" + kind + "_tanke_count", since(platform, String.valueOf(recent)));
            }
            return counter;
        });

        // How complete the card is: the share of its profile fields that are filled, in percent.
        server.on("app/miniapp_set.do?getCompleteDegree", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            JsonObject detail = card.getAsJsonObject("cardDetail");
            String[] fields = {"name", "position", "mobile", "email", "weixinid", "logo", "intro", "detailed_address", "tel"};
            int filled = 0;
            for (String field : fields) {
                JsonElement value = detail.get(field);
                if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
                    filled++;
                }
            }
            return filled * 100 / fields.length;
        });
    }

    /** [from, to) of a period: 1 today, 2 yesterday, 3 this week, 4 this month. */
    static long[] range(int dateType) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to = today.plusDays(1);
        switch (dateType) {
            case 1:
                from = today;
                break;
            case 2:
                from = today.minusDays(1);
                to = today;
                break;
            case 3:
                from = today.with(DayOfWeek.MONDAY);
                break;
            case 4:
                from = today.withDayOfMonth(1);
                break;
            default:
                throw new Failure("时间类型不正确");
        }
        return new long[]{millis(from), millis(to)};
    }

    /** A chosen range of days (yyyy-M-d, both included), of under 90 days. */
    static long[] custom(Call call) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d");
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.require("startTime"), format);
            to = LocalDate.parse(call.require("endTime"), format);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Failure("日期格式不正确");
        }
        if (to.isBefore(from) || java.time.temporal.ChronoUnit.DAYS.between(from, to) >= 90) {
            throw new Failure("仅支持查询90天内的数据");
        }
        return new long[]{millis(from), millis(to.plusDays(1))};
    }

    /** One card's score on a leaderboard in the range. */
    private static long score(Store store, JsonObject card, int topType, long[] range) {
        long cardId = card.get("id").getAsLong();
        switch (topType) {
            case 1:
                long forwards = 0;
                for (JsonObject activity : store.where("sellerActivities", "cardId", cardId)) {
                    forwards += in(activity, range) ? 1 : 0;
                }
                return forwards;
            case 2:
                Set<Long> visitors = new HashSet<>();
                for (JsonObject event : store.where("events", "cardId", cardId)) {
                    if (in(event, range)) {
                        visitors.add(event.get("customerId").getAsLong());
                    }
                }
                return visitors.size();
            case 3:
                long met = 0;
                for (JsonObject task : store.where("tasks", "companyId", card.get("companyId"))) {
                    met += TaskRoutes.status(task, cardId) == 3 && in(task, range) ? 1 : 0;
                }
                return met;
            default:
                throw new Failure("排行类型不正确");
        }
    }

    /** How many of the items were made after the time (millis; none given: all of them). */
    static long since(List<JsonObject> items, String time) {
        long after = time == null || time.isEmpty() ? 0 : Long.parseLong(time);
        long count = 0;
        for (JsonObject item : items) {
            count += item.get("createOn").getAsLong() > after ? 1 : 0;
        }
        return count;
    }

    /** The events of a kind in a range. */
    static long count(List<JsonObject> events, String kind, long[] range) {
        return events.stream().filter(e -> kind.equals(e.get("kind").getAsString()) && in(e, range)).count();
    }

    /**
     * The charts of some customers' actions: the histogram of consultations, calls, saved numbers
     * and likes; the pie of their interest (card views in s_i); the line of their actions a day
     * over the last 7 days.
     */
    static void actionCharts(List<JsonObject> events, JsonObject into) {
        long[] ever = {Long.MIN_VALUE, Long.MAX_VALUE};
        JsonObject histogram = new JsonObject();
        for (String[] kind : new String[][]{{"ask", "ask"}, {"callphone", "call"}, {"savephone", "save"}, {"thumbs_up", "like"}}) {
            histogram.addProperty(kind[0], count(events, kind[1], ever));
        }
        into.add("histogram", histogram);
        JsonObject pie = new JsonObject();
        pie.addProperty("s_i", count(events, "view", ever));
        into.add("pie_chart", pie);
        JsonArray line = new JsonArray();
        for (LocalDate date = LocalDate.now().minusDays(6); !date.isAfter(LocalDate.now()); date = date.plusDays(1)) {
            long[] day = {millis(date), millis(date.plusDays(1))};
            JsonObject point = new JsonObject();
            point.addProperty("statics_date", day[0]);
            point.addProperty("first", events.stream().filter(e -> in(e, day)).count());
            line.add(point);
        }
        into.add("line_chart", line);
    }

    /** A customer as the rows of the tracking screens show it. */
    private static JsonObject who(JsonObject customer) {
        JsonObject who = new JsonObject();
        who.add("id", customer.get("id"));
        who.add("name", customer.get("name"));
        who.add("avatar", customer.get("avatar"));
        who.add("imId", customer.get("imId"));
        who.add("canChat", customer.get("canChat"));
        return who;
    }

    /**
     * The statistics board of some cards, from their customers, the customers' actions and the
     * orders: today_data today, count_data all time; yesterday_data, nearly_seven_days and
     * nearly_thirty_days the period (front_time) and the one before it (post_time); rate_funnel
     * the customers by expected deal rate (up to 25, 50, 75, 100); the charts of actionCharts.
     */
    static JsonObject board(Store store, Set<Long> cards) {
        long today = millis(LocalDate.now());
        JsonObject chart = new JsonObject();
        chart.add("today_data", boardCounts(store, cards, new long[]{today, today + DAY}));
        chart.add("count_data", boardCounts(store, cards, new long[]{Long.MIN_VALUE, Long.MAX_VALUE}));
        String[] periods = {"yesterday_data", "nearly_seven_days", "nearly_thirty_days"};
        int[] days = {1, 7, 30};
        for (int i = 0; i < periods.length; i++) {
            long end = i == 0 ? today : today + DAY;
            JsonObject period = new JsonObject();
            period.add("front_time", boardCounts(store, cards, new long[]{end - days[i] * DAY, end}));
            period.add("post_time", boardCounts(store, cards, new long[]{end - 2 * days[i] * DAY, end - days[i] * DAY}));
            chart.add(periods[i], period);
        }
        int[] bands = new int[4];
        for (JsonObject customer : of(store, "customers", cards)) {
            int rate = customer.has("dealrate") ? customer.get("dealrate").getAsInt() : 0;
            bands[Math.min(3, Math.max(0, (rate - 1) / 25))]++;
        }
        JsonObject funnel = new JsonObject();
        String[] levels = {"level_one", "level_two", "level_three", "level_four"};
        for (int i = 0; i < levels.length; i++) {
            funnel.addProperty(levels[i], bands[i]);
        }
        JsonObject rateFunnel = new JsonObject();
        rateFunnel.add("front_time", funnel);
        chart.add("rate_funnel", rateFunnel);
        actionCharts(of(store, "events", cards), chart);
        return chart;
    }

    /** The items of a kind ("customers", "events", "orders") that belong to some cards. */
    static List<JsonObject> of(Store store, String name, Set<Long> cards) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.all(name)) {
            if (cards.contains(item.get("cardId").getAsLong())) {
                items.add(item);
            }
        }
        return items;
    }

    /** The board's figures of some cards in a range. */
    static JsonObject boardCounts(Store store, Set<Long> cards, long[] range) {
        JsonObject counts = new JsonObject();
        counts.addProperty("first_count", of(store, "customers", cards).stream().filter(o -> in(o, range)).count());
        List<JsonObject> events = of(store, "events", cards);
        counts.addProperty("see_count", count(events, "view", range));
        counts.addProperty("f_up_count", count(events, "followUp", range));
        counts.addProperty("save_count", count(events, "save", range));
        counts.addProperty("ask_count", count(events, "ask", range));
        counts.addProperty("thumbs_up_count", count(events, "like", range));
        counts.addProperty("share_count", count(events, "share", range));
        counts.addProperty("join_activity_count", count(events, "join", range));
        List<JsonObject> orders = of(store, "orders", cards);
        counts.addProperty("order_count", orders.stream().filter(o -> in(o, range)).count());
        counts.addProperty("sale_amount", orders.stream().filter(o -> in(o, range)).mapToLong(o -> o.get("amount").getAsLong()).sum());
        return counts;
    }

    /** The last 7 days, today included. */
    private static long[] lastWeek() {
        return new long[]{millis(LocalDate.now().minusDays(6)), millis(LocalDate.now().plusDays(1))};
    }

    static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static boolean in(JsonObject o, long[] range) {
        long time = o.get("createOn").getAsLong();
        return time >= range[0] && time < range[1];
    }

    /** Counts of one card (cardId) or a whole company (companyId) in the range, under prefix. */
    private static void figures(Store store, JsonObject data, String prefix, long[] range, Long cardId, Long companyId) {
        Set<Long> cards = new HashSet<>();
        for (JsonObject card : store.all("cards")) {
            if (card.get("id").getAsLong() == (cardId == null ? -1 : cardId)
                    || companyId != null && card.get("companyId").getAsLong() == companyId) {
                cards.add(card.get("id").getAsLong());
            }
        }
        long newCustomers = 0;
        for (JsonObject customer : store.all("customers")) {
            if (cards.contains(customer.get("cardId").getAsLong()) && in(customer, range)) {
                newCustomers++;
            }
        }
        Set<Long> active = new HashSet<>();
        Set<Long> followed = new HashSet<>();
        Set<Long> asking = new HashSet<>();
        for (JsonObject event : store.all("events")) {
            if (cards.contains(event.get("cardId").getAsLong()) && in(event, range)) {
                long customer = event.get("customerId").getAsLong();
                active.add(customer);
                String kind = event.get("kind").getAsString();
                if (kind.equals("followUp")) {
                    followed.add(customer);
                } else if (kind.equals("ask")) {
                    asking.add(customer);
                }
            }
        }
        long orders = 0;
        long amount = 0;
        for (JsonObject order : store.all("orders")) {
            if (cards.contains(order.get("cardId").getAsLong()) && in(order, range)) {
                orders++;
                amount += order.get("amount").getAsLong();
            }
        }
        data.addProperty(name(prefix, "newCustomerCnt"), newCustomers);
        data.addProperty(name(prefix, "activeCustomerCnt"), active.size());
        data.addProperty(name(prefix, "fUpCount"), followed.size());
        data.addProperty(name(prefix, "askCount"), asking.size());
        data.addProperty(name(prefix, "newOrderCnt"), orders);
        data.addProperty(name(prefix, "salesAmount"), amount);
    }

    private static String name(String prefix, String field) {
        return prefix.isEmpty() ? field : prefix + Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    /** The "curPage" page (from 1) of the list, PAGE_SIZE items a page. */
    static List<JsonObject> page(List<JsonObject> all, Call call) {
        int page = call.param("curPage") == null ? 1 : Integer.parseInt(call.param("curPage"));
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** The "curPage" page of the list with its place among the pages, as a page response. */
    static JsonObject pageResponse(List<JsonObject> all, Call call) {
        JsonObject page = new JsonObject();
        page.addProperty("curPage", call.param("curPage") == null ? 1 : call.requireLong("curPage"));
        page.addProperty("totalCount", all.size());
        page.addProperty("pageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.add("list", array(page(all, call)));
        return page;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
