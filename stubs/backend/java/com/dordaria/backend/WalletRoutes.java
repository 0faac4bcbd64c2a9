/*
 * Stand-in for the app's backend server, which can't be had: a card's wallet, its brokerage from
 * orders (posted by month, or not yet posted) less what it has withdrawn.
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's brokerage: in all (what is posted, less what was withdrawn), not yet posted,
        // and posted by month, the latest month first.
        server.on("app/card_wallet.do", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            long posted = 0;
            long unposted = 0;
            Map<Integer, Long> months = new TreeMap<>((a, b) -> b - a);
            for (JsonObject item : store.where("brokerages", "cardId", cardId)) {
                long brokerage = item.get("brokerage").getAsLong();
                if (item.get("posted").getAsBoolean()) {
                    posted += brokerage;
                    months.merge(Integer.parseInt(new SimpleDateFormat("yyyyMM").format(new Date(item.get("createOn").getAsLong()))), brokerage, Long::sum);
                } else {
                    unposted += brokerage;
                }
            }
            JsonArray monthly = new JsonArray();
            months.forEach((month, brokerage) -> {
                JsonObject row = new JsonObject();
                row.addProperty("broMonth", month);
                row.addProperty("brokerage", brokerage);
                row.addProperty("cardId", cardId);
                monthly.add(row);
            });
            JsonObject wallet = new JsonObject();
            wallet.addProperty("totalBrokerage", posted - withdrawn(store, cardId));
            wallet.addProperty("notInAccount", unposted);
            wallet.add("monthly", monthly);
            return wallet;
        });

        // The card's brokerage not yet posted, the latest first.
        server.on("app/card_wallet.do?items", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.where("brokerages", "cardId", cardId)) {
                if (!item.get("posted").getAsBoolean()) {
                    JsonObject row = item.deepCopy();
                    row.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.get("createOn").getAsLong())));
                    items.add(row);
                }
            }
            items.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(items, call)));
            return page;
        });

        // A withdrawal (yuan) to the card's bank account (type 1) or Alipay (2), out of what is
        // posted.
        server.on("app/card_wallet.do?withdraw", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            long amount = Math.round(Double.parseDouble(call.require("withdrawAmount")) * 100);
            long type = call.requireLong("type");
            if (amount < 100 || type != 1 && type != 2) {
                throw new Failure("提现金额或方式不正确");
            }
            long posted = store.where("brokerages", "cardId", cardId).stream()
                    .filter(item -> item.get("posted").getAsBoolean()).mapToLong(item -> item.get("brokerage").getAsLong()).sum();
            if (amount > posted - withdrawn(store, cardId)) {
                throw new Failure("可提现金额不足");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("cardId", cardId);
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("type", type);
            withdrawal.addProperty("createOn", System.currentTimeMillis());
            return store.add("withdrawals", withdrawal);
        });
    }

    private static long withdrawn(Store store, long cardId) {
        return store.where("withdrawals", "cardId", cardId).stream().mapToLong(w -> w.get("amount").getAsLong()).sum();
    }
}
