package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the first-follow request. All handling is inherited from BaseDialog.
 */
class MPFirstFollowErrorHandler extends BaseDialog {

    final MPFirstFollowActivity activity;

    MPFirstFollowErrorHandler(MPFirstFollowActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
