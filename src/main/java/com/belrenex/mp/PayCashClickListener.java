/*
 * Click handler on the cash payment screen that calls requestCashPayment, then in the same click
 * opens OrderFeedBackActivity with the pay way, amount and order number and finishes the cash
 * screen.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;

class PayCashClickListener implements View.OnClickListener {
    final PayCashActivity activity;

    PayCashClickListener(PayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCashPayment();
        Intent intent = new Intent(activity, OrderFeedBackActivity.class);
        intent.putExtra("way", "现金");
        // 0.01 is used when the actualpayment extra is absent.
        intent.putExtra("amount", activity.getIntent().getDoubleExtra("actualpayment", 0.01));
        intent.putExtra("ordernum", activity.orderNum);
        activity.startActivity(intent);
        activity.finish();
    }
}
