/*
 * Volley listener for the cash payment reply: ResponseHandler sees the reply and the progress
 * dialog closes. Code 0 then finishes PayCashActivity; any other code toasts the server message
 * and keeps the screen open.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;
import app.core.ProgressDialogHelper;

class PayCashListener implements Response.Listener {
    final PayCashActivity activity;

    PayCashListener(PayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handlePayResponse((BaseResponse) response);
    }

    public void handlePayResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        // Dismissed before the code check, so both outcomes close the dialog.
        ProgressDialogHelper.getInstance(activity).dismiss();
        if (response.getCode() == 0) {
            activity.finish();
        } else {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
