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

    public void onResponse(GetGroupMemberResponse getGroupMemberResponse) {
        handleResponse((GetGroupMemberResponse) getGroupMemberResponse);
    }

    /**
     * Appends one row per member to memberData, and earlier rows are not cleared here. A null
     * member list leaves the member rows untouched; the users are loaded either way.
     */
    public void handleResponse(GetGroupMemberResponse getGroupMemberResponse) {
        ResponseHandler.handle(this.activity, getGroupMemberResponse);
        if (getGroupMemberResponse.getCode() == 0) {
            Log.i("TAGGG", "beginytime-=-=");
            if (getGroupMemberResponse.getData().getListMember() != null) {
                Log.i("TAGGG", "size-=-=" + getGroupMemberResponse.getData().getListMember().size());
                for (GetGroupMemberResponse.GroupMemeberDisplay groupMemeberDisplay : getGroupMemberResponse.getData().getListMember()) {
                    HashMap hashMap = new HashMap();
                    // Rows start unticked, so the item click toggle always finds a Boolean.
                    hashMap.put("userListCb", Boolean.valueOf(false));
                    hashMap.put("userListAvatar", Integer.valueOf(R.drawable.img_about_qq));
                    hashMap.put("userListTitle", groupMemeberDisplay.getUser_id());
                    // The label uses the mark first, then the nickname, and is empty if neither is
                    // set. Both fields must be non-null.
                    if (!groupMemeberDisplay.getMark().equals("")) {
                        hashMap.put("user_mark_txt", groupMemeberDisplay.getMark());
                    } else if (groupMemeberDisplay.getNickname().equals("")) {
                        hashMap.put("user_mark_txt", "");
                    } else {
                        hashMap.put("user_mark_txt", groupMemeberDisplay.getNickname());
                    }
                    this.activity.memberData.add(hashMap);
                }
                // allMembers keeps only the rows of the first successful load.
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
        // Any non-zero code shows the server message.
        Log.i("TAGGG", "code-=-=-1");
        Toast.makeText(this.activity, getGroupMemberResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
