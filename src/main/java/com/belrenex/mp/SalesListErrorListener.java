/*
 * Handles a failed sales-list request by passing the error to a new BaseErrorListener for the
 * activity and then logging the error's message.
 */
package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.BaseErrorListener;

class SalesListErrorListener implements Response.ErrorListener {
    final SalesListActivity activity;

    SalesListErrorListener(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        new BaseErrorListener(activity).onErrorResponse(error);
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.i("TAGGGGGGG",String.valueOf(error.getMessage()));
    }
}
