package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the shop order activity.
 */
class ShopOrderPickerDialog extends BaseDialog {
    final ShopOrderActivity activity;

    ShopOrderPickerDialog(final ShopOrderActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
