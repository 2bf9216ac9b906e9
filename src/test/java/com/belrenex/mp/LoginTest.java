/*
 * Drives LoginActivity under Robolectric against a StubServer that is started before each test and
 * stopped after it. The tests cover accepted and refused log-in, reading a reply that names no
 * charset, the version check at start-up, and the return to log-in once an account has expired.
 * startStandIn points SessionConfig.versionUrl at the server's version path, so update checks go
 * to the local server. logIn builds a fresh activity, types the credentials and clicks, then
 * returns whichever activity was started, or null when only a toast appeared.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonPrimitive;
import com.selrelio.pattern.GuideGesturePasswordActivity;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;
import util.PreferenceUtil;
import util.SessionConfig;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTest {
    private StubServer server;

    /** Starts the stand-in with its version address as the update check's. */
    public static StubServer startStandIn() throws Exception {
        StubServer server = StandIn.start();
        // Reads apiUrl after StandIn.start and replaces "/api.ashx" with "/version/", so a base
        // ending in ".../api.ashx" becomes the same base ending in ".../version/".
        SessionConfig.versionUrl = SessionConfig.apiUrl.replace("/api.ashx", "/version/");
        return server;
    }

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server, so data written by one test does not reach the next.
        server = startStandIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    static Intent logIn(String account, String password) throws Exception {
        // Clearing toasts first lets the wait below react only to this attempt, and lets a second
        // logIn in the same test read its own message.
        ShadowToast.reset();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.loginPassword)).setText(password);
        activity.loginButton.performClick();
        // The reply is handled off the test thread, so the wait ends on either outcome: finishing
        // on success, or a toast on refusal.
        StandIn.waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        // Returns null when nothing was started, which is what the refusal tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String storedAccount() {
        // The null default keeps a missing key apart from the empty string written on refusal.
        return PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "key_account", null);
    }

    @Test
    public void rightPasswordStoresTheAccountAndOpensTheGestureGuide() throws Exception {
        // Success is shown twice: the gesture guide is the next screen, and the account name is
        // kept in preferences.
        assertEquals(GuideGesturePasswordActivity.class.getName(), logIn("shop", "123456").getComponent().getClassName());
        assertEquals("shop", storedAccount());
    }

    @Test
    public void refusedLogInShowsTheServerMessageAndForgetsTheAccount() throws Exception {
        // Seeds a remembered account, so the check below shows that refusal overwrites it with ""
        // rather than leaving it alone.
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "key_account", "shop");
        assertNull(logIn("shop", "000000"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", storedAccount());

        // A different account with the right password gets a different server message, so the
        // toast text comes from the reply and not from a fixed string.
        assertNull(logIn("old", "123456"));
        assertEquals("账号已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJsonReplyThatNamesNoCharsetIsReadAsUtf8() throws Exception {
        // The handler sets a Content-Type with no charset but writes UTF-8 bytes, so decoding with
        // any other charset would garble the Chinese text and fail the equality check.
        server.http().createContext("/plain", exchange -> {
            byte[] reply = "{\"code\":-1,\"msg\":\"账号或密码错误\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        // SessionConfig.apiUrl is static, so the log-in below posts to the /plain handler instead
        // of the normal API path.
        SessionConfig.apiUrl = SessionConfig.apiUrl.replace("/api.ashx", "/plain");
        assertNull(logIn("shop", "000000"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoEntryOpensTheMainScreenOnceTheUpdateCheckFindsNothingNewer() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // nothing newer: the check's thread ends (its looper quits) and re-enables log-in, no prompt
        StandIn.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof UpdateCheckThread && ((UpdateCheckThread) t).activity == activity));
        assertTrue(activity.loginButton.isEnabled());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.findViewById(R.id.loginDemo).performClick();
        StandIn.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("demo", storedAccount());
    }

    @Test
    public void newerVersionOffersTheUpdateAndTheStandInFileIsRefused() throws Exception {
        // Seeds server version 2, which makes the check's prompt report a current version of 1 and
        // a newest version of 2.
        server.db.add("version", new JsonPrimitive(2));
        // Marks external storage as mounted and registers its sizes before the activity is built,
        // so the update flow started by confirming sees storage present.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本 1，最新版本 2，是否更新？", shadowOf(prompt).getMessage().toString());

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a null message into "null" rather than throwing, so polling can
        // continue while the prompt is still the latest dialog.
        StandIn.waitFor(() -> "更新地址错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("更新地址错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void expiredAccountOnAnyScreenReturnsToLogIn() throws Exception {
        // Logs in directly on the server to get a valid session id, then flags the account as
        // expired, so the next request made with that session is refused.
        SessionConfig.sessionId = ((com.google.gson.JsonObject) server.login(account("shop"), null)).get("sessionId").getAsString();
        server.db.getAsJsonObject("accounts").getAsJsonObject("shop").addProperty("expired", true);
        // The password screen stands for any screen: its submit sends a request, and the expired
        // session is expected to send the user to LoginActivity.
        Activity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        activity.findViewById(R.id.modifyPasswordSubmit).performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The password is sent as its MD5 digest, matching the "123456" that the log-in tests type for
     * "shop".
     */
    private static com.google.gson.JsonObject account(String name) {
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("account", name);
        data.addProperty("password", Md5Util.md5("123456"));
        return data;
    }
}
