/*
 * Covers member groups: listing them, deleting one by long press, a failed refresh, creating a
 * group, and a group's detail screen where users are ticked to add them and members are tapped to
 * remove them. Each test starts a StubServer logged in as "shop" with two seeded groups. groupList
 * waits for both groups to load. firstGroup opens the first group by tapping it and building the
 * detail activity from the started intent. members reads what the server stored, and ticked builds
 * a fresh user row through userAdapter to read its checkbox without layout.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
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
public class MemberGroupsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startLoggedIn("shop", Md5Util.md5("123456"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GroupListActivity groupList() throws Exception {
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // Groups load off the main thread; a size of 2 matches the seeded groups.
        StandIn.waitFor(() -> list.groupList.size() == 2);
        return list;
    }

    /** Opens the first seeded group ("老顾客": U1001, U1004) from the list, as a tap does. */
    private GroupDetailActivity firstGroup() throws Exception {
        GroupListActivity list = groupList();
        ListView listView = list.findViewById(R.id.group_list);
        // A null view is enough to fire the item click listener, which starts the detail screen.
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        // userList holds all four users once loaded; the group's own members go to memberData.
        StandIn.waitFor(() -> detail.userList.size() == 4);
        return detail;
    }

    private JsonArray members(int group) {
        for (com.google.gson.JsonElement g : server.db.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("id").getAsInt() == group) {
                return g.getAsJsonObject().getAsJsonArray("members");
            }
        }
        // Returns null when no stored group has that id.
        return null;
    }

    private static boolean ticked(GroupDetailActivity detail, int row) {
        ListView users = detail.findViewById(R.id.group_user_list);
        // Each call builds a new row from the adapter's current data, so it reflects the latest
        // tick state.
        return ((CheckBox) detail.userAdapter.getView(row, null, users).findViewById(R.id.user_list_cb)).isChecked();
    }

    @Test
    public void listShowsTheGroupsAndALongPressDeletesOne() throws Exception {
        GroupListActivity list = groupList();
        assertEquals("老顾客", list.groupList.get(0).get("name"));
        assertFalse(list.refreshLayout.isRefreshing());
        ListView listView = list.findViewById(R.id.group_list);
        // Calls the long-press listener directly, then confirms through the dialog's positive
        // button.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> list.groupList.size() == 1);
        assertEquals("组删除成功", ShadowToast.getTextOfLatestToast());
        // The remaining group moves up to index 0.
        assertEquals("新会员", list.groupList.get(0).get("name"));
        assertEquals(1, server.db.getAsJsonArray("groups").size());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        GroupListActivity list = groupList();
        // With the server stopped, the refresh request fails, which is the path under test.
        server.stop();
        list.refreshList();
        // The spinner is on as soon as refreshList returns, before any reply arrives.
        assertTrue(list.refreshLayout.isRefreshing());
        StandIn.waitFor(() -> !list.refreshLayout.isRefreshing());
        assertFalse(list.refreshLayout.isRefreshing());
        // Restarts a server so the @After stop has one to stop.
        server = StandIn.start();
    }

    @Test
    public void aCreatedGroupShowsOnTheListAndAnEmptyNameIsRefused() throws Exception {
        GroupListActivity list = groupList();
        list.findViewById(R.id.group_create_btn).performClick();
        // Creation is started for a result, so the captured intent is reused to deliver RESULT_OK
        // to the list.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class, intent).setup().get();
        create.findViewById(R.id.group_create_submit).performClick();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        // An empty name is refused with a prompt, and the create screen stays open.
        assertEquals("请输入组名", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        ((EditText) create.findViewById(R.id.group_create_name)).setText("储值会员");
        ((EditText) create.findViewById(R.id.group_create_description)).setText("充值满500");
        create.findViewById(R.id.group_create_submit).performClick();
        StandIn.waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Delivering the OK result reloads the list, and the new group is appended third.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> list.groupList.size() == 3);
        assertEquals("储值会员", list.groupList.get(2).get("name"));
        assertEquals("充值满500", list.groupList.get(2).get("description"));
    }

    @Test
    public void aGroupListsItsMembersTickedAmongTheUsers() throws Exception {
        GroupDetailActivity detail = firstGroup();
        assertEquals(2, detail.memberData.size());
        // Member rows carry the group's name as their mark, while user rows carry each user's own
        // mark, and "" when there is none.
        assertEquals("U1001", detail.memberData.get(0).get("userListTitle"));
        assertEquals("老顾客", detail.memberData.get(0).get("user_mark_txt"));
        assertEquals("阿丽", detail.userList.get(1).get("user_mark_txt"));
        assertEquals("", detail.userList.get(2).get("user_mark_txt"));
        // Rows 0 and 3 are ticked, matching the group's two members.
        assertTrue(ticked(detail, 0));
        assertFalse(ticked(detail, 1));
        assertFalse(ticked(detail, 2));
        assertTrue(ticked(detail, 3));
        assertTrue(detail.addMenuItem.isVisible());
    }

    @Test
    public void addingTwoUsersAndRemovingAMemberShowInBothLists() throws Exception {
        GroupDetailActivity detail = firstGroup();
        Toolbar toolbar = detail.findViewById(R.id.group_detail_toolbar);
        ListView users = detail.findViewById(R.id.group_user_list);
        // Ticks users 1 and 2, who are not yet members.
        users.performItemClick(null, 1, 0);
        users.performItemClick(null, 2, 0);
        assertTrue(ticked(detail, 2));
        toolbar.getMenu().performIdentifierAction(R.id.menu_group_add_user, 0);
        // After adding, the group has four members, and the user list still has all four users.
        StandIn.waitFor(() -> detail.memberData.size() == 4 && detail.userList.size() == 4);
        assertEquals("添加用户成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, members(1).size());
        // Newly added users stay ticked, since they are now members.
        assertTrue(ticked(detail, 1) && ticked(detail, 2));

        ListView memberView = detail.findViewById(R.id.group_member_list);
        // Selecting a member is what makes the delete menu item visible.
        memberView.performItemClick(null, 0, 0);
        assertTrue(detail.deleteMenuItem.isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.menu_group_delete_user, 0);
        // Only memberData shrinks; userList keeps all four users.
        StandIn.waitFor(() -> detail.memberData.size() == 3 && detail.userList.size() == 4);
        assertEquals("删除用户成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.deleteMenuItem.isVisible());
        assertFalse(members(1).toString().contains("U1001"));
        assertFalse(detail.memberData.toString().contains("U1001"));
        // The removed member's row is unticked, and the remaining members stay ticked.
        assertFalse(ticked(detail, 0));
        assertTrue(ticked(detail, 1) && ticked(detail, 3));
    }
}
