package com.belrenex.mp;

import util.BaseDialog;

import android.content.Context;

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
