/*
 * Keeps the cash rule spinner's picked position in cashSelectedIndex on the discount rule screen;
 * when nothing is selected, the previous index is left unchanged.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class DiscountCashSpinnerListener implements AdapterView.OnItemSelectedListener {
    final DiscountRuleActivity activity;

    DiscountCashSpinnerListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.cashSelectedIndex = position;
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
