package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Keeps the activity reference; all error handling comes from BaseDialog.
 */
class FeedBackErrorListener extends BaseDialog {
	final OrderFeedBackActivity activity;

	FeedBackErrorListener(OrderFeedBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
