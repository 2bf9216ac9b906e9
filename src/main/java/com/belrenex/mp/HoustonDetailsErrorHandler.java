package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the daily summary request. All handling is inherited from BaseDialog.
 */
class HoustonDetailsErrorHandler extends BaseDialog {
    final HoustonDetailsActivity activity;

    HoustonDetailsErrorHandler(HoustonDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
