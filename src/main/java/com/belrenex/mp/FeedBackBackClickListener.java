/*
 * Click handler for the order feedback screen that starts MainActivity from the held
 * OrderFeedBackActivity; payWay must be non-null, since equals is called on it first.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;

class FeedBackBackClickListener implements View.OnClickListener {
    final OrderFeedBackActivity activity;

    FeedBackBackClickListener(OrderFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.payWay.equals("现金")) {
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
