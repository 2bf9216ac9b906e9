package com.belrenex.mp;

import android.content.Context;

/**
 * Keeps the activity reference; all error handling comes from AppUtils.BaseDialog.
 */
class MicroRecordListErrorListener extends AppUtils.BaseDialog {
	final PayMicroRecordActivity activity;

	MicroRecordListErrorListener(PayMicroRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
