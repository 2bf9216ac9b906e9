package com.belrenex.mp;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from AppUtils.BaseDialog.
 */
class OrderAnalysisErrorListener extends AppUtils.BaseDialog {
	final OrderAnalysisActivity activity;

	OrderAnalysisErrorListener(OrderAnalysisActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

}
