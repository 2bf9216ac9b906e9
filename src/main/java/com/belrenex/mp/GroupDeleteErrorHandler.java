package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the group delete request. All handling is inherited from BaseDialog.
 */
class GroupDeleteErrorHandler extends BaseDialog {
    final GroupListActivity activity;
    GroupDeleteErrorHandler(GroupListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
