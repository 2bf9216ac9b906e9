/*
 * Handles the staff creation reply: a zero code returns RESULT_OK to the caller and closes the
 * screen; otherwise the code and message go to CommonUtils.showErrorToast and the screen stays
 * open.
 */
package com.belrenex.mp;

import android.app.Activity;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;
import app.core.CommonUtils;

class CreateStaffResponseListener implements Response.Listener<BaseResponse> {
    final CreateStaffActivity activity;

    CreateStaffResponseListener(CreateStaffActivity createStaffActivity) {
        this.activity = createStaffActivity;
    }

    public void onResponse(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

    public void handleResponse(BaseResponse baseResponse) {
        ResponseHandler.handle(this.activity, baseResponse);
        // Returning here keeps the error toast from showing after a success.
        if (baseResponse.getCode() == 0) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            return;
        }
        CommonUtils.showErrorToast(this.activity, baseResponse.getCode(), baseResponse.getMsg());
    }
}
