package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the daily summary request. All handling is inherited from BaseErrorListener.
 */
class HoustonDetailsErrorHandler extends BaseErrorListener {
    final HoustonDetailsActivity activity;

    HoustonDetailsErrorHandler(HoustonDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
