package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Uses the error handling of BaseErrorListener as is and adds none of its own.
 */
class SubmitOrderOrderFormCallback extends BaseErrorListener {
    final SubmitOrderActivity activity;

    SubmitOrderOrderFormCallback(SubmitOrderActivity submitorderactivity, Context context) {
        super(context);
        activity = submitorderactivity;
    }
}
