/*
 * Volley listener that fills the three totals on PayMicroRecordActivity from a stats reply. After
 * ResponseHandler.handle sees the reply, a code of 0 sends each map entry to a view by key: d to
 * today, m to monthly and a to all, while other keys are skipped. Any other code shows
 * CommonUtils' error toast and leaves the views as they were.
 */
package com.belrenex.mp;

import com.android.volley.Response;
import com.belrenex.mp.bean.MapResponse;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

import app.core.CommonUtils;
import util.ResponseHandler;

class MicroStatsListener implements Response.Listener {
    final PayMicroRecordActivity activity;

    MicroStatsListener(PayMicroRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleStatsResponse((MapResponse) response);
    }

    /**
     * Amounts are shown as received, with no division by 100, unlike the amounts in the record
     * list.
     */
    public void handleStatsResponse(MapResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            HashMap<String, Double> data = response.getData();
            Set<String> keys = data.keySet();
            // Keys are matched one by one, so map order does not matter and a missing key leaves
            // its view's earlier text.
            for (String key : keys) {
                if (key.equals("d")) {
                    Double amount = data.get(key);
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                    decimalFormat.setMaximumFractionDigits(2);
                    // The pattern fixes exactly two fraction digits, overriding the line above:
                    // 12.5 shows as ￥12.50 and 3.456 as ￥3.46. A null value makes format throw.
                    decimalFormat.applyPattern("￥0.00");
                    activity.todayTotalView.setText(decimalFormat.format(amount));
                } else if (key.equals("m")) {
                    Double amount = data.get(key);
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                    decimalFormat.setMaximumFractionDigits(2);
                    decimalFormat.applyPattern("￥0.00");
                    activity.monthlyTotalView.setText(decimalFormat.format(amount));
                } else if (key.equals("a")) {
                    Double amount = data.get(key);
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                    decimalFormat.setMaximumFractionDigits(2);
                    decimalFormat.applyPattern("￥0.00");
                    activity.allTotalView.setText(decimalFormat.format(amount));
                }
            }
        } else {
            // The server's code and message are both handed to CommonUtils for the toast.
            CommonUtils.showErrorToast(activity, response.getCode(), response.getMsg());
        }
    }

}
