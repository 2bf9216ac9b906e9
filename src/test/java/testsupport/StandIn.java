/*
 * Helpers for tests that talk to StubServer. start runs it on a free local port and points
 * SessionConfig.apiUrl at it. startLoggedIn also logs in by calling the server's login handler
 * directly. waitFor lets tests pump the main looper until a condition holds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import stubs.StubServer;
import util.SessionConfig;

/** Starts the stand-in server in-process and waits for Volley's replies on the main looper. */
public class StandIn {

    public static StubServer start() throws Exception {
        StubServer server = new StubServer();
        // Port 0 lets the system pick a free port, and start returns the one chosen.
        SessionConfig.apiUrl = "http://127.0.0.1:" + server.start(0) + "/api.ashx";
        return server;
    }

    /** Starts the stand-in and logs in as the given account, as the log-in screen leaves it. */
    public static StubServer startLoggedIn(String account, String md5Password) throws Exception {
        StubServer server = start();
        JsonObject data = new JsonObject();
        data.addProperty("account", account);
        data.addProperty("password", md5Password);
        // Calls the login handler in-process rather than over HTTP. The returned sessionId is
        // stored so later requests from the app carry it.
        SessionConfig.sessionId = ((JsonObject) server.login(data, null)).get("sessionId").getAsString();
        return server;
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 seconds, idling the main looper each time
     * so replies posted there run. On timeout it returns quietly and leaves the caller's assertion
     * to fail.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs work posted by the last reply, even when the condition already held on
        // the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
