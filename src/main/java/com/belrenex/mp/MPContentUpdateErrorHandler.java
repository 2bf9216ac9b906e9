package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the content update request. All handling is inherited from BaseErrorListener.
 */
class MPContentUpdateErrorHandler extends BaseErrorListener {

    final MPContentActivity activity;

    MPContentUpdateErrorHandler(MPContentActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
