/*
 * Stores the start date picked for the staff report in startCalendar and shows it in
 * tvStartDateTime, formatted with the activity's dateFormat.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StaffReportStartDateListener implements DatePickerDialog.OnDateSetListener {
    final StaffReportActivity activity;

    StaffReportStartDateListener(StaffReportActivity staffReportActivity) {
        activity = staffReportActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.set takes the picker's zero-based month as is and leaves the hour and minute
        // unchanged.
        activity.startCalendar.set(year, month, dayOfMonth);
        activity.tvStartDateTime.setText(activity.dateFormat.format(activity.startCalendar.getTime()));
    }
}
