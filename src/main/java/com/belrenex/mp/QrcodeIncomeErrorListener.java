/*
 * Keeps the QrcodeIncomeActivity that sent getQrcodeIncome; the Context goes to BaseErrorListener,
 * which handles the failure.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getQrcodeIncome request; all handling comes from BaseErrorListener.
 */
class QrcodeIncomeErrorListener extends BaseErrorListener {
    final QrcodeIncomeActivity activity;

    QrcodeIncomeErrorListener(final QrcodeIncomeActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
}
