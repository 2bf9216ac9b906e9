/*
 * Exercises MainActivity's tabs, its drag-to-reorder module grid and the password-change screen
 * against a StubServer started already logged in as "shop". Each test starts its own server, and
 * the @After stop relies on that. The main looper is idled by hand wherever views must lay out or
 * posted delays must pass. StandIn.waitFor is used for replies that arrive off the main thread.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void messageTabShowsItsFragmentAndListsNewestMessageFirst() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab's fragment is selected at start; it is kept so its visibility can be
        // checked again after switching tabs.
        MainFragment main = (MainFragment) activity.tabController.getSelectedFragment();
        assertTrue(main.isVisible());

        ((RadioButton) activity.findViewById(R.id.tabMessage)).setChecked(true);
        // The list exists only once the message fragment is inflated, and it has an adapter only
        // once the reply arrives, so both conditions are awaited.
        StandIn.waitFor(() -> activity.findViewById(R.id.messageList) != null
                && ((ListView) activity.findViewById(R.id.messageList)).getAdapter() != null);
        assertTrue(activity.tabController.getSelectedFragment() instanceof MessageFragment);
        assertFalse(main.isVisible());
        ListView list = (ListView) activity.findViewById(R.id.messageList);
        // Three messages are listed; the newest must be the first row.
        assertEquals(3, list.getAdapter().getCount());
        // A ListView has no child views until it is laid out, so without this getChildAt(0) would
        // return null.
        list.layout(0, 0, 480, 800);
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.messageTitle);
        TextView staff = (TextView) list.getChildAt(0).findViewById(R.id.staffname);
        assertEquals("充值通知", title.getText().toString());
        assertEquals("李四", staff.getText().toString());
    }

    @Test
    public void draggedModuleSwapsCellsAndATapStartsItsScreen() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.tabController.getSelectedFragment();
        // Idling lets the grid lay out its cells, so the bounds read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.mainModuleGrid);
        View from = grid.getChildAt(0), to = grid.getChildAt(1);
        // y is the vertical middle of the first cell and x the horizontal middle of the second, so
        // the drag stays on one row; for example, a cell 100 px tall at top 0 gives y = 50.
        float y = from.getTop() + from.getHeight() / 2f, x = to.getLeft() + to.getWidth() / 2f;
        // The press lands at half the first cell's width, which is inside that cell when it starts
        // at the grid's left edge.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.getWidth() / 2f, y, 0));
        // Advances the looper 1100 ms with the finger still down, so any delayed hold action
        // posted on ACTION_DOWN runs before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // After the drop on the second cell, the module that was second now sits at index 0 of
        // main.modules.
        assertEquals("商品管理", main.modules.get(0).getTitle());

        // Position 1 now holds the module dragged out of position 0, so the started screen proves
        // that taps follow the reordered list.
        grid.performItemClick(null, 1, 1);
        assertEquals(ShopOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangeNeedsTheRightOldPassword() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oldPassword)).setText("654321");
        ((EditText) activity.findViewById(R.id.newPassword)).setText("888888");
        activity.findViewById(R.id.modifyPasswordSubmit).performClick();
        // A wrong old password is rejected with a toast, and the screen stays open.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.oldPassword)).setText("123456");
        activity.findViewById(R.id.modifyPasswordSubmit).performClick();
        // With the right old password the change succeeds and the activity finishes.
        StandIn.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject login = new JsonObject();
        login.addProperty("account", "shop");
        login.addProperty("password", Md5Util.md5("888888"));
        // Logs in on the server with the new password's digest to exercise the stored change; the
        // returned value is not checked.
        server.login(login, null);
    }
}
