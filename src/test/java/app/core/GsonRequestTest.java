package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.belrenex.mp.MyApplication;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.LoginResponse;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.StubServer;
import testsupport.StandIn;
import util.ResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginResponse login(String account, String password) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("account", account);
        data.put("password", Md5Util.md5(password));
        AtomicReference<LoginResponse> reply = new AtomicReference<>();
        MyApplication.send(new GsonRequest<>(LoginResponse.class, new ApiRequest("login", data), reply::set, null));
        StandIn.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void loginThroughTheEnvelopeReturnsASession() throws Exception {
        LoginResponse response = login("demo", "demo");
        assertEquals(0, response.getCode());
        assertNotNull(response.getData().getSessionId());
    }

    @Test
    public void wrongPasswordAndExpiredAccountAreRefused() throws Exception {
        LoginResponse wrong = login("demo", "nope");
        assertEquals(-1, wrong.getCode());
        assertEquals("账号或密码错误", wrong.getMsg());
        assertEquals(-4, login("old", "123456").getCode());
    }

    @Test
    public void expiredCodeShowsTheExpiredMessage() {
        Application app = RuntimeEnvironment.getApplication();
        ResponseHandler.handle(app, -4);
        assertEquals(app.getString(R.string.err_tip_mp_expired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodesAreLeftToTheCaller() {
        ResponseHandler.handle(RuntimeEnvironment.getApplication(), -1);
        assertTrue(ShadowToast.shownToastCount() == 0);
    }
}
