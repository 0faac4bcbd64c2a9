/*
 * Stand-in for the app's backend server, which can't be had: marketing materials (a text with
 * pictures to post to WeChat Moments), their publishing, forwards, share status and delete.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MaterialRoutes {
    private MaterialRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("app/material.do?detail", call -> asRead(server, material(server, call, call.requireLong("id"))));

        // A new material of the company's library, in one of its material categories.
        server.on("app/material.do?push", call -> {
            JsonArray images = images(call);
            String content = call.param("content") == null ? "" : call.param("content");
            if (content.isEmpty() && images.size() == 0) {
                throw new Failure("请输入素材内容或添加图片");
            }
            JsonObject category = store.get("categories", call.requireLong("categoryId"));
            if (category == null || category.get("companyId").getAsLong() != call.session.companyId || category.get("type").getAsInt() != 5) {
                throw new Failure("素材分类不存在");
            }
            JsonObject material = new JsonObject();
            material.addProperty("companyId", call.session.companyId);
            material.addProperty("model", 1);
            material.add("categoryId", category.get("id"));
            material.addProperty("cardId", ResourceRoutes.cardId(server, call));
            material.addProperty("content", content);
            material.add("images", images);
            material.addProperty("allowShare", call.param("allowShare") == null ? 0 : (int) call.requireLong("allowShare"));
            material.addProperty("createOn", System.currentTimeMillis());
            return store.add("materials", material).get("id");
        });

        // The user forwards a material with his own text and pictures: the forward is kept, and
        // the answer is the card's QR code to post with it ("" without one), as a JSON string.
        server.on("app/material.do?forward", call -> {
            JsonObject material = material(server, call, call.requireLong("materialId"));
            JsonObject forward = new JsonObject();
            forward.add("materialId", material.get("id"));
            forward.addProperty("cardId", ResourceRoutes.cardId(server, call));
            forward.addProperty("content", call.param("content") == null ? "" : call.param("content"));
            forward.add("images", images(call));
            forward.addProperty("createOn", System.currentTimeMillis());
            store.add("materialForwards", forward);
            material.addProperty("forwardNum", (material.has("forwardNum") ? material.get("forwardNum").getAsLong() : 0) + 1);
            String qrcode = ResourceRoutes.cardDetail(server, call).get("qrcodeUrl").getAsString();
            return qrcode.isEmpty() ? "" : server.gson.toJson(qrcode);
        });
        server.on("app/material.do?forwardDetail", call -> {
            JsonObject forward = store.get("materialForwards", call.requireLong("forwardId"));
            if (forward == null || forward.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
                throw new Failure(404, "转发记录不存在");
            }
            return asRead(server, forward);
        });

        // Only the card that published a material deletes it, or shares it with the company.
        server.on("app/material.do?delete", call -> {
            store.remove("materials", own(server, call).get("id").getAsLong());
            return null;
        });
        server.on("app/material.do?setShareStatus", call -> {
            own(server, call).addProperty("allowShare", 1);
            return null;
        });
        server.on("app/material.do?cancelShare", call -> {
            own(server, call).addProperty("allowShare", 0);
            return null;
        });
    }

    /** A material (or a forward) as the app reads it: seed pictures under the server's address. */
    static JsonObject asRead(BackendServer server, JsonObject material) {
        JsonObject item = material.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement image : material.getAsJsonArray("images")) {
            images.add(server.address(image.getAsString()));
        }
        item.add("images", images);
        return item;
    }

    private static JsonArray images(Call call) {
        JsonElement images = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("images") : null;
        return images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
    }

    /** A material of the company's library or the platform's. */
    private static JsonObject material(BackendServer server, Call call, long id) {
        JsonObject material = server.store.get("materials", id);
        if (material == null || (material.get("companyId").getAsLong() != call.session.companyId && material.get("companyId").getAsLong() != 0)) {
            throw new Failure(404, "素材不存在");
        }
        return material;
    }

    private static JsonObject own(BackendServer server, Call call) {
        JsonObject material = material(server, call, call.requireLong("id"));
        if (!material.has("cardId") || material.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
            throw new Failure(403, "只能操作自己发布的素材");
        }
        return material;
    }
}
