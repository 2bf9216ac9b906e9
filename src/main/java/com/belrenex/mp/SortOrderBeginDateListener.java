/*
 * Receives the begin date picked in SortOrderActivity and stores it in three places:
 * beginCalendar, the tvBeginTime label, and beginTime, which the confirm button returns.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SortOrderBeginDateListener implements DatePickerDialog.OnDateSetListener {
    final SortOrderActivity activity;

    SortOrderBeginDateListener(final SortOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDateSet(final DatePicker picker, final int year, final int month,final  int dayOfMonth) {
        // The picker's month and Calendar.set are both zero-based, so month passes through
        // unchanged. The label and beginTime use the same format.
        activity.beginCalendar.set(year,month,dayOfMonth);
        activity.tvBeginTime.setText(activity.dateFormat.format(activity.beginCalendar.getTime()));
        activity.beginTime=activity.dateFormat.format(activity.beginCalendar.getTime());
    }
}
