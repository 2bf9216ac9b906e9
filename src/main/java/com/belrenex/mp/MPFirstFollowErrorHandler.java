package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the first-follow request. All handling is inherited from BaseErrorListener.
 */
class MPFirstFollowErrorHandler extends BaseErrorListener {

    final MPFirstFollowActivity activity;

    MPFirstFollowErrorHandler(MPFirstFollowActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
