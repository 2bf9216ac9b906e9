/*
 * Applies a date picked as the end of the sales range. The date goes into endCalendar, whose time
 * is formatted with the activity's dateFormat both for tvEndTime and for the endTime string.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SortSalesEndDateListener implements DatePickerDialog.OnDateSetListener {
    final SortSalesActivity activity;

    SortSalesEndDateListener(SortSalesActivity sortSalesActivity) {
        activity = sortSalesActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker and Calendar months are both zero-based, so month passes through unchanged.
        activity.endCalendar.set(year, month, dayOfMonth);
        // Calendar.set with year, month and day leaves the time of day already in endCalendar
        // unchanged.
        activity.tvEndTime.setText(activity.dateFormat.format(activity.endCalendar.getTime()));
        // endTime keeps the formatted text, the same string tvEndTime shows.
        activity.endTime = activity.dateFormat.format(activity.endCalendar.getTime());
    }
}
