/*
 * Checks the gesture-lock flow against the StubServer from LoginTest. A pattern drawn twice on
 * CreateGesturePasswordActivity is stored, and LoginActivity then sends a saved account to
 * UnlockGesturePasswordActivity. There the tests exercise unlocking, a lockout after wrong
 * attempts, and forgetting the gesture. draw feeds real touch events to LockPatternView, so the
 * view must be laid out first. Each test creates its pattern before calling unlockScreen, which
 * asserts that LoginActivity routes to the unlock screen.
 */
package com.selrelio.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import com.belrenex.mp.LoginActivity;
import com.belrenex.mp.LoginTest;
import com.belrenex.mp.MainActivity;
import com.belrenex.mp.MyApplication;
import com.selrelio.view.LockPatternView;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;
import util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GestureTest {
    private StubServer server;
    /**
     * The application context used for every preference read and write in these tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = LoginTest.startStandIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Draws through the cells (0-8, row by row) with the finger, as a user does. */
    static void draw(LockPatternView view, int... cells) {
        // Idling first lets pending layout finish so getWidth returns the laid-out width; at width
        // 0 every point would land at the origin.
        shadowOf(Looper.getMainLooper()).idle();
        // The view is treated as a 3x3 grid of equal squares sized from its width.
        float size = view.getWidth() / 3f;
        // Loops one more time than there are cells: the extra last step repeats the final cell
        // with ACTION_UP. So a one-cell pattern sends DOWN then UP at the same point.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each touch lands at the centre of its cell. Cell 5 is column 5%3=2 and row 5/3=1, so
            // x=2.5*size and y=1.5*size.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 3 + .5f) * size, (cell / 3 + .5f) * size, 0));
        }
    }

    /**
     * Returns the target class name of the next intent the activity started; if nothing was
     * started, getNextStartedActivity gives null and this throws a NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Saves an account and its MD5 password as a completed log-in would, then checks that a fresh
     * LoginActivity starts the unlock screen. The unlock screen is built separately because
     * Robolectric does not launch started activities itself.
     */
    private UnlockGesturePasswordActivity unlockScreen() {
        PreferenceUtil.putString(app, "key_account", "shop");
        PreferenceUtil.putString(app, "key_password", Md5Util.md5("123456"));
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(UnlockGesturePasswordActivity.class.getName(), started(launcher));
        return Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
    }

    @Test
    public void gestureDrawnTwiceIsStoredAndUnlocksTheSavedAccount() throws Exception {
        GuideGesturePasswordActivity guide = Robolectric.buildActivity(GuideGesturePasswordActivity.class).setup().get();
        guide.findViewById(R.id.gestureGuideStart).performClick();
        assertEquals(CreateGesturePasswordActivity.class.getName(), started(guide));

        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        // The second identical draw confirms the pattern; only then does creation finish and open
        // MainActivity.
        draw(create.lockPatternView, 0, 1, 2, 5);
        draw(create.lockPatternView, 0, 1, 2, 5);
        assertEquals(MainActivity.class.getName(), started(create));
        assertTrue(MyApplication.getInstance().getGestureStore().isEnabled());

        UnlockGesturePasswordActivity unlock = unlockScreen();
        draw(unlock.lockPatternView, 0, 1, 2, 5);
        // The unlock may finish the activity only after queued work runs, so the test polls for
        // it.
        StandIn.waitFor(unlock::isFinishing);
        assertEquals(MainActivity.class.getName(), started(unlock));
    }

    @Test
    public void wrongPatternsCountDownAndFiveLockForThirtySeconds() throws Exception {
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        draw(create.lockPatternView, 0, 1, 2, 5);
        draw(create.lockPatternView, 0, 1, 2, 5);
        UnlockGesturePasswordActivity unlock = unlockScreen();

        // A two-cell pattern is expected to be rejected as too short without counting: the first
        // wrong pattern afterwards still leaves four tries.
        draw(unlock.lockPatternView, 0, 3);
        assertEquals("输入长度不够，请重试", ShadowToast.getTextOfLatestToast());
        draw(unlock.lockPatternView, 6, 7, 8, 5);
        assertEquals("密码错误，还可以再输入4次", unlock.tipView.getText().toString());
        // Four more wrong patterns make five in all, which triggers the lockout toast.
        for (int i = 0; i < 4; i++) {
            draw(unlock.lockPatternView, 6, 7, 8, 5);
        }
        assertEquals("您已5次输错密码，请30秒后再试", ShadowToast.getTextOfLatestToast());
        // After 3 simulated seconds the view is still disabled. After a further 31 seconds, 34 in
        // all, it must be enabled again with the error count reset, which brackets the 30-second
        // lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(unlock.lockPatternView.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(unlock.lockPatternView.isEnabled());
        assertEquals(0, unlock.errorCount);
    }

    @Test
    public void forgettingTheGestureAsksThenReturnsToLogIn() throws Exception {
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        draw(create.lockPatternView, 0, 1, 2, 5);
        draw(create.lockPatternView, 0, 1, 2, 5);
        UnlockGesturePasswordActivity unlock = unlockScreen();

        unlock.findViewById(R.id.forgetGesture).performClick();
        // The negative button keeps things as they are: the gesture and the saved account must
        // both remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.getInstance().getGestureStore().isEnabled());
        assertEquals("shop", PreferenceUtil.getString(app, "key_account", null));

        unlock.findViewById(R.id.forgetGesture).performClick();
        // Confirming clears the gesture and empties the saved account, then returns to
        // LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.getInstance().getGestureStore().isEnabled());
        assertEquals("", PreferenceUtil.getString(app, "key_account", null));
        assertEquals(LoginActivity.class.getName(), started(unlock));
    }
}
