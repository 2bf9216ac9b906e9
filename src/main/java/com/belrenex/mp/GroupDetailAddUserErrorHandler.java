package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the add-user request. All handling is inherited from BaseErrorListener.
 */
class GroupDetailAddUserErrorHandler extends BaseErrorListener {
    final GroupDetailActivity activity;
    GroupDetailAddUserErrorHandler(GroupDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
