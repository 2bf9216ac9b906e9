package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the group create screen; the context goes to BaseDialog.
 */
class GroupCreateRequest extends BaseDialog {
    final GroupCreateActivity activity;

    GroupCreateRequest(GroupCreateActivity groupCreateActivity, Context context) {
        super(context);
        this.activity = groupCreateActivity;
    }
}
