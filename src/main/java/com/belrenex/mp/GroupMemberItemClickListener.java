package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class GroupMemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDetailActivity activity;

    GroupMemberItemClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    /**
     * A tap flips the row's "userListCb" flag, which must already hold a Boolean. The delete
     * action is shown even when a row is unticked.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.deleteMenuItem.setVisible(true);
        ((HashMap) this.activity.memberData.get(i)).put("userListCb", Boolean.valueOf(!((Boolean) ((HashMap) this.activity.memberData.get(i)).get("userListCb")).booleanValue()));
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
