package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the add-good activity.
 */
class AddGoodDialog extends BaseDialog {
    final AddGoodActivity activity;

    AddGoodDialog(final AddGoodActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
