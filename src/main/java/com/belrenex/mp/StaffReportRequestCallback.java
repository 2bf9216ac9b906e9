package com.belrenex.mp;

import android.content.Context;

/**
 * Uses the error handling of AppUtils.BaseDialog as is and adds none of its own.
 */
class StaffReportRequestCallback extends AppUtils.BaseDialog {
    final StaffReportActivity activity;

    StaffReportRequestCallback(StaffReportActivity staffReportActivity, Context context) {
        super(context);
        activity = staffReportActivity;
    }
}
