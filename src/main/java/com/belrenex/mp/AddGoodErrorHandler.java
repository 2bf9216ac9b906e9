/*
 * Handles a failed add-or-update item request for AddGoodActivity by letting BaseErrorListener
 * report the error and then dismissing the shared progress dialog.
 */
package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseErrorListener;
import app.core.ProgressDialogHelper;

class AddGoodErrorHandler extends BaseErrorListener {

    final AddGoodActivity activity;

    AddGoodErrorHandler(AddGoodActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // BaseErrorListener handles the error first, then the loading dialog is closed.
        super.onErrorResponse(error);
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
