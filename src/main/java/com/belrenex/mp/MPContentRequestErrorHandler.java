package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the content request. All handling is inherited from BaseDialog.
 */
class MPContentRequestErrorHandler extends BaseDialog {

    final MPContentActivity activity;

    MPContentRequestErrorHandler(MPContentActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
