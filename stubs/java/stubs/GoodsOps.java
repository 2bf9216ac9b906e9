package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's goods and tag operations, on the seed's "items" and "tags". A saved item's reply
 * gives an upload address and key; the image posted there is served back at the item's "image".
 */
class GoodsOps {

    static void register(StubServer server) {
        Map<Integer, String> uploadKeys = new HashMap<>();
        Map<Integer, byte[]> images = new HashMap<>();
        boolean[] serving = {false};
        server.register("getItemList", (data, account) -> list(server.db.get("items")));
        server.register("getTagList", (data, account) -> list(server.db.get("tags")));
        server.register("addOrUpdateItem", (data, account) -> {
            if (!data.has("name") || data.get("name").getAsString().trim().isEmpty()) {
                throw new StubServer.Reply(-1, "商品名称不能为空");
            }
            int id = data.has("id") ? data.get("id").getAsInt() : 0;
            JsonObject item;
            if (id == 0) {
                id = server.db.get("nextId").getAsInt();
                server.db.addProperty("nextId", id + 1);
                item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("image", "");
                server.db.getAsJsonArray("items").add(item);
            } else {
                item = findItem(server, id);
            }
            for (String key : new String[] {"name", "price", "unit", "description"}) {
                item.add(key, data.has(key) ? data.get(key) : new JsonPrimitive(""));
            }
            item.add("tags", data.has("tags") ? data.get("tags") : new JsonArray());
            if (!serving[0]) {
                serving[0] = true;
                server.http().createContext("/goodsImage/", exchange -> serveImage(server, exchange, uploadKeys, images));
            }
            String key = UUID.randomUUID().toString();
            uploadKeys.put(id, key);
            JsonObject reply = new JsonObject();
            reply.addProperty("p1", id);
            reply.addProperty("p2", address(server) + "upload");
            reply.addProperty("p3", key);
            return reply;
        });
        server.register("deleteItem", (data, account) -> {
            JsonArray items = server.db.getAsJsonArray("items");
            items.remove(findItem(server, data.get("id").getAsInt()));
            return null;
        });
        server.register("updateItemOrder", (data, account) -> {
            JsonArray items = server.db.getAsJsonArray("items");
            JsonArray ordered = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonElement id : data.getAsJsonArray("ids")) {
                ordered.add(findItem(server, id.getAsInt()));
                seen.add(id.getAsInt());
            }
            if (seen.size() != items.size() || ordered.size() != items.size()) {
                throw new StubServer.Reply(-1, "商品列表已变化，请刷新");
            }
            server.db.add("items", ordered);
            return null;
        });
        server.register("editTag", (data, account) -> {
            String tag = data.get("tag").getAsString().trim();
            JsonArray tags = server.db.getAsJsonArray("tags");
            JsonObject row = findTag(server, tag);
            if (data.get("action").getAsInt() == 1) {
                if (tag.isEmpty() || row != null) {
                    throw new StubServer.Reply(-1, "标签为空或已存在");
                }
                row = new JsonObject();
                row.addProperty("tag", tag);
                tags.add(row);
            } else {
                if (row == null) {
                    throw new StubServer.Reply(-1, "标签不存在");
                }
                tags.remove(row);
                renameInItems(server, tag, null);
            }
            return null;
        });
        server.register("updateTagOrder", (data, account) -> {
            JsonArray ordered = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement tag : data.getAsJsonArray("tags")) {
                JsonObject row = findTag(server, tag.getAsString());
                if (row == null || !seen.add(tag.getAsString())) {
                    throw new StubServer.Reply(-1, "标签列表已变化，请刷新");
                }
                ordered.add(row);
            }
            if (ordered.size() != server.db.getAsJsonArray("tags").size()) {
                throw new StubServer.Reply(-1, "标签列表已变化，请刷新");
            }
            server.db.add("tags", ordered);
            return null;
        });
        server.register("renameTag", (data, account) -> {
            String tag = data.get("tag").getAsString();
            String newTag = data.get("newTag").getAsString().trim();
            JsonObject row = findTag(server, tag);
            if (row == null) {
                throw new StubServer.Reply(-2, "标签不存在");
            }
            if (newTag.isEmpty() || findTag(server, newTag) != null) {
                throw new StubServer.Reply(-1, "标签名已存在或为空");
            }
            row.addProperty("tag", newTag);
            renameInItems(server, tag, newTag);
            return null;
        });
    }

    static JsonObject list(com.google.gson.JsonElement rows) {
        JsonObject reply = new JsonObject();
        reply.add("list", rows.deepCopy());
        return reply;
    }

    static JsonObject findItem(StubServer server, int id) throws StubServer.Reply {
        for (JsonElement item : server.db.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Reply(-1, "商品不存在");
    }

    static JsonObject findTag(StubServer server, String tag) {
        for (JsonElement row : server.db.getAsJsonArray("tags")) {
            if (row.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Renames (or with null removes) a tag in every item's tag names. */
    static void renameInItems(StubServer server, String tag, String newTag) {
        for (JsonElement item : server.db.getAsJsonArray("items")) {
            JsonArray tags = item.getAsJsonObject().getAsJsonArray("tags");
            JsonArray renamed = new JsonArray();
            for (JsonElement name : tags == null ? new JsonArray() : tags) {
                if (!name.getAsString().equals(tag)) {
                    renamed.add(name);
                } else if (newTag != null) {
                    renamed.add(newTag);
                }
            }
            item.getAsJsonObject().add("tags", renamed);
        }
    }

    static String address(StubServer server) {
        return "http://127.0.0.1:" + server.http().getAddress().getPort() + "/goodsImage/";
    }

    /** POST .../upload?key=K&id=N stores the image for item N; GET .../N.jpg serves it back. */
    static void serveImage(StubServer server, HttpExchange exchange, Map<Integer, String> uploadKeys,
            Map<Integer, byte[]> images) throws IOException {
        byte[] body = StubServer.readAll(exchange.getRequestBody());
        URI uri = exchange.getRequestURI();
        synchronized (server) {
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> query = new HashMap<>();
                for (String pair : String.valueOf(uri.getQuery()).split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
                JsonObject reply = new JsonObject();
                int id = query.containsKey("id") ? Integer.parseInt(query.get("id")) : 0;
                if (body.length == 0 || uploadKeys.get(id) == null || !uploadKeys.get(id).equals(query.get("key"))) {
                    reply.addProperty("code", -1);
                    reply.addProperty("msg", "上传凭证无效");
                } else {
                    uploadKeys.remove(id);
                    images.put(id, body);
                    try {
                        findItem(server, id).addProperty("image", address(server) + id + ".jpg");
                    } catch (StubServer.Reply gone) {
                        images.remove(id);
                    }
                    reply.addProperty("code", 0);
                    reply.addProperty("msg", "上传成功");
                }
                StubServer.send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = uri.getPath().substring("/goodsImage/".length()).replace(".jpg", "");
            byte[] image = name.matches("\\d+") ? images.get(Integer.parseInt(name)) : null;
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                StubServer.send(exchange, "image/jpeg", image);
            }
        }
    }
}
