package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Keeps the activity reference; all error handling comes from BaseDialog.
 */
class MicroStatsErrorListener extends BaseDialog {
	final PayMicroRecordActivity activity;

	MicroStatsErrorListener(PayMicroRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
