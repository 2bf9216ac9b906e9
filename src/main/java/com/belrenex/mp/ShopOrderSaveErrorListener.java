/*
 * Holds the ShopOrderActivity whose saveOrder call failed; BaseErrorListener receives the Context
 * and handles the error.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the saveOrder request; all handling comes from BaseErrorListener.
 */
class ShopOrderSaveErrorListener extends BaseErrorListener {
    final ShopOrderActivity activity;

    ShopOrderSaveErrorListener(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
