package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog that keeps a reference to the income activity.
 */
class QrcodeIncomeDialog extends BaseDialog {
    final QrcodeIncomeActivity activity;

    QrcodeIncomeDialog(final QrcodeIncomeActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
}
