package com.belrenex.mp;

import android.content.Context;

import com.android.volley.VolleyError;

import util.BaseErrorListener;
import app.core.ProgressDialogHelper;

/**
 * Closes the loading dialog and the refresh spinner, then leaves the rest to BaseErrorListener.
 */
class OrderAnalysisErrorListener extends BaseErrorListener {
	final OrderAnalysisActivity activity;

	OrderAnalysisErrorListener(OrderAnalysisActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ProgressDialogHelper.getInstance(activity).dismiss();
		activity.refreshLayout.setRefreshing(false);
		super.onErrorResponse(error);
	}

}
