/*
 * Drives TagManageActivity against a StubServer logged in as "shop". It adds, removes, reorders
 * and renames tags through the list and its dialogs, then checks both the list the adapter shows
 * and the tag rows the server now holds. setUp waits until the three tags the server starts with
 * are loaded. tearDown stops the server so the next test starts its own.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.mobeta.android.dslv.DragSortListView;
import com.xiaoyi.ciba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.core.Md5Util;
import stubs.StubServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TagManageTest {
    private StubServer server;
    private TagManageActivity activity;
    private DragSortListView listView;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
        activity = Robolectric.buildActivity(TagManageActivity.class).setup().get();
        listView = activity.findViewById(R.id.tag_list);
        // Tags arrive from the server asynchronously; waiting for all three keeps later
        // index-based steps from acting on an empty list.
        StandIn.waitFor(() -> activity.tagNames.size() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String tags() {
        // Flattens the server's tag rows, each an object with a "tag" field, into a JSON array of
        // plain names by stripping the object wrapper, so [{"tag":"a"}] becomes ["a"].
        return server.db.getAsJsonArray("tags").toString().replaceAll("\\{\"tag\":|}", "");
    }

    /**
     * Joins the adapter's items with spaces in list order, the form the assertions compare
     * against; trim drops the trailing space.
     */
    private String shown() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            out.append(listView.getAdapter().getItem(i)).append(' ');
        }
        return out.toString().trim();
    }

    /** Types text into the dialog's input and presses OK. */
    private EditText answer(String text) {
        // The latest dialog is the one the preceding click opened; its custom view is taken to be
        // the name input.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work the OK handler posted, such as a toast or a request, runs
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return input;
    }

    @Test
    public void addRefusesEmptyNameThenAddsAndRemoves() throws Exception {
        activity.findViewById(R.id.tag_add).performClick();
        // An empty name is expected to be refused with a toast, leaving the list unchanged.
        answer("");
        assertEquals("\u6807\u7B7E\u4E0D\u80FD\u4E3A\u7A7A", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tag_add).performClick();
        answer("汤羹");
        StandIn.waitFor(() -> activity.tagNames.size() == 4);
        assertEquals("热菜 凉菜 饮品 汤羹", shown());

        // DragSortListView keeps its remove listener in a private field; calling it directly
        // removes row 0 as a swipe would, without simulating the gesture.
        ReflectionHelpers.<DragSortListView.RemoveListener>getField(listView, "mRemoveListener").remove(0);
        assertEquals("凉菜 饮品 汤羹", shown());
        // The shown list changes at once, but the server copy changes only after the request
        // completes, hence the wait.
        StandIn.waitFor(() -> server.db.getAsJsonArray("tags").size() == 3);
        assertEquals("[\"凉菜\",\"饮品\",\"汤羹\"]", tags());
    }

    @Test
    public void reorderThenRenameRefusesTakenName() throws Exception {
        // drop(0, 2) moves the first tag to the third position, so the order goes from first,
        // second, third to second, third, first.
        ReflectionHelpers.<DragSortListView.DropListener>getField(listView, "mDropListener").drop(0, 2);
        assertEquals("凉菜 饮品 热菜", shown());
        StandIn.waitFor(() -> tags().startsWith("[\"凉菜\""));
        assertEquals("[\"凉菜\",\"饮品\",\"热菜\"]", tags());

        // Clicking row 0 opens the rename dialog for the tag now in first place.
        listView.performItemClick(null, 0, 0);
        // This name is already taken by another row; the test waits for the input to be cleared
        // and expects the list unchanged.
        EditText input = answer("热菜");
        StandIn.waitFor(() -> input.getText().length() == 0);
        assertEquals("凉菜 饮品 热菜", shown());
        listView.performItemClick(null, 0, 0);
        // A free name is then accepted, and it must show both in the list and in the server's
        // rows.
        answer("小菜");
        StandIn.waitFor(() -> activity.tagNames.get(0).equals("小菜"));
        assertEquals("小菜 饮品 热菜", shown());
        assertEquals("[\"小菜\",\"饮品\",\"热菜\"]", tags());
    }
}
