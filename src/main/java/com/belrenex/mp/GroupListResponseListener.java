/*
 * Handles the group list reply for GroupListActivity. On code 0 a null list clears
 * activity.groupList. Otherwise each group becomes a map with createTime, description, name and id
 * keys, which is appended to groupList before the adapter is told to redraw. Any other code toasts
 * the server message and leaves groupList unchanged.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetGroupListResponse;

import java.util.HashMap;

import util.ResponseHandler;

class GroupListResponseListener implements Response.Listener<GetGroupListResponse> {
    final GroupListActivity activity;
    GroupListResponseListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetGroupListResponse response) {
        handleGroupListResponse(response);
    }

    public void handleGroupListResponse(GetGroupListResponse response) {
        ResponseHandler.handle(activity, response);
        // The refresh indicator is stopped on any reply.
        activity.refreshLayout.setRefreshing(false);
        if (response.getCode() == 0) {
            if (response.getData().getListGroup() == null) {
                activity.groupList.clear();
                activity.groupAdapter.notifyDataSetChanged();
            } else {
                // Rows are appended and existing rows are kept, so groupList must be cleared
                // before a reload or a second reply shows each group twice. An empty, non-null
                // list leaves groupList as it was.
                for (GetGroupListResponse.Group group : response.getData().getListGroup()) {
                    HashMap<String, Object> groupHashMap = new HashMap<String, Object>();
                    groupHashMap.put("createTime", group.getCreate_time());
                    groupHashMap.put("description", group.getDescription());
                    groupHashMap.put("name", group.getName());
                    groupHashMap.put("id", group.getId());
                    activity.groupList.add(groupHashMap);
                }

                activity.groupAdapter.notifyDataSetChanged();

            }
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
