/*
 * Stores the end date picked for the staff report in endCalendar and shows it in tvEndDateTime,
 * formatted with the activity's dateFormat.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StaffReportEndDateListener implements DatePickerDialog.OnDateSetListener {
    final StaffReportActivity activity;

    StaffReportEndDateListener(StaffReportActivity staffReportActivity) {
        activity = staffReportActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's zero-based month is what Calendar expects, and the time of day already set
        // is kept.
        activity.endCalendar.set(year, month, dayOfMonth);
        activity.tvEndDateTime.setText(activity.dateFormat.format(activity.endCalendar.getTime()));
    }
}
