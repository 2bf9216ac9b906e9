/*
 * Drives payment polling. Each run asks payHandler to query the result, then reposts itself three
 * seconds later while waitingForPay stays true.
 */
package com.belrenex.mp;

class SubmitOrderPollRunnable implements Runnable {

    final SubmitOrderActivity activity;

    SubmitOrderPollRunnable(SubmitOrderActivity submitOrderActivity) {
        activity = submitOrderActivity;
    }

    @Override
    public void run() {
        // The flag is checked before any repost, so clearing it ends the loop within one interval.
        if (!activity.waitingForPay) return;
        activity.payHandler.sendEmptyMessage(10);
        activity.payHandler.postDelayed(this, 3000);
    }
}
