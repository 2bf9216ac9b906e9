package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the delete-user request. All handling is inherited from BaseDialog.
 */
class GroupDetailDeleteUserErrorHandler extends BaseDialog {
    final GroupDetailActivity activity;
    GroupDetailDeleteUserErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
