package com.belrenex.mp;

import android.content.Context;

/**
 * Uses the error handling of AppUtils.BaseDialog as is and adds none of its own.
 */
class SortOrderRequestCallback extends AppUtils.BaseDialog {
    final SortOrderActivity activity;

    SortOrderRequestCallback(SortOrderActivity sortOrderActivity, Context context) {
        super(context);
        activity = sortOrderActivity;
    }
}
