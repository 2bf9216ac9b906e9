package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Keeps the activity reference; all error handling comes from BaseErrorListener.
 */
class MicroStatsErrorListener extends BaseErrorListener {
	final PayMicroRecordActivity activity;

	MicroStatsErrorListener(PayMicroRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
