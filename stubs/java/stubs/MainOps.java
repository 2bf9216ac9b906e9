package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The stand-in's main-screen operations: the shop's messages and the password change. */
class MainOps {

    static void register(StubServer server) {
        server.register("getMessageList", (data, account) -> {
            List<JsonElement> rows = new ArrayList<>();
            server.db.getAsJsonArray("messages").forEach(rows::add);
            // newest first; create_time is "yyyy-MM-dd HH:mm:ss", so text order is time order
            rows.sort((a, b) -> time(b).compareTo(time(a)));
            JsonArray list = new JsonArray();
            rows.forEach(row -> list.add(row.deepCopy()));
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.register("modifyPassword", (data, account) -> {
            JsonObject user = server.user(account);
            if (!user.get("password").getAsString().equals(data.get("oldPassword").getAsString())) {
                throw new StubServer.Reply(-1, "原密码错误");
            }
            user.addProperty("password", data.get("newPassword").getAsString());
            return null;
        });
    }

    private static String time(JsonElement message) {
        return message.getAsJsonObject().get("create_time").getAsString();
    }
}
