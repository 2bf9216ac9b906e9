package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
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

@RunWith(RobolectricTestRunner.class)
public class CreateStaffTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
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
        StandIn.waitFor(() -> screen.selectedTypeIndex == type);
        ShadowToast.reset();
        screen.findViewById(R.id.staff_submit).performClick();
        StandIn.waitFor(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void aStaffAccountIsCreatedOnceThenRefusedAsExisting() throws Exception {
        CreateStaffActivity first = submit("wangwu", 0);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        JsonObject created = server.db.getAsJsonArray("staff").get(3).getAsJsonObject();
        assertEquals("wangwu", created.get("account_name").getAsString());
        assertEquals(Md5Util.md5("888888"), created.get("password").getAsString());

        CreateStaffActivity again = submit("wangwu", 0);
        assertFalse(again.isFinishing());
        assertEquals(text(R.string.err_tip_mp_create_staff_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.db.getAsJsonArray("staff").size());
    }

    @Test
    public void thePickedTypeIsSentAndAnAdminIsRefused() throws Exception {
        CreateStaffActivity admin = submit("zhaoliu", 1);
        assertFalse(admin.isFinishing());
        assertEquals(text(R.string.err_tip_mp_create_staff_cannot_be_admin), ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.db.getAsJsonArray("staff").size());
    }
}
