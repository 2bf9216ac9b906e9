package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error callback for the item delete request. All handling is inherited from BaseErrorListener.
 */
class ItemManageDeleteErrorHandler extends BaseErrorListener {

    final ItemManageActivity activity;

    ItemManageDeleteErrorHandler(ItemManageActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
}
