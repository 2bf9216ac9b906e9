package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class SubmitOrderRequestCallback extends BaseDialog {
    final SubmitOrderActivity activity;

    SubmitOrderRequestCallback(SubmitOrderActivity submitorderactivity, Context context) {
        super(context);
        activity = submitorderactivity;
    }
}
