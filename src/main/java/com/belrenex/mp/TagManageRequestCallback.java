package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Uses the error handling of BaseErrorListener as is and adds none of its own.
 */
class TagManageRequestCallback extends BaseErrorListener {
    final TagManageActivity activity;

    TagManageRequestCallback(TagManageActivity tagmanageactivity, Context context) {
        super(context);
        activity = tagmanageactivity;
    }
}
