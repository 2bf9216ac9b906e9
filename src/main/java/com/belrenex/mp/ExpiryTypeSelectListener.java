/*
 * Switches the coupon template form between a fixed end date and validity counted from today. It
 * sets relativeValidity, shows either the date field or the day count layout, and changes the
 * label to match.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class ExpiryTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final CreateCouponTemplateActivity activity;

    ExpiryTypeSelectListener(CreateCouponTemplateActivity createCouponTemplateActivity) {
        this.activity = createCouponTemplateActivity;
    }

    /**
     * Index 0 means a fixed end date picked in expiredTimeView. Any other index means validity
     * counted from today, entered in daysLayout.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The flag, label and both visibilities change together in each branch, so only one of the
        // two inputs is visible at a time.
        if (position == 0) {
            this.activity.relativeValidity = false;
            this.activity.deadlineView.setText("截止日期");
            this.activity.daysLayout.setVisibility(View.GONE);
            this.activity.expiredTimeView.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.relativeValidity = true;
        this.activity.expiredTimeView.setVisibility(View.GONE);
        this.activity.daysLayout.setVisibility(View.VISIBLE);
        this.activity.deadlineView.setText("即日起");
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
