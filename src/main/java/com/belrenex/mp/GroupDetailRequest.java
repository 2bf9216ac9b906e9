package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the group detail screen; the context goes to BaseDialog.
 */
class GroupDetailRequest extends BaseDialog {
    final GroupDetailActivity activity;

    GroupDetailRequest(GroupDetailActivity groupDetailActivity, Context context) {
        super(context);
        this.activity = groupDetailActivity;
    }
}
