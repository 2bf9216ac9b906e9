package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the summary request. All handling is inherited from BaseDialog.
 */
class GroupDetailSummaryErrorHandler extends BaseDialog {
    final GroupDetailActivity activity;
    GroupDetailSummaryErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
