package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the add-user request. All handling is inherited from BaseDialog.
 */
class GroupDetailAddUserErrorHandler extends BaseDialog {
    final GroupDetailActivity activity;
    GroupDetailAddUserErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
