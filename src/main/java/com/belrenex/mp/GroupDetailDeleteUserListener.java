/*
 * Handles the reply to removing users from a group in GroupDetailActivity. The delete menu item is
 * hidden for every reply. Code 0 shows a success toast and reloads from the start; any other code
 * toasts the server message.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class GroupDetailDeleteUserListener implements Response.Listener<BaseResponse> {
    final GroupDetailActivity activity;

    GroupDetailDeleteUserListener(GroupDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleDeleteUserResponse(response);
    }

    public void handleDeleteUserResponse(BaseResponse response) {
        // This runs before the code is checked, so the item is hidden after a failed delete as
        // well.
        activity.deleteMenuItem.setVisible(false);
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            Toast.makeText(activity, "删除用户成功",
                    Toast.LENGTH_SHORT).show();
            // Clearing and resetting offset to 0 reloads the members without the removed users,
            // then the users from the first page.
            activity.userList.clear();
            activity.offset = 0;
            activity.loadMembers();
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
