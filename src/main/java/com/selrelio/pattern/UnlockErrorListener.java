/*
 * Handles a failed unlock-screen login request. The base listener's error handling runs first,
 * then the activity's progress dialog is dismissed, as the success path also does.
 */
package com.selrelio.pattern;

import android.content.Context;

import util.BaseErrorListener;
import app.core.ProgressDialogHelper;

import com.android.volley.VolleyError;

class UnlockErrorListener extends BaseErrorListener {
    private final UnlockGesturePasswordActivity activity;

    UnlockErrorListener(UnlockGesturePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
