/*
 * Turns the JSON reply of an income request into the income screen of QrcodeIncomeActivity.
 * onResponse casts the reply to a JSONObject and passes it to showIncome. showIncome reads
 * data.info for the daily and monthly daily_wxpay, daily_alipay, monthly_wxpay and monthly_alipay
 * totals, and data.trend for one amount per entry of the activity's dateLabels. These fill the
 * text views, the barHeights array and histogram, and a new ring view. barHeights must hold at
 * least as many slots as dateLabels has entries.
 */
package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.widget.PercentProgressView;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.NumberFormatUtils;
import util.ResponseHandler;

class IncomeResponseListener implements Response.Listener {
    final QrcodeIncomeActivity activity;

    IncomeResponseListener(final QrcodeIncomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(final Object response) {
        final JSONObject responseJson = (JSONObject) response;
        showIncome(responseJson);
    }

    public void showIncome(JSONObject responseJson) {
        // A missing or null code becomes -2. The code goes to ResponseHandler before any data is
        // read, and parsing continues whatever the code is.
        int responseCode = responseJson.isNull("code") ? -2 : responseJson.optInt("code", -2);
        ResponseHandler.handle( this.activity, responseCode);

        JSONObject info = null;
        JSONObject trend = null;
        // If data, info or trend is missing, the method returns here and no view is updated.
        try {
            info = responseJson.getJSONObject("data").getJSONObject("info");
            trend = responseJson.getJSONObject("data").getJSONObject("trend");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String daily_wxpay = "";
        String daily_alipay = "";
        String monthly_wxpay = "";
        String monthly_alipay = "";
        // Each null total becomes "0" so that parseDouble below gets a number; a non-numeric
        // string would still make parseDouble throw NumberFormatException.
        if (info.isNull("daily_wxpay")) {
            daily_wxpay = "0";
        } else {
            daily_wxpay = info.optString("daily_wxpay");
        }
        if (info.isNull("daily_alipay")) {
            daily_alipay = "0";
        } else {
            daily_alipay = info.optString("daily_alipay");
        }
        if (info.isNull("monthly_wxpay")) {
            monthly_wxpay = "0";
        } else {
            monthly_wxpay = info.optString("monthly_wxpay");
        }
        if (info.isNull("monthly_alipay")) {
            monthly_alipay = "0";
        } else {
            monthly_alipay = info.optString("monthly_alipay");
        }
        double daily_wx = Double.parseDouble(daily_wxpay);
        double daily_al = Double.parseDouble(daily_alipay);
        double monthly_wx = Double.parseDouble(monthly_wxpay);
        double monthly_al = Double.parseDouble(monthly_alipay);

        // Each label is a key into trend, and a missing key reads as 0.1. The amount is rounded
        // with round2 and then cast to int, which drops the fraction, so 0.1 and 12.75 become bars
        // of 0 and 12.
        for (int i = 0; i < activity.dateLabels.size(); i++) {
            double amount = Double.parseDouble(trend.optString(activity.dateLabels.get(i),"0.1"));
            amount = NumberFormatUtils.round2(amount);
            Log.i("TAGGG","money=="+amount);
            activity.barHeights[i]=(int)amount;
            Log.i("TAGGG", activity.dateLabels.get(i)+"===="+ activity.barHeights[i]);
        }

        activity.dailyAlipayText.setText("+" + daily_alipay);
        activity.dailyWxText.setText("+" + daily_wxpay);
        // The summary lines show the rounded sums of both payment types, while the per-type lines
        // show the strings as received.
        activity.dailySummaryText.setText(""+(NumberFormatUtils.round2(daily_wx+daily_al)));
        activity.monthlySummaryText.setText(""+(NumberFormatUtils.round2(monthly_al + monthly_wx)));
        Log.i("TAGGG", "daily_wxpay==" + daily_wxpay);
        Log.i("TAGGG", "daily_alipay==" + daily_alipay);
        Log.i("TAGGG", "monthly_wxpay==" + monthly_wxpay);
        Log.i("TAGGG", "monthly_alipay==" + monthly_alipay);
        activity.histogramView.setData(activity.barHeights, 3);

        int alipayRate = 0;
        // Skipping a zero monthly total avoids dividing by zero, and alipayRate stays 0. For example,
        // alipay 30 and wx 70 give 0.3, so alipayRate is 30.
        if ((monthly_wx + monthly_al)>0.0) {
            // The other label shows 100 minus the Alipay share, so the two percentages always add
            // up to 100.
            alipayRate = (int) Math.round(NumberFormatUtils.round2(monthly_al / (monthly_wx + monthly_al)) * 100);
            activity.monthlyWxText.setText("  微信收入：" + (100 - alipayRate) + "%");
            activity.monthlyAlipayText.setText("  支付宝收入：" + alipayRate + "%");
        }

        // The ring shows the Alipay share, 0 when there is no monthly income, and replaces the
        // ring of an earlier response.
        PercentProgressView circleView = new PercentProgressView(activity, alipayRate,
                0, "#ff33b5e5", "#3bc15a", "#3bc15a", "", "",
                2.0f);
        activity.circleViewLayout.removeAllViews();
        activity.circleViewLayout.addView(circleView);
    }
}
