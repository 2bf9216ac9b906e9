package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the group delete request. All handling is inherited from BaseErrorListener.
 */
class GroupDeleteErrorHandler extends BaseErrorListener {
    final GroupListActivity activity;
    GroupDeleteErrorHandler(GroupListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
