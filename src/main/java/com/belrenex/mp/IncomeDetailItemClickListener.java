/*
 * Receives row taps for IncomeDetailActivity and keeps the activity for use in onItemClick, whose
 * body takes no action on a tap.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class IncomeDetailItemClickListener implements AdapterView.OnItemClickListener {
    final IncomeDetailActivity activity;

    IncomeDetailItemClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
