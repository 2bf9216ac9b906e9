/*
 * Flips the tick on the tapped row of GroupDetailActivity's userList, then redraws the list
 * through userAdapter.
 */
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

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Unboxing requires every row to hold a Boolean under "userListCb"; a missing flag throws
        // NullPointerException here.
        this.activity.userList.get(position).put("userListCb", !((Boolean) this.activity.userList.get(position).get("userListCb")));
        this.activity.userAdapter.notifyDataSetChanged();
    }
}
