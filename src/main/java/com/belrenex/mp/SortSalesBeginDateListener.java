/*
 * Date-picker callback for the sales filter's begin date: the picked day becomes beginCalendar's
 * date and feeds both the label and the beginTime field sent on confirm.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into beginCalendar and keeps tvBeginTime and beginTime in the same
 * format.
 */
class SortSalesBeginDateListener implements DatePickerDialog.OnDateSetListener {
    final SortSalesActivity activity;

    SortSalesBeginDateListener(SortSalesActivity sortSalesActivity) {
        activity = sortSalesActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker and Calendar months are both zero-based, so month passes through unchanged.
        activity.beginCalendar.set(year, month, dayOfMonth);
        activity.tvBeginTime.setText(activity.dateFormat.format(activity.beginCalendar.getTime()));
        // Formatted again from the same calendar with the same format, so label and beginTime
        // always match.
        activity.beginTime = activity.dateFormat.format(activity.beginCalendar.getTime());
    }
}
