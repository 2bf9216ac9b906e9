package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * The stand-in's order and sales operations, on the seed's "orders" (OrderForm shape: order_id,
 * date_created "yyyy-MM-dd HH:mm:ss", staff_name, pay_type, receipt_amount, status, items) and
 * "staff". A sale is an order with status 1 or more (paid).
 */
class SalesOps {

    static void register(StubServer server) {
        server.register("searchOrder", (data, account) -> searchOrder(server.db, data));
        server.register("searchSales", (data, account) -> searchSales(server.db, data));
        server.register("getSaleLastDays", (data, account) -> saleLastDays(server.db, data));
        server.register("getStaffList", (data, account) -> staffList(server.db));
        server.register("getStaffReport", (data, account) -> staffReport(server.db, data));
    }

    /** Filters (status -100 and payType 0 mean all, amount bounds 0 mean none), newest first, one page. */
    static JsonObject searchOrder(JsonObject db, JsonObject data) {
        int status = num(data, "status", -100);
        int payType = num(data, "payType", 0);
        int low = num(data, "amountGTE", 0);
        int high = num(data, "amountLTE", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(db, data, payType)) {
            double amount = o.get("receipt_amount").getAsDouble();
            if ((status == -100 || o.get("status").getAsInt() == status)
                    && (low <= 0 || amount >= low) && (high <= 0 || amount <= high)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("date_created").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : page(rows, data)) {
            JsonObject row = new JsonObject();
            row.add("Status", o.get("status"));
            row.add("OrderId", o.get("order_id"));
            row.add("DateCreated", o.get("date_created"));
            row.add("TotalAmount", o.get("total_amount"));
            row.add("ReceiptAmount", o.get("receipt_amount"));
            row.add("PayType", o.get("pay_type"));
            row.add("StaffName", o.get("staff_name"));
            list.add(row);
        }
        return listReply("list", list);
    }

    /** Paid orders under the filter, by time (orderBy 2) or amount (3), descending (order 0) or ascending (1), one page. */
    static JsonObject searchSales(JsonObject db, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(db, data, num(data, "payType", 0))) {
            if (o.get("status").getAsInt() >= 1) {
                rows.add(o);
            }
        }
        Comparator<JsonObject> by = num(data, "orderBy", 2) == 3
                ? Comparator.comparingDouble(o -> o.get("receipt_amount").getAsDouble())
                : Comparator.comparing(o -> o.get("date_created").getAsString());
        rows.sort(num(data, "order", 0) == 1 ? by : by.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : page(rows, data)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"order_id", "date_created", "staff_name", "receipt_amount"}) {
                row.add(key, o.get(key));
            }
            list.add(row);
        }
        return listReply("list", list);
    }

    /** Count and total of paid orders for each of the last "days" days that had sales. */
    static JsonObject saleLastDays(JsonObject db, JsonObject data) {
        TreeMap<String, double[]> byDay = new TreeMap<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() >= 1) {
                double[] sum = byDay.computeIfAbsent(o.get("date_created").getAsString().substring(0, 10), d -> new double[2]);
                sum[0]++;
                sum[1] += o.get("receipt_amount").getAsDouble();
            }
        }
        JsonArray list = new JsonArray();
        int days = num(data, "days", 7);
        for (String day : byDay.descendingKeySet()) {
            if (list.size() == days) {
                break;
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", day.replace('-', '/'));
            row.addProperty("count", (int) byDay.get(day)[0]);
            row.addProperty("total", round2(byDay.get(day)[1]));
            list.add(row);
        }
        return listReply("list", list);
    }

    static JsonObject staffList(JsonObject db) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("staff")) {
            JsonObject row = new JsonObject();
            row.add("account_name", e.getAsJsonObject().get("account_name"));
            list.add(row);
        }
        return listReply("listStaff", list);
    }

    /** One row per staff member: the paid orders in [beginTime, endTime] summed (cash = pay type 4). */
    static JsonObject staffReport(JsonObject db, JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonElement s : db.getAsJsonArray("staff")) {
            String name = s.getAsJsonObject().get("account_name").getAsString();
            int count = 0;
            double amount = 0;
            double cash = 0;
            for (JsonObject o : filter(db, data, 0)) {
                if (o.get("status").getAsInt() >= 1 && name.equals(o.get("staff_name").getAsString())) {
                    count++;
                    amount += o.get("receipt_amount").getAsDouble();
                    if (o.get("pay_type").getAsInt() == 4) {
                        cash += o.get("receipt_amount").getAsDouble();
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("staff_id", s.getAsJsonObject().get("staff_id"));
            row.addProperty("staff_name", name);
            row.addProperty("consume_count", count);
            row.addProperty("consume_amount", round2(amount));
            row.addProperty("consume_cash", round2(cash));
            list.add(row);
        }
        return listReply("listStaffReport", list);
    }

    /** Orders of the named staff (if any), pay type (0 all) and date range (inclusive, "yyyy-MM-dd"). */
    static List<JsonObject> filter(JsonObject db, JsonObject data, int payType) {
        String staff = str(data, "staffName");
        String begin = str(data, "beginTime");
        String end = str(data, "endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String day = o.get("date_created").getAsString().substring(0, 10);
            if ((staff == null || staff.equals(o.get("staff_name").getAsString()))
                    && (payType == 0 || o.get("pay_type").getAsInt() == payType)
                    && (begin == null || day.compareTo(begin) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                rows.add(o);
            }
        }
        return rows;
    }

    static List<JsonObject> page(List<JsonObject> rows, JsonObject data) {
        int size = num(data, "pageSize", 20);
        int from = Math.min(rows.size(), num(data, "pageIndex", 0) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JsonObject listReply(String key, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add(key, list);
        return reply;
    }

    static int num(JsonObject data, String key, int absent) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsInt() : absent;
    }

    static String str(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() && !data.get(key).getAsString().isEmpty()
                ? data.get(key).getAsString() : null;
    }

    static double round2(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
