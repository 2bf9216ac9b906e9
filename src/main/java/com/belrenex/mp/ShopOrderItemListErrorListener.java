/*
 * Holds the ShopOrderActivity that asked for getItemList; the Context goes to BaseErrorListener,
 * which deals with the failed request.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getItemList request; all handling comes from BaseErrorListener.
 */
class ShopOrderItemListErrorListener extends BaseErrorListener {
    final ShopOrderActivity activity;

    ShopOrderItemListErrorListener(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
