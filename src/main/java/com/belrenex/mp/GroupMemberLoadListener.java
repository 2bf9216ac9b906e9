/*
 * Handles the group member reply. On a zero code, each member becomes a list row with an unticked
 * box, a fixed avatar, the user id as title and a display note. The adapter is then refreshed, and
 * the activity loads users with its current search key, offset and limit. The first successful
 * list also copies the rows into allMembers. A nonzero code shows the server message and loads no
 * users.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetGroupMemberResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import util.ResponseHandler;

class GroupMemberLoadListener implements Response.Listener<GetGroupMemberResponse> {
    final GroupDetailActivity activity;

    GroupMemberLoadListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    public void onResponse(GetGroupMemberResponse response) {
        handleResponse(response);
    }

    /**
     * Appends one row per member to memberData, and earlier rows are not cleared here. A null
     * member list leaves the member rows untouched; the users are loaded either way.
     */
    public void handleResponse(GetGroupMemberResponse response) {
        ResponseHandler.handle(this.activity, response);
        if (response.getCode() == 0) {
            Log.i("TAGGG", "beginytime-=-=");
            if (response.getData().getListMember() != null) {
                Log.i("TAGGG", "size-=-=" + response.getData().getListMember().size());
                for (GetGroupMemberResponse.GroupMemeberDisplay member : response.getData().getListMember()) {
                    HashMap<String, Object> row = new HashMap<String, Object>();
                    row.put("userListCb", false);
                    row.put("userListAvatar", R.drawable.img_about_qq);
                    row.put("userListTitle", member.getUser_id());
                    // The note is the mark when it is not empty, otherwise the nickname, otherwise
                    // an empty string; e.g. an empty mark and nickname "x" give "x". Both getters
                    // must return non-null text, because equals is called on them.
                    if (!member.getMark().equals("")) {
                        row.put("user_mark_txt", member.getMark());
                    } else if (member.getNickname().equals("")) {
                        row.put("user_mark_txt", "");
                    } else {
                        row.put("user_mark_txt", member.getNickname());
                    }
                    this.activity.memberData.add(row);
                }
                // firstLoad makes allMembers a copy of the rows after the first list; later loads
                // only append to memberData.
                if (this.activity.firstLoad) {
                    this.activity.allMembers.addAll(this.activity.memberData);
                    this.activity.firstLoad = false;
                }
                this.activity.memberAdapter.notifyDataSetChanged();
            }
            // The users are loaded once the members are in, so that they are ticked against them.
            this.activity.loadUsers(this.activity.searchKey, this.activity.offset, this.activity.limit);
            return;
        }
        Log.i("TAGGG", "code-=-=-1");
        Toast.makeText(this.activity, response.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
