package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the delete-user request. All handling is inherited from BaseErrorListener.
 */
class GroupDetailDeleteUserErrorHandler extends BaseErrorListener {
    final GroupDetailActivity activity;
    GroupDetailDeleteUserErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
