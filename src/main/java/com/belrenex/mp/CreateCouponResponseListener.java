/*
 * Handles the reply to creating a coupon template. A zero code closes the screen with a result for
 * the caller. Any other code shows the server message and then the numeric code as two short
 * toasts.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class CreateCouponResponseListener implements Response.Listener<BaseResponse> {
    final CreateCouponTemplateActivity activity;

    CreateCouponResponseListener(CreateCouponTemplateActivity createCouponTemplateActivity) {
        this.activity = createCouponTemplateActivity;
    }

    public void onResponse(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

    public void handleResponse(BaseResponse baseResponse) {
        ResponseHandler.handle(this.activity, baseResponse);
        // On failure the screen stays open with its inputs, so the template can be sent again.
        if (baseResponse.getCode() != 0) {
            Toast.makeText(this.activity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            Toast.makeText(this.activity, baseResponse.getCode() + "", Toast.LENGTH_SHORT).show();
            return;
        }
        // RESULT_OK tells the caller a template was created.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
