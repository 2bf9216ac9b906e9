package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseDialog;

/**
 * Error callback for the group list request. BaseDialog shows the failure; the refresh indicator
 * is stopped.
 */
class GroupListErrorHandler extends BaseDialog {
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
