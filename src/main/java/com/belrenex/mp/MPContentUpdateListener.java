/*
 * Handles the reply to a content update from MPContentActivity. Code 0 shows a fixed success
 * toast, sets RESULT_OK and finishes, so the starting activity receives RESULT_OK. Any other code
 * toasts the server message and keeps the screen open.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class MPContentUpdateListener implements Response.Listener<BaseResponse> {

    final MPContentActivity activity;
    MPContentUpdateListener(MPContentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        handleUpdateContentResponse(response);
    }

    public void handleUpdateContentResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            Toast.makeText(activity, "更新成功！",
                    Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
