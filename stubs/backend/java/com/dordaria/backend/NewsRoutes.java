/*
 * Stand-in for the app's backend server, which can't be had: the company's news daily, with its
 * template pages when the company has them, and the card's code to print on it; a headline's
 * detail.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The company's latest daily: its sections (newsForms), the same as numbered lines
        // (content) for its template pages (models), whose pictures are given as addresses, and
        // the code of the user's card.
        server.on("app/news.do?nextEarlyEvening", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            long companyId = store.get("cards", cardId).get("companyId").getAsLong();
            JsonObject daily = store.where("dailies", "companyId", companyId).stream()
                    .max(Comparator.comparingLong(item -> item.get("createOn").getAsLong()))
                    .orElseThrow(() -> new Failure("今日早报尚未发布")).deepCopy();
            StringBuilder content = new StringBuilder();
            int number = 0;
            for (JsonElement form : daily.getAsJsonArray("newsForms")) {
                JsonObject section = form.getAsJsonObject();
                content.append(content.length() == 0 ? "" : "\n").append(++number).append('.')
                        .append(section.get("name").getAsString()).append('：').append(section.get("article").getAsString());
            }
            daily.addProperty("content", content.toString());
            if (daily.has("models")) {
                for (JsonElement model : daily.getAsJsonArray("models")) {
                    JsonObject page = model.getAsJsonObject();
                    page.addProperty("cornerImg", server.address(page.get("cornerImg").getAsString()));
                    for (JsonElement widget : page.getAsJsonArray("widgets")) {
                        JsonObject part = widget.getAsJsonObject();
                        if (part.has("imgUrl")) {
                            part.addProperty("imgUrl", server.address(part.get("imgUrl").getAsString()));
                        }
                    }
                }
            }
            daily.addProperty("miniQrcode", server.keep("qrcode", PosterRoutes.qrcode(server.base() + "h5/card.html?cardId=" + cardId)));
            return daily;
        });

        // A headline (one of the company's resources) with what its detail shows around its web
        // page: the user's card, what sharing it shows, and the resources it shows below it.
        server.on("app/news.do?detail", call -> {
            JsonObject headline = ResourceRoutes.owned(server, call.requireLong("id"), call);
            JsonObject news = new JsonObject();
            news.add("id", headline.get("id"));
            JsonObject detail = new JsonObject();
            detail.add("news", news);
            detail.add("shareInfoVo", ResourceRoutes.shareInfo(server, call, "resource", headline, headline.get("name"), "", headline.get("coverImage")));
            for (String flag : new String[]{"showMiniApp", "showMobile", "showRelatedProducts", "showRelatedResources"}) {
                detail.addProperty(flag, headline.has(flag) && headline.get(flag).getAsBoolean());
            }
            detail.add("cardInfoVo", ResourceRoutes.cardInfo(server, call));
            detail.add("productVoList", ResourceRoutes.relatedProducts(store, headline));
            detail.add("resourceVoList", ResourceRoutes.related(store, headline));
            return detail;
        });
    }
}
