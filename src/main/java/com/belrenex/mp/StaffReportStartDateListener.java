package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the picked start date. Only the label is updated, so readers format startCalendar
 * themselves.
 */
class StaffReportStartDateListener implements DatePickerDialog.OnDateSetListener {
    final StaffReportActivity activity;

    StaffReportStartDateListener(StaffReportActivity staffReportActivity) {
        activity = staffReportActivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Picker and Calendar months are both zero-based.
        activity.startCalendar.set(i, j, k);
        activity.tvStartDateTime.setText(activity.dateFormat.format(activity.startCalendar.getTime()));
    }
}
