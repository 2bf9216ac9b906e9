package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseErrorListener;

class PayOrderStatusErrorListener extends BaseErrorListener {
    final PayOrderDetailActivity activity;

    PayOrderStatusErrorListener(PayOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only defers to BaseErrorListener; unlike the cash error listener it dismisses no loading
        // dialog.
        super.onErrorResponse(error);
    }
}
