/*
 * Stand-in for the app's backend server, which can't be had: a small in-memory HTTP server on a
 * loopback port that answers the app's calls the way its managers expect.
 */
package com.dordaria.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every call is a POST to a url such as "app/login.do?loginByCode" or
 * "app/card_set.do?_eventName=companies"; the query word or _eventName picks the route. Every
 * answer is {"code":200,"error":"","data":...}; a failure has a non-200 code and a message, and a
 * route that needs a session answers 401 when the "token" header is missing, unknown or expired.
 */
public class BackendServer {
    private static final Logger log = Logger.getLogger("backend");
    static final String SEED = "/backend/seed.json";
    static final long SESSION_MILLIS = 7L * 24 * 3600 * 1000;
    static final long CODE_MILLIS = 5L * 60 * 1000;

    /** A route's work: answers the "data" value or throws Failure. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An answer with a non-200 code. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        public Failure(String message) {
            this(400, message);
        }
    }

    public static class Session {
        public final String token;
        public final long accountId;
        public long companyId;
        public String userSig;
        final long expires;

        Session(String token, long accountId, long companyId) {
            this.token = token;
            this.accountId = accountId;
            this.companyId = companyId;
            this.expires = System.currentTimeMillis() + SESSION_MILLIS;
        }
    }

    /**
     * One request: form or query parameters, the JSON body if any, the raw body of a file upload,
     * the request headers and the caller's session.
     */
    public static class Call {
        public final Map<String, String> params;
        public final JsonElement json;
        public final Session session;
        public final byte[] body;
        public final Headers headers;

        Call(Map<String, String> params, JsonElement json, Session session, byte[] body, Headers headers) {
            this.params = params;
            this.json = json;
            this.session = session;
            this.body = body;
            this.headers = headers;
        }

        /** A form parameter, or a top-level field of a JSON object body. */
        public String param(String name) {
            String value = params.get(name);
            if (value == null && json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                value = e != null && e.isJsonPrimitive() ? e.getAsString() : null;
            }
            return value;
        }

        public String require(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure("缺少参数" + name);
            }
            return value.trim();
        }

        public long requireLong(String name) {
            try {
                return Long.parseLong(require(name));
            } catch (NumberFormatException e) {
                throw new Failure("参数" + name + "格式不正确");
            }
        }
    }

    private static class Route {
        final boolean needsSession;
        final Handler handler;

        Route(boolean needsSession, Handler handler) {
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private static class Code {
        final String code;
        final long expires;

        Code(String code) {
            this.code = code;
            this.expires = System.currentTimeMillis() + CODE_MILLIS;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Store store;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Uploaded files by key, served at files/KEY. */
    final Map<String, byte[]> files = new HashMap<>();
    static final String FILES = "files/";

    /** Starts on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(Store.load(SEED), port);
        server.http.start();
        log.info("backend listening on http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    BackendServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        registerAccountRoutes();
        CompanyRoutes.register(this);
        SettingRoutes.register(this);
        HomeRoutes.register(this);
        ResourceRoutes.register(this);
        PosterRoutes.register(this);
        MaterialRoutes.register(this);
        CustomerRoutes.register(this);
        ChatRoutes.register(this);
        BoardRoutes.register(this);
        TaskRoutes.register(this);
        WalletRoutes.register(this);
        OrderRoutes.register(this);
        ActivityRoutes.register(this);
        GroupRoutes.register(this);
        NetDiskRoutes.register(this);
        NewsRoutes.register(this);
        DayReportRoutes.register(this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** The code last issued to this mobile and still unused, or null; no SMS can be sent. */
    public synchronized String lastCode(String mobile) {
        Code code = codes.get(mobile);
        return code == null ? null : code.code;
    }

    /** An uploaded file's bytes, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** An uploaded file's bytes, given by its address on this server, or null. */
    public byte[] fileAt(String address) {
        return file(key(address));
    }

    /** The key of a file given by its address on this server; a key is kept as it is. */
    String key(String address) {
        String prefix = base() + FILES;
        return address.startsWith(prefix) ? address.substring(prefix.length()) : address;
    }

    /** The address of a file given by its key; an address (http…) is kept as it is. */
    String address(String key) {
        return key.startsWith("http") ? key : base() + FILES + key;
    }

    /** Keeps generated bytes as folder/RANDOM.png and answers their address. */
    synchronized String keep(String folder, byte[] png) {
        String key = folder + "/" + UUID.randomUUID() + ".png";
        files.put(key, png);
        return address(key);
    }

    /** An uploaded file's bytes, else a picture of the seed data (backend/files/KEY), or null. */
    synchronized byte[] fileOrSeeded(String key) {
        if (files.containsKey(key) || key.isEmpty()) {
            return files.get(key);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/files/" + key)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds a route that anyone may call. */
    public void open(String url, Handler handler) {
        routes.put(routeKey(url), new Route(false, handler));
    }

    /** Adds a route that needs a logged-in session. */
    public void on(String url, Handler handler) {
        routes.put(routeKey(url), new Route(true, handler));
    }

    /** The card an account holds in a company, or null. */
    JsonObject card(long accountId, long companyId) {
        for (JsonObject card : store.where("cards", "accountId", accountId)) {
            if (card.get("companyId").getAsLong() == companyId) {
                return card;
            }
        }
        return null;
    }

    private void registerAccountRoutes() {
        open("app/login.do", call -> {
            JsonObject account = account(call.require("mobile"));
            if (!account.get("password").getAsString().equals(call.require("password"))) {
                throw new Failure("密码错误");
            }
            return login(account);
        });
        open("app/login.do?loginByCode", call -> {
            String mobile = call.require("mobile");
            JsonObject account = account(mobile);
            useCode(mobile, call.require("code"));
            return login(account);
        });
        open("app/send_verify_code.do", call -> {
            String mobile = call.require("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Failure("手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(mobile, new Code(code));
            log.info("verify code for " + mobile + ": " + code);
            return null;
        });
        open("app/logout.do", call -> {
            if (call.session != null) {
                sessions.remove(call.session.token);
            }
            return null;
        });
        // The IM signature of the session's own IM id.
        on("im/usersign.do", call -> {
            JsonObject card = card(call.session.accountId, call.session.companyId);
            if (card == null || !card.get("imId").getAsString().equals(call.require("userId"))) {
                throw new Failure("无权获取该用户签名");
            }
            return call.session.userSig;
        });
        open("app/protocol.do", call -> protocol("protocol"));
        open("app/protocol.do?privacy", call -> protocol("privacy"));
    }

    /** Checks the code last issued to this mobile and uses it up; a wrong or stale code fails. */
    void useCode(String mobile, String given) {
        Code code = codes.get(mobile);
        if (code == null || code.expires < System.currentTimeMillis()) {
            throw new Failure("验证码已失效,请重新获取");
        }
        if (!code.code.equals(given)) {
            throw new Failure("验证码错误");
        }
        codes.remove(mobile);
    }

    /** Ends every session of the account (its password or mobile changed). */
    void endSessions(long accountId) {
        sessions.values().removeIf(other -> other.accountId == accountId);
    }

    JsonObject account(String mobile) {
        JsonObject account = store.first("accounts", "mobile", mobile);
        if (account == null) {
            throw new Failure("该手机号未注册");
        }
        return account;
    }

    /** Opens a session in the account's last company and answers what LoginUser reads. */
    private JsonObject login(JsonObject account) {
        long accountId = account.get("id").getAsLong();
        JsonElement last = account.get("lastCompanyId");
        JsonObject card = last == null ? null : card(accountId, last.getAsLong());
        if (card == null) {
            card = store.first("cards", "accountId", accountId);
        }
        if (card == null) {
            throw new Failure("该账号未加入任何公司");
        }
        long companyId = card.get("companyId").getAsLong();
        // One device at a time: a new login ends the account's other sessions.
        endSessions(accountId);
        Session session = new Session(UUID.randomUUID().toString(), accountId, companyId);
        session.userSig = UUID.randomUUID().toString();
        sessions.put(session.token, session);
        account.addProperty("lastCompanyId", companyId);
        JsonObject login = new JsonObject();
        login.addProperty("accountId", accountId);
        login.addProperty("createOn", System.currentTimeMillis());
        store.add("logins", login);

        JsonObject detail = card.getAsJsonObject("cardDetail");
        JsonObject answer = new JsonObject();
        answer.addProperty("token", session.token);
        answer.addProperty("imId", card.get("imId").getAsString());
        answer.add("name", detail.get("name"));
        answer.addProperty("companyId", companyId);
        answer.add("companyName", store.get("companies", companyId).get("name"));
        answer.add("headImage", detail.get("logo"));
        answer.addProperty("userSig", session.userSig);
        return answer;
    }

    private JsonObject protocol(String kind) {
        JsonObject text = store.first("protocols", "kind", kind);
        if (text == null) {
            throw new Failure(404, "协议不存在");
        }
        return text;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = new LinkedHashMap<>();
            String action = parseQuery(query, params);
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            // A path written with a double slash ("//app/x.do") reads as an authority: it is the
            // path's first part.
            String authority = exchange.getRequestURI().getRawAuthority();
            String path = ((authority == null ? "" : authority) + exchange.getRequestURI().getPath()).replaceFirst("^/+", "");
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(FILES)) {
                sendFile(exchange, path.substring(FILES.length()));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement json = null;
            if (type != null && type.contains("json")) {
                json = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            } else if (type == null || !type.contains("octet-stream")) {
                parseQuery(body, params);
            }
            Route route = routes.get(action == null ? path : path + "?" + action);
            if (route == null) {
                log.info("no route for " + path + (action == null ? "" : "?" + action));
                throw new Failure(404, "接口不存在");
            }
            Session session = session(exchange.getRequestHeaders().getFirst("token"));
            if (route.needsSession && session == null) {
                throw new Failure(401, "登录已失效,请重新登录");
            }
            answer.addProperty("code", 200);
            answer.addProperty("success", true);
            answer.addProperty("error", "");
            answer.add("data", gson.toJsonTree(route.handler.handle(new Call(params, json, session, raw, exchange.getRequestHeaders()))));
        } catch (Failure f) {
            answer = failure(f.code, f.getMessage());
        } catch (RuntimeException e) {
            log.log(Level.WARNING, "backend call failed", e);
            answer = failure(500, "服务器错误");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A stored upload or a picture of the seed data, or 404. */
    private void sendFile(HttpExchange exchange, String key) throws IOException {
        byte[] bytes = fileOrSeeded(key);
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** The address of this server, e.g. "http://127.0.0.1:8080/". */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session != null && session.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    private static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", false);
        answer.addProperty("error", message);
        answer.add("data", null);
        return answer;
    }

    /** A route's key: its path, plus "?action" for a bare query word or an _eventName. */
    private static String routeKey(String url) {
        int q = url.indexOf('?');
        String action = q < 0 ? null : parseQuery(url.substring(q + 1), new HashMap<>());
        String path = q < 0 ? url : url.substring(0, q);
        return action == null ? path : path + "?" + action;
    }

    /** Puts name=value pairs into params and answers the action: _eventName or a bare word. */
    private static String parseQuery(String text, Map<String, String> params) {
        String action = null;
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String part : text.split("&")) {
            int eq = part.indexOf('=');
            String name = decode(eq < 0 ? part : part.substring(0, eq));
            if (eq < 0) {
                action = action == null && !name.isEmpty() ? name : action;
            } else if (name.equals("_eventName")) {
                action = decode(part.substring(eq + 1));
            } else {
                params.put(name, decode(part.substring(eq + 1)));
            }
        }
        return action;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: java com.dordaria.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }
}
