/*
 * Stand-in for the app's backend server, which can't be had: the sales folders, the company's
 * (shared) and the user's own (private), with their files and subfolders.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NetDiskRoutes {
    private static final int NEWEST = 3;

    private NetDiskRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The newest files and folders of the company's and of the user's own, and the files
        // uploaded in the last week.
        server.on("app/netdisk.do?index", call -> {
            List<JsonObject> visible = visible(server, call);
            JsonObject index = new JsonObject();
            index.add("newestComDisks", newest(server, visible, false));
            index.add("newestPersonDisks", newest(server, visible, true));
            JsonArray lately = new JsonArray();
            for (JsonObject file : visible) {
                if (!file.get("dir").getAsBoolean() && file.get("createOn").getAsLong() > System.currentTimeMillis() - 7 * HomeRoutes.DAY) {
                    lately.add(shown(server, file));
                }
            }
            index.add("latelyTimeDisks", lately);
            return index;
        });

        // A folder's content ("parentId", 0 for the top), or the files whose name holds
        // "searchName" in all the user may see; of the user's own ("privateStatus" 1) or else the
        // company's.
        server.on("app/netdisk.do", call -> {
            String name = call.param("searchName");
            boolean searching = name != null && !name.isEmpty();
            JsonArray files = new JsonArray();
            for (JsonObject file : visible(server, call)) {
                boolean matches = (searching
                        ? file.get("name").getAsString().contains(name)
                        : file.get("parentId").getAsLong() == (call.param("parentId") == null ? 0 : call.requireLong("parentId")))
                        && file.get("privateStatus").getAsBoolean() == "1".equals(call.param("privateStatus"));
                if (matches) {
                    files.add(shown(server, file));
                }
            }
            return files;
        });
    }

    /** The company's files and the user's own. */
    private static List<JsonObject> visible(BackendServer server, Call call) {
        long cardId = ResourceRoutes.cardId(server, call);
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject file : server.store.where("netFiles", "companyId", call.session.companyId)) {
            if (!file.get("privateStatus").getAsBoolean() || file.get("cardId").getAsLong() == cardId) {
                visible.add(file);
            }
        }
        visible.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
        return visible;
    }

    private static JsonArray newest(BackendServer server, List<JsonObject> visible, boolean own) {
        JsonArray newest = new JsonArray();
        for (JsonObject file : visible) {
            if (file.get("privateStatus").getAsBoolean() == own && newest.size() < NEWEST) {
                newest.add(shown(server, file));
            }
        }
        return newest;
    }

    /** A file as the app shows it, with the link it is shared by. */
    private static JsonObject shown(BackendServer server, JsonObject file) {
        JsonObject shown = file.deepCopy();
        String url = server.base() + "h5/netfile.html?id=" + file.get("id").getAsLong();
        JsonObject shareInfo = new JsonObject();
        shareInfo.add("title", file.get("name"));
        shareInfo.addProperty("shareUrl", url);
        shown.add("shareInfo", shareInfo);
        shown.addProperty("shareUrl", url);
        return shown;
    }
}
