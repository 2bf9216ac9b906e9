package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's income and payment operations, on the seed's "incomeRecords" (one paid or tried
 * payment of an order each: pay_type 1 member card, 4 cash, 5 WeChat, 6 Alipay; amount in cents;
 * status 1 paid, 2 waiting, 3 failed, 4 revoked; WeChat/Alipay ones carry trade_no and auth_code)
 * and "shopQrUrls" (each account's pay address). A seeded record's time is given as daysAgo and
 * clock and is set to a date on start. Figures count paid records only. A WeChat/Alipay payment
 * stays waiting until a test calls markPaid.
 */
public class IncomeOps {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) {
        for (JsonElement e : server.db.getAsJsonArray("incomeRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("daysAgo")) {
                LocalDateTime time = LocalDate.now().minusDays(r.remove("daysAgo").getAsInt())
                        .atTime(LocalTime.parse(r.remove("clock").getAsString()));
                r.addProperty("created", time.format(TIME));
            }
        }
        server.register("getGoodsIncome", (data, account) -> goodsIncome(server));
        server.register("getQrcodeIncome", (data, account) -> qrcodeIncome(server));
        server.register("getIncomeDetail", (data, account) -> incomeDetail(server));
        server.register("getDailySummary", (data, account) -> dailySummary(server));
        server.register("getMicroPayList", (data, account) -> microPayList(server, data));
        server.register("getMicroPayStats", (data, account) -> microPayStats(server));
        server.register("getPayOrder", (data, account) -> payOrder(server, data));
        server.register("queryPayStatus", (data, account) -> payStatus(server, data));
        server.register("getQrUrl", (data, account) -> qrUrl(server, account));
    }

    /** A test's own call: the WeChat/Alipay payment with this trade number is now paid. */
    public static void markPaid(StubServer server, String tradeNo) {
        synchronized (server) {
            find(server, tradeNo).addProperty("status", 1);
        }
    }

    static List<JsonObject> records(StubServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.db.getAsJsonArray("incomeRecords")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Paid takings in yuan of the given pay types whose time starts with prefix ("" for all). */
    static double sum(StubServer server, String prefix, int... payTypes) {
        long cents = 0;
        for (JsonObject r : records(server)) {
            if (r.get("status").getAsInt() == 1 && r.get("created").getAsString().startsWith(prefix)
                    && has(payTypes, r.get("pay_type").getAsInt())) {
                cents += r.get("amount").getAsLong();
            }
        }
        return cents / 100.0;
    }

    static boolean has(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String month() {
        return today().substring(0, 7);
    }

    static JsonObject trend(StubServer server, int... payTypes) {
        JsonObject trend = new JsonObject();
        for (int i = 6; i >= 0; i--) {
            String day = LocalDate.now().minusDays(i).toString();
            trend.addProperty(day, sum(server, day, payTypes));
        }
        return trend;
    }

    static JsonObject reply(JsonObject info, JsonObject trend) {
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("trend", trend);
        return reply;
    }

    static JsonObject goodsIncome(StubServer server) {
        JsonObject info = new JsonObject();
        for (int type : new int[]{1, 4, 5, 6}) {
            info.addProperty("daily_" + type, sum(server, today(), type));
            info.addProperty("montyly_" + type, sum(server, month(), type));
        }
        return reply(info, trend(server, 1, 4, 5, 6));
    }

    static JsonObject qrcodeIncome(StubServer server) {
        JsonObject info = new JsonObject();
        info.addProperty("daily_wxpay", sum(server, today(), 5));
        info.addProperty("daily_alipay", sum(server, today(), 6));
        info.addProperty("monthly_wxpay", sum(server, month(), 5));
        info.addProperty("monthly_alipay", sum(server, month(), 6));
        return reply(info, trend(server, 5, 6));
    }

    /** This day's, this week's (from Monday), this month's and this year's takings. */
    static JsonObject incomeDetail(StubServer server) {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        double week = 0;
        for (LocalDate day = monday; !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            week += sum(server, day.toString(), 1, 4, 5, 6);
        }
        JsonObject amounts = new JsonObject();
        amounts.addProperty("d", sum(server, today(), 1, 4, 5, 6));
        amounts.addProperty("w", Math.round(week * 100) / 100.0);
        amounts.addProperty("m", sum(server, month(), 1, 4, 5, 6));
        amounts.addProperty("y", sum(server, today().substring(0, 4), 1, 4, 5, 6));
        return amounts;
    }

    /**
     * Today's cash (4), member-card charges (1), scan-pay takings (5, 6), the subtotal of today's
     * paid orders and the takings of paid orders by any other way; all as strings.
     */
    static JsonObject dailySummary(StubServer server) {
        double orders = 0;
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() >= 1 && o.get("date_created").getAsString().startsWith(today())) {
                orders += o.get("receipt_amount").getAsDouble();
            }
        }
        long otherCents = 0;
        for (JsonObject r : records(server)) {
            if (r.get("status").getAsInt() == 1 && r.get("created").getAsString().startsWith(today())
                    && !has(new int[]{1, 4, 5, 6}, r.get("pay_type").getAsInt())) {
                otherCents += r.get("amount").getAsLong();
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("cash", String.valueOf(sum(server, today(), 4)));
        summary.addProperty("charge", String.valueOf(sum(server, today(), 1)));
        summary.addProperty("micro", String.valueOf(sum(server, today(), 5, 6)));
        summary.addProperty("order", String.valueOf(SalesOps.round2(orders)));
        summary.addProperty("order_cash", String.valueOf(otherCents / 100.0));
        summary.addProperty("date", today());
        return summary;
    }

    /** Scan-pay payments (those with a trade number), newest first; page counts from 0. */
    static JsonObject microPayList(StubServer server, JsonObject data) {
        List<JsonObject> micro = new ArrayList<>();
        for (JsonObject r : records(server)) {
            if (r.has("trade_no")) {
                micro.add(r);
            }
        }
        micro.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        int pageSize = data.has("pageSize") ? data.get("pageSize").getAsInt() : 10;
        int from = (data.has("page") ? data.get("page").getAsInt() : 0) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < micro.size() && i < from + pageSize; i++) {
            JsonObject r = micro.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"amount", "created", "staff_name", "status", "trade_no", "auth_code"}) {
                row.add(key, r.get(key));
            }
            row.addProperty("pay_type", microPayType(r));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** The scan-pay codes: 1 WeChat, 2 Alipay. */
    static int microPayType(JsonObject r) {
        return r.get("pay_type").getAsInt() == 5 ? 1 : 2;
    }

    static JsonObject microPayStats(StubServer server) {
        JsonObject stats = new JsonObject();
        stats.addProperty("d", sum(server, today(), 5, 6));
        stats.addProperty("m", sum(server, month(), 5, 6));
        stats.addProperty("a", sum(server, "", 5, 6));
        return stats;
    }

    static JsonObject find(StubServer server, String tradeNo) {
        for (JsonObject r : records(server)) {
            if (r.has("trade_no") && r.get("trade_no").getAsString().equals(tradeNo)) {
                return r;
            }
        }
        return null;
    }

    static JsonObject payOrder(StubServer server, JsonObject data) throws StubServer.Reply {
        JsonObject r = data.has("trade_no") ? find(server, data.get("trade_no").getAsString()) : null;
        if (r == null) {
            throw new StubServer.Reply(-1, "没有这笔交易");
        }
        JsonObject order = new JsonObject();
        for (String key : new String[]{"order_id", "auth_code", "trade_no", "amount", "status"}) {
            order.add(key, r.get(key));
        }
        order.add("date_added", r.get("created"));
        order.addProperty("pay_type", microPayType(r));
        return order;
    }

    /** Paid: code 0; waiting: -10011; failed: -10026; revoked: -10009. */
    static Object payStatus(StubServer server, JsonObject data) throws StubServer.Reply {
        JsonObject r = data.has("trade_no") ? find(server, data.get("trade_no").getAsString()) : null;
        if (r == null) {
            throw new StubServer.Reply(-1, "没有这笔交易");
        }
        switch (r.get("status").getAsInt()) {
            case 1:
                OrderOps.settle(server, r);
                return null;
            case 2:
                throw new StubServer.Reply(-10011, "用户支付中");
            case 4:
                throw new StubServer.Reply(-10009, "订单已撤销");
            default:
                throw new StubServer.Reply(-10026, "订单未支付");
        }
    }

    static JsonObject qrUrl(StubServer server, String account) {
        JsonObject urls = server.db.getAsJsonObject("shopQrUrls");
        JsonObject user = server.user(account);
        if (!urls.has(account) && user != null && user.has("shop")) {
            account = user.get("shop").getAsString(); // a staff account shows its shop's address
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("p1", urls.has(account) ? urls.get(account).getAsString() : "");
        return reply;
    }
}
