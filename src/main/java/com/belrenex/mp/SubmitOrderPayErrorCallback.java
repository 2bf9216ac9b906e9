/*
 * Handles a failed payment request with the shared error handling, then stops the wait for
 * payment.
 */
package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseErrorListener;

class SubmitOrderPayErrorCallback extends BaseErrorListener {
    final SubmitOrderActivity activity;

    SubmitOrderPayErrorCallback(SubmitOrderActivity submitorderactivity, Context context) {
        super(context);
        activity = submitorderactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
        // With the flag false, SubmitOrderPollRunnable stops reposting on its next run, so a
        // network error ends polling.
        activity.waitingForPay = false;
    }
}
