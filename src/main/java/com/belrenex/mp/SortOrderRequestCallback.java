package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Uses the error handling of BaseErrorListener as is and adds none of its own.
 */
class SortOrderRequestCallback extends BaseErrorListener {
    final SortOrderActivity activity;

    SortOrderRequestCallback(SortOrderActivity sortOrderActivity, Context context) {
        super(context);
        activity = sortOrderActivity;
    }
}
