/*
 * Drives the order list, sales ranking, sales search and staff report screens under Robolectric,
 * against a stub server started before each test and stopped after it. Each test builds a screen
 * and waits on its list sizes or loading flags, because replies arrive off the main thread. It
 * then clicks, scrolls, or feeds a filter screen's result back with receiveResult, and compares
 * what the screen holds with the stub's data. Private framework listeners are reached by
 * reflection, so scrolling and pull-to-refresh run through the screen's own code.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrenex.mp.bean.SearchOrderResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.core.Md5Util;
import app.core.ProgressDialogHelper;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrdersAndSalesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped in tearDown; several tests read its db directly
        // to work out the rows they expect.
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getDeclaredField searches only the given class, so owner must be the class that declares the
     * field (AbsListView for the scroll listener, not ListView), or NoSuchFieldException is
     * thrown.
     */
    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** Scrolls the list to rest on its last row, as a finger would, through its own listener. */
    private static void scrollToEnd(ListView list) throws Exception {
        // Calls the listener the screen installed, because no real scrolling happens in the test.
        // With 20 rows it reports first visible row 15, five visible and 20 in total, so the last
        // shown row is 19, the final one. The idle state then lets a listener that acts when
        // scrolling stops see the list resting at its end. Fewer than five rows would give a
        // negative first row.
        AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) field(list, AbsListView.class, "mOnScrollListener");
        int count = list.getAdapter().getCount();
        l.onScroll(list, count - 5, 5, count);
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void pick(int item) {
        // Clicks an entry of the most recent AlertDialog, so the click just before must have
        // opened a list dialog; the index is the row position, not the value the screen stores for
        // it.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
    }

    /** Picks a date on the picker that the label opens. */
    private static void pickDate(TextView label, int year, int month, int day) {
        // updateDate takes a zero-based month, so month 11 appears as 12 in the label; the
        // positive button hands the date to the screen's listener.
        label.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Turning orders into ids lets whole lists be compared, in order, with one assertEquals.
     */
    private List<String> orderIds(List<SearchOrderResponse.SearchOrderData.Order> orders) {
        List<String> ids = new ArrayList<>();
        for (SearchOrderResponse.SearchOrderData.Order o : orders) ids.add(o.getOrderId());
        return ids;
    }

    @Test
    public void orderListPagesRefreshesAndStopsAtTheEnd() throws Exception {
        // The first page holds 20 orders, newest first, so the first id is the latest order and
        // the last row after paging is the earliest.
        OrderAnalysisActivity a = Robolectric.buildActivity(OrderAnalysisActivity.class).setup().get();
        StandIn.waitFor(() -> a.orders.size() == 20);
        assertEquals(20, a.listView.getAdapter().getCount());
        assertEquals("20261208003", a.orders.get(0).getOrderId());

        // The second page adds the remaining 10 orders, 30 in all.
        scrollToEnd(a.listView);
        StandIn.waitFor(() -> a.orders.size() == 30);
        assertEquals(30, a.orders.size());
        assertEquals("20261201001", a.orders.get(29).getOrderId());

        // past the last page: the rows stay and the end is told
        scrollToEnd(a.listView);
        // No list size changes past the last page, so the wait is on the toast text instead.
        StandIn.waitFor(() -> "该筛选条件下暂无更多结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该筛选条件下暂无更多结果", ShadowToast.getTextOfLatestToast());
        assertEquals(30, a.orders.size());

        // pull to refresh starts again from the first page
        ((SwipeRefreshLayout.OnRefreshListener) field(a.refreshLayout, SwipeRefreshLayout.class, "mListener")).onRefresh();
        // Waiting also for loading to clear makes sure the refresh request has finished before
        // pageIndex is read; a value of 1 shows paging restarted.
        StandIn.waitFor(() -> a.orders.size() == 20 && !a.loading);
        assertEquals(20, a.orders.size());
        assertEquals(1, a.pageIndex);
    }

    @Test
    public void anOrderRowOpensTheOrderOnTheSubmitScreen() throws Exception {
        OrderAnalysisActivity a = Robolectric.buildActivity(OrderAnalysisActivity.class).setup().get();
        StandIn.waitFor(() -> a.orders.size() == 20);
        // Robolectric records the started intent without launching it, so the test builds
        // SubmitOrderActivity from that intent itself.
        a.listView.performItemClick(null, 0, 0);

        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("20261208003", opened.getStringExtra("orderid"));
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, opened).setup().get();
        // The submit screen loads the order's lines by the "orderid" extra; the stub's order has
        // two.
        StandIn.waitFor(() -> !order.orderBeans.isEmpty());
        assertEquals(2, order.orderBeans.size());
        assertEquals("宫保鸡丁", order.orderBeans.get(0).getGoodbean().getName());
    }

    @Test
    public void networkErrorClosesTheLoadingDialog() throws Exception {
        OrderAnalysisActivity a = Robolectric.buildActivity(OrderAnalysisActivity.class).setup().get();
        StandIn.waitFor(() -> a.orders.size() == 20);
        // nothing listens on port 1: the request fails as with no network
        util.SessionConfig.apiUrl = "http://127.0.0.1:1/api.ashx";
        // Refreshing is switched on first, so the checks below prove the failure path switched it
        // off and also closed the ProgressDialogHelper dialog.
        a.refreshLayout.setRefreshing(true);
        a.requestOrders(0, 20, 0, 0, 0, -100, null, null, null);
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(((android.app.ProgressDialog) field(ProgressDialogHelper.getInstance(a), ProgressDialogHelper.class, "dialog")).isShowing());
        assertFalse(a.refreshLayout.isRefreshing());
    }

    @Test
    public void statusPayWayAndPriceFilterNarrowsTheOrders() throws Exception {
        OrderAnalysisActivity a = Robolectric.buildActivity(OrderAnalysisActivity.class).setup().get();
        StandIn.waitFor(() -> a.orders.size() == 20);
        // The filter button starts SortOrderActivity; it is built from the captured intent, and
        // the test waits until its three staff choices have loaded before using its pickers.
        a.findViewById(R.id.btn_order_filter).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        SortOrderActivity s = Robolectric.buildActivity(SortOrderActivity.class, started).setup().get();
        StandIn.waitFor(() -> s.staffItems.length == 3);
        s.tvStatus.performClick();
        // Entry 0 of the status picker gives status 1 and entry 3 of the pay way picker gives pay
        // type 5, as the asserts below show; the typed upper price bounds receipt_amount at 30.
        pick(0);
        s.tvPayWay.performClick();
        pick(3);
        ((EditText) s.findViewById(R.id.et_high_price)).setText("30");
        s.findViewById(R.id.btn_sort_order_confirm).performClick();
        assertEquals(1, s.status);
        assertEquals(5, s.payType);
        // Hands the filter screen's result back as if it had finished, which starts the filtered
        // query.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(s).getResultIntent());

        List<String> expected = new ArrayList<>();
        // Expected ids come from the stub's db under the same three conditions; add(0) reverses
        // the stored order to match the list's newest-first display, and three orders match.
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() == 1 && o.get("pay_type").getAsInt() == 5 && o.get("receipt_amount").getAsDouble() <= 30) {
                expected.add(0, o.get("order_id").getAsString());
            }
        }
        StandIn.waitFor(() -> !a.filterApplied);
        assertEquals(3, expected.size());
        assertEquals(expected, orderIds(a.orders));
    }

    @Test
    public void rankingByCountAndByTotalOrderTheDaysDifferently() throws Exception {
        SalesListActivity a = Robolectric.buildActivity(SalesListActivity.class).setup().get();
        // The first ranking is by order count: seven days, the top one with count 7.
        StandIn.waitFor(() -> a.displaySales.size() > 0);
        assertEquals(7, a.displaySales.size());
        assertEquals("2026/12/03", a.displaySales.get(0).getDate());
        assertEquals(7, a.displaySales.get(0).getCount());

        // The volume radio sorts the same seven days by total, so the top day changes, with 338.5.
        // The loop only requires totals never to rise from one row to the next, so ties pass.
        a.volumeRadio.performClick();
        assertEquals("2026/12/02", a.displaySales.get(0).getDate());
        assertEquals(338.5, a.displaySales.get(0).getTotal(), 0.001);
        assertEquals(7, a.salesListView.getAdapter().getCount());
        for (int i = 1; i < 7; i++) {
            assertFalse(a.displaySales.get(i).getTotal() > a.displaySales.get(i - 1).getTotal());
        }
    }

    @Test
    public void salesSearchByStaffPagesByAmount() throws Exception {
        SalesSearchActivity a = Robolectric.buildActivity(SalesSearchActivity.class).setup().get();
        StandIn.waitFor(() -> a.salesItems.size() == 20);
        a.findViewById(R.id.btn_sales_filter).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        SortSalesActivity s = Robolectric.buildActivity(SortSalesActivity.class, started).setup().get();
        StandIn.waitFor(() -> s.staffItems.length == 3);
        s.tvStaff.performClick();
        // The second staff choice and the second order-by entry give sortBy 3, an ordering by
        // receipt amount from high to low, as the loop below checks.
        pick(1);
        s.tvOrderBy.performClick();
        pick(1);
        s.findViewById(R.id.btn_sort_sales_confirm).performClick();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        StandIn.waitFor(() -> !a.filterChanged);
        assertEquals(20, a.salesItems.size());
        assertEquals(3, a.sortBy);

        // Paging the filtered search appends the last two matches, 22 rows in all, every one from
        // the same staff.
        scrollToEnd((ListView) a.findViewById(R.id.lv_sales_search));
        StandIn.waitFor(() -> a.salesItems.size() == 22);
        assertEquals(22, a.salesItems.size());
        for (int i = 0; i < 22; i++) {
            assertEquals("小王", a.salesItems.get(i).getStaff_name());
            assertFalse(i > 0 && a.salesItems.get(i).getReceipt_amount() > a.salesItems.get(i - 1).getReceipt_amount());
        }

        // a search answered with no list empties the rows
        server.register("searchSales", (data, account) -> new JsonObject());
        // Replaying the same result reruns the search against a handler that answers an empty
        // JsonObject, so the screen must handle a reply with no list by clearing its rows.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        StandIn.waitFor(() -> !a.filterChanged);
        assertEquals(0, a.salesItems.size());
    }

    @Test
    public void staffReportSumsEachStaffOverTheRange() throws Exception {
        StaffReportActivity a = Robolectric.buildActivity(StaffReportActivity.class).setup().get();
        // The report first loads three staff rows for its default range.
        StandIn.waitFor(() -> a.data.size() == 3);
        // Zero-based month 11 shows as 12 in the labels; the wait is on the end label because it
        // is set last.
        pickDate(a.tvStartDateTime, 2026, 11, 3);
        pickDate(a.tvEndDateTime, 2026, 11, 6);
        StandIn.waitFor(() -> a.tvEndDateTime.getText().toString().equals("2026-12-06"));
        assertEquals("2026-12-03", a.tvStartDateTime.getText().toString());
        // Clearing data first lets the next wait tell the new query's rows from the default ones.
        a.data.clear();
        a.findViewById(R.id.btn_staff_report_query).performClick();
        StandIn.waitFor(() -> a.data.size() == 3);

        HashMap<String, HashMap> rows = new HashMap<>();
        // Rows are keyed by staff name; counts come back as Integer and amounts as Double, which
        // the assertEquals overloads and casts below depend on. consume_cash is a separate sum (52
        // of the 80).
        for (HashMap row : a.data) rows.put((String) row.get("txt_name_staff"), row);
        assertEquals(13, rows.get("小王").get("consume_count"));
        assertEquals(250.0, (double) rows.get("小王").get("consume_amount"), 0.001);
        assertEquals(1, rows.get("店长").get("consume_count"));
        assertEquals(94.0, (double) rows.get("店长").get("consume_amount"), 0.001);
        assertEquals(80.0, (double) rows.get("小李").get("consume_amount"), 0.001);
        assertEquals(52.0, (double) rows.get("小李").get("consume_cash"), 0.001);
    }

    @Test
    public void aSaleMadeInTheAppCountsTodayForTheStaffWhoMadeIt() throws Exception {
        // newOrder saves T1 with two items at 28, and payCash confirms a cash payment; waiting for
        // status 1 on the last stored order makes sure the server recorded the payment before the
        // report loads.
        SellingTest.payCash(SellingTest.newOrder(server));
        JsonArray orders = server.db.getAsJsonArray("orders");
        StandIn.waitFor(() -> orders.get(orders.size() - 1).getAsJsonObject().get("status").getAsInt() == 1);

        StaffReportActivity a = Robolectric.buildActivity(StaffReportActivity.class).setup().get();
        StandIn.waitFor(() -> a.data.size() == 3);
        // Setting the start to the end calendar's own day narrows the query to that one day.
        pickDate(a.tvStartDateTime, a.endCalendar.get(Calendar.YEAR), a.endCalendar.get(Calendar.MONTH), a.endCalendar.get(Calendar.DAY_OF_MONTH));
        StandIn.waitFor(() -> a.tvStartDateTime.getText().toString().equals(a.tvEndDateTime.getText().toString()));
        a.data.clear();
        a.findViewById(R.id.btn_staff_report_query).performClick();
        StandIn.waitFor(() -> a.data.size() == 3);
        // Only the seller's row counts the sale, with one order and 56 in cash (2 × 28); every
        // other row stays at zero.
        for (HashMap row : a.data) {
            boolean seller = "店长".equals(row.get("txt_name_staff"));
            assertEquals(seller ? 1 : 0, row.get("consume_count"));
            assertEquals(seller ? 56.0 : 0, (double) row.get("consume_cash"), 0.001);
        }
    }
}
