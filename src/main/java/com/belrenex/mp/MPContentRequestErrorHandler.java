package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the content request. All handling is inherited from BaseErrorListener.
 */
class MPContentRequestErrorHandler extends BaseErrorListener {

    final MPContentActivity activity;

    MPContentRequestErrorHandler(MPContentActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
