/*
 * Exercises the goods list and the goods editor against a StubServer. The server is seeded with
 * four items whose ids 1 to 4 sit at array indexes 0 to 3. Helpers open the list once the four
 * items have loaded, open the editor once its tag names have loaded, and drive the tag picker
 * dialog. Each test checks both the screen and the server's items array. It uses StandIn.waitFor
 * because responses arrive after the calls that trigger them.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mobeta.android.dslv.DragSortListView;
import com.xiaoyi.ciba.R;

import com.belrenex.mp.bean.ItemAddUpdateRequestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.Md5Util;
import photo.selector.PhotoPickerActivity;
import stubs.StubServer;
import testsupport.StandIn;
import util.SessionConfig;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ItemManageActivity itemScreen() throws Exception {
        ItemManageActivity activity = Robolectric.buildActivity(ItemManageActivity.class).setup().get();
        // The screen is usable only once all four seeded items have arrived.
        StandIn.waitFor(() -> activity.itemList.size() == 4);
        return activity;
    }

    private JsonArray items() {
        return server.db.getAsJsonArray("items");
    }

    /** Opens the picker, ticks the given rows and presses the given button. */
    private void pickTags(AddGoodActivity activity, int button, int... rows) {
        activity.findViewById(R.id.good_tags).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int row : rows) {
            // Each click ticks one row, so several rows can be picked in one pass.
            shadowOf(dialog).clickOnItem(row);
        }
        dialog.getButton(button).performClick();
        // Idling the main looper runs the callbacks posted by the button before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AddGoodActivity editor(Intent intent) throws Exception {
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class, intent).setup().get();
        // Tests touch tags only after tagNames is non-null, that is, after the editor has loaded.
        StandIn.waitFor(() -> activity.tagNames != null);
        return activity;
    }

    @Test
    public void listShowsSeededGoods() throws Exception {
        ItemManageActivity activity = itemScreen();
        ListView list = activity.findViewById(R.id.item_list);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("宫保鸡丁", activity.itemList.get(0).getName());
    }

    @Test
    public void aLapsedSessionOnTheEditorReturnsToLogIn() throws Exception {
        // The server does not know this session id, so the editor's response sends the user to
        // LoginActivity.
        SessionConfig.sessionId = "lapsed";
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class).setup().get();
        // peek waits without consuming the intent, so the assertion below can still read it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addItemWithTagsShowsInListAndStandIn() throws Exception {
        ItemManageActivity list = itemScreen();
        list.findViewById(R.id.item_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // 101 marks a new item; an existing item is opened with 100, as the edit test checks.
        assertEquals(101, intent.getIntExtra("ITEM_TYPE", 0));
        AddGoodActivity activity = editor(intent);
        ((EditText) activity.findViewById(R.id.good_name)).setText("可乐");
        ((EditText) activity.findViewById(R.id.good_price)).setText("5");
        ((EditText) activity.findViewById(R.id.good_unit)).setText("瓶");
        // Rows 0 and 2 of the picker are 热菜 and 饮品, as the stored tags below show.
        pickTags(activity, DialogInterface.BUTTON_POSITIVE, 0, 2);
        activity.findViewById(R.id.good_submit).performClick();
        StandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The new item is appended after the four seeded ones, at index 4.
        JsonObject added = items().get(4).getAsJsonObject();
        assertEquals("可乐", added.get("name").getAsString());
        assertEquals("[\"热菜\",\"饮品\"]", added.get("tags").toString());
        // Delivering the result makes the list reload and pick up the fifth item.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> list.itemList.size() == 5);
        assertEquals("可乐", list.itemList.get(4).getName());
    }

    @Test
    public void editItemKeepsTagsWhenPickerCancelled() throws Exception {
        ItemManageActivity list = itemScreen();
        ListView listView = list.findViewById(R.id.item_list);
        // Row 1 is the seeded 拍黄瓜, tagged 凉菜 before the edit.
        listView.performItemClick(null, 1, 0);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(100, intent.getIntExtra("ITEM_TYPE", 0));
        AddGoodActivity activity = editor(intent);
        assertEquals("拍黄瓜", ((EditText) activity.findViewById(R.id.good_name)).getText().toString());
        // a cancelled pick changes nothing; a confirmed one adds 饮品 to 凉菜
        pickTags(activity, DialogInterface.BUTTON_NEGATIVE, 0);
        pickTags(activity, DialogInterface.BUTTON_POSITIVE, 2);
        ((EditText) activity.findViewById(R.id.good_price)).setText("15.5");
        activity.findViewById(R.id.good_submit).performClick();
        StandIn.waitFor(activity::isFinishing);

        JsonObject edited = items().get(1).getAsJsonObject();
        assertEquals(15.5, edited.get("price").getAsDouble(), 0);
        assertEquals("[\"凉菜\",\"饮品\"]", edited.get("tags").toString());
        // An edit updates the row in place, so the count stays at four.
        assertEquals(4, items().size());
    }

    @Test
    public void dragReordersAndDeleteRemovesRow() throws Exception {
        ItemManageActivity activity = itemScreen();
        DragSortListView listView = activity.findViewById(R.id.item_list);
        // The drop listener is read by reflection to simulate a drag from position 0 to 2: ids [1,
        // 2, 3, 4] become [2, 3, 1, 4].
        ReflectionHelpers.<DragSortListView.DropListener>getField(listView, "mDropListener").drop(0, 2);
        // The adapter reorders at once but the server only later, so the wait polls until id 1
        // reaches index 2.
        StandIn.waitFor(() -> items().get(2).getAsJsonObject().get("id").getAsInt() == 1);
        assertEquals("[2, 3, 1, 4]", ids());
        assertEquals("宫保鸡丁", activity.itemAdapter.getItem(2).getName());

        // Removing position 0 drops id 2. The adapter shrinks to three at once, while the server
        // row goes later, leaving [3, 1, 4].
        ReflectionHelpers.<DragSortListView.RemoveListener>getField(listView, "mRemoveListener").remove(0);
        assertEquals(3, listView.getAdapter().getCount());
        StandIn.waitFor(() -> items().size() == 3);
        assertEquals("[3, 1, 4]", ids());
    }

    private String ids() {
        // Formats the server ids like List.toString so they can be compared as one string.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items().size(); i++) {
            out.append(i == 0 ? "[" : ", ").append(items().get(i).getAsJsonObject().get("id").getAsInt());
        }
        return out.append("]").toString();
    }

    @Test
    public void pickedImageIsUploadedAndServedAtItemImage() throws Exception {
        // The editor is opened directly with ITEM_TYPE 100 and an item with id 3, which sits at
        // index 2 of the seeded items.
        Intent edit = new Intent().putExtra("ITEM_TYPE", 100);
        ItemAddUpdateRequestData item = new ItemAddUpdateRequestData();
        item.setId(3);
        item.setName("酸梅汤");
        item.setPrice(6.5);
        edit.putExtra("ITEM_INSTANCE", item);
        AddGoodActivity activity = editor(edit);
        activity.findViewById(R.id.good_image).performClick();
        // The image tap starts PhotoPickerActivity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        File file = File.createTempFile("good", ".jpg");
        // Three known bytes let the served image be compared byte for byte after the upload.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getPath()));
        // receiveResult delivers the picker's answer directly: a photoPaths list holding the temp
        // file's path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photoPaths", paths));
        activity.findViewById(R.id.good_submit).performClick();
        StandIn.waitFor(activity::isFinishing);
        assertEquals("\u66f4\u65b0\u5546\u54c1\u6210\u529f", ShadowToast.getTextOfLatestToast());

        // The stored image value is a URL on the server. Reading it back must yield the same three
        // bytes, which shows the upload reached the server.
        String image = items().get(2).getAsJsonObject().get("image").getAsString();
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }
}
