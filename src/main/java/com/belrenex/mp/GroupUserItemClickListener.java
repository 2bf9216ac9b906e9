package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap flips the user row's "userListCb" flag; the ticked users are what the add action sends.
 */
class GroupUserItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDetailActivity activity;

    GroupUserItemClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.userList.get(i).put("userListCb", !((Boolean) this.activity.userList.get(i).get("userListCb")));
        this.activity.userAdapter.notifyDataSetChanged();
    }
}
