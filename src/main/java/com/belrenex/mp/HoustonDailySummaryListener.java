/*
 * Fills the four amount labels of HoustonDetailsActivity from a daily summary reply. On code 0
 * each field string is parsed as a double; any other code toasts the server message.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.DailySummaryResponse;

import util.ResponseHandler;

class HoustonDailySummaryListener implements Response.Listener<DailySummaryResponse> {

    final HoustonDetailsActivity activity;

    HoustonDailySummaryListener(HoustonDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(DailySummaryResponse response) {
        handleDailySummaryResponse(response);
    }

    public void handleDailySummaryResponse(DailySummaryResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {

            Log.i("TAGGG", response.getData().toString());
            // Double.parseDouble throws NumberFormatException on text that is not a number and
            // NullPointerException on null, so each of the five fields must hold a number.
            double cashValue = Double.parseDouble(response.getData().getCash());
            double chargeValue = Double.parseDouble(response.getData().getCharge());
            double orderCash = Double.parseDouble(response.getData().getOrder_cash());
            double microValue = Double.parseDouble(response.getData().getMicro());
            double orderValue = Double.parseDouble(response.getData().getOrder());

            activity.microText.setText("" + microValue);
            // The cash label shows cash plus charge. The total adds cash, charge, micro and
            // order_cash, and order is shown on its own outside the total. For example, cash 10,
            // charge 5, micro 2 and order_cash 3 give 15.0 and 20.0.
            activity.cashText.setText("" + (cashValue + chargeValue));
            activity.orderText.setText("" + orderValue);
            activity.totalText.setText("" + (cashValue + chargeValue + microValue + orderCash));

        } else {
            Toast.makeText(activity, response.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
