/*
 * Handles the user account summary reply for GroupDetailActivity. On code 0 with non-null data and
 * list, each user becomes an unchecked row with a fixed avatar, the user id as title and a label;
 * then the tick pass runs and userAdapter is notified. Null data or a null list does nothing.
 * Other codes toast the server message.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetUserAccountSummaryResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import util.ResponseHandler;

/**
 * Fills activity.userList from the summary reply and ticks every row whose user is already in
 * memberData. Rows are appended, so existing rows stay.
 */
class GroupUserSummaryListener implements Response.Listener<GetUserAccountSummaryResponse> {
    final GroupDetailActivity activity;

    GroupUserSummaryListener(GroupDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GetUserAccountSummaryResponse response) {
        handleUserAccountSummary(response);
    }

    public void handleUserAccountSummary(GetUserAccountSummaryResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            if (response.getData() != null && response.getData().getListUserAccountSummary() != null) {
                for (int i = 0; i < response.getData().getListUserAccountSummary().size(); i++) {
                    // This is shown inside the loop, so the add menu item appears only when the
                    // list has at least one user. An empty list leaves it as it was.
                    activity.addMenuItem.setVisible(true);
                    GetUserAccountSummaryResponse.UserAccountSummary userInfo = response.getData().getListUserAccountSummary().get(i);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("userListCb", false);
                    map.put("userListAvatar", R.drawable.img_about_qq);
                    map.put("userListTitle", userInfo.getUser_id());
                    // The label uses mark, then nickname, else empty text. For example, mark ""
                    // with nickname "nick" gives "nick". Both getters must return non-null
                    // strings, because equals is called on them.
                    if (!userInfo.getMark().equals("")) {
                        map.put("user_mark_txt", userInfo.getMark());
                    } else if (!userInfo.getNickname().equals("")) {
                        map.put("user_mark_txt", userInfo.getNickname());
                    } else {
                        map.put("user_mark_txt", "");
                    }
                    activity.userList.add(map);
                }
                // Check the users that are already members of the group
                for (int i = 0; i < activity.userList.size(); i++) {
                    HashMap<String, Object> tempHashMap = activity.userList.get(i);
                    for (int j = 0; j < activity.memberData.size(); j++) {
                        if (tempHashMap.get("userListTitle").equals(activity.memberData.get(j).get("userListTitle"))) {
                            tempHashMap.put("userListCb", true);
                        }
                    }
                }
                activity.userAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
