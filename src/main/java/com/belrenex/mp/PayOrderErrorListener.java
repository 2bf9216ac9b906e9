package com.belrenex.mp;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from AppUtils.BaseDialog.
 */
class PayOrderErrorListener extends AppUtils.BaseDialog {
    final PayOrderDetailActivity activity;

    PayOrderErrorListener(PayOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

}
