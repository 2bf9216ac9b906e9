/*
 * Checks the income screens against a StubServer whose records and orders are reshaped in each
 * test. records replaces the incomeRecords list with rows dated relative to TODAY. Expected totals
 * therefore follow from those rows and the current calendar, not from fixed dates. Each test waits
 * for a view or field to fill before reading it, because responses arrive after the screen is
 * built. Where an expectation depends on where today falls in a week or month, the test computes
 * it the same way.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import app.core.Md5Util;
import stubs.IncomeOps;
import stubs.StubServer;
import testsupport.StandIn;
import util.SessionConfig;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    /**
     * Read once per run. OTHER_DAY is yesterday, except on the 1st of a month, when it is
     * tomorrow, so both days always share a month. For example, on the 1st OTHER_DAY is the 2nd.
     */
    static final LocalDate TODAY = LocalDate.now();
    /** Another day of this month. */
    static final LocalDate OTHER_DAY = TODAY.getDayOfMonth() > 1 ? TODAY.minusDays(1) : TODAY.plusDays(1);
    private StubServer server;

    private void start(String account) throws Exception {
        // The demo account uses a different password from the others; either is sent as an MD5
        // hash.
        server = StandIn.startLoggedIn(account, Md5Util.md5(account.equals("demo") ? "demo" : "123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Replaces the stand-in's records: one {payType, cents, status} a day of days. */
    private void records(LocalDate[] days, int[]... rows) {
        JsonArray list = new JsonArray();
        // Each row becomes one record: pay type, amount in cents, status, and a created time of
        // 10:00 on the matching day.
        for (int i = 0; i < rows.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("order_id", "T" + i);
            r.addProperty("pay_type", rows[i][0]);
            r.addProperty("amount", rows[i][1]);
            r.addProperty("status", rows[i][2]);
            // LocalDate prints in ISO year-month-day form, and the time follows it.
            r.addProperty("created", days[i] + " 10:00:00");
            r.addProperty("staff_name", "测试");
            // Only pay types 5 and 6, which are WeChat and Alipay in the cases below, get a trade
            // number and an auth code. Row 0 gets TR100 and 1341100.
            if (rows[i][0] >= 5) {
                r.addProperty("trade_no", "TR" + (100 + i));
                r.addProperty("auth_code", "1341" + (100 + i));
            }
            list.add(r);
        }
        // add replaces the seeded incomeRecords member with this list.
        server.db.add("incomeRecords", list);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void incomeOverviewShowsTodayMonthSharesAndOneRingAfterReload() throws Exception {
        start("shop");
        // today: member 29, cash 20, WeChat 12, Alipay 9, a waiting WeChat 5; this month: cash 30;
        // 40 days ago: member 90. Month: 29 + 50 + 21 = 100, shares 29/50/21.
        records(new LocalDate[]{TODAY, TODAY, TODAY, TODAY, TODAY, OTHER_DAY, TODAY.minusDays(40)},
                new int[]{1, 2900, 1}, new int[]{4, 2000, 1}, new int[]{5, 1200, 1}, new int[]{6, 900, 1},
                new int[]{5, 500, 2}, new int[]{4, 3000, 1}, new int[]{1, 9000, 1});
        ActivityController<GoodsIncomeActivity> controller = Robolectric.buildActivity(GoodsIncomeActivity.class).setup();
        GoodsIncomeActivity activity = controller.get();
        // A ring in circleContainer means the overview has drawn its data.
        StandIn.waitFor(() -> activity.circleContainer.getChildCount() > 0);
        assertEquals("+29.0", text(activity.memberView));
        assertEquals("+20.0", text(activity.cashView));
        // 21 is WeChat 12 plus Alipay 9. The waiting WeChat 5 with status 2 is left out, so the
        // day summary is 29 + 20 + 21 = 70.
        assertEquals("+21.0", text(activity.qrcodeView));
        assertEquals("70.0", text(activity.summaryView));
        // The month adds OTHER_DAY's cash 30 to today's 70. The record 40 days back always falls
        // in an earlier month.
        assertEquals("100.0", text(activity.monthSummaryView));
        assertEquals("  会员卡收入：29%", text(activity.monthMemberView));
        assertEquals("  现金收入：50%", text(activity.monthCashView));
        assertEquals("  微信支付宝收入：21%", text(activity.monthQrcodeView));
        // Index 6, the last of seven bars, holds today's 70.
        assertEquals(70, activity.salesData[6]);

        // Clearing a field and waiting for it to refill shows that the reload on resume finished.
        // One child afterwards means the reload replaced the ring instead of adding a second one.
        activity.memberView.setText("");
        controller.pause().resume();
        StandIn.waitFor(() -> activity.memberView.length() > 0);
        assertEquals(1, activity.circleContainer.getChildCount());

        // a tap on the last bar marks it
        int w = (activity.histogram.getWidth() - 30) / 8;
        // The x position 7w + 30 treats the width after a 30-pixel margin as eight slots. With a
        // width of 830, w is 100 and the tap lands at 730.
        activity.histogram.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 7 * w + 30, 10, 0));
        // Only the tapped last bar is marked; the first bar stays 0.
        assertEquals(1, activity.selectedBars[6]);
        assertEquals(0, activity.selectedBars[0]);
    }

    @Test
    public void qrcodeOverviewLabelsEachChannelWithItsOwnShare() throws Exception {
        start("shop");
        // today WeChat 12 and Alipay 9; this month another Alipay 21: month 12 + 30, Alipay 71%
        records(new LocalDate[]{TODAY, TODAY, OTHER_DAY}, new int[]{5, 1200, 1}, new int[]{6, 900, 1}, new int[]{6, 2100, 1});
        QrcodeIncomeActivity activity = Robolectric.buildActivity(QrcodeIncomeActivity.class).setup().get();
        StandIn.waitFor(() -> activity.circleViewLayout.getChildCount() > 0);
        assertEquals("+12.0", text(activity.dailyWxText));
        assertEquals("+9.0", text(activity.dailyAlipayText));
        assertEquals("21.0", text(activity.dailySummaryText));
        assertEquals("42.0", text(activity.monthlySummaryText));
        // The month is 12 + 30 = 42. WeChat 12/42 is 28.6, shown as 29%, and Alipay 30/42 is 71.4,
        // shown as 71%.
        assertEquals("  微信收入：29%", text(activity.monthlyWxText));
        assertEquals("  支付宝收入：71%", text(activity.monthlyAlipayText));
        // Today's bar is 12 + 9 = 21.
        assertEquals(21, activity.barHeights[6]);
    }

    @Test
    public void refusedSessionLeavesTheQrcodeOverviewStanding() throws Exception {
        start("shop");
        // The server does not know this session id. The screen stays open with the invalid-account
        // toast and draws no ring.
        util.SessionConfig.sessionId = "gone";
        QrcodeIncomeActivity activity = Robolectric.buildActivity(QrcodeIncomeActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.err_tip_mp_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.circleViewLayout.getChildCount());
    }

    @Test
    public void incomeDetailShowsDayWeekMonthAndYear() throws Exception {
        start("shop");
        records(new LocalDate[]{TODAY, OTHER_DAY, TODAY.minusDays(400)}, new int[]{4, 1000, 1}, new int[]{1, 2000, 1}, new int[]{4, 4000, 1});
        // Both dates are moved back to their Monday, and equal Mondays mean the same week. For
        // example, on a Monday other than the 1st, OTHER_DAY is the Sunday of the week before.
        boolean sameWeek = OTHER_DAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .equals(TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
        IncomeDetailActivity activity = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        StandIn.waitFor(() -> !activity.amounts.get(0).equals("0"));
        // The day total of 10 is today's cash. The week and month totals add OTHER_DAY's 20 when
        // that day falls inside them. The record 400 days back lies outside any current month or
        // year, so the year total equals the month total at 30.
        String[] expected = {"日收入 10元", "周收入 " + (sameWeek ? 30 : 10) + "元", "月收入 30元", "年收入 30元"};
        for (int i = 0; i < 4; i++) {
            // Rows are built straight from the adapter, so their text can be read without a layout
            // pass.
            View row = activity.adapter.getView(i, null, activity.listView);
            assertEquals(expected[i], text((TextView) row.findViewById(R.id.tv_time)) + " " + text((TextView) row.findViewById(R.id.tv_money)));
        }
    }

    @Test
    public void dailySummaryAddsTodaysTakings() throws Exception {
        start("shop");
        JsonArray orders = server.db.getAsJsonArray("orders");
        for (int i : new int[]{0, 18}) { // made today: a paid order of 28 and an unpaid one
            // deepCopy leaves the seeded order unchanged; only the copy is re-dated to today.
            JsonObject order = orders.get(i).getAsJsonObject().deepCopy();
            order.addProperty("date_created", TODAY + " 12:00:00");
            orders.add(order);
        }
        HoustonDetailsActivity activity = Robolectric.buildActivity(HoustonDetailsActivity.class).setup().get();
        StandIn.waitFor(() -> !text(activity.totalText).equals("0"));
        // seed today: member 38, cash 26.5 + 10, WeChat 12, Alipay 35.5 paid; WeChat 9.9 waiting
        assertEquals("74.5", text(activity.cashText));
        assertEquals("47.5", text(activity.microText));
        // Only the paid copy counts, so the order total is 28.
        assertEquals("28.0", text(activity.orderText));
        // The total is 74.5 + 47.5 = 122: member 38 and cash 36.5 make 74.5, WeChat 12 and Alipay
        // 35.5 make 47.5, and the waiting 9.9 is excluded.
        assertEquals("122.0", text(activity.totalText));
    }

    @Test
    public void scanPayRecordsPageShowTotalsAndOpenTheDetail() throws Exception {
        start("shop");
        JsonArray seeded = server.db.getAsJsonArray("incomeRecords");
        for (int i = 0; i < 8; i++) {
            // Eight copies of seeded record 11 are dated 50 days back. Each has its own trade
            // number and second, so they stay distinct.
            JsonObject old = seeded.get(11).getAsJsonObject().deepCopy();
            old.addProperty("trade_no", "OLD" + i);
            old.addProperty("created", TODAY.minusDays(50) + " 10:00:0" + i);
            seeded.add(old);
        }
        PayMicroRecordActivity activity = Robolectric.buildActivity(PayMicroRecordActivity.class).setup().get();
        StandIn.waitFor(() -> activity.records.size() > 0 && activity.allTotalView.length() > 0);
        // The first page brings ten rows, and the waiting WX20003 comes first.
        assertEquals(10, activity.records.size());
        assertEquals("WX20003", activity.records.get(0).get("trade_no"));
        assertEquals("等待付款", activity.records.get(0).get("wxpay_micro_status"));
        assertEquals("￥47.50", text(activity.todayTotalView));
        // seed scan-pay paid: today 47.5, yesterday 20, 3 days ago 18.9, 40 days ago 88 (+8 x 88)
        double month = 47.5 + (TODAY.minusDays(1).getMonth() == TODAY.getMonth() ? 20 : 0)
                + (TODAY.minusDays(3).getMonth() == TODAY.getMonth() ? 18.9 : 0);
        // The month sum includes yesterday's 20 and the 18.9 from three days ago only when they
        // fall in the current month; in mid-month it is 86.40.
        assertEquals(String.format("￥%.2f", month), text(activity.monthlyTotalView));
        // The all-time total is 47.5 + 20 + 18.9 + 88 + 8 × 88 = 878.40.
        assertEquals("￥878.40", text(activity.allTotalView));

        // Scrolling to row 9, the last row of the first page, loads the next page. Five more rows
        // make 15, and the end-of-list toast shows.
        activity.listView.setSelection(9);
        StandIn.waitFor(() -> activity.records.size() > 10);
        assertEquals(15, activity.records.size());
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());

        activity.listView.performItemClick(null, 0, 0);
        // The click passes the row's trade number and auth code on to the detail screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WX20003", next.getStringExtra("trade_no"));
        assertEquals("134100000020003", next.getStringExtra("auth_code"));
    }

    @Test
    public void aFailedRefreshOfScanPayRecordsStopsTheSpinner() throws Exception {
        start("shop");
        PayMicroRecordActivity activity = Robolectric.buildActivity(PayMicroRecordActivity.class).setup().get();
        StandIn.waitFor(() -> activity.records.size() > 0);
        // nothing listens on port 1: the request fails as with no network
        SessionConfig.apiUrl = "http://127.0.0.1:1/api.ashx";
        // Reset so that only a toast from this refresh can end the wait.
        ShadowToast.reset();
        // The spinner is switched on by hand to show that the failed load turns it off.
        activity.refreshLayout.setRefreshing(true);
        activity.loadRecords();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This is BaseErrorListener's fixed message, so the failure reached the shared error path.
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.refreshLayout.isRefreshing());
        // The paging footer is hidden as well after the failure.
        assertEquals(View.GONE, activity.footerView.getVisibility());
    }

    @Test
    public void waitingPaymentStaysWaitingUntilMarkedPaid() throws Exception {
        start("shop");
        Intent intent = new Intent().putExtra("trade_no", "WX20003").putExtra("auth_code", "134100000020003");
        PayOrderDetailActivity activity = Robolectric.buildActivity(PayOrderDetailActivity.class, intent).setup().get();
        StandIn.waitFor(() -> activity.tradeStatusView.length() > 0);
        assertEquals("WX20003", text(activity.tradeNoView));
        assertEquals("￥9.90", text(activity.amountView));
        assertEquals("微", text(activity.iconView));
        assertEquals("等待付款", text(activity.tradeStatusView));
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());

        // Clearing the status first lets the wait detect the answer to this click; the server
        // still reports the trade as waiting.
        activity.tradeStatusView.setText("");
        activity.actionButton.performClick();
        StandIn.waitFor(() -> activity.tradeStatusView.length() > 0);
        assertEquals("等待付款", text(activity.tradeStatusView));

        // Once the server marks the trade paid, the next query shows success and hides the button.
        IncomeOps.markPaid(server, "WX20003");
        activity.actionButton.performClick();
        StandIn.waitFor(() -> text(activity.tradeStatusView).equals("支付成功"));
        assertEquals("支付成功", text(activity.tradeStatusView));
        assertEquals(View.INVISIBLE, activity.actionButton.getVisibility());
    }

    @Test
    public void shopQrIsDrawnWhenSetAndTippedWhenNot() throws Exception {
        start("shop");
        ShowQrActivity shop = Robolectric.buildActivity(ShowQrActivity.class).setup().get();
        StandIn.waitFor(() -> shop.qrImage.getDrawable() != null);
        assertNotNull(((BitmapDrawable) shop.qrImage.getDrawable()).getBitmap());
        assertEquals("", text(shop.qrTipText));
        // Stopped here so the demo server runs alone; tearDown then stops the second server.
        server.stop();

        start("demo");
        ShowQrActivity demo = Robolectric.buildActivity(ShowQrActivity.class).setup().get();
        // The demo shop has no QR code set, so only the tip text fills and the image stays empty.
        StandIn.waitFor(() -> demo.qrTipText.length() > 0);
        assertEquals("没有设置二维码", text(demo.qrTipText));
        assertTrue(demo.qrImage.getDrawable() == null);
    }
}
