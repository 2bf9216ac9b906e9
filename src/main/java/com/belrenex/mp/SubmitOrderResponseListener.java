/*
 * Checks the reply to an order submission. After ResponseHandler has seen it, code 0 is only
 * logged, and any other code shows the server's message as a short toast.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class SubmitOrderResponseListener
        implements Response.Listener {
    final SubmitOrderActivity activity;

    SubmitOrderResponseListener(SubmitOrderActivity submitorderactivity) {
        activity = submitorderactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((BaseResponse)obj);
    }

    public void handleResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        // Success changes no state here; the activity's fields and views are left as they are.
        if (baseresponse.getCode() == 0) {
            Log.i("ALLTEST", "successful");
        } else {
            Toast.makeText(activity, baseresponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
