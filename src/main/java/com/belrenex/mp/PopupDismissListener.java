/*
 * Restores the order screen to full opacity by calling setWindowAlpha(1.0f) whenever the popup it
 * is registered on is dismissed.
 */
package com.belrenex.mp;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ShopOrderActivity activity;

    PopupDismissListener(final ShopOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
