/*
 * Manages the membership of one group, passed in as the "group" extra: a map read for its "id" and
 * "name". Two lists share one row layout and the same four keys. memberData holds the current
 * members, userList holds the shop's members, and each row's "userListCb" flag records whether it
 * is ticked. Taps flip ticks through the item click listeners. The toolbar actions send the ticked
 * ids of one list through sendTicked. onCreate must create both adapters before loadMembers runs,
 * because loadMembers notifies both of them.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.GetGroupMemberResponse;
import com.belrenex.mp.bean.GetUserAccountSummaryRequestData;
import com.belrenex.mp.bean.GetUserAccountSummaryResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonRequest;

/**
 * 分组详情：上方是组成员（点选后可移出），下方是店铺会员（已在组内的打勾，点选后可加入）。
 */
public class GroupDetailActivity extends Activity {
    /**
     * Keys and view ids pair up by position: the "userListCb" value binds to user_list_cb,
     * "userListAvatar" to user_list_avatar, and so on. Both arrays must keep the same length and
     * order.
     */
    static final String[] ROW_KEYS = {"userListCb", "userListAvatar", "userListTitle", "user_mark_txt"};
    static final int[] ROW_VIEWS = {R.id.user_list_cb, R.id.user_list_avatar, R.id.user_list_title, R.id.user_mark_txt};

    HashMap<String, Object> group;
    MenuItem addMenuItem;
    MenuItem deleteMenuItem;
    final List<HashMap<String, Object>> memberData = new ArrayList<HashMap<String, Object>>();
    final List<HashMap<String, Object>> allMembers = new ArrayList<HashMap<String, Object>>();
    boolean firstLoad = true;
    final List<HashMap<String, Object>> userList = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter memberAdapter;
    SimpleAdapter userAdapter;
    String searchKey = "";
    int offset = 0;
    int limit = 200;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // The extra must be present; if it is missing, the name lookup below throws.
        group = (HashMap<String, Object>) getIntent().getSerializableExtra("group");
        Toolbar toolbar = (Toolbar) findViewById(R.id.group_detail_toolbar);
        toolbar.setTitle((String) group.get("name"));
        toolbar.inflateMenu(R.menu.group_detail);
        addMenuItem = toolbar.getMenu().findItem(R.id.menu_group_add_user);
        deleteMenuItem = toolbar.getMenu().findItem(R.id.menu_group_delete_user);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any item other than add is treated as delete. So add sends the ticked shop
                // users, and the other action sends the ticked group members.
                if (item.getItemId() == R.id.menu_group_add_user) {
                    sendTicked("addGroupUser", userList);
                } else {
                    sendTicked("deleteGroupUser", memberData);
                }
                return true;
            }
        });

        ListView memberListView = (ListView) findViewById(R.id.group_member_list);
        memberAdapter = new SimpleAdapter(this, memberData, R.layout.item_group_user, ROW_KEYS, ROW_VIEWS);
        memberListView.setAdapter(memberAdapter);
        memberListView.setOnItemClickListener(new GroupMemberItemClickListener(this));
        ListView userListView = (ListView) findViewById(R.id.group_user_list);
        userAdapter = new SimpleAdapter(this, userList, R.layout.item_group_user, ROW_KEYS, ROW_VIEWS);
        userListView.setAdapter(userAdapter);
        userListView.setOnItemClickListener(new GroupUserItemClickListener(this));
        // Called last because it notifies both adapters, and those exist only once the lines above
        // have run.
        loadMembers();
    }

    /** Empties the member rows (the reply appends) and asks for them again; the users follow. */
    void loadMembers() {
        memberData.clear();
        memberAdapter.notifyDataSetChanged();
        // after an add or a removal the listener has emptied the user rows as well
        userAdapter.notifyDataSetChanged();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("group_id", group.get("id"));
        MyApplication.send(new GsonRequest<GetGroupMemberResponse>(GetGroupMemberResponse.class,
                new ApiRequest("getGroupMember", data),
                new GroupMemberLoadListener(this), new GroupMemberErrorListener(this, this)));
    }

    void loadUsers(String searchKey, int offset, int limit) {
        GetUserAccountSummaryRequestData data = new GetUserAccountSummaryRequestData();
        // Turns an offset into a zero-based page number; for example, offset 400 with limit 200
        // gives page 2. The limit must not be zero, or the division throws ArithmeticException.
        data.setPageIndex(offset / limit);
        data.setPageSize(limit);
        MyApplication.send(new GsonRequest<GetUserAccountSummaryResponse>(GetUserAccountSummaryResponse.class,
                new ApiRequest("getUserAccountSummary", data),
                new GroupUserSummaryListener(this), new GroupDetailSummaryErrorHandler(this, this)));
    }

    /** Sends the user ids of the ticked rows to add to or remove from the group. */
    private void sendTicked(String op, List<HashMap<String, Object>> rows) {
        List<Object> ids = new ArrayList<Object>();
        for (HashMap<String, Object> row : rows) {
            // Boolean.TRUE.equals treats a missing or null flag as unticked instead of failing.
            if (Boolean.TRUE.equals(row.get("userListCb"))) {
                // The id is taken from the "userListTitle" column, so that column must hold the
                // user id.
                ids.add(row.get("userListTitle"));
            }
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("group_id", group.get("id"));
        // When nothing is ticked, an empty list is still sent.
        data.put("listUserId", ids);
        // The data map has the same shape for both operations; only the listener pair differs.
        if (op.equals("addGroupUser")) {
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest(op, data),
                    new GroupDetailAddUserListener(this), new GroupDetailAddUserErrorHandler(this, this)));
        } else {
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest(op, data),
                    new GroupDetailDeleteUserListener(this), new GroupDetailDeleteUserErrorHandler(this, this)));
        }
    }
}
