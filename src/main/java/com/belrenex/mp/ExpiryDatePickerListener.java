package com.belrenex.mp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ExpiryDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final CreateCouponTemplateActivity activity;

    ExpiryDatePickerListener(CreateCouponTemplateActivity createCouponTemplateActivity) {
        this.activity = createCouponTemplateActivity;
    }

    /**
     * DatePicker months start at 0, as Calendar's do, so the values go in unchanged. The calendar
     * keeps its time of day.
     */
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        this.activity.calendar.set(i, i2, i3);
        this.activity.expiredTimeView.setText(String.format(this.activity.dateFormat.format(this.activity.calendar.getTime())));
    }
}
