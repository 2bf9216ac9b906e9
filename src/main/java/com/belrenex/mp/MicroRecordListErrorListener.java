package com.belrenex.mp;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;

import util.BaseErrorListener;

/**
 * Stops the refresh spinner and hides the loading footer, then leaves the rest to BaseErrorListener.
 */
class MicroRecordListErrorListener extends BaseErrorListener {
	final PayMicroRecordActivity activity;

	MicroRecordListErrorListener(PayMicroRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.refreshLayout.setRefreshing(false);
		activity.footerView.setVisibility(View.GONE);
		activity.footerView.setPadding(0, -(activity.footerView.getHeight()), 0, 0);
		super.onErrorResponse(error);
	}
}
