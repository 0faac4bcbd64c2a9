/*
 * Stand-in for the app's backend server, which can't be had: the customers of the user's card.
 */
package com.dordaria.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The card's customers whose name holds "name" if given, newest first; paged.
        server.on("app/customer.do", call -> {
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : store.where("customers", "cardId", card.get("id"))) {
                if (call.param("name") == null || customer.get("name").getAsString().contains(call.param("name"))) {
                    JsonObject row = new JsonObject();
                    row.add("user_id", customer.get("id"));
                    row.add("user_name", customer.get("name"));
                    row.add("user_logo", customer.get("avatar"));
                    row.add("im_id", customer.get("imId"));
                    row.add("canChat", customer.get("canChat"));
                    row.add("last_see_date", customer.get("createOn"));
                    customers.add(row);
                }
            }
            customers.sort((a, b) -> Long.compare(b.get("last_see_date").getAsLong(), a.get("last_see_date").getAsLong()));
            JsonObject page = new JsonObject();
            page.add("list", HomeRoutes.array(HomeRoutes.page(customers, call)));
            page.addProperty("totalCount", customers.size());
            return page;
        });
    }
}
