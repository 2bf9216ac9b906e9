package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the shop order activity.
 */
class ShopOrderProgressDialog extends BaseDialog {
    final ShopOrderActivity activity;

    ShopOrderProgressDialog(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
