/*
 * Stand-in for the app's backend server, which can't be had: the resource library (the company's
 * articles, videos, products and more, by category) and what each card recommends.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ResourceRoutes {
    private ResourceRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // The resources tab's front page: the newest of each kind of the company.
        server.on("app/resource_index.do", call -> {
            JsonObject index = new JsonObject();
            index.add("articleList", HomeRoutes.array(resources(server, call, 1, 0, 1)));
            index.add("videoList", HomeRoutes.array(resources(server, call, 9, 0, 1)));
            List<JsonObject> products = new ArrayList<>();
            store.where("products", "companyId", call.session.companyId).forEach(product -> products.add(sharedProduct(server, call, product)));
            index.add("productList", HomeRoutes.array(products));
            for (String empty : new String[]{"activityList", "companyCaseList", "companyPlanList", "brochureList",
                    "netDiskList", "marketActivityList", "posterList", "highPosterList"}) {
                index.add(empty, new JsonArray());
            }
            return index;
        });

        // The company's categories of one kind of resource (of the company's library, model 1, or
        // the platform's, model 2, where they have one).
        server.on("app/category.do", call -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject category : store.where("categories", "companyId", call.session.companyId)) {
                if (category.get("type").getAsString().equals(call.require("type"))
                        && (call.param("model") == null || !category.has("model") || category.get("model").getAsString().equals(call.param("model")))) {
                    categories.add(category);
                }
            }
            return categories;
        });

        // One kind of resource, of one category (0 is all), newest (sortType 1) or most viewed (2)
        // first; paged. Each says whether the user's card recommends it.
        server.on("app/resource.do", call -> {
            int type = (int) call.requireLong("type");
            List<JsonObject> list = resources(server, call, type, call.requireLong("categoryId"),
                    call.param("sortType") == null ? 1 : (int) call.requireLong("sortType"));
            JsonObject page = new JsonObject();
            page.add("list", HomeRoutes.array(HomeRoutes.page(list, call)));
            page.addProperty("totalCount", list.size());
            return page;
        });

        // One resource of the company (a video too) with what the detail screen shows around its
        // web page.
        BackendServer.Handler resourceDetail = call -> {
            JsonObject resource = owned(server, call);
            JsonObject detail = asRead(resource);
            detail.addProperty("detailUrl", server.base() + "h5/resource.html?id=" + resource.get("id").getAsLong());
            detail.addProperty("synStatus", 1);
            detail.addProperty("shareStatus", resource.has("shareStatus") ? resource.get("shareStatus").getAsInt() : 0);
            detail.addProperty("recommended", recommended(server, cardId(server, call), resource));
            detail.add("shareInfo", resourceShare(server, call, resource));
            detail.add("cardInfoVo", cardInfo(server, call));
            detail.add("productVoList", relatedProducts(store, resource));
            detail.add("resourceVoList", related(store, resource));
            return detail;
        };
        server.on("app/resource.do?detail", resourceDetail);
        server.on("app/resource.do?viewVideo", resourceDetail);
        // Who viewed (action 1), forwarded (2) or scanned the code of (3) one item (type: its
        // browse kind) through the user's card, newest first and paged, with the counts of each.
        server.on("app/resource.do?viewDetail", call -> {
            long cardId = cardId(server, call);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject view : store.where("views", "targetId", call.requireLong("id"))) {
                if (view.get("targetType").getAsString().equals(call.require("type")) && view.get("cardId").getAsLong() == cardId) {
                    all.add(view);
                }
            }
            long[] counts = new long[8];
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject view : all) {
                int action = view.get("action").getAsInt();
                counts[Math.min(action, 7)]++;
                if (String.valueOf(action).equals(call.require("action"))) {
                    JsonObject row = view.deepCopy();
                    row.addProperty("likedNum", store.where("views", "likeOf", view.get("id").getAsLong()).size());
                    shown.add(row);
                }
            }
            shown.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject resource = store.get("resources", call.requireLong("id"));
            JsonObject data = new JsonObject();
            data.add("name", resource == null ? null : resource.get("name"));
            data.addProperty("resourceId", call.requireLong("id"));
            data.addProperty("viewNum", counts[1]);
            data.addProperty("forwardNum", counts[2]);
            data.addProperty("scanQrCodeNum", counts[3]);
            data.addProperty("likedNum", counts[6]);
            data.addProperty("joinedNum", counts[7]);
            // The screen's order (a product) and sign-up (an activity) tabs share this count.
            if (call.require("type").equals("4")) {
                data.addProperty("signUpNum", OrderRoutes.ofProduct(store, cardId, call.requireLong("id")).size());
            } else if (call.require("type").equals("5")) {
                data.addProperty("signUpNum", store.where("signUps", "activityId", call.requireLong("id")).size());
            }
            data.add("pageResponseVo", HomeRoutes.pageResponse(shown, call));
            return data;
        });

        // The company's product classifies, and one product with what its detail screen shows.
        server.on("app/product_classify.do", call -> {
            List<JsonObject> classifies = new ArrayList<>();
            for (JsonObject category : store.where("categories", "companyId", call.session.companyId)) {
                if (category.get("type").getAsInt() == 0) {
                    classifies.add(category);
                }
            }
            return classifies;
        });
        server.on("app/product.do?detail", call -> {
            JsonObject product = product(server, call);
            JsonObject detail = product.deepCopy();
            detail.addProperty("shareStatus", product.has("shareStatus") ? product.get("shareStatus").getAsInt() : 0);
            return detail;
        });
        server.on("app/product.do?relateInfo", call -> {
            JsonObject product = product(server, call);
            JsonObject relation = new JsonObject();
            relation.add("id", product.get("id"));
            relation.addProperty("synStatus", 1);
            relation.addProperty("detailUrl", server.base() + "h5/product.html?id=" + product.get("id").getAsLong());
            relation.add("productVoList", new JsonArray());
            relation.add("resourceVoList", new JsonArray());
            relation.add("shareInfo", productShare(server, call, product));
            relation.add("cardInfoVo", cardInfo(server, call));
            return relation;
        });

        // Which resources an article shows below it, and what else its page shows.
        server.on("app/resource.do?editResource", call -> {
            JsonObject resource = owned(server, call);
            for (long relatedId : ids(call.param("resourceIds"))) {
                JsonObject other = store.get("resources", relatedId);
                if (other == null || other.get("companyId").getAsLong() != call.session.companyId) {
                    throw new Failure("关联的资源不存在");
                }
            }
            for (String field : new String[]{"productIds", "resourceIds", "showMiniApp", "showMobile", "showRelatedProducts", "showRelatedResources"}) {
                if (call.param(field) != null) {
                    resource.addProperty(field, call.param(field));
                }
            }
            for (String flag : new String[]{"showMiniApp", "showMobile", "showRelatedProducts", "showRelatedResources"}) {
                if (call.param(flag) != null) {
                    resource.addProperty(flag, "1".equals(call.param(flag)));
                }
            }
            return null;
        });

        // A product the user's card publishes (or, with productId, edits) in one of the company's
        // product classifies: name, prices in cents, cover first among the pictures, description.
        server.on("app/product.do?create", call -> {
            JsonObject product = call.param("productId") == null ? new JsonObject() : product(server, call.requireLong("productId"), call);
            JsonObject category = store.get("categories", call.requireLong("categoryId"));
            if (category == null || category.get("companyId").getAsLong() != call.session.companyId || category.get("type").getAsInt() != 0) {
                throw new Failure("产品分类不存在");
            }
            JsonArray images = call.json.getAsJsonObject().getAsJsonArray("images");
            if (images == null || images.size() == 0) {
                throw new Failure("请选择封面图片");
            }
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            product.addProperty("companyId", call.session.companyId);
            product.add("cardId", card.get("id"));
            product.add("cardName", card.getAsJsonObject("cardDetail").get("name"));
            product.add("productClassifyId", category.get("id"));
            product.addProperty("productName", call.require("productName"));
            product.addProperty("price", call.requireLong("price"));
            product.addProperty("ordinaryPrice", call.requireLong("ordinaryPrice"));
            product.addProperty("onlinePayment", call.requireLong("onlinePayment"));
            product.addProperty("shareStatus", call.requireLong("shareStatus"));
            product.addProperty("recommendTxt", call.param("recommendTxt"));
            product.addProperty("content", call.param("content"));
            product.add("mainPic", images.get(0));
            product.add("coverUrl", images.get(0));
            JsonArray details = images.deepCopy();
            details.remove(0);
            product.add("productDetailImageList", details);
            if (!product.has("id")) {
                product.addProperty("saleVolume", 0);
                product.addProperty("viewNum", 0);
                product.addProperty("recommend", false);
                product.addProperty("entityVirtual", 1);
                product.addProperty("groupStatus", 2);
                product.addProperty("isInterview", 0);
                product.addProperty("createOn", System.currentTimeMillis());
                store.add("products", product);
            }
            return product.get("id");
        });

        // An article the user's card publishes from a link to a web article, in the company's
        // first article category: the article's page is the linked page; the answer names the
        // new article and its page.
        server.on("app/resource.do?createMp", call -> {
            String link = call.require("link");
            if (!link.matches("https?://\\S+")) {
                throw new Failure("链接格式不正确");
            }
            JsonObject article = new JsonObject();
            article.addProperty("companyId", call.session.companyId);
            article.addProperty("resourceType", 1);
            article.addProperty("resourceTypeName", "图文");
            article.addProperty("categoryId", firstCategory(server, call, 1));
            article.addProperty("cardId", cardId(server, call));
            article.addProperty("usingCustom", true);
            article.add("cardName", cardDetail(server, call).get("name"));
            article.addProperty("name", link.replaceFirst("https?://", ""));
            article.addProperty("coverImage", "");
            article.addProperty("detailUrl", link);
            article.addProperty("recommendTxt", call.param("recommendTxt"));
            article.addProperty("shareStatus", call.requireLong("shareStatus"));
            article.addProperty("viewNum", 0);
            article.addProperty("createOn", System.currentTimeMillis());
            store.add("resources", article);
            JsonObject created = new JsonObject();
            created.add("resourceId", article.get("id"));
            created.addProperty("detailUrl", link);
            return created;
        });

        // A video the user's card publishes (or, with an id, edits): title, cover, video file,
        // recommendation text, sharing and a recommended product.
        server.on("app/resource.do?createVideo", call -> {
            JsonObject video = call.param("id") == null ? new JsonObject() : own(server, call);
            video.addProperty("companyId", call.session.companyId);
            video.addProperty("resourceType", 9);
            video.addProperty("resourceTypeName", "视频");
            video.addProperty("cardId", cardId(server, call));
            video.addProperty("usingCustom", true);
            video.add("cardName", cardDetail(server, call).get("name"));
            video.addProperty("name", call.require("name"));
            video.addProperty("coverImage", call.require("coverImage"));
            video.addProperty("videoUrl", call.require("videoUrl"));
            video.addProperty("recommendTxt", call.param("recommendTxt"));
            video.addProperty("shareStatus", call.requireLong("shareStatus"));
            video.addProperty("productIds", call.param("productIds"));
            if (!video.has("id")) {
                video.addProperty("categoryId", 0);
                video.addProperty("viewNum", 0);
                video.addProperty("detailUrl", "");
                video.addProperty("createOn", System.currentTimeMillis());
                store.add("resources", video);
            }
            return video.get("id");
        });

        // Only the card that published a resource deletes it, or shares it with the company.
        server.on("app/resource.do?delete", call -> {
            store.remove("resources", own(server, call).get("id").getAsLong());
            return null;
        });
        server.on("app/resource.do?setShareStatus", call -> {
            own(server, call).addProperty("shareStatus", 1);
            return null;
        });
        server.on("app/resource.do?cancelShare", call -> {
            own(server, call).addProperty("shareStatus", 0);
            return null;
        });

        // The company's success cases (type 0) or solutions (type 1) of a category (0 is all),
        // newest first, each with what its share shows; paged.
        server.on("app/case.do", call -> {
            long categoryId = call.requireLong("categoryId");
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject item : store.where("cases", "companyId", call.session.companyId)) {
                if (item.get("kind").getAsString().equals(call.require("type"))
                        && (categoryId == 0 || item.get("categoryId").getAsLong() == categoryId)) {
                    cases.add(item);
                }
            }
            cases.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject item : cases) {
                JsonObject copy = item.deepCopy();
                copy.add("shareInfo", shareInfo(server, call, "case", item, item.get("name"), "", item.get("coverUrl")));
                shown.add(copy);
            }
            return HomeRoutes.pageResponse(shown, call);
        });

        // The posters of a category (the company's or the platform's library), newest (sortType
        // 1) or most viewed (2) first; paged.
        BackendServer.Handler posterList = call -> {
            List<JsonObject> posters = inLibrary(server, call, "posters");
            posters.sort((a, b) -> "2".equals(call.param("sortType")) ? Long.compare(b.get("viewNum").getAsLong(), a.get("viewNum").getAsLong())
                    : Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject poster : HomeRoutes.page(posters, call)) {
                list.add(PosterRoutes.asRead(server, poster));
            }
            page.add("list", list);
            page.addProperty("totalCount", posters.size());
            return page;
        };
        server.on("app/poster.do", posterList);

        // The materials (texts with pictures to post) of a library (model) and category, or those
        // a card posted (myId); newest first, paged.
        server.on("app/material.do", call -> {
            List<JsonObject> materials = new ArrayList<>();
            for (JsonObject material : call.param("myId") != null ? store.where("materials", "cardId", call.requireLong("myId")) : inLibrary(server, call, "materials")) {
                if (call.param("model") == null || material.get("model").getAsString().equals(call.param("model"))) {
                    materials.add(material);
                }
            }
            materials.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            JsonArray elements = new JsonArray();
            for (JsonObject material : HomeRoutes.page(materials, call)) {
                elements.add(MaterialRoutes.asRead(server, material));
            }
            page.add("elements", elements);
            page.addProperty("totalCount", materials.size());
            return page;
        });

        // The company's brochures, newest first, each with what its share shows; paged.
        server.on("app/brochure.do", call -> {
            List<JsonObject> brochures = store.where("brochures", "companyId", call.session.companyId);
            brochures.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject item : brochures) {
                JsonObject copy = item.deepCopy();
                copy.add("shareInfo", shareInfo(server, call, "brochure", item, item.get("name"), item.get("description").getAsString(), item.get("coverImage")));
                shown.add(copy);
            }
            return HomeRoutes.pageResponse(shown, call);
        });

        server.on("app/recommend.do?isRecommended", call -> recommend(server, call) != null);
        server.on("app/recommend.do?_eventName=addRecommend", call -> {
            JsonObject recommend = recommend(server, call);
            if (recommend != null) {
                throw new Failure("已推荐");
            }
            recommend = new JsonObject();
            recommend.addProperty("cardId", cardId(server, call));
            recommend.addProperty("targetId", call.requireLong("targetId"));
            recommend.addProperty("targetType", call.requireLong("targetType"));
            return store.add("recommends", recommend);
        });
        server.on("app/recommend.do?_eventName=cancelRecommend", call -> {
            JsonObject recommend = recommend(server, call);
            if (recommend == null) {
                throw new Failure("未推荐");
            }
            store.remove("recommends", recommend.get("id").getAsLong());
            return null;
        });
    }

    /** The ids of a list such as "3,5," (empty parts left out). */
    private static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<>();
        for (String part : String.valueOf(list).split(",")) {
            if (part.trim().matches("\\d+")) {
                ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    /**
     * The items of a collection in the category of the "categoryId" parameter: the company's own
     * (model 1) or the platform's, which every company sees (model 2, companyId 0).
     */
    private static List<JsonObject> inLibrary(BackendServer server, Call call, String collection) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : server.store.where(collection, "categoryId", call.requireLong("categoryId"))) {
            long companyId = item.get("companyId").getAsLong();
            if (companyId == call.session.companyId || companyId == 0) {
                items.add(item);
            }
        }
        return items;
    }

    /** The company's product of the "id" parameter. */
    private static JsonObject product(BackendServer server, Call call) {
        return product(server, call.requireLong("id"), call);
    }

    static JsonObject product(BackendServer server, long id, Call call) {
        JsonObject product = server.store.get("products", id);
        if (product == null || product.get("companyId").getAsLong() != call.session.companyId) {
            throw new Failure(404, "商品不存在");
        }
        return product;
    }

    /** The company's resource of the "id" parameter. */
    private static JsonObject owned(BackendServer server, Call call) {
        return owned(server, call.requireLong("id"), call);
    }

    static JsonObject owned(BackendServer server, long id, Call call) {
        JsonObject resource = server.store.get("resources", id);
        if (resource == null || resource.get("companyId").getAsLong() != call.session.companyId) {
            throw new Failure(404, "资源不存在");
        }
        return resource;
    }

    /** The resource of the "id" parameter, which the user's card published. */
    private static JsonObject own(BackendServer server, Call call) {
        JsonObject resource = owned(server, call);
        if (!resource.has("cardId") || resource.get("cardId").getAsLong() != cardId(server, call)) {
            throw new Failure(403, "只能操作自己发布的资源");
        }
        return resource;
    }

    /** The company's first category of a type (1 articles, 3 posters, …), or 0 without one. */
    static long firstCategory(BackendServer server, Call call, int type) {
        for (JsonObject category : server.store.where("categories", "companyId", call.session.companyId)) {
            if (category.get("type").getAsInt() == type) {
                return category.get("id").getAsLong();
            }
        }
        return 0;
    }

    /** The id of the user's card. */
    static long cardId(BackendServer server, Call call) {
        return server.card(call.session.accountId, call.session.companyId).get("id").getAsLong();
    }

    /** The profile of the user's card. */
    static JsonObject cardDetail(BackendServer server, Call call) {
        return server.card(call.session.accountId, call.session.companyId).getAsJsonObject("cardDetail");
    }

    private static JsonObject recommend(BackendServer server, Call call) {
        for (JsonObject recommend : server.store.where("recommends", "cardId", cardId(server, call))) {
            if (recommend.get("targetId").getAsString().equals(call.require("targetId"))) {
                return recommend;
            }
        }
        return null;
    }

    /** A copy of a stored resource under the names the app reads a Resource by. */
    private static JsonObject asRead(JsonObject resource) {
        JsonObject item = resource.deepCopy();
        item.add("type", resource.get("resourceType"));
        item.add("onlineOn", resource.get("createOn"));
        return item;
    }

    /** The resources that a resource shows below it ("resourceIds"), as the app reads them. */
    static JsonArray related(Store store, JsonObject resource) {
        JsonArray related = new JsonArray();
        for (long relatedId : ids(resource.has("resourceIds") ? resource.get("resourceIds").getAsString() : "")) {
            JsonObject other = store.get("resources", relatedId);
            if (other != null) {
                related.add(asRead(other));
            }
        }
        return related;
    }

    /** The products a resource shows below it (its "productIds"). */
    static JsonArray relatedProducts(Store store, JsonObject resource) {
        JsonArray related = new JsonArray();
        for (long productId : ids(resource.has("productIds") && !resource.get("productIds").isJsonNull() ? resource.get("productIds").getAsString() : "")) {
            JsonObject product = store.get("products", productId);
            if (product != null) {
                related.add(product);
            }
        }
        return related;
    }

    /** Whether the card recommends the resource. */
    private static boolean recommended(BackendServer server, long cardId, JsonObject resource) {
        boolean recommended = false;
        for (JsonObject recommend : server.store.where("recommends", "cardId", cardId)) {
            recommended |= recommend.get("targetId").getAsLong() == resource.get("id").getAsLong();
        }
        return recommended;
    }

    /** What sharing an item (kind: its h5 page) through the user's card shows. */
    static JsonObject shareInfo(BackendServer server, Call call, String kind, JsonObject item,
                                JsonElement title, String desc, JsonElement cover) {
        JsonObject share = new JsonObject();
        share.addProperty("shareUrl", server.base() + "h5/" + kind + ".html?id=" + item.get("id").getAsLong() + "&card=" + cardId(server, call));
        share.add("title", title);
        share.addProperty("desc", desc);
        share.add("coverImage", cover);
        return share;
    }

    /** What sharing a resource through the user's card shows. */
    static JsonObject resourceShare(BackendServer server, Call call, JsonObject resource) {
        return shareInfo(server, call, "resource", resource, resource.get("name"),
                resource.has("shareDescription") ? resource.get("shareDescription").getAsString() : "", resource.get("coverImage"));
    }

    /** What sharing a product through the user's card shows. */
    static JsonObject productShare(BackendServer server, Call call, JsonObject product) {
        return shareInfo(server, call, "product", product, product.get("productName"), "", product.get("mainPic"));
    }

    /** A product as its lists show it, with what sharing it through the user's card shows. */
    static JsonObject sharedProduct(BackendServer server, Call call, JsonObject product) {
        JsonObject listed = product.deepCopy();
        listed.add("shareInfo", productShare(server, call, product));
        return listed;
    }

    /** The user's card as a detail screen shows it below the item. */
    static JsonObject cardInfo(BackendServer server, Call call) {
        JsonObject card = cardDetail(server, call);
        JsonObject cardInfo = new JsonObject();
        cardInfo.add("logo", card.get("logo"));
        cardInfo.add("mobile", card.get("card_show_phone"));
        cardInfo.add("qrcodeUrl", card.get("qrcodeUrl"));
        return cardInfo;
    }

    /** The company's resources of a type and category (0 is all) as the app reads a Resource. */
    private static List<JsonObject> resources(BackendServer server, Call call, int type, long categoryId, int sortType) {
        long cardId = cardId(server, call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject resource : server.store.where("resources", "companyId", call.session.companyId)) {
            if (resource.get("resourceType").getAsInt() == type
                    && (categoryId == 0 || resource.has("categoryId") && resource.get("categoryId").getAsLong() == categoryId)) {
                JsonObject item = asRead(resource);
                item.addProperty("recommended", recommended(server, cardId, resource));
                item.add("shareInfo", resourceShare(server, call, resource));
                list.add(item);
            }
        }
        list.sort((a, b) -> sortType == 2 ? Long.compare(b.get("viewNum").getAsLong(), a.get("viewNum").getAsLong())
                : Long.compare(b.get("onlineOn").getAsLong(), a.get("onlineOn").getAsLong()));
        return list;
    }
}
