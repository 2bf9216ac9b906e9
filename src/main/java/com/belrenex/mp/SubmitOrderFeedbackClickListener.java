/*
 * Ends the payment wait from the popup and opens OrderFeedBackActivity with the paid amount, the
 * order number and a fixed payment label, then closes this screen.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class SubmitOrderFeedbackClickListener implements View.OnClickListener {

    final SubmitOrderActivity activity;
    final PopupWindow popupWindow;

    SubmitOrderFeedbackClickListener(SubmitOrderActivity submitOrderActivity, PopupWindow popupwindow) {
        activity = submitOrderActivity;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view) {
        // Stops the polling loop before leaving.
        activity.waitingForPay = false;
        popupWindow.dismiss();
        Intent intent = new Intent(activity, OrderFeedBackActivity.class);
        // parseDouble throws NumberFormatException when actualAmountEdit does not hold a number,
        // for example when it is empty.
        intent.putExtra("amount", Double.parseDouble(activity.actualAmountEdit.getText().toString()));
        intent.putExtra("ordernum", activity.orderNum);
        intent.putExtra("way", "\u7535\u5B50\u73B0\u91D1");
        activity.startActivity(intent);
        // finish removes this screen, so going back from the feedback screen does not return here.
        activity.finish();
    }
}
