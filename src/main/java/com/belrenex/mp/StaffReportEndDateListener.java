package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the picked end date. Only the label is updated, so readers format endCalendar themselves.
 */
class StaffReportEndDateListener implements DatePickerDialog.OnDateSetListener {
    final StaffReportActivity activity;

    StaffReportEndDateListener(StaffReportActivity staffReportActivity) {
        activity = staffReportActivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Picker and Calendar months are both zero-based.
        activity.endCalendar.set(i, j, k);
        activity.tvEndDateTime.setText(activity.dateFormat.format(activity.endCalendar.getTime()));
    }
}
