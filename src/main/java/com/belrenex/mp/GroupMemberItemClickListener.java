/*
 * Flips the tick of the tapped member row and refreshes the list. The delete menu item is made
 * visible on every tap, including one that removes a tick.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class GroupMemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDetailActivity activity;

    GroupMemberItemClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.deleteMenuItem.setVisible(true);
        // The row must already hold a Boolean under "userListCb", as the rows built by
        // GroupMemberLoadListener do.
        this.activity.memberData.get(position).put("userListCb", !((Boolean) this.activity.memberData.get(position).get("userListCb")));
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
