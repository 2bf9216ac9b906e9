/*
 * Handles a failed login request. BaseErrorListener reports the error, the Volley error message is
 * logged, and the progress dialog is dismissed so it does not stay open after the failure.
 */
package com.belrenex.mp;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import util.BaseErrorListener;
import app.core.ProgressDialogHelper;

class LoginErrorHandler extends BaseErrorListener {
    final LoginActivity activity;

    LoginErrorHandler(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        Log.i("TAGGG", "error==" + error.getMessage());
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
