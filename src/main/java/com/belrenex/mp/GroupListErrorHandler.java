package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseErrorListener;

/**
 * Error callback for the group list request. BaseErrorListener shows the failure; the refresh indicator
 * is stopped.
 */
class GroupListErrorHandler extends BaseErrorListener {
    final GroupListActivity activity;
    GroupListErrorHandler(GroupListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.refreshLayout.setRefreshing(false);
    }
}
