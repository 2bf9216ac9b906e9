package com.belrenex.mp;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import util.BaseErrorListener;
import app.core.ProgressDialogHelper;

class ItemManageListErrorHandler extends BaseErrorListener {

    final ItemManageActivity activity;

    ItemManageListErrorHandler(ItemManageActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("TAGGG", "error");
        // BaseErrorListener handles the error first, then the loading dialog is closed so it does not
        // stay up after a network failure.
        super.onErrorResponse(error);
        ProgressDialogHelper.getInstance(activity).dismiss();
    }
}
