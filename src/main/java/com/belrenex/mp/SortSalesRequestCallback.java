package com.belrenex.mp;

import android.content.Context;

/**
 * Uses the error handling of AppUtils.BaseDialog as is and adds none of its own.
 */
class SortSalesRequestCallback extends AppUtils.BaseDialog {
    final SortSalesActivity activity;

    SortSalesRequestCallback(SortSalesActivity sortSalesActivity, Context context) {
        super(context);
        activity = sortSalesActivity;
    }
}
