/*
 * Handles a failed tag request with the shared error handling, then closes the progress dialog.
 */
package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import app.core.ProgressDialogHelper;
import util.BaseErrorListener;

class TagManageErrorCallback extends BaseErrorListener {
    final TagManageActivity activity;

    TagManageErrorCallback(TagManageActivity tagmanageactivity, Context context) {
        super(context);
        activity = tagmanageactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
        // Dismissing here keeps the shared progress dialog from staying on screen after a failure.
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
