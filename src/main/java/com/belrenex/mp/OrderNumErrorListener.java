/*
 * Adds nothing to BaseErrorListener's handling; it only keeps the ShopOrderActivity passed in
 * beside the context.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getOrderNum request; all handling comes from BaseErrorListener.
 */
class OrderNumErrorListener extends BaseErrorListener {
    final ShopOrderActivity activity;

    OrderNumErrorListener(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
