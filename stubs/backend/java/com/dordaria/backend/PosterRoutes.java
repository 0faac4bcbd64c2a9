/*
 * Stand-in for the app's backend server, which can't be had: posters (the company's, the
 * platform's poster templates, the user's own), their share status, share posters composed from an item and the user's card, and
 * the QR codes of an item shared by the user's card and of a mini-program page.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class PosterRoutes {
    private PosterRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("app/poster.do?detail", call -> asRead(server, poster(server, call)));

        // The platform's poster templates (posters of company 0 with a layout) of a category,
        // newest first; paged. A template's layout: its size and widgets (background picture,
        // texts, pictures, QR code) with their pictures under the server's address.
        server.on("app/poster.do?instanceList", call -> {
            List<JsonObject> templates = new ArrayList<>();
            for (JsonObject poster : store.where("posters", "categoryId", call.requireLong("categoryId"))) {
                if (poster.get("companyId").getAsLong() == 0 && poster.has("posterJson")) {
                    templates.add(poster);
                }
            }
            templates.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonArray elements = new JsonArray();
            for (JsonObject template : HomeRoutes.page(templates, call)) {
                elements.add(asRead(server, template));
            }
            JsonObject page = new JsonObject();
            page.add("elements", elements);
            page.addProperty("totalCount", templates.size());
            return page;
        });
        server.on("app/poster.do?instanceDetail", call -> {
            JsonObject poster = poster(server, call, call.requireLong("instanceId"));
            if (!poster.has("posterJson")) {
                throw new Failure(404, "模板不存在");
            }
            JsonObject template = new JsonObject();
            template.add("width", poster.get("width"));
            template.add("height", poster.get("height"));
            JsonObject layout = poster.getAsJsonObject("posterJson").deepCopy();
            for (JsonElement widget : layout.getAsJsonArray("widgets")) {
                JsonObject item = widget.getAsJsonObject();
                if (item.has("imgUrl") && !item.get("imgUrl").getAsString().isEmpty()) {
                    item.addProperty("imgUrl", server.address(item.get("imgUrl").getAsString()));
                }
            }
            template.add("posterJson", layout);
            return template;
        });

        // A poster the user's card made (from a platform template: model 2), with its uploaded
        // picture, in the company's first poster category; the answer is its id.
        server.on("app/poster.do?create", call -> {
            JsonObject poster = new JsonObject();
            poster.addProperty("companyId", call.session.companyId);
            poster.addProperty("cardId", ResourceRoutes.cardId(server, call));
            poster.addProperty("categoryId", ResourceRoutes.firstCategory(server, call, 3));
            poster.addProperty("model", call.param("model") == null ? 1 : call.requireLong("model"));
            poster.addProperty("posterImage", call.require("posterImage"));
            poster.addProperty("recommendTxt", call.param("recommendTxt"));
            poster.addProperty("shareStatus", call.requireLong("shareStatus"));
            if (call.param("distId") != null) {
                poster.addProperty("distId", call.requireLong("distId"));
            }
            poster.addProperty("viewNum", 0);
            poster.addProperty("forwardNum", 0);
            poster.addProperty("createOn", System.currentTimeMillis());
            return store.add("posters", poster).get("id");
        });

        // Only the card that made a poster deletes it, or shares it with the company.
        server.on("app/poster.do?delete", call -> {
            store.remove("posters", own(server, call).get("id").getAsLong());
            return null;
        });
        server.on("app/poster.do?setShareStatus", call -> {
            own(server, call).addProperty("shareStatus", 1);
            return null;
        });
        server.on("app/poster.do?cancelShare", call -> {
            own(server, call).addProperty("shareStatus", 0);
            return null;
        });

        // The QR code that opens one item (resourceType, resourceId) from the user's card, as a
        // JSON string of its address.
        server.on("app/qr_code.do", call -> {
            return server.gson.toJson(server.keep("qrcode", qrcode(server.base() + "h5/share.html?cardId=" + ResourceRoutes.cardId(server, call)
                    + "&resourceType=" + call.requireLong("resourceType") + "&resourceId=" + call.requireLong("resourceId"))));
        });

        // The pages of the mini program that a poster's QR code may open.
        server.on("app/category.do?qrCodeType", call -> store.all("qrCodePages"));

        // A QR code of the user's card for one of those pages (objType: its code; objId: the
        // item it opens), kept as a distribution (distId) that a poster made with it names.
        server.on("app/category.do?getQrCode", call -> {
            JsonObject page = store.first("qrCodePages", "code", call.requireLong("objType"));
            if (page == null) {
                throw new Failure("二维码类型不存在");
            }
            long cardId = ResourceRoutes.cardId(server, call);
            JsonObject distribution = new JsonObject();
            distribution.addProperty("cardId", cardId);
            distribution.add("page", page.get("key"));
            distribution.addProperty("qrcodeUrl", server.keep("qrcode", qrcode(server.base() + "h5/" + page.get("key").getAsString() + ".html?cardId=" + cardId
                    + (call.param("objId") == null ? "" : "&id=" + call.param("objId")))));
            store.add("distributions", distribution);
            JsonObject qrcode = new JsonObject();
            qrcode.add("qrcodeUrl", distribution.get("qrcodeUrl"));
            qrcode.add("distId", distribution.get("id"));
            return qrcode;
        });

        // The QR code of a mini-program page (miniPage) opened with the scene's parameters.
        server.on("app/qr_code.do?generate", call -> {
            return server.gson.toJson(server.keep("qrcode", qrcode(call.require("miniPage") + "?" + call.require("scene"))));
        });

        // A share poster of one item (type 1 article, 3 product, 4 activity, 5 poster, 6 promotion,
        // 7 headline, 9 video): its picture above the user's card (name, position, mobile and the
        // card's QR code if it has one), stored as a file whose address is the answer, as a JSON
        // string (the app parses "data" as JSON).
        server.on("app/poster.do?buildPoster", call -> {
            long id = call.requireLong("buildResourceId");
            String picture;
            switch (call.require("type")) {
                case "1":
                case "7":
                case "9":
                    picture = ResourceRoutes.owned(server, id, call).get("coverImage").getAsString();
                    break;
                case "4":
                    picture = ActivityRoutes.activity(server.store, id, call.session.companyId).get("posterImage").getAsString();
                    break;
                case "6":
                    picture = ActivityRoutes.promotion(server.store, id, call.session.companyId).get("coverImage").getAsString();
                    break;
                case "3":
                    picture = ResourceRoutes.product(server, id, call).get("mainPic").getAsString();
                    break;
                case "5":
                    picture = server.store.get("posters", id) == null ? "" : poster(server, call, id).get("posterImage").getAsString();
                    break;
                default:
                    throw new Failure("不支持的海报类型");
            }
            JsonObject card = ResourceRoutes.cardDetail(server, call);
            return server.gson.toJson(server.keep("poster", compose(server.fileOrSeeded(server.key(picture)), card,
                    server.fileOrSeeded(server.key(card.get("qrcodeUrl").getAsString())))));
        });
    }

    /** A PNG QR code of text, drawn by ZXing. */
    static byte[] qrcode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A stored poster as the app reads it: its picture under the server's address. */
    static JsonObject asRead(BackendServer server, JsonObject poster) {
        JsonObject item = poster.deepCopy();
        String picture = poster.has("posterImage") ? poster.get("posterImage").getAsString() : "";
        item.addProperty("posterImage", picture.isEmpty() ? "" : server.address(picture));
        item.remove("posterJson");
        return item;
    }

    /** The poster of the "id" parameter, of the company's library or the platform's. */
    private static JsonObject poster(BackendServer server, Call call) {
        return poster(server, call, call.requireLong("id"));
    }

    private static JsonObject poster(BackendServer server, Call call, long id) {
        JsonObject poster = server.store.get("posters", id);
        if (poster == null || (poster.get("companyId").getAsLong() != call.session.companyId && poster.get("companyId").getAsLong() != 0)) {
            throw new Failure(404, "海报不存在");
        }
        return poster;
    }

    private static JsonObject own(BackendServer server, Call call) {
        JsonObject poster = poster(server, call);
        if (!poster.has("cardId") || poster.get("cardId").getAsLong() != ResourceRoutes.cardId(server, call)) {
            throw new Failure(403, "只能操作自己的海报");
        }
        return poster;
    }

    /** A PNG: the picture (or a grey field without one) over a white band with the card. */
    private static byte[] compose(byte[] picture, JsonObject card, byte[] qrcode) {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 300, 300);
        g.drawImage(read(picture), 0, 0, 300, 300, null);
        g.setColor(Color.WHITE);
        g.fillRect(0, 300, 300, 100);
        g.setColor(Color.DARK_GRAY);
        g.drawString(card.get("name").getAsString() + " " + card.get("position").getAsString(), 12, 330);
        g.drawString(card.get("card_show_phone").getAsString(), 12, 355);
        g.drawImage(read(qrcode), 210, 310, 80, 80, null);
        g.dispose();
        return png(image);
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }
}
