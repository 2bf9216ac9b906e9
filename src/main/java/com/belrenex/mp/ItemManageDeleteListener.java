/*
 * Handles the reply to an item delete request from ItemManageActivity. ResponseHandler.handle
 * runs, then the server message is toasted whatever the code, and nothing in the list is changed
 * here.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class ItemManageDeleteListener implements Response.Listener<BaseResponse> {
    final ItemManageActivity activity;

    ItemManageDeleteListener(ItemManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleItemDeleteResponse(response);
    }

    public void handleItemDeleteResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        Toast.makeText(activity, response.getMsg(),
                Toast.LENGTH_SHORT).show();
    }
}
