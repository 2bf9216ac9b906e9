package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the content update request. All handling is inherited from BaseDialog.
 */
class MPContentUpdateErrorHandler extends BaseDialog {

    final MPContentActivity activity;

    MPContentUpdateErrorHandler(MPContentActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
