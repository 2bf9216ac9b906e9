/*
 * Copies the charge rule spinner's picked position into chargeSelectedIndex on the discount rule
 * screen; clearing the selection keeps the index last written.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class DiscountChargeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final DiscountRuleActivity activity;

    DiscountChargeSpinnerListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.chargeSelectedIndex = position;
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
