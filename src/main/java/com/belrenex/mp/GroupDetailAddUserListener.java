package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class GroupDetailAddUserListener implements Response.Listener<BaseResponse> {
    final GroupDetailActivity activity;

    GroupDetailAddUserListener(GroupDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleAddUserResponse(response);
    }

    public void handleAddUserResponse(BaseResponse response) {
        // Hidden before the result is checked, so it also stays hidden when adding fails.
        activity.addMenuItem.setVisible(false);
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            Toast.makeText(activity, "添加用户成功",
                    Toast.LENGTH_SHORT).show();
            // Clearing and resetting offset to 0 reloads the members, then the users from the first
            // page, so the new members get fresh check marks.
            activity.userList.clear();
            activity.offset = 0;
            activity.loadMembers();
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
