/*
 * Closes the order screen's popup window when the view this listener is attached to is clicked.
 */
package com.belrenex.mp;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final ShopOrderActivity activity;

    DismissPopupClickListener(final ShopOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(final View v) {
        activity.popupWindow.dismiss();
    }
}
