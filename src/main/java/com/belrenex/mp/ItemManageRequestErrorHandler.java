package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for item requests. All handling is inherited from BaseDialog.
 */
class ItemManageRequestErrorHandler extends BaseDialog {
    final ItemManageActivity activity;

    ItemManageRequestErrorHandler(ItemManageActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
