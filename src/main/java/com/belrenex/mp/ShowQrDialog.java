package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the QR display activity.
 */
class ShowQrDialog extends BaseDialog {
    final ShowQrActivity activity;

    ShowQrDialog(final ShowQrActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
