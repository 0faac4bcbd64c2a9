/*
 * Stand-in for the app's backend server, which can't be had: the calls about the user's
 * companies, the company menu, the company's distribution settings and the user's card.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/** A person (account) holds one card per company; the session is in one company at a time. */
final class CompanyRoutes {
    private CompanyRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The distribution (recruiting sellers) settings of the user's company.
        server.on("app/setting.do", call -> {
            JsonObject setting = store.first("distributionSettings", "companyId", call.session.companyId);
            if (setting == null) {
                throw new Failure("公司未开启分销");
            }
            return setting;
        });
        server.on("app/card_set.do?_eventName=companies", call -> {
            JsonArray companies = new JsonArray();
            for (JsonObject card : store.where("cards", "accountId", call.session.accountId)) {
                companies.add(store.get("companies", card.get("companyId").getAsLong()));
            }
            return companies;
        });
        server.on("app/card_set.do?_eventName=switchCompany", call -> {
            long companyId = call.requireLong("lastCompanyId");
            JsonObject card = server.card(call.session.accountId, companyId);
            if (card == null) {
                throw new Failure("您不是该公司的成员");
            }
            call.session.companyId = companyId;
            call.session.userSig = UUID.randomUUID().toString();
            store.get("accounts", call.session.accountId).addProperty("lastCompanyId", companyId);
            JsonObject im = new JsonObject();
            im.add("imId", card.get("imId"));
            im.addProperty("imUserSig", call.session.userSig);
            return im;
        });
        server.on("app/company_menu.do", call -> {
            JsonObject menu = store.first("menus", "companyId", call.session.companyId);
            if (menu == null) {
                throw new Failure(404, "该公司未配置菜单");
            }
            return menu;
        });
        // The user's card profile: the fields the profile editor sends replace those of the card.
        server.on("app/miniapp_set.do?_eventName=changeProfile", call -> {
            JsonObject detail = ResourceRoutes.cardDetail(server, call);
            for (String field : new String[]{"customName", "card_show_phone", "email", "weixinid", "tel", "detailed_address", "position", "weixin_qrcode"}) {
                if (call.param(field) != null) {
                    detail.addProperty(field, call.param(field));
                }
            }
            for (String field : new String[]{"hidePhone", "sex"}) {
                if (call.param(field) != null) {
                    detail.addProperty(field, call.requireLong(field));
                }
            }
            return null;
        });
        // The labels a card may choose from (the whole answer is the list, with the success flag),
        // and the labels the user's card shows.
        server.on("app/card_detail.do?defaultLabels", call -> {
            JsonArray labels = new JsonArray();
            for (JsonObject label : store.all("defaultLabels")) {
                labels.add(label.get("label"));
            }
            return labels;
        });
        server.on("app/miniapp_set.do?_eventName=changeLabels", call -> {
            JsonArray labels = new JsonArray();
            for (JsonElement label : call.json.getAsJsonObject().getAsJsonArray("labels")) {
                JsonObject item = new JsonObject();
                item.add("label", label);
                labels.add(item);
            }
            server.card(call.session.accountId, call.session.companyId).add("labels", labels);
            return null;
        });

        // The card's photo album: the pictures' addresses, in order, replace the album.
        server.on("app/miniapp_set.do?_eventName=changePics", call -> {
            server.card(call.session.accountId, call.session.companyId).add("pics", call.json.getAsJsonObject().getAsJsonArray("picUrls"));
            return null;
        });

        // The card's voice introduction: its address and length in seconds (an empty address removes it).
        server.on("app/miniapp_set.do?_eventName=changeAudio", call -> {
            JsonObject detail = ResourceRoutes.cardDetail(server, call);
            detail.addProperty("audioUrl", call.param("audioUrl"));
            detail.addProperty("audioTime", call.requireLong("audioTime"));
            return null;
        });

        // The card's video: its address, its cover and its length (an empty address removes it).
        server.on("app/miniapp_set.do?_eventName=changeVideo", call -> {
            JsonObject detail = ResourceRoutes.cardDetail(server, call);
            detail.addProperty("videoUrl", call.param("videoUrl"));
            detail.addProperty("videoCoverUrl", call.param("videoCover"));
            detail.addProperty("videoTime", call.requireLong("videoTime"));
            return null;
        });

        // The comments on the user's card, newest first: a page, one written, deleted, recommended
        // on the card (1) or not (0).
        server.on("app/comment.do", call -> {
            List<JsonObject> comments = store.where("comments", "cardId", ResourceRoutes.cardId(server, call));
            comments.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            JsonArray elements = new JsonArray();
            for (JsonObject comment : HomeRoutes.page(comments, call)) {
                JsonObject element = comment.deepCopy();
                element.add("updateOn", comment.get("createOn"));
                elements.add(element);
            }
            page.add("elements", elements);
            return page;
        });
        server.on("app/comment.do?_eventName=add", call -> {
            JsonObject comment = new JsonObject();
            comment.addProperty("cardId", ResourceRoutes.cardId(server, call));
            comment.addProperty("avatar", call.param("avatar"));
            comment.addProperty("nickname", call.require("nickname"));
            comment.addProperty("content", call.require("content"));
            comment.addProperty("recommend", 0);
            comment.addProperty("createOn", System.currentTimeMillis());
            store.add("comments", comment);
            return null;
        });
        server.on("app/comment.do?_eventName=delete", call -> {
            store.remove("comments", ownComment(server, call).get("id").getAsLong());
            return null;
        });
        for (String[] recommend : new String[][]{{"addRecommend", "1"}, {"cancelRecommend", "0"}}) {
            server.on("app/comment.do?_eventName=" + recommend[0], call -> {
                ownComment(server, call).addProperty("recommend", Integer.parseInt(recommend[1]));
                return null;
            });
        }

        // The card's avatar (its logo).
        server.on("app/miniapp_set.do?_eventName=changeAvatar", call -> {
            ResourceRoutes.cardDetail(server, call).addProperty("logo", call.require("avatar"));
            return null;
        });

        // The card's introduction, the words its share carries, and those that greet its visitors.
        // (each call: its event name and the field it sends and sets).
        for (String[] words : new String[][]{{"changeIntro", "intro"}, {"changeShareMsg", "shareMsg"}, {"changeWelcomeMsg", "welcomeMsg"}}) {
            server.on("app/miniapp_set.do?_eventName=" + words[0], call -> {
                ResourceRoutes.cardDetail(server, call).addProperty(words[1], call.param(words[1]));
                return null;
            });
        }
        server.on("app/card_detail.do", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            if (card == null) {
                throw new Failure(404, "名片不存在");
            }
            JsonObject company = store.get("companies", call.session.companyId);
            // A company whose mini program is approved gives each card its code, drawn once.
            JsonObject cardDetail = card.getAsJsonObject("cardDetail");
            if (company.has("miniAppApproved") && cardDetail.get("qrcodeUrl").getAsString().isEmpty()) {
                cardDetail.addProperty("qrcodeUrl", server.keep("qrcode", PosterRoutes.qrcode(server.base() + "h5/card.html?cardId=" + card.get("id"))));
            }
            JsonObject answer = card.deepCopy();
            JsonObject detail = answer.getAsJsonObject("cardDetail");
            detail.add("id", card.get("id"));
            detail.add("imId", card.get("imId"));
            detail.add("companyid", company.get("id"));
            detail.add("company_name", company.get("name"));
            detail.add("companyLogo", company.get("logo"));
            return answer;
        });
    }

    /** The comment "id" on the user's card. */
    private static JsonObject ownComment(BackendServer server, BackendServer.Call call) {
        JsonObject comment = server.store.get("comments", call.requireLong("id"));
        if (comment == null || comment.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
            throw new Failure(404, "评价不存在");
        }
        return comment;
    }
}
