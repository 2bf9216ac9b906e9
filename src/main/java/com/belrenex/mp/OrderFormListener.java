/*
 * Volley listener for the order form request of OrderFeedBackActivity: it closes the progress
 * dialog and lets ResponseHandler see the reply. On code 0 it stores the reply's items in the
 * activity and shows them; any other code toasts and logs the server message.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.OrderFormReSponse;

import util.ResponseHandler;
import app.core.ProgressDialogHelper;

class OrderFormListener implements Response.Listener {
    final OrderFeedBackActivity activity;

    OrderFormListener(OrderFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleFormResponse((OrderFormReSponse) response);
    }

    public void handleFormResponse(OrderFormReSponse response) {
        // Dismissed before any check, so the dialog closes on success and error replies alike.
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            // Assigned before showOrderItems is called, so that call sees this reply's items.
            activity.orderItems = response.getData().getItems();
            activity.showOrderItems();
        } else {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT)
                    .show();
            Log.i("ALLTEST", "code======" + response.getMsg());
        }
    }
}
