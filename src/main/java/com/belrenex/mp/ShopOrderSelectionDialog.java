package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the shop order activity.
 */
class ShopOrderSelectionDialog extends BaseDialog {
    final ShopOrderActivity activity;

    ShopOrderSelectionDialog(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
