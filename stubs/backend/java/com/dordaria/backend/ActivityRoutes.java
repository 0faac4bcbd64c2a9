/*
 * Stand-in for the app's backend server, which can't be had: the company's activities and the
 * customers who signed up for them (with what they filled in), and its promotions.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ActivityRoutes {
    private ActivityRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The company's activities, the newest first (sortType 1) or the most viewed (2); paged.
        server.on("app/activity.do", call -> {
            List<JsonObject> activities = new ArrayList<>(store.where("activities", "companyId", call.session.companyId));
            String by = "2".equals(call.param("sortType")) ? "viewNum" : "createOn";
            activities.sort((a, b) -> Long.compare(b.get(by).getAsLong(), a.get(by).getAsLong()));
            JsonObject page = new JsonObject();
            page.add("list", HomeRoutes.array(HomeRoutes.page(activities, call)));
            page.addProperty("totalCount", activities.size());
            return page;
        });

        // One activity of the company.
        server.on("app/activity.do?detail", call -> activity(store, call.requireLong("id"), call.session.companyId));

        // Who signed up for an activity, the latest first; paged.
        server.on("app/activity.do?signUpInfo", call -> {
            long id = activity(store, call.requireLong("id"), call.session.companyId).get("id").getAsLong();
            List<JsonObject> signUps = new ArrayList<>();
            List<JsonObject> stored = store.where("signUps", "activityId", id);
            stored.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            for (JsonObject signUp : stored) {
                JsonObject customer = store.get("customers", signUp.get("customerId").getAsLong());
                JsonObject wxUserInfo = new JsonObject();
                wxUserInfo.add("nickname", customer.get("name"));
                wxUserInfo.add("headimgurl", customer.get("avatar"));
                JsonObject row = new JsonObject();
                row.add("id", signUp.get("id"));
                row.addProperty("signUpTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(signUp.get("createOn").getAsLong())));
                row.add("wxUserInfo", wxUserInfo);
                signUps.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", HomeRoutes.array(HomeRoutes.page(signUps, call)));
            page.addProperty("totalCount", signUps.size());
            return page;
        });

        // The company's promotions, the newest first; paged.
        server.on("app/market_activity.do", call -> {
            List<JsonObject> promotions = new ArrayList<>(store.where("promotions", "companyId", call.session.companyId));
            promotions.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(promotions, call)));
            return page;
        });

        // One promotion of the company.
        server.on("app/market_activity.do?detail", call -> promotion(store, call.requireLong("id"), call.session.companyId));

        // Who liked what one customer shared of a promotion (a view of it, "id"), the latest first;
        // paged.
        server.on("app/resource.do?likeList", call -> {
            List<JsonObject> likes = new ArrayList<>(store.where("views", "likeOf", call.requireLong("id")));
            likes.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(likes, call)));
            return page;
        });

        // What a customer ("wxUserId") filled in for a form promotion (their entry, a view of it).
        server.on("app/resource.do?likeDetail", call -> {
            JsonObject entry = store.get("views", call.requireLong("id"));
            if (entry == null || !entry.has("infoDetail") || entry.get("wxUserId").getAsLong() != call.requireLong("wxUserId")) {
                throw new Failure(404, "表单不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("id", entry.get("id"));
            detail.add("wxUserId", entry.get("wxUserId"));
            detail.add("marketActivityId", entry.get("targetId"));
            detail.addProperty("status", 1);
            detail.add("infoDetail", entry.get("infoDetail"));
            detail.add("createOn", entry.get("createOn"));
            return detail;
        });

        // What a customer filled in to sign up for one of the company's activities.
        server.on("app/activity.do?signUpInfoDetail", call -> {
            JsonObject signUp = store.get("signUps", call.requireLong("id"));
            if (signUp == null) {
                throw new Failure(404, "报名不存在");
            }
            activity(store, signUp.get("activityId").getAsLong(), call.session.companyId);
            return JsonParser.parseString(signUp.get("infoDetail").getAsString());
        });

        // The sign-ups for the company's activities by the user's customers, the latest first;
        // paged.
        server.on("app/activity_member.do", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject signUp : store.all("signUps")) {
                JsonObject customer = store.get("customers", signUp.get("customerId").getAsLong());
                JsonObject activity = store.get("activities", signUp.get("activityId").getAsLong());
                if (customer.get("cardId").getAsLong() == cardId && activity.get("companyId").getAsLong() == call.session.companyId) {
                    JsonObject wxUserInfo = new JsonObject();
                    wxUserInfo.add("nickname", customer.get("name"));
                    wxUserInfo.add("headimgurl", customer.get("avatar"));
                    JsonObject row = new JsonObject();
                    row.add("activity", activity);
                    row.add("wxUserInfo", wxUserInfo);
                    row.addProperty("status", 1);
                    row.add("infoDetail", signUp.get("infoDetail"));
                    row.add("createOn", signUp.get("createOn"));
                    mine.add(row);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(mine, call)));
            return page;
        });
    }

    /** One activity of the company. */
    static JsonObject activity(Store store, long id, long companyId) {
        JsonObject activity = store.get("activities", id);
        if (activity == null || activity.get("companyId").getAsLong() != companyId) {
            throw new Failure(404, "活动不存在");
        }
        return activity;
    }

    /** One promotion of the company. */
    static JsonObject promotion(Store store, long id, long companyId) {
        JsonObject promotion = store.get("promotions", id);
        if (promotion == null || promotion.get("companyId").getAsLong() != companyId) {
            throw new Failure(404, "活动不存在");
        }
        return promotion;
    }
}
