package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the group list request. All handling is inherited from BaseDialog.
 */
class GroupListErrorHandler extends BaseDialog {
    final GroupListActivity activity;
    GroupListErrorHandler(GroupListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
