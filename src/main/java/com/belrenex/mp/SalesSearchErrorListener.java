/*
 * Carries the SalesSearchActivity that sent searchSales; BaseErrorListener gets the Context and
 * handles the failure.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

class SalesSearchErrorListener extends BaseErrorListener {
    final SalesSearchActivity activity;

    SalesSearchErrorListener(final SalesSearchActivity activity, final Context context) {
        super(context);
        this.activity = activity;

    }
}
