package stubs;

import com.google.gson.JsonObject;

/** The stand-in's goods and tag operations, on the seed's "items" and "tags". */
class GoodsOps {

    static void register(StubServer server) {
        server.register("getItemList", (data, account) -> list(server.db.get("items")));
        server.register("getTagList", (data, account) -> list(server.db.get("tags")));
    }

    static JsonObject list(com.google.gson.JsonElement rows) {
        JsonObject reply = new JsonObject();
        reply.add("list", rows.deepCopy());
        return reply;
    }
}
