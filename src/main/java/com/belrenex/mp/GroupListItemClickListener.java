/*
 * Opens GroupDetailActivity for a tapped row, passing the matching entry of activity.groupList as
 * the "group" extra.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {
    final GroupListActivity activity;
    GroupListItemClickListener(GroupListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        // position indexes groupList directly, so groupList must hold the rows in the order the
        // list shows them.
        intent.putExtra("group", activity.groupList.get(position));
        activity.startActivity(intent);
    }
}
