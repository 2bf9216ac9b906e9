/*
 * Closes the payment popup when its cancel control is tapped.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.PopupWindow;

class SubmitOrderCancelClickListener implements View.OnClickListener {
    final SubmitOrderActivity activity;
    final PopupWindow popupWindow;

    SubmitOrderCancelClickListener(SubmitOrderActivity submitorderactivity, PopupWindow popupwindow) {
        activity = submitorderactivity;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view) {
        // With waitingForPay false, SubmitOrderPollRunnable stops reposting itself on its next
        // run, so result polling ends together with the popup.
        activity.waitingForPay = false;
        popupWindow.dismiss();
    }
}
