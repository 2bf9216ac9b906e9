/*
 * Handles the group creation reply: a zero code sets RESULT_OK and closes the screen, and any
 * other code shows the server message while the screen stays open.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class GroupCreateResponseListener implements Response.Listener<BaseResponse> {
    final GroupCreateActivity activity;

    GroupCreateResponseListener(GroupCreateActivity groupCreateActivity) {
        this.activity = groupCreateActivity;
    }

    public void onResponse(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

    public void handleResponse(BaseResponse baseResponse) {
        ResponseHandler.handle(this.activity, baseResponse);
        // The return skips the toast after a successful creation.
        if (baseResponse.getCode() == 0) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
