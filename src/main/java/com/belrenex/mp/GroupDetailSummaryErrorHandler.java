package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the summary request. All handling is inherited from BaseErrorListener.
 */
class GroupDetailSummaryErrorHandler extends BaseErrorListener {
    final GroupDetailActivity activity;
    GroupDetailSummaryErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
