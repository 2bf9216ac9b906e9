/*
 * Takes the day picked for a fixed expiry, writes its year, month and day into the activity's
 * calendar, and shows the calendar's time in expiredTimeView through the activity's date format.
 */
package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ExpiryDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final CreateCouponTemplateActivity activity;

    ExpiryDatePickerListener(CreateCouponTemplateActivity createCouponTemplateActivity) {
        this.activity = createCouponTemplateActivity;
    }

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.activity.calendar.set(year, month, dayOfMonth);
        this.activity.expiredTimeView.setText(this.activity.dateFormat.format(this.activity.calendar.getTime()));
    }
}
