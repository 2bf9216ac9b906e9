package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Uses the error handling of BaseErrorListener as is and adds none of its own.
 */
class StaffReportRequestCallback extends BaseErrorListener {
    final StaffReportActivity activity;

    StaffReportRequestCallback(StaffReportActivity staffReportActivity, Context context) {
        super(context);
        activity = staffReportActivity;
    }
}
