package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop's API server (the real one can't be had here): a small HTTP server on
 * 127.0.0.1 that keeps its data in memory, seeded from stubs/seed.json, and does the work of each
 * operation the app sends. Every request is a POST of {op, sessionId, data}; every reply is
 * {code, msg, data}. Start: see README.md. Port: first argument or -Dstub.port (default 8080).
 */
public class StubServer {

    /** One operation: takes the request's data, returns the reply's data or throws Reply. */
    public interface Operation {
        Object run(JsonObject data, String account) throws Reply;
    }

    /** A refusal: a non-zero code with its message. */
    public static class Reply extends Exception {
        final int code;

        public Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final JsonObject db;
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        operations.put("login", this::login);
        // each area registers its operations here
        GoodsOps.register(this);
        MarketingOps.register(this);
        MemberOps.register(this);
        SalesOps.register(this);
        IncomeOps.register(this);
        OrderOps.register(this);
        MainOps.register(this);
    }

    /** Adds an operation under the name the app sends. */
    public void register(String op, Operation operation) {
        operations.put(op, operation);
    }

    public synchronized Object login(JsonObject data, String unused) throws Reply {
        String account = data.get("account").getAsString();
        JsonObject user = user(account);
        if (user == null || !data.get("password").equals(user.get("password"))) {
            throw new Reply(-1, "账号或密码错误");
        }
        if (user.has("expired") && user.get("expired").getAsBoolean()) {
            throw new Reply(-4, "账号已过期");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionId", sessionId);
        return reply;
    }

    /** A shop account, or else a staff account made with 新增员工 (its account_name and md5 password). */
    JsonObject user(String account) {
        JsonObject user = db.getAsJsonObject("accounts").getAsJsonObject(account);
        return user != null ? user : OrderOps.find(db.getAsJsonArray("staff"), "account_name", account);
    }

    synchronized JsonObject handle(JsonObject request) {
        JsonObject reply = new JsonObject();
        String op = request.has("op") ? request.get("op").getAsString() : "";
        Operation operation = operations.get(op);
        String account = request.has("sessionId") ? sessions.get(request.get("sessionId").getAsString()) : null;
        try {
            if (operation == null) {
                throw new Reply(-1, "未知操作：" + op);
            }
            if (!op.equals("login") && account == null) {
                throw new Reply(-3, "会话无效");
            }
            JsonObject user = account == null ? null : db.getAsJsonObject("accounts").getAsJsonObject(account);
            if (user != null && user.has("expired") && user.get("expired").getAsBoolean()) {
                throw new Reply(-4, "账号已过期");
            }
            JsonElement data = request.get("data");
            Object result = operation.run(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(), account);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "操作成功");
            reply.add("data", gson.toJsonTree(result));
        } catch (Reply r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        }
        return reply;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.ashx", this::serveApi);
        UpdateOps.serve(server, this);
        server.start();
        return server.getAddress().getPort();
    }

    public HttpServer http() { return server; }

    public void stop() {
        server.stop(0);
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject reply = handle(JsonParser.parseString(body).getAsJsonObject());
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        new StubServer().start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/api.ashx");
    }
}
