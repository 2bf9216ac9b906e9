/*
 * Interprets each answer to a payment query. A null response ends the wait and closes the screen.
 * Code 0 ends the wait with a success toast. Codes -10011 and -10001 keep waitingForPay set and
 * put a fixed text in the dialog. Any other code ends the wait and shows the text from
 * CommonUtils.getErrorMessage in the dialog.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import app.core.CommonUtils;
import util.ResponseHandler;

class SubmitOrderPayResponseListener
        implements Response.Listener {
    final SubmitOrderActivity activity;

    SubmitOrderPayResponseListener(SubmitOrderActivity submitorderactivity) {
        activity = submitorderactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handlePayResult((BaseResponse) obj);
    }

    public void handlePayResult(BaseResponse baseresponse) {
        ResponseHandler.handle(activity, baseresponse);
        if (baseresponse == null) {
            // Clearing waitingForPay stops SubmitOrderPollRunnable from posting further queries.
            activity.waitingForPay = false;
            Log.i("TAGGG", "null");
            activity.finish();
            return;
        }
        if (baseresponse.getCode() == 0) {
            // The dialog text is not changed on success; only the toast reports it.
            activity.waitingForPay = false;
            Toast.makeText(activity, "\u652F\u4ED8\u6210\u529F!", Toast.LENGTH_SHORT).show();
            Log.i("TAGGG", "\u652F\u4ED8\u6210\u529F");
            return;
        }
        // these codes mean the payment is still pending; keep waiting
        if (baseresponse.getCode() == -10011 || baseresponse.getCode() == -10001) {
            Log.i("TAGGG", "-10011||-10001");
            // payDialogText may be null, and then only the log line is written.
            if (activity.payDialogText != null)
                activity.payDialogText.setText("\u8BF7\u4E0D\u8981\u5173\u95ED\u7A97\u53E3\uFF0C\u7B49\u5F85\u7528\u6237\u652F\u4ED8\u5B8C\u6210");
        } else {
            // Any other code is final: polling stops and the dialog, if present, shows the mapped
            // message.
            Log.i("TAGGG", "tip==" + baseresponse.getCode());
            Log.i("TAGGG", "message==" + baseresponse.getMsg());
            activity.waitingForPay = false;
            String tip = CommonUtils.getErrorMessage(activity, baseresponse.getCode(), baseresponse.getMsg());
            if (activity.payDialogText != null)
                activity.payDialogText.setText(tip);
        }
    }
}
