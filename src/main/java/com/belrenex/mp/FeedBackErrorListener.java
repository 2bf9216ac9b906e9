package com.belrenex.mp;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from AppUtils.BaseDialog.
 */
class FeedBackErrorListener extends AppUtils.BaseDialog {
	final OrderFeedBackActivity activity;

	FeedBackErrorListener(OrderFeedBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
