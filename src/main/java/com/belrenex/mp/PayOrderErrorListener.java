package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Keeps the activity reference; all error handling comes from BaseErrorListener.
 */
class PayOrderErrorListener extends BaseErrorListener {
    final PayOrderDetailActivity activity;

    PayOrderErrorListener(PayOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

}
