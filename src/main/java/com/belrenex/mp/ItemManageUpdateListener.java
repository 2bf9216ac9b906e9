/*
 * Handles the reply to an item update request from ItemManageActivity. ResponseHandler.handle
 * runs, then the server message is toasted whatever the code, and the list is not changed here.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class ItemManageUpdateListener implements Response.Listener<BaseResponse> {
    final ItemManageActivity activity;
    ItemManageUpdateListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleItemUpdateResponse(response);
    }

    public void handleItemUpdateResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        Toast.makeText(activity, response.getMsg(),
                Toast.LENGTH_SHORT).show();
    }
}
