package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class SortSalesRequestCallback extends BaseDialog {
    final SortSalesActivity activity;

    SortSalesRequestCallback(SortSalesActivity sortSalesActivity, Context context) {
        super(context);
        activity = sortSalesActivity;
    }
}
