/*
 * Stand-in for the app's backend server, which can't be had: the company's tasks, who they go to
 * and how far each receiver has got, and the company's departments and their employees (the
 * cards, by the department their card names).
 */
package com.dordaria.backend;

import com.dordaria.backend.BackendServer.Call;
import com.dordaria.backend.BackendServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class TaskRoutes {
    /** A task's counts: what a receiver has done is "<name>Cnt", the aim "<name>AimCnt". */
    private static final String[] COUNTS = {"view", "forward", "order", "enroll", "participate"};

    private TaskRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The tasks that go to the user's card (of one target when "targetId" and "targetType"
        // are given), with what the card has done and its state: the open ones first by their
        // deadline, then the ended ones.
        server.on("app/card_task.do", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> open = new ArrayList<>();
            List<JsonObject> ended = new ArrayList<>();
            for (JsonObject task : store.where("tasks", "companyId", call.session.companyId)) {
                if (receivers(task).contains(cardId)
                        && (call.param("targetId") == null || task.get("targetId").getAsString().equals(call.param("targetId")))
                        && (call.param("targetType") == null || task.get("type").getAsString().equals(call.param("targetType")))) {
                    JsonObject mine = listed(task);
                    JsonObject done = done(task, cardId);
                    for (String count : COUNTS) {
                        mine.addProperty(count + "Cnt", did(done, count));
                    }
                    mine.addProperty("completeStatus", status(task, cardId));
                    mine.add("shareInfo", share(server, call, task));
                    (task.get("endTime").getAsLong() > System.currentTimeMillis() ? open : ended).add(mine);
                }
            }
            open.sort((a, b) -> Long.compare(a.get("endTime").getAsLong(), b.get("endTime").getAsLong()));
            ended.sort((a, b) -> Long.compare(b.get("endTime").getAsLong(), a.get("endTime").getAsLong()));
            open.addAll(ended);
            JsonObject list = new JsonObject();
            list.add("elements", HomeRoutes.array(HomeRoutes.page(open, call)));
            return list;
        });

        // A task's aims and what the user's card has done towards them.
        server.on("app/card_task.do?stat_cnt", call -> {
            JsonObject task = store.get("tasks", call.requireLong("taskId"));
            JsonObject done = done(task, ResourceRoutes.cardId(server, call));
            JsonObject stat = new JsonObject();
            stat.add("id", task.get("id"));
            stat.add("name", task.get("name"));
            stat.add("taskEndTime", task.get("endTime"));
            for (String count : COUNTS) {
                String name = Character.toUpperCase(count.charAt(0)) + count.substring(1);
                stat.add("aim" + name + "Cnt", task.get(count + "AimCnt"));
                stat.addProperty(count + "Cnt", did(done, count));
            }
            return stat;
        });

        // Who acted on a task's target through the user's card (action as the browse data's),
        // newest first; paged.
        server.on("app/card_task.do?stat_list", call -> {
            long cardId = ResourceRoutes.cardId(server, call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject view : store.where("views", "targetId", store.get("tasks", call.requireLong("taskId")).get("targetId"))) {
                if (view.get("cardId").getAsLong() == cardId && view.get("action").getAsString().equals(call.require("action"))) {
                    rows.add(view);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject list = new JsonObject();
            list.add("elements", HomeRoutes.array(HomeRoutes.page(rows, call)));
            return list;
        });

        // All the company's tasks, the newest first, with how many receivers have finished them,
        // are on them and have not started.
        server.on("app/card_task.do?taskList", call -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject task : store.where("tasks", "companyId", call.session.companyId)) {
                JsonObject listed = listed(task);
                int[] states = new int[4];
                receivers(task).forEach(cardId -> states[status(task, cardId)]++);
                listed.addProperty("unFinishCnt", states[1]);
                listed.addProperty("doingCnt", states[2]);
                listed.addProperty("finishCnt", states[3]);
                tasks.add(listed);
            }
            tasks.sort((a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
            JsonObject list = new JsonObject();
            list.add("elements", HomeRoutes.array(HomeRoutes.page(tasks, call)));
            return list;
        });

        // A task (its aims as "<name>Cnt") and its receivers in one state (1 not started, 2 on
        // it, 3 finished) with what each has done.
        server.on("app/card_task.do?detail", call -> {
            JsonObject task = store.get("tasks", call.requireLong("taskId"));
            if (task == null || task.get("companyId").getAsLong() != call.session.companyId) {
                throw new Failure("任务不存在");
            }
            JsonObject shown = listed(task);
            for (String count : COUNTS) {
                shown.add(count + "Cnt", task.get(count + "AimCnt"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (long cardId : receivers(task)) {
                if (status(task, cardId) == call.requireLong("completeStatus")) {
                    JsonObject card = store.get("cards", cardId);
                    JsonObject detail = card.getAsJsonObject("cardDetail");
                    JsonObject row = new JsonObject();
                    JsonObject cardInfo = new JsonObject();
                    cardInfo.add("name", detail.get("name"));
                    cardInfo.add("position", detail.get("position"));
                    cardInfo.add("logo", detail.get("logo"));
                    row.add("cardInfo", cardInfo);
                    row.add("type", task.get("type"));
                    JsonObject done = done(task, cardId);
                    for (String count : COUNTS) {
                        row.addProperty(count + "Cnt", did(done, count));
                        row.add(count + "AimCnt", task.get(count + "AimCnt"));
                    }
                    rows.add(row);
                }
            }
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(HomeRoutes.page(rows, call)));
            JsonObject data = new JsonObject();
            data.add("task", shown);
            data.add("jdbcPage", page);
            return data;
        });

        // A new task of the user's company, to the cards chosen and those of the departments
        // chosen (and of the departments under them), named after its target.
        server.on("app/card_task.do?create", call -> {
            JsonObject body = call.json.getAsJsonObject();
            JsonObject card = server.card(call.session.accountId, call.session.companyId);
            Set<Long> receivers = new LinkedHashSet<>();
            body.getAsJsonArray("cardIds").forEach(id -> receivers.add(id.getAsLong()));
            for (JsonElement departmentId : body.getAsJsonArray("departIds")) {
                for (JsonObject department : under(store, store.get("departments", departmentId.getAsLong()))) {
                    employees(store, call.session.companyId, department).forEach(employee -> receivers.add(employee.get("id").getAsLong()));
                }
            }
            if (receivers.isEmpty()) {
                throw new Failure("请选择参与员工");
            }
            long endTime;
            try {
                endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(call.require("endTime")).getTime();
            } catch (ParseException e) {
                throw new Failure("截止时间格式不正确");
            }
            JsonObject task = new JsonObject();
            task.addProperty("companyId", call.session.companyId);
            task.addProperty("type", call.requireLong("type"));
            task.addProperty("targetId", call.requireLong("targetId"));
            task.addProperty("name", target(store, (int) call.requireLong("type"), call.requireLong("targetId")));
            for (String count : COUNTS) {
                task.addProperty(count + "AimCnt", call.param(count + "Cnt") == null ? 0 : call.requireLong(count + "Cnt"));
            }
            task.addProperty("createName", card.getAsJsonObject("cardDetail").get("name").getAsString());
            task.addProperty("createOn", System.currentTimeMillis());
            task.addProperty("endTime", endTime);
            JsonArray to = new JsonArray();
            receivers.forEach(to::add);
            task.add("receivers", to);
            task.add("progress", new JsonObject());
            store.add("tasks", task);
            JsonObject created = new JsonObject();
            created.add("taskId", task.get("id"));
            created.addProperty("isMember", receivers.contains(card.get("id").getAsLong()));
            return created;
        });

        // The company's departments under one ("departmentId"; none: the top ones), each with
        // the departments under it.
        server.on("app/depart_employee.do", call -> {
            long parent = call.param("departmentId") == null ? 0 : call.requireLong("departmentId");
            JsonArray departments = new JsonArray();
            for (JsonObject department : store.where("departments", "companyId", call.session.companyId)) {
                if (department.get("parent").getAsLong() == parent) {
                    departments.add(tree(store, department));
                }
            }
            return departments;
        });

        // The employees of a department, or those of the company whose name holds "cardName".
        server.on("app/depart_employee.do?cards", call -> {
            List<JsonObject> employees = new ArrayList<>();
            String name = call.param("cardName");
            JsonObject department = call.param("departmentId") == null ? null : store.get("departments", call.requireLong("departmentId"));
            for (JsonObject employee : employees(store, call.session.companyId, name == null ? department : null)) {
                if (name == null || employee.get("name").getAsString().contains(name)) {
                    employees.add(employee);
                }
            }
            JsonObject page = new JsonObject();
            page.add("elements", HomeRoutes.array(employees));
            return page;
        });
    }

    /** The cards a task goes to. */
    private static List<Long> receivers(JsonObject task) {
        List<Long> cards = new ArrayList<>();
        task.getAsJsonArray("receivers").forEach(id -> cards.add(id.getAsLong()));
        return cards;
    }

    /** A task as its lists show it. */
    private static JsonObject listed(JsonObject task) {
        JsonObject listed = task.deepCopy();
        listed.remove("progress");
        listed.remove("receivers");
        listed.addProperty("taskId", task.get("id").getAsLong());
        return listed;
    }

    /** What a card has done towards a task so far. */
    static JsonObject done(JsonObject task, long cardId) {
        JsonObject progress = task.getAsJsonObject("progress");
        JsonElement mine = progress == null ? null : progress.get(String.valueOf(cardId));
        return mine == null ? new JsonObject() : mine.getAsJsonObject();
    }

    /** How many of one count ("view", ...) a card has done, from what done(task, card) gives. */
    private static long did(JsonObject done, String count) {
        return done.has(count + "Cnt") ? done.get(count + "Cnt").getAsLong() : 0;
    }

    /** How far a card is with a task: 3 every aim met, 2 something done, 1 nothing yet. */
    static int status(JsonObject task, long cardId) {
        JsonObject done = done(task, cardId);
        boolean allMet = true;
        boolean some = false;
        for (String count : COUNTS) {
            long aim = task.get(count + "AimCnt").getAsLong();
            long did = did(done, count);
            allMet &= did >= aim;
            some |= did > 0;
        }
        return allMet ? 3 : some ? 2 : 1;
    }

    /**
     * The name of a task's target: a material's text, a product's or an activity's name, or a
     * resource's (an article, case, solution, brochure or video).
     */
    private static String target(Store store, int type, long targetId) {
        JsonObject target = store.get(type == 10 ? "materials" : type == 2 ? "products" : type == 3 ? "activities" : "resources", targetId);
        if (target == null) {
            throw new Failure("请选择指定内容");
        }
        return target.get(type == 10 ? "content" : type == 2 ? "productName" : "name").getAsString();
    }

    /** What sharing a task's target through the user's card shows. */
    private static JsonObject share(BackendServer server, Call call, JsonObject task) {
        int type = task.get("type").getAsInt();
        long targetId = task.get("targetId").getAsLong();
        if (type == 2) {
            return ResourceRoutes.productShare(server, call, server.store.get("products", targetId));
        } else if (type == 10 || type == 3) {
            JsonObject target = server.store.get(type == 10 ? "materials" : "activities", targetId);
            return ResourceRoutes.shareInfo(server, call, type == 10 ? "material" : "activity", target,
                    new JsonPrimitive(target(server.store, type, targetId)), "", type == 10 ? null : target.get("posterImage"));
        }
        return ResourceRoutes.resourceShare(server, call, server.store.get("resources", targetId));
    }

    /** A department with the departments under it. */
    private static JsonObject tree(Store store, JsonObject department) {
        JsonObject tree = department.deepCopy();
        JsonArray subDepartments = new JsonArray();
        for (JsonObject sub : store.where("departments", "parent", department.get("id").getAsLong())) {
            subDepartments.add(tree(store, sub));
        }
        tree.add("subDepartments", subDepartments);
        return tree;
    }

    /** A department and all the departments under it. */
    private static List<JsonObject> under(Store store, JsonObject department) {
        List<JsonObject> all = new ArrayList<>();
        if (department != null) {
            all.add(department);
            for (JsonObject sub : store.where("departments", "parent", department.get("id").getAsLong())) {
                all.addAll(under(store, sub));
            }
        }
        return all;
    }

    /** The company's cards as employees, of one department (or of all when none is given). */
    private static List<JsonObject> employees(Store store, long companyId, JsonObject department) {
        List<JsonObject> employees = new ArrayList<>();
        for (JsonObject card : store.where("cards", "companyId", companyId)) {
            JsonObject detail = card.getAsJsonObject("cardDetail");
            if (department == null || department.get("name").getAsString().equals(detail.get("departmentName").getAsString())) {
                JsonObject employee = new JsonObject();
                employee.add("id", card.get("id"));
                employee.add("name", detail.get("name"));
                employee.add("logo", detail.get("logo"));
                employee.add("position", detail.get("position"));
                employee.add("departmentName", detail.get("departmentName"));
                employees.add(employee);
            }
        }
        return employees;
    }
}
