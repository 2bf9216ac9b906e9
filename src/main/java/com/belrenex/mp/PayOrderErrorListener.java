package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Keeps the activity reference; all error handling comes from BaseDialog.
 */
class PayOrderErrorListener extends BaseDialog {
    final PayOrderDetailActivity activity;

    PayOrderErrorListener(PayOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

}
