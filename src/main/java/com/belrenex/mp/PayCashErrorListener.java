/*
 * Volley error listener for the cash payment request that runs BaseErrorListener's handling and
 * then dismisses the ProgressDialogHelper dialog.
 */
package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import app.core.ProgressDialogHelper;
import util.BaseErrorListener;

class PayCashErrorListener extends BaseErrorListener {
    final PayCashActivity activity;

    PayCashErrorListener(PayCashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Dismissed after the base handling, the reverse of the order OrderAnalysisErrorListener
        // uses.
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
