/*
 * Turns handler messages into calls on the submit-order screen: what 10 runs a payment result
 * query, and what 11 starts payment with the activity's current payCode.
 */
package com.belrenex.mp;

import android.os.Handler;
import android.os.Message;

class SubmitOrderRefreshHandler extends Handler {

    final SubmitOrderActivity activity;

    SubmitOrderRefreshHandler(SubmitOrderActivity submitOrderActivity) {
        super();
        activity = submitOrderActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                // Sent by SubmitOrderPollRunnable every 3 s.
                activity.queryPayResult();
                break;

            case 11:
                // payCode is read when the message is handled, not when it was sent.
                activity.onPayStarted(activity.payCode);
                break;
        }
    }
}
