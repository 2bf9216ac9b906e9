/*
 * Exercises ordering and payment. Goods and categories are picked in ShopOrderActivity,
 * SubmitOrderActivity saves the order, and a cash payment runs through PayCashActivity into
 * OrderFeedBackActivity. A pay-code payment opens a popup that polls the stub server every three
 * seconds until the payment shows. Each screen is built from the intent the previous one started,
 * and checks read the stub's "orders" and "incomeRecords" arrays. The main looper is paused, so
 * tests advance time with idleFor, and the pay-code tests use that to show cancelling or
 * destroying the screen ends polling. newOrder and payCash are shared with the other test classes.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.OrderBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.core.Md5Util;
import stubs.IncomeOps;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SellingTest {
    /**
     * The pay popup's text that payByCode and the polling test wait for; it is compared as a whole
     * string.
     */
    static final String WAITING = "\u8BF7\u4E0D\u8981\u5173\u95ED\u7A97\u53E3\uFF0C\u7B49\u5F85\u7528\u6237\u652F\u4ED8\u5B8C\u6210";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShopOrderActivity shopOrder() throws Exception {
        ShopOrderActivity activity = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        // Ready once the stub's four goods and three tags have loaded.
        StandIn.waitFor(() -> activity.orders.size() == 4 && activity.tags.size() == 3);
        return activity;
    }

    private static void tapProduct(ShopOrderActivity activity, int position, int buttonId) {
        ListView list = (ListView) activity.findViewById(R.id.productListView);
        // A fresh row from the adapter carries the listeners for the goods at that position, so
        // clicking its button changes that goods' count even though the row is not on screen.
        list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A new order T1 of two 宫保鸡丁 (28 each), saved by the submit screen. */
    static SubmitOrderActivity newOrder(StubServer server) throws Exception {
        // Two at a price of 28 gives the total of 56 that the other tests expect. The wait below
        // on the last stored order's id shows the submit screen saved T1 before this returns.
        ItemAddUpdateRequestData item = new ItemAddUpdateRequestData();
        item.setId(1);
        item.setName("宫保鸡丁");
        item.setPrice(28);
        ArrayList<OrderBean> cart = new ArrayList<>();
        cart.add(new OrderBean(item, 2));
        Intent intent = new Intent().putExtra("orderid", "T1").putExtra("orderlist", cart);
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        JsonArray orders = server.db.getAsJsonArray("orders");
        StandIn.waitFor(() -> "T1".equals(orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString()));
        return activity;
    }

    /** 现金收款, then 确认: the result screen's Intent. */
    static Intent payCash(SubmitOrderActivity submit) {
        // The returned intent is for the result screen and is not started, so callers build
        // OrderFeedBackActivity from it themselves.
        submit.findViewById(R.id.payCashButton).performClick();
        PayCashActivity cash = Robolectric.buildActivity(PayCashActivity.class, shadowOf(submit).getNextStartedActivity()).setup().get();
        cash.findViewById(R.id.payCashConfirmButton).performClick();
        return shadowOf(cash).getNextStartedActivity();
    }

    private JsonObject storedOrder() {
        JsonArray orders = server.db.getAsJsonArray("orders");
        // The last entry is the newest, the order the current test just saved.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void aCategoryFiltersTheGoodsAndAllShowsThemAgain() throws Exception {
        ShopOrderActivity activity = shopOrder();
        ListView tags = (ListView) activity.findViewById(R.id.tagListView);
        // Tag row 1 is a category holding a single goods item.
        View row = tags.getAdapter().getView(1, null, tags);
        tags.performItemClick(row, 1, 1);
        assertEquals(1, activity.visibleOrders.size());
        assertEquals("拍黄瓜", activity.visibleOrders.get(0).getGoodbean().getName());

        activity.tagAllLayout.performClick();
        assertEquals(4, activity.visibleOrders.size());
    }

    @Test
    public void plusAndMinusInTheListAndInTheCartKeepTheTotals() throws Exception {
        ShopOrderActivity activity = shopOrder();
        // Goods 0 is added twice and removed once, leaving one at 28, and goods 2 adds 6.5. That
        // makes 34.5 over two items.
        tapProduct(activity, 0, R.id.img_order_add);
        tapProduct(activity, 0, R.id.img_order_add);
        tapProduct(activity, 2, R.id.img_order_add);
        tapProduct(activity, 0, R.id.img_order_sub);
        assertEquals("￥34.5", text(activity, R.id.totalPriceText));
        assertEquals("2", text(activity, R.id.totalCountText));

        activity.findViewById(R.id.shopCartView).performClick();
        assertTrue(activity.popupWindow.isShowing());
        ListView cart = (ListView) activity.popupWindow.getContentView().findViewById(R.id.cartListView);
        // The cart lists only goods with a count above zero, in list order, so cart row 1 is goods
        // 2. Removing it takes the total back to 28.
        cart.getAdapter().getView(1, null, cart).findViewById(R.id.img_order_sub2).performClick();
        assertEquals("￥28", text(activity, R.id.totalPriceText));
        assertEquals(0, activity.orders.get(2).getNumber());
        // Removing the last cart line drops the count to 0 and closes the cart popup.
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.img_order_sub2).performClick();
        assertEquals("0", text(activity, R.id.totalCountText));
        assertFalse(activity.popupWindow.isShowing());
    }

    @Test
    public void submittingCreatesTheOrderAndEditModeReadsItBack() throws Exception {
        ShopOrderActivity shop = shopOrder();
        tapProduct(shop, 0, R.id.img_order_add);
        tapProduct(shop, 0, R.id.img_order_add);
        shop.findViewById(R.id.submitButton).performClick();
        // The shop screen finishes once the order is saved, and only then is its next intent read.
        StandIn.waitFor(() -> shop.isFinishing());
        Intent next = shadowOf(shop).getNextStartedActivity();
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, next).setup().get();
        // The order id is generated, so the wait matches it against the last stored order. Two at
        // 28 gives 56, which also fills actualAmountEdit.
        StandIn.waitFor(() -> next.getStringExtra("orderid").equals(storedOrder().get("order_id").getAsString()));
        assertEquals(next.getStringExtra("orderid"), storedOrder().get("order_id").getAsString());
        assertEquals(56.0, storedOrder().get("total_amount").getAsDouble(), 0);
        assertEquals("56.0", submit.actualAmountEdit.getText().toString());

        // as the order list opens it (OrderItemClickListener)
        Intent edit = new Intent().putExtra("edit", true).putExtra("payed", false).putExtra("orderid", next.getStringExtra("orderid"));
        // Opened with edit true and payed false, the screen reads the order's single line, count
        // 2, back from the server.
        SubmitOrderActivity opened = Robolectric.buildActivity(SubmitOrderActivity.class, edit).setup().get();
        StandIn.waitFor(() -> opened.orderBeans.size() == 1);
        assertEquals(2, opened.orderBeans.get(0).getNumber());
        assertEquals("56.0", opened.amountView.getText().toString());

        // adding goods: back through the shop order, the cart starting from the order's lines
        opened.findViewById(R.id.addGoodsButton).performClick();
        // The shop screen started by addGoodsButton begins with the order's lines in its cart,
        // hence 56 before any tap. Adding goods 1 at 12 brings the saved total to 68, and the next
        // submit screen opens in edit mode.
        ShopOrderActivity more = Robolectric.buildActivity(ShopOrderActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> more.orders.size() == 4);
        assertEquals("￥56", text(more, R.id.totalPriceText));
        tapProduct(more, 1, R.id.img_order_add);
        more.findViewById(R.id.submitButton).performClick();
        StandIn.waitFor(() -> more.isFinishing());
        assertEquals(68.0, storedOrder().get("total_amount").getAsDouble(), 0);
        assertTrue(shadowOf(more).getNextStartedActivity().getBooleanExtra("edit", false));
    }

    @Test
    public void cashMarksTheOrderPaidAndTheResultScreenListsItsLines() throws Exception {
        Intent result = payCash(newOrder(server));
        assertEquals("现金", result.getStringExtra("way"));
        // the result screen is up before the cash reply, as on a device
        OrderFeedBackActivity feedback = Robolectric.buildActivity(OrderFeedBackActivity.class, result).setup().get();
        // The server's status and the screen's item list arrive separately, so the wait needs
        // both. Cash is stored as pay_type 4 and adds an income record for T1.
        StandIn.waitFor(() -> storedOrder().get("status").getAsInt() == 1 && text(feedback, R.id.feedbackItemsText).contains("宫保鸡丁"));
        assertEquals(4, storedOrder().get("pay_type").getAsInt());
        JsonArray income = server.db.getAsJsonArray("incomeRecords");
        assertEquals("T1", income.get(income.size() - 1).getAsJsonObject().get("order_id").getAsString());
        assertTrue(text(feedback, R.id.feedbackItemsText).contains("x2"));
        // No dialog built on the feedback screen may still be showing. A dialog's context wraps
        // the activity, so its base context is what gets compared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == feedback);
        }

        // The back button leads to MainActivity.
        feedback.findViewById(R.id.feedbackBackButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPayCodeWaitsUntilPaidThenPollingShowsItPaid() throws Exception {
        SubmitOrderActivity submit = newOrder(server);
        payByCode(submit);
        // waitingForPay stays true after a poll whose reply still says unpaid, and the stored
        // order remains at status 0.
        assertTrue(submit.waitingForPay);
        poll(submit, () -> WAITING.equals(String.valueOf(submit.payDialogText.getText())));
        assertTrue(submit.waitingForPay);
        assertEquals(0, storedOrder().get("status").getAsInt());

        // Once the stub's WXT1 record is marked paid, the next poll sees success, and the pay-code
        // payment is stored as pay_type 5.
        IncomeOps.markPaid(server, "WXT1");
        poll(submit, () -> !submit.waitingForPay);
        assertEquals("\u652F\u4ED8\u6210\u529F!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, storedOrder().get("pay_type").getAsInt());
    }

    @Test
    public void cancelStopsPolling() throws Exception {
        SubmitOrderActivity submit = newOrder(server);
        payByCode(submit);
        submit.payDialogText.getRootView().findViewById(R.id.payCancelButton).performClick();
        // Cancel clears waitingForPay at once; assertNotPolled then shows no later query runs.
        assertFalse(submit.waitingForPay);
        assertNotPolled();
    }

    @Test
    public void leavingTheSubmitScreenStopsPolling() throws Exception {
        SubmitOrderActivity submit = newOrder(server);
        payByCode(submit);
        // onDestroy is called directly and must both hide the pay popup and stop further polls.
        submit.onDestroy();
        assertFalse(submit.payPopup.isShowing());
        assertNotPolled();
    }

    @Test
    public void aRefusedPayCodeStopsPollingAndShowsWhy() throws Exception {
        SubmitOrderActivity submit = newOrder(server);
        // Because the stored order is already status 1 when the code is sent, the request is
        // refused. The popup shows err_tip_wx_order_paid instead of waiting, and waitingForPay
        // stays false.
        storedOrder().addProperty("status", 1);
        ((TextView) submit.findViewById(R.id.payCodeEdit)).setText("134567890123456789");
        submit.findViewById(R.id.payCodeButton).performClick();
        String refused = RuntimeEnvironment.getApplication().getString(R.string.err_tip_wx_order_paid);
        StandIn.waitFor(() -> submit.payDialogText != null && refused.equals(submit.payDialogText.getText().toString()));
        assertEquals(refused, submit.payDialogText.getText().toString());
        assertFalse(submit.waitingForPay);
    }

    /** Types a pay code where a scanner would and waits for the pay popup. */
    private static void payByCode(SubmitOrderActivity submit) throws Exception {
        ((TextView) submit.findViewById(R.id.payCodeEdit)).setText("134567890123456789");
        // The code goes into the field a scanner would fill. The wait requires the popup's text
        // view to exist and to show the waiting text.
        submit.findViewById(R.id.payCodeButton).performClick();
        StandIn.waitFor(() -> submit.payDialogText != null && WAITING.equals(submit.payDialogText.getText().toString()));
    }

    /** Paid at the provider: three seconds on, no poll has asked after it, so the order stays unpaid. */
    private void assertNotPolled() throws Exception {
        // A poll within these three seconds would find WXT1 paid and set status 1. The sleep gives
        // a request already sent time to answer off the main thread, and idle then runs its
        // callbacks, so status 0 means no poll asked.
        IncomeOps.markPaid(server, "WXT1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, storedOrder().get("status").getAsInt());
    }

    /** Three seconds on: the poll's query, until its reply has been shown. */
    private static void poll(SubmitOrderActivity submit, BooleanSupplier shown) throws Exception {
        // Clearing the text first makes the condition wait for this poll's reply rather than the
        // one already shown; idleFor fires the three-second timer.
        submit.payDialogText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandIn.waitFor(shown);
    }
}
