package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Keeps the activity reference; all error handling comes from BaseErrorListener.
 */
class FeedBackErrorListener extends BaseErrorListener {
	final OrderFeedBackActivity activity;

	FeedBackErrorListener(OrderFeedBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
