package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class SortOrderRequestCallback extends BaseDialog {
    final SortOrderActivity activity;

    SortOrderRequestCallback(SortOrderActivity sortOrderActivity, Context context) {
        super(context);
        activity = sortOrderActivity;
    }
}
