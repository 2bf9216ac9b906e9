package com.belrenex.mp;

import util.BaseDialog;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from BaseDialog.
 */
class OrderAnalysisErrorListener extends BaseDialog {
	final OrderAnalysisActivity activity;

	OrderAnalysisErrorListener(OrderAnalysisActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

}
