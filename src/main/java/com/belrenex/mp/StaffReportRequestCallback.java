package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Uses the error handling of BaseDialog as is and adds none of its own.
 */
class StaffReportRequestCallback extends BaseDialog {
    final StaffReportActivity activity;

    StaffReportRequestCallback(StaffReportActivity staffReportActivity, Context context) {
        super(context);
        activity = staffReportActivity;
    }
}
