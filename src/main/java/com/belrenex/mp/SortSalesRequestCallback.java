package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Uses the error handling of BaseErrorListener as is and adds none of its own.
 */
class SortSalesRequestCallback extends BaseErrorListener {
    final SortSalesActivity activity;

    SortSalesRequestCallback(SortSalesActivity sortSalesActivity, Context context) {
        super(context);
        activity = sortSalesActivity;
    }
}
