package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Error callback for the item delete request. All handling is inherited from BaseDialog.
 */
class ItemManageDeleteErrorHandler extends BaseDialog {

    final ItemManageActivity activity;

    ItemManageDeleteErrorHandler(ItemManageActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
