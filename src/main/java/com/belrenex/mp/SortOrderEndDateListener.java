/*
 * Date-picker callback for the end date of a sort screen: it stores the picked day in the
 * activity's end calendar, then refreshes both the visible label and the stored end-time string
 * from that calendar.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date-set handler that writes the picked date into endCalendar and mirrors it to tvEndTime and
 * endTime.
 */
class SortOrderEndDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Kept for the listener's whole life; each pick writes straight into this activity's fields
     * instead of returning a value.
     */
    final SortOrderActivity activity;

    SortOrderEndDateListener(SortOrderActivity sortOrderActivity) {
        activity = sortOrderActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar's, so month passes straight through; 2024, 0,
        // 5 is January 5.
        activity.endCalendar.set(year, month, dayOfMonth);
        // The label is formatted from the calendar after set, which changes only the date and
        // keeps the time of day the calendar already held.
        activity.tvEndTime.setText(activity.dateFormat.format(activity.endCalendar.getTime()));
        // Must use the same dateFormat as the label so the shown text and the stored endTime never
        // differ.
        activity.endTime = activity.dateFormat.format(activity.endCalendar.getTime());
    }
}
