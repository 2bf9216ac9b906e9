/*
 * Records the spinner position picked on the staff creation screen in selectedTypeIndex; when the
 * selection is cleared, the last index stays in place.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.AdapterView;

class CreateStaffSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CreateStaffActivity activity;

    CreateStaffSpinnerListener(CreateStaffActivity createStaffActivity) {
        this.activity = createStaffActivity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.selectedTypeIndex = position;
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
