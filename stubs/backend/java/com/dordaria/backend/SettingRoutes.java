/*
 * Stand-in for the app's backend server, which can't be had: the account's settings (password,
 * mobile, push switches), feedback, the app's update check and file uploads.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Map<String, String> uploads = new HashMap<>();

        server.open("app/login.do?resetPassword", call -> {
            String mobile = call.require("mobile");
            JsonObject account = server.account(mobile);
            server.useCode(mobile, call.require("code"));
            account.addProperty("password", password(call.require("password")));
            server.endSessions(account.get("id").getAsLong());
            return null;
        });
        server.on("app/card_set.do?_eventName=password", call -> {
            JsonObject account = store.get("accounts", call.session.accountId);
            if (!account.get("password").getAsString().equals(call.require("oldPassword"))) {
                throw new Failure("原密码错误");
            }
            account.addProperty("password", password(call.require("password")));
            return null;
        });
        server.on("app/card_set.do?_eventName=mobile", call -> {
            String mobile = call.require("mobile");
            if (store.first("accounts", "mobile", mobile) != null) {
                throw new Failure("该手机号已注册");
            }
            server.useCode(mobile, call.require("code"));
            store.get("accounts", call.session.accountId).addProperty("mobile", mobile);
            for (JsonObject card : store.where("cards", "accountId", call.session.accountId)) {
                card.getAsJsonObject("cardDetail").addProperty("mobile", mobile);
            }
            return null;
        });

        // Push switches of the account's device; both are on until the user turns one off.
        server.on("app/user_device.do?_eventName=detail", call -> device(store, call.session.accountId));
        server.on("app/user_device.do?_eventName=pushSet", call -> {
            JsonObject device = device(store, call.session.accountId);
            device.addProperty("sendChatMsg", flag(call.require("msgOn")));
            device.addProperty("sendEvent", flag(call.require("eventOn")));
            return null;
        });

        // What the user's shared QR code shows: the mini program's code, the phone number.
        server.on("h5/usersetting.do?getSetting", call -> {
            JsonObject account = store.get("accounts", call.session.accountId);
            JsonObject setting = new JsonObject();
            setting.addProperty("showMiniApp", account.has("showMiniApp") && account.get("showMiniApp").getAsBoolean());
            setting.addProperty("showMobile", account.has("showMobile") && account.get("showMobile").getAsBoolean());
            return setting;
        });
        server.on("h5/usersetting.do", call -> {
            JsonObject account = store.get("accounts", call.session.accountId);
            account.addProperty("showMiniApp", call.requireLong("showMiniApp") == 1);
            account.addProperty("showMobile", call.requireLong("showMobile") == 1);
            return null;
        });
        server.on("app/feedback.do?type", call -> store.all("feedbackTypes"));
        server.on("app/feedback.do?submit", call -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Failure("问题描述不能为空");
            }
            long typeId = call.requireLong("typeId");
            if (store.get("feedbackTypes", typeId) == null) {
                throw new Failure("请选择反馈类型");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("accountId", call.session.accountId);
            feedback.addProperty("typeId", typeId);
            feedback.addProperty("mobile", call.param("mobile"));
            feedback.addProperty("content", content);
            JsonArray images = new JsonArray();
            for (String image : String.valueOf(call.param("image")).split(",")) {
                if (!image.isEmpty() && !image.equals("null")) {
                    images.add(image);
                }
            }
            feedback.add("images", images);
            feedback.addProperty("createOn", System.currentTimeMillis());
            return store.add("feedbacks", feedback);
        });

        // The newest release for the platform when it is newer than the caller's version, else
        // an empty answer (no download address).
        server.open("app/upgrade.do", call -> {
            String current = call.require("version");
            JsonObject newest = null;
            for (JsonObject release : store.where("releases", "platform", call.require("platform"))) {
                if (newest == null || compare(release.get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                    newest = release;
                }
            }
            JsonObject info = new JsonObject();
            if (newest != null && compare(newest.get("version").getAsString(), current) > 0) {
                info.add("newVersion", newest.get("version"));
                info.add("newVersionDesc", newest.get("desc"));
                info.addProperty("downloadUrl", server.base() + BackendServer.FILES + newest.get("file").getAsString());
            }
            return info;
        });
        server.open("app/astatus.do", call -> null);

        // Uploads: a token for one file, then the file's bytes posted to uploadUrl with it.
        server.on("app/qiniu/token.do", call -> {
            String token = UUID.randomUUID().toString();
            uploads.put(token, token.substring(0, 8) + "/" + call.require("fileName"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("uploadUrl", server.base() + "upload");
            answer.addProperty("imgHost", server.base() + BackendServer.FILES);
            return answer;
        });
        server.open("upload", call -> {
            String key = uploads.remove(String.valueOf(call.headers.getFirst("upload-token")));
            if (key == null) {
                throw new Failure(403, "上传凭证无效");
            }
            server.files.put(key, call.body);
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            return answer;
        });
    }

    private static String password(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new Failure("密码长度在6-16位之间");
        }
        return password;
    }

    private static boolean flag(String value) {
        if (!value.equals("0") && !value.equals("1")) {
            throw new Failure("参数格式不正确");
        }
        return value.equals("1");
    }

    private static JsonObject device(Store store, long accountId) {
        JsonObject device = store.first("devices", "accountId", accountId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("accountId", accountId);
            device.addProperty("sendChatMsg", true);
            device.addProperty("sendEvent", true);
            store.add("devices", device);
        }
        return device;
    }

    /** Compares dotted versions by their numbers: 2.0.10 is newer than 2.0.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
