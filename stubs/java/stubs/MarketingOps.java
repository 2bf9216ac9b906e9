package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's coupon template, discount rule and official-account operations, on the seed's
 * "couponTemplates", "discount", "mpContent" and "mpFirstFollow". A save answers code 0 with a
 * message, since the app toasts it.
 */
class MarketingOps {

    static void register(StubServer server) {
        JsonObject db = server.db;
        server.register("getCouponTemplateList", (data, account) -> GoodsOps.list(db.get("couponTemplates")));
        server.register("createCouponTemplate", (data, account) -> {
            String name = text(data, "name");
            if (name.isEmpty()) {
                throw new StubServer.Reply(-1, "请输入优惠券名称");
            }
            if (number(data, "valueId") <= 0) {
                throw new StubServer.Reply(-1, "请输入面值");
            }
            JsonObject template = new JsonObject();
            if (number(data, "expiredDays") > 0) {
                template.addProperty("expiredDays", number(data, "expiredDays"));
            } else if (text(data, "expiredTime").matches("\\d{4}-\\d{2}-\\d{2}")) {
                template.addProperty("expiredTime", text(data, "expiredTime"));
            } else {
                throw new StubServer.Reply(-1, "请设置有效期");
            }
            JsonArray templates = db.getAsJsonArray("couponTemplates");
            template.addProperty("id", nextId(templates));
            template.addProperty("name", name);
            template.addProperty("description", text(data, "description"));
            template.addProperty("valueId", number(data, "valueId"));
            template.addProperty("coupon_type", number(data, "coupon_type"));
            templates.add(template);
            throw new StubServer.Reply(0, "创建成功");
        });
        server.register("getDiscount", (data, account) -> {
            JsonObject discount = db.getAsJsonObject("discount").deepCopy();
            // the screen fills its form from the first rule of each kind: with none, a blank one (id 0)
            for (String kind : new String[]{"listDiscountCharge", "listDiscountCash"}) {
                if (discount.getAsJsonArray(kind).size() == 0) {
                    JsonObject blank = new JsonObject();
                    for (String key : new String[]{"id", "up_to_amount", "return_amount", "return_coupon", "coupon_quantity"}) {
                        blank.addProperty(key, 0);
                    }
                    discount.getAsJsonArray(kind).add(blank);
                }
            }
            return discount;
        });
        server.register("setCouponLimit", (data, account) -> {
            if (!data.has("couponLimit") || data.get("couponLimit").getAsInt() < 0) {
                throw new StubServer.Reply(-1, "请设置优惠券上限");
            }
            db.getAsJsonObject("discount").addProperty("couponLimit", data.get("couponLimit").getAsInt());
            throw new StubServer.Reply(0, "保存成功");
        });
        server.register("updateDiscountCharge", (data, account) -> {
            checkTemplate(db, number(data, "return_coupon"));
            copyRule(data, rule(db, "listDiscountCharge", number(data, "id")));
            throw new StubServer.Reply(0, "保存成功");
        });
        server.register("addDiscountCash", (data, account) -> {
            checkTemplate(db, number(data, "return_coupon"));
            JsonArray rules = db.getAsJsonObject("discount").getAsJsonArray("listDiscountCash");
            JsonObject rule = new JsonObject();
            rule.addProperty("id", nextId(rules));
            copyRule(data, rule);
            rules.add(rule);
            throw new StubServer.Reply(0, "保存成功");
        });
        server.register("updateDiscountCash", (data, account) -> {
            checkTemplate(db, number(data, "return_coupon"));
            copyRule(data, rule(db, "listDiscountCash", number(data, "id")));
            throw new StubServer.Reply(0, "保存成功");
        });
        server.register("getMPContent", (data, account) -> db.get("mpContent").deepCopy());
        server.register("updateMPContent", (data, account) -> {
            db.getAsJsonObject("mpContent").addProperty("content", text(data, "content"));
            throw new StubServer.Reply(0, "保存成功");
        });
        server.register("getMPFirstFollow", (data, account) -> db.get("mpFirstFollow").deepCopy());
        server.register("setMPFirstFollow", (data, account) -> {
            checkTemplate(db, number(data, "coupon_template_id"));
            JsonObject follow = db.getAsJsonObject("mpFirstFollow");
            follow.addProperty("content", text(data, "content"));
            follow.addProperty("coupon_value", number(data, "coupon_value"));
            follow.addProperty("coupon_template_id", number(data, "coupon_template_id"));
            throw new StubServer.Reply(0, "保存成功");
        });
    }

    static String text(JsonObject data, String key) {
        return data.has(key) ? data.get(key).getAsString().trim() : "";
    }

    static int number(JsonObject data, String key) {
        return data.has(key) ? data.get(key).getAsInt() : 0;
    }

    static int nextId(JsonArray rows) {
        int id = 0;
        for (JsonElement row : rows) {
            id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    static void checkTemplate(JsonObject db, int id) throws StubServer.Reply {
        for (JsonElement template : db.getAsJsonArray("couponTemplates")) {
            if (template.getAsJsonObject().get("id").getAsInt() == id) {
                return;
            }
        }
        throw new StubServer.Reply(-1, "优惠券模板不存在");
    }

    static JsonObject rule(JsonObject db, String kind, int id) throws StubServer.Reply {
        for (JsonElement rule : db.getAsJsonObject("discount").getAsJsonArray(kind)) {
            if (rule.getAsJsonObject().get("id").getAsInt() == id) {
                return rule.getAsJsonObject();
            }
        }
        throw new StubServer.Reply(-1, "优惠规则不存在");
    }

    /** Copies the amounts the request carries (the cash rule has no return_amount). */
    static void copyRule(JsonObject data, JsonObject rule) {
        for (String key : new String[]{"up_to_amount", "return_amount", "return_coupon", "coupon_quantity"}) {
            if (data.has(key)) {
                rule.addProperty(key, data.get(key).getAsInt());
            }
        }
    }
}
