package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseDialog;

class PayOrderStatusErrorListener extends BaseDialog {
    final PayOrderDetailActivity activity;

    PayOrderStatusErrorListener(PayOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only defers to BaseDialog; unlike the cash error listener it dismisses no loading
        // dialog.
        super.onErrorResponse(error);
    }
}
