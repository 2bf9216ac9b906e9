package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for item requests. All handling is inherited from BaseErrorListener.
 */
class ItemManageRequestErrorHandler extends BaseErrorListener {
    final ItemManageActivity activity;

    ItemManageRequestErrorHandler(ItemManageActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
