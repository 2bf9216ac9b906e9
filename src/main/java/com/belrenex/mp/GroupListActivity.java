/*
 * Lists the shop's member groups and handles their lifecycle: pull to refresh, tap to open, long
 * press to delete, and a button to create. Every reload goes through refreshList, which empties
 * groupList and sends getGroupList; GroupListResponseListener gets this activity to fill the rows.
 * New groups are created in GroupCreateActivity, which is started for a result, and the list
 * reloads only when it returns RESULT_OK. Deletion asks for confirmation in a dialog and then
 * sends deleteGroup with the row's id.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.GetGroupListResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonRequest;

/**
 * 会员分组列表：下拉刷新，点击进入分组，长按删除分组，新建分组。
 */
public class GroupListActivity extends Activity {
    private static final int REQUEST_CREATE_GROUP = 1;

    SwipeRefreshLayout refreshLayout;
    final List<HashMap<String, Object>> groupList = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.group_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        ListView listView = (ListView) findViewById(R.id.group_list);
        // The adapter wraps groupList itself, so any code that changes the list must call
        // notifyDataSetChanged before the rows redraw.
        groupAdapter = new SimpleAdapter(this, groupList, R.layout.item_group,
                new String[]{"name", "description", "createTime"},
                new int[]{R.id.group_item_name, R.id.group_item_description, R.id.group_item_create_time});
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new GroupListItemClickListener(this));
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so that the confirm click, which runs later, can read the
                // row's id again. The dialog title is that row's name.
                new AlertDialog.Builder(GroupListActivity.this)
                        .setTitle((String) groupList.get(position).get("name"))
                        .setMessage(R.string.group_delete_confirm)
                        .setPositiveButton(R.string.group_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row must store its id as an Integer, or this cast throws
                                // ClassCastException.
                                deleteGroup((Integer) groupList.get(position).get("id"));
                            }
                        })
                        .setNegativeButton(R.string.group_cancel, null)
                        .show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
        findViewById(R.id.group_create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(GroupListActivity.this, GroupCreateActivity.class), REQUEST_CREATE_GROUP);
            }
        });
        refreshList();
    }

    /** Empties the rows (the reply appends) and asks for the group list again. */
    void refreshList() {
        groupList.clear();
        groupAdapter.notifyDataSetChanged();
        // The spinner also shows on the first load and on reloads after a create, not only after a
        // pull gesture.
        refreshLayout.setRefreshing(true);
        MyApplication.send(new GsonRequest<GetGroupListResponse>(GetGroupListResponse.class,
                new ApiRequest("getGroupList", null),
                new GroupListResponseListener(this), new GroupListErrorHandler(this, this)));
    }

    void deleteGroup(int id) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("id", id);
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("deleteGroup", data),
                new GroupDeleteListener(this), new GroupDeleteErrorHandler(this, this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the create screen, or any other request code, leaves the list as it is.
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == RESULT_OK) {
            refreshList();
        }
    }
}
