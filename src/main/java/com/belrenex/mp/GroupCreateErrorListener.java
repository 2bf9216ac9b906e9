/*
 * Keeps the GroupCreateActivity that sent the request, while the Context goes to the superclass
 * constructor. No behaviour is added or overridden.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the createGroup request; all handling comes from BaseErrorListener.
 */
class GroupCreateErrorListener extends BaseErrorListener {
    final GroupCreateActivity activity;

    GroupCreateErrorListener(GroupCreateActivity groupCreateActivity, Context context) {
        super(context);
        this.activity = groupCreateActivity;
    }
}
