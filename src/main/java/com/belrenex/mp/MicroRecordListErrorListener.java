package com.belrenex.mp;

import util.BaseDialog;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from BaseDialog.
 */
class MicroRecordListErrorListener extends BaseDialog {
	final PayMicroRecordActivity activity;

	MicroRecordListErrorListener(PayMicroRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
