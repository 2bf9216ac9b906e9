package com.belrenex.mp;

import android.content.Context;

/**
 * Uses the error handling of AppUtils.BaseDialog as is and adds none of its own.
 */
class SubmitOrderRequestCallback extends AppUtils.BaseDialog {
    final SubmitOrderActivity activity;

    SubmitOrderRequestCallback(SubmitOrderActivity submitorderactivity, Context context) {
        super(context);
        activity = submitorderactivity;
    }
}
