package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class SubmitOrderOrderFormCallback extends BaseDialog {
    final SubmitOrderActivity activity;

    SubmitOrderOrderFormCallback(SubmitOrderActivity submitorderactivity, Context context) {
        super(context);
        activity = submitorderactivity;
    }
}
