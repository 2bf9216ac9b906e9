package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The stand-in's selling operations: order numbers, orders ("orders", lines from the seed's
 * "items"), cash payments and pay-code payments, kept with the income figures in "incomeRecords".
 * A pay-code payment goes through a payment provider that is not rebuilt: it stays waiting
 * (-10011) until a test calls {@link IncomeOps#markPaid} with its trade number ("WX" and the order's id).
 */
public class OrderOps {

    static void register(StubServer server) {
        server.register("getOrderNum", (data, account) -> {
            int next = server.db.has("nextOrderNo") ? server.db.get("nextOrderNo").getAsInt() : 1;
            server.db.addProperty("nextOrderNo", next + 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("p1", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", next));
            return reply;
        });
        server.register("saveOrder", (data, account) -> saveOrder(server, data, account));
        server.register("getOrderForm", (data, account) -> order(server, data).deepCopy());
        server.register("payCash", (data, account) -> {
            JsonObject order = unpaid(server, data);
            order.addProperty("status", 1);
            order.addProperty("pay_type", 4);
            order.addProperty("receipt_amount", data.get("amount").getAsDouble());
            record(server, order, 4, data.get("amount").getAsDouble(), 1);
            return null;
        });
        server.register("payByCode", (data, account) -> {
            JsonObject order = unpaid(server, data);
            if (!data.has("auth_code") || data.get("auth_code").getAsString().isEmpty()) {
                throw new StubServer.Reply(-1, "付款码为空");
            }
            JsonObject payment = record(server, order, 5, data.get("total_fee").getAsDouble(), 2);
            payment.addProperty("trade_no", "WX" + order.get("order_id").getAsString());
            payment.addProperty("auth_code", data.get("auth_code").getAsString());
            throw new StubServer.Reply(-10011, "用户支付中，请稍候");
        });
        server.register("queryPayResult", (data, account) -> {
            JsonObject order = order(server, data);
            JsonObject payment = payment(server, order.get("order_id").getAsString());
            if (payment == null) {
                throw new StubServer.Reply(-1, "没有付款记录");
            }
            if (payment.get("status").getAsInt() != 1) {
                throw new StubServer.Reply(-10011, "用户支付中，请稍候");
            }
            settle(server, payment);
            return null;
        });
    }

    /** A paid payment, once the app asks after it: its order (if the stand-in has it) is paid too. */
    static void settle(StubServer server, JsonObject payment) {
        JsonObject order = find(rows(server, "orders"), "order_id", payment.get("order_id").getAsString());
        if (order != null) {
            order.addProperty("status", 1);
            order.addProperty("pay_type", payment.get("pay_type").getAsInt());
            order.addProperty("receipt_amount", payment.get("amount").getAsLong() / 100.0);
        }
    }

    /** Creates the order, or replaces the lines of an unpaid one; lines come from the goods. */
    static Object saveOrder(StubServer server, JsonObject data, String account) throws StubServer.Reply {
        String orderId = data.has("order_id") ? data.get("order_id").getAsString() : "";
        JsonArray requested = data.has("items") ? data.getAsJsonArray("items") : new JsonArray();
        if (orderId.isEmpty() || requested.size() == 0) {
            throw new StubServer.Reply(-1, "订单没有商品");
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement element : requested) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = find(server.db.getAsJsonArray("items"), "id", line.get("item_id").getAsString());
            int count = line.get("count").getAsInt();
            if (item == null || count <= 0) {
                throw new StubServer.Reply(-1, "商品不存在");
            }
            JsonObject copy = new JsonObject();
            copy.addProperty("item_id", item.get("id").getAsInt());
            for (String key : new String[] {"name", "image", "unit", "description"}) {
                copy.add(key, item.get(key));
            }
            copy.addProperty("price", item.get("price").getAsDouble());
            copy.addProperty("count", count);
            copy.addProperty("status", 0);
            lines.add(copy);
            total += count * item.get("price").getAsDouble();
        }
        JsonObject order = find(rows(server, "orders"), "order_id", orderId);
        if (order == null) {
            order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("date_created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("status", 0);
            order.addProperty("pay_type", 0);
            order.addProperty("staff_name", staffName(server.db, account));
            order.addProperty("mark", "");
            rows(server, "orders").add(order);
        } else if (order.get("status").getAsInt() != 0) {
            throw new StubServer.Reply(-10003, "订单已支付");
        }
        order.add("items", lines);
        order.addProperty("total_amount", Math.round(total * 100) / 100.0);
        order.addProperty("receipt_amount", Math.round(total * 100) / 100.0);
        return null;
    }

    /**
     * The staff row a sale is booked under: a staff login's own account_name, or the row that a shop
     * account works as ("staff"); an account with none keeps its name.
     */
    static String staffName(JsonObject db, String account) {
        JsonObject user = db.getAsJsonObject("accounts").getAsJsonObject(account);
        if (user == null) {
            return account;
        }
        return (user.has("staff") ? user.get("staff") : user.get("name")).getAsString();
    }

    static JsonObject order(StubServer server, JsonObject data) throws StubServer.Reply {
        JsonObject order = data.has("order_id") ? find(rows(server, "orders"), "order_id", data.get("order_id").getAsString()) : null;
        if (order == null) {
            throw new StubServer.Reply(-1, "订单不存在");
        }
        return order;
    }

    static JsonObject unpaid(StubServer server, JsonObject data) throws StubServer.Reply {
        JsonObject order = order(server, data);
        if (order.get("status").getAsInt() != 0) {
            throw new StubServer.Reply(-10003, "订单已支付");
        }
        return order;
    }

    static JsonObject payment(StubServer server, String orderId) {
        JsonObject last = null;
        for (JsonElement payment : rows(server, "incomeRecords")) {
            if (payment.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                last = payment.getAsJsonObject();
            }
        }
        return last;
    }

    /** A payment of the order, kept with the income records (amount in cents; status 1 paid, 2 waiting). */
    static JsonObject record(StubServer server, JsonObject order, int payType, double amount, int status) {
        JsonObject payment = new JsonObject();
        payment.addProperty("order_id", order.get("order_id").getAsString());
        payment.addProperty("pay_type", payType);
        payment.addProperty("amount", Math.round(amount * 100));
        payment.addProperty("status", status);
        payment.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        payment.addProperty("staff_name", order.get("staff_name").getAsString());
        rows(server, "incomeRecords").add(payment);
        return payment;
    }

    /** The array under key in the stand-in's data, made on first use. */
    static JsonArray rows(StubServer server, String key) {
        if (!server.db.has(key)) {
            server.db.add(key, new JsonArray());
        }
        return server.db.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
