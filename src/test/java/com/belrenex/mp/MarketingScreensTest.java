/*
 * Covers the coupon template list and its creation screen, the discount rules, and the
 * official-account content and first-follow screens. Every screen is built under Robolectric
 * against a StubServer already logged in as "shop". Assertions read both the views and server.db,
 * the server's JSON store, so they check what was sent as well as what was shown. templates and
 * discount read that store directly. select changes a spinner and idles the main looper so the
 * spinner's selection listener runs before the next step.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MarketingScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonArray templates() {
        // Two templates are seeded; new templates are appended after them, at index 2 and beyond.
        return server.db.getAsJsonArray("couponTemplates");
    }

    private JsonObject discount(String kind) {
        // Returns the first rule of a kind, for example "listDiscountCharge" or
        // "listDiscountCash".
        return server.db.getAsJsonObject("discount").getAsJsonArray(kind).get(0).getAsJsonObject();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Spinner selection callbacks are posted to the main looper; without idling, a listener
        // that toggles views or stores the choice would not yet have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void couponListShowsTheTemplatesAndTicksARow() throws Exception {
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // Templates load off the main thread; the size of 2 matches the seeded templates.
        StandIn.waitFor(() -> activity.coupons.size() == 2);
        assertEquals(2, activity.coupons.size());
        ListView list = (ListView) activity.findViewById(R.id.coupon_list);
        // The row is built through the adapter, so no layout pass is needed to read its views.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("新客5元券", ((android.widget.TextView) row.findViewById(R.id.coupon_name)).getText().toString());
        // Row 1's detail text joins its face value of 5 with a 30-day expiry counted from now.
        assertEquals("面值 5  即日起 30 天", ((android.widget.TextView) row.findViewById(R.id.coupon_detail)).getText().toString());
        ((CheckBox) row.findViewById(R.id.coupon_check)).performClick();
        // Ticking row 1's box stores TRUE in that row's map, while row 0 stays FALSE.
        assertEquals(Boolean.TRUE, activity.coupons.get(1).get("couponChecked"));
        assertEquals(Boolean.FALSE, activity.coupons.get(0).get("couponChecked"));
    }

    private CreateCouponTemplateActivity openCreate(CouponListActivity list, String name, String value) {
        // The add button only records an intent; the test builds the creation activity from that
        // intent itself.
        list.findViewById(R.id.coupon_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        CreateCouponTemplateActivity create = Robolectric.buildActivity(CreateCouponTemplateActivity.class, intent).setup().get();
        create.nameEdit.setText(name);
        create.valueEdit.setText(value);
        return create;
    }

    @Test
    public void createsATemplateWithAFixedDateAndOneWithDays() throws Exception {
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        StandIn.waitFor(() -> list.coupons.size() == 2);

        CreateCouponTemplateActivity dated = openCreate(list, "国庆券", "20");
        dated.expiredTimeView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 9 is the tenth month, shown as "10" in
        // the field below.
        picker.updateDate(2027, 9, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback that writes the chosen date into expiredTimeView.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2027-10-07", dated.expiredTimeView.getText().toString());
        dated.findViewById(R.id.coupon_submit).performClick();
        StandIn.waitFor(dated::isFinishing);
        // RESULT_OK is what the list receives later, so it knows to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(dated).getResultCode());

        CreateCouponTemplateActivity counted = openCreate(list, "周末券", "8");
        // Position 1 switches the expiry from a fixed date to a day count: the days input appears,
        // the date field hides, and the deadline label reads as counting from now.
        select((Spinner) counted.findViewById(R.id.coupon_expiry_type), 1);
        assertEquals(View.VISIBLE, counted.daysLayout.getVisibility());
        assertEquals(View.GONE, counted.expiredTimeView.getVisibility());
        assertEquals("即日起", counted.deadlineView.getText().toString());
        counted.daysEdit.setText("15");
        counted.findViewById(R.id.coupon_submit).performClick();
        StandIn.waitFor(counted::isFinishing);

        // The two new templates follow the two seeded ones; valueId holds the typed face value of
        // 20.
        assertEquals("2027-10-07", templates().get(2).getAsJsonObject().get("expiredTime").getAsString());
        assertEquals(20, templates().get(2).getAsJsonObject().get("valueId").getAsInt());
        assertEquals(15, templates().get(3).getAsJsonObject().get("expiredDays").getAsInt());
        // Hands the list the OK result that a real launch would deliver; its reload then shows all
        // four templates, with the newest last.
        shadowOf(list).receiveResult(new Intent(list, CreateCouponTemplateActivity.class), Activity.RESULT_OK, null);
        StandIn.waitFor(() -> list.coupons.size() == 4);
        assertEquals("周末券", list.coupons.get(3).get("name"));
    }

    @Test
    public void refusedTemplateShowsMessageAndCodeAndStaysOpen() throws Exception {
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // A name made only of spaces is sent as it is, so the refusal comes back as a server
        // reply.
        CreateCouponTemplateActivity create = openCreate(list, "  ", "10");
        create.findViewById(R.id.coupon_submit).performClick();
        // The refusal gives two toasts, the message and the code; the code "-1" is the latest, so
        // waiting for a count of 2 covers both.
        StandIn.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("-1", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("请输入优惠券名称"));
        assertFalse(create.isFinishing());
        // The server still holds only the two seeded templates, so nothing was stored.
        assertEquals(2, templates().size());
    }

    private DiscountRuleActivity openDiscount() throws Exception {
        DiscountRuleActivity activity = Robolectric.buildActivity(DiscountRuleActivity.class).setup().get();
        // cashDiscounts stays null until the rules reply has been handled, which makes it the load
        // signal.
        StandIn.waitFor(() -> activity.cashDiscounts != null);
        return activity;
    }

    @Test
    public void discountRulesAreShownAndSavedWithTheLimit() throws Exception {
        DiscountRuleActivity activity = openDiscount();
        // The seeded limit of 3 appears in both the text field and the bar, and the charge rule
        // shows 200 and 20.
        assertEquals("3", activity.couponLimitCountInput.getText().toString());
        assertEquals(3, activity.couponLimitBar.getProgress());
        assertEquals("200", activity.upToAmountChargeInput.getText().toString());
        assertEquals("20", activity.returnAmountInput.getText().toString());
        assertEquals(1, activity.chargeSpinner.getSelectedItemPosition());
        assertEquals(0, activity.cashSpinner.getSelectedItemPosition());
        assertEquals("2", activity.couponQuantityCashInput.getText().toString());

        // over the bar's maximum (50) the text is clamped, even past int's range
        activity.couponLimitCountInput.setText("75");
        // Typing past the bar's range rewrites the field to the bar's maximum.
        assertEquals("50", activity.couponLimitCountInput.getText().toString());
        // 12345678901 exceeds Integer.MAX_VALUE (2147483647), yet the field still reads 50 instead
        // of failing.
        activity.couponLimitCountInput.setText("12345678901");
        assertEquals("50", activity.couponLimitCountInput.getText().toString());
        activity.couponLimitCountInput.setText("8");
        // A value in range moves the bar, so the field and the bar stay in step.
        assertEquals(8, activity.couponLimitBar.getProgress());
        activity.findViewById(R.id.discount_limit_save).performClick();
        StandIn.waitFor(() -> server.db.getAsJsonObject("discount").get("couponLimit").getAsInt() == 8);
        assertEquals(8, server.db.getAsJsonObject("discount").get("couponLimit").getAsInt());

        activity.upToAmountChargeInput.setText("300");
        // Spinner position p is stored as return_coupon p + 1: charge position 0 is stored as 1
        // and cash position 1 as 2, as asserted below.
        select(activity.chargeSpinner, 0);
        activity.findViewById(R.id.discount_charge_save).performClick();
        // The test takes the charge amount field turning disabled as the sign that the save has
        // finished.
        StandIn.waitFor(() -> !activity.upToAmountChargeInput.isEnabled());
        assertEquals(300, discount("listDiscountCharge").get("up_to_amount").getAsInt());
        assertEquals(1, discount("listDiscountCharge").get("return_coupon").getAsInt());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        activity.couponQuantityCashInput.setText("4");
        select(activity.cashSpinner, 1);
        activity.findViewById(R.id.discount_cash_save).performClick();
        StandIn.waitFor(() -> !activity.upToAmountCashInput.isEnabled());
        assertEquals(4, discount("listDiscountCash").get("coupon_quantity").getAsInt());
        assertEquals(2, discount("listDiscountCash").get("return_coupon").getAsInt());
        // Saving an existing rule replaces it, so the server still holds one cash rule.
        assertEquals(1, server.db.getAsJsonObject("discount").getAsJsonArray("listDiscountCash").size());
    }

    @Test
    public void aShopWithoutCashRuleSubmitsANewOne() throws Exception {
        // Empties the cash rules before the screen opens, so it has no stored rule to show.
        server.db.getAsJsonObject("discount").add("listDiscountCash", new JsonArray());
        DiscountRuleActivity activity = openDiscount();
        // With no stored rule, the screen holds a rule with id 0, which is not yet on the server.
        assertEquals(0, activity.cashDiscounts.get(0).getId());
        activity.upToAmountCashInput.setText("60");
        activity.couponQuantityCashInput.setText("1");
        activity.findViewById(R.id.discount_cash_save).performClick();
        // A non-zero id means the server answered the save; the server gave the new rule id 1.
        StandIn.waitFor(() -> activity.cashDiscounts.get(0).getId() != 0);
        assertEquals(60, discount("listDiscountCash").get("up_to_amount").getAsInt());
        assertEquals(1, discount("listDiscountCash").get("id").getAsInt());

        // a second 保存 updates the added rule
        ShadowToast.reset();
        // The ShadowToast.reset just above lets the wait match this save's toast rather than the
        // first save's.
        activity.findViewById(R.id.discount_cash_save).performClick();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.db.getAsJsonObject("discount").getAsJsonArray("listDiscountCash").size());
    }

    @Test
    public void officialAccountContentIsLoadedEditedAndSaved() throws Exception {
        MPContentActivity activity = Robolectric.buildActivity(MPContentActivity.class).setup().get();
        // Save becomes enabled only after the stored content has been loaded into contentEdit.
        StandIn.waitFor(() -> activity.saveButton.isEnabled());
        assertEquals("欢迎光临小易餐厅", activity.contentEdit.getText().toString());
        activity.contentEdit.setText("本周新品八折");
        activity.saveButton.performClick();
        StandIn.waitFor(activity::isFinishing);
        // The success toast remains readable after the activity finishes.
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("本周新品八折", server.db.getAsJsonObject("mpContent").get("content").getAsString());
    }

    @Test
    public void firstFollowRewardIsLoadedAndSaved() throws Exception {
        MPFirstFollowActivity activity = Robolectric.buildActivity(MPFirstFollowActivity.class).setup().get();
        StandIn.waitFor(() -> activity.submitButton.isEnabled());
        assertEquals("感谢关注，送您一张优惠券", activity.contentView.getText().toString());
        assertEquals("5", activity.couponValueEdit.getText().toString());
        // The seeded reward's template is at spinner position 1.
        assertEquals(1, activity.couponSpinner.getSelectedItemPosition());
        activity.contentView.setText("关注即送10元");
        activity.couponValueEdit.setText("10");
        select(activity.couponSpinner, 0);
        activity.submitButton.performClick();
        StandIn.waitFor(activity::isFinishing);
        JsonObject follow = server.db.getAsJsonObject("mpFirstFollow");
        assertEquals("关注即送10元", follow.get("content").getAsString());
        assertEquals(10, follow.get("coupon_value").getAsInt());
        // Spinner position 0 is sent as coupon_template_id 1.
        assertEquals(1, follow.get("coupon_template_id").getAsInt());
    }
}
