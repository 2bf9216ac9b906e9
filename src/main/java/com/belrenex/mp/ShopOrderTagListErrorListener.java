/*
 * Keeps the ShopOrderActivity that requested getTagList; the Context is passed to
 * BaseErrorListener, which handles the failure.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getTagList request; all handling comes from BaseErrorListener.
 */
class ShopOrderTagListErrorListener extends BaseErrorListener {
    final ShopOrderActivity activity;

    ShopOrderTagListErrorListener(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
