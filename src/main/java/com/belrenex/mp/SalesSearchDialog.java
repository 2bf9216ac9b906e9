package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

class SalesSearchDialog extends BaseDialog {
    final SalesSearchActivity activity;

    SalesSearchDialog(final SalesSearchActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
