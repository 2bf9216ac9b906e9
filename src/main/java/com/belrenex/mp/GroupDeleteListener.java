/*
 * Handles the reply to a group delete request from GroupListActivity. Code 0 shows a fixed success
 * toast and calls activity.refreshList(); any other code toasts the server message.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class GroupDeleteListener implements Response.Listener<BaseResponse> {
    final GroupListActivity activity;

    GroupDeleteListener(GroupListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleDeleteGroupResponse(response);
    }

    public void handleDeleteGroupResponse(BaseResponse response) {
        // ResponseHandler.handle runs for every reply before the code is checked.
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            Toast.makeText(activity, "组删除成功",
                    Toast.LENGTH_SHORT).show();
            activity.refreshList();
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
