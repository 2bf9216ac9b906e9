/*
 * Drives the staff creation screen against a StubServer logged in as shop. It checks what the
 * server stores and which refusal toast appears. Each submission builds a new screen; submit fills
 * the form, waits for the type choice to take effect, clears old toasts and clicks. The staff
 * array holds three entries before each test, so a successful creation is always the fourth.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.selrelio.pattern.GuideGesturePasswordActivity;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;
import util.SessionConfig;

@RunWith(RobolectricTestRunner.class)
public class CreateStaffTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The password is sent as its MD5 hash, the same form in which created staff are stored.
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CreateStaffActivity submit(String account, int type) throws Exception {
        CreateStaffActivity screen = Robolectric.buildActivity(CreateStaffActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.staff_account)).setText(account);
        ((EditText) screen.findViewById(R.id.staff_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.staff_password)).setText("888888");
        ((Spinner) screen.findViewById(R.id.staff_type_spinner)).setSelection(type);
        // The spinner selection reaches the activity through a callback. Submitting before
        // selectedTypeIndex matches would send the previous type.
        StandIn.waitFor(() -> screen.selectedTypeIndex == type);
        // Resetting first stops a toast from an earlier submit from ending the wait below.
        ShadowToast.reset();
        screen.findViewById(R.id.staff_submit).performClick();
        // Success finishes the screen; a refusal leaves it open with a toast.
        StandIn.waitFor(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void aStaffAccountIsCreatedOnceThenRefusedAsExistingOrAsAnAdmin() throws Exception {
        CreateStaffActivity first = submit("wangwu", 0);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        // Index 3 is the new row, after the three seeded staff.
        JsonObject created = server.db.getAsJsonArray("staff").get(3).getAsJsonObject();
        assertEquals("wangwu", created.get("account_name").getAsString());
        assertEquals(Md5Util.md5("888888"), created.get("password").getAsString());

        CreateStaffActivity again = submit("wangwu", 0);
        assertFalse(again.isFinishing());
        assertEquals(text(R.string.err_tip_mp_create_staff_exists), ShadowToast.getTextOfLatestToast());

        CreateStaffActivity admin = submit("zhaoliu", 1);
        assertFalse(admin.isFinishing());
        assertEquals(text(R.string.err_tip_mp_create_staff_cannot_be_admin), ShadowToast.getTextOfLatestToast());
        // Both refusals left the count at 4: only wangwu was added.
        assertEquals(4, server.db.getAsJsonArray("staff").size());
    }

    @Test
    public void aCreatedCashierLogsInAndIsRefusedCreatingStaff() throws Exception {
        submit("wangwu", 0);
        // Points the version check at the test server and drops the session, so the login starts
        // fresh as the new cashier.
        SessionConfig.versionUrl = SessionConfig.apiUrl.replace("/api.ashx", "/version/");
        SessionConfig.sessionId = null;
        assertEquals(GuideGesturePasswordActivity.class.getName(), LoginTest.logIn("wangwu", "888888").getComponent().getClassName());

        // Now signed in as a cashier, the same kind of request is refused for lacking admin
        // rights.
        CreateStaffActivity refused = submit("zhaoliu", 0);
        assertFalse(refused.isFinishing());
        assertEquals(text(R.string.err_tip_mp_create_staff_not_admin), ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.db.getAsJsonArray("staff").size());
    }
}
