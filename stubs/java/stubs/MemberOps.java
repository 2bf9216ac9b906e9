package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's member groups, members and staff accounts, on the seed's "groups", "members" and
 * "staff". A group keeps its members' user ids in "members".
 */
class MemberOps {
    /** Staff accounts one shop may have. */
    static final int MAX_STAFF = 5;
    /** staff_type of an administrator: only the shop's own account is one. */
    static final int TYPE_ADMIN = 1;

    static void register(StubServer server) {
        JsonObject db = server.db;
        server.register("getGroupList", (data, account) -> groupList(db));
        server.register("createGroup", (data, account) -> createGroup(db, data));
        server.register("deleteGroup", (data, account) -> {
            db.getAsJsonArray("groups").remove(group(db, data.get("id").getAsInt()));
            return null;
        });
        server.register("getGroupMember", (data, account) -> groupMembers(db, group(db, data.get("group_id").getAsInt())));
        server.register("getUserAccountSummary", (data, account) -> userSummaries(db, data));
        server.register("addGroupUser", (data, account) -> changeMembers(db, data, true));
        server.register("deleteGroupUser", (data, account) -> changeMembers(db, data, false));
        server.register("createStaff", (data, account) -> createStaff(db, data, account));
    }

    static JsonObject groupList(JsonObject db) {
        JsonArray list = new JsonArray();
        for (JsonElement g : db.getAsJsonArray("groups")) {
            JsonObject row = g.getAsJsonObject().deepCopy();
            row.remove("members");
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("listGroup", list);
        return reply;
    }

    static JsonObject group(JsonObject db, int id) throws StubServer.Reply {
        for (JsonElement g : db.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        throw new StubServer.Reply(-1, "分组不存在");
    }

    static Object createGroup(JsonObject db, JsonObject data) throws StubServer.Reply {
        String name = string(data, "name");
        if (name.isEmpty()) {
            throw new StubServer.Reply(-1, "请输入组名");
        }
        for (JsonElement g : db.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("name").getAsString().equals(name)) {
                throw new StubServer.Reply(-1, "组名已存在");
            }
        }
        int id = db.get("nextId").getAsInt();
        db.addProperty("nextId", id + 1);
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("description", string(data, "description"));
        group.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        group.add("members", new JsonArray());
        db.getAsJsonArray("groups").add(group);
        return null;
    }

    static JsonObject groupMembers(JsonObject db, JsonObject group) {
        JsonArray list = new JsonArray();
        for (JsonElement m : db.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (group.getAsJsonArray("members").contains(member.get("user_id"))) {
                JsonObject row = new JsonObject();
                row.add("user_id", member.get("user_id"));
                row.add("mark", member.get("mark"));
                row.add("nickname", member.get("nickname"));
                list.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("listMember", list);
        return reply;
    }

    /** Members kept by the filter's enabled bounds (strict), then one page of them. */
    static JsonObject userSummaries(JsonObject db, JsonObject data) throws StubServer.Reply {
        JsonArray kept = new JsonArray();
        for (JsonElement m : db.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (within(data, member, "accumulate_charge") && within(data, member, "accumulate_consume")
                    && within(data, member, "balance")
                    && (!flag(data, "cardNo_enable") || member.get("cardNo").getAsInt() == data.get("cardNo").getAsInt())
                    && (!flag(data, "days_ago_enable") || daysSince(member.get("last_time").getAsString()) >= data.get("days_ago").getAsInt())) {
                kept.add(member.deepCopy());
            }
        }
        int size = data.has("pageSize") ? data.get("pageSize").getAsInt() : 200;
        int from = (data.has("pageIndex") ? data.get("pageIndex").getAsInt() : 0) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < kept.size() && i < from + size; i++) {
            page.add(kept.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("listUserAccountSummary", page);
        return reply;
    }

    static boolean within(JsonObject data, JsonObject member, String field) {
        double value = member.get(field).getAsDouble();
        return (!flag(data, field + "_gt_enable") || value > data.get(field + "_gt").getAsDouble())
                && (!flag(data, field + "_lt_enable") || value < data.get(field + "_lt").getAsDouble());
    }

    static long daysSince(String time) throws StubServer.Reply {
        try {
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (ParseException e) {
            throw new StubServer.Reply(-1, "时间格式错误：" + time);
        }
    }

    static Object changeMembers(JsonObject db, JsonObject data, boolean add) throws StubServer.Reply {
        JsonArray members = group(db, data.get("group_id").getAsInt()).getAsJsonArray("members");
        JsonArray ids = data.has("listUserId") ? data.getAsJsonArray("listUserId") : new JsonArray();
        if (ids.size() == 0) {
            throw new StubServer.Reply(-1, "请选择会员");
        }
        for (JsonElement id : ids) {
            if (!userExists(db, id)) {
                throw new StubServer.Reply(-1, "会员不存在：" + id.getAsString());
            }
        }
        for (JsonElement id : ids) {
            if (add && !members.contains(id)) {
                members.add(id);
            } else if (!add) {
                members.remove(id);
            }
        }
        return null;
    }

    static boolean userExists(JsonObject db, JsonElement id) {
        for (JsonElement m : db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Refusals as the app names them: -14 not an admin, -15 cannot be admin, -16 too many, -17 exists. */
    static Object createStaff(JsonObject db, JsonObject data, String account) throws StubServer.Reply {
        String name = string(data, "account_name");
        if (name.isEmpty()) {
            throw new StubServer.Reply(-1, "请输入员工账号");
        }
        JsonArray staff = db.getAsJsonArray("staff");
        int count = 0;
        for (JsonElement s : staff) {
            JsonObject one = s.getAsJsonObject();
            if (string(one, "account_name").equals(account)) {
                throw new StubServer.Reply(-14, "只有管理员可以创建员工");
            }
            if (string(one, "shop").equals(account)) {
                count++;
            }
        }
        if (data.get("staff_type").getAsInt() == TYPE_ADMIN) {
            throw new StubServer.Reply(-15, "员工不能设为管理员");
        }
        if (count >= MAX_STAFF) {
            throw new StubServer.Reply(-16, "员工数量已达上限");
        }
        for (JsonElement s : staff) {
            if (string(s.getAsJsonObject(), "account_name").equals(name)) {
                throw new StubServer.Reply(-17, "该员工账号已存在");
            }
        }
        if (db.getAsJsonObject("accounts").has(name)) {
            throw new StubServer.Reply(-17, "该员工账号已存在");
        }
        int id = db.get("nextId").getAsInt();
        db.addProperty("nextId", id + 1);
        JsonObject one = new JsonObject();
        one.addProperty("staff_id", id);
        one.addProperty("account_name", name);
        one.addProperty("staff_name", string(data, "staff_name").isEmpty() ? name : string(data, "staff_name"));
        one.addProperty("password", string(data, "password"));
        one.addProperty("staff_type", data.get("staff_type").getAsInt());
        one.addProperty("shop", account);
        staff.add(one);
        return null;
    }

    static String string(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString().trim() : "";
    }

    static boolean flag(JsonObject data, String key) {
        return data.has(key) && data.get(key).getAsBoolean();
    }
}
