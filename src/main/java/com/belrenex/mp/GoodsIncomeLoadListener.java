/*
 * Turns the income reply into the income screen. The code goes to ResponseHandler, the daily_ and
 * montyly_ amounts are read from data.info, and data.trend fills salesData for the histogram.
 * Daily amounts fill the member, cash, QR and total labels. Monthly amounts give the month total
 * and the percentage shares, shown as text and as a ring. dateLabels must name the trend keys, and
 * salesData needs at least as many slots.
 */
package com.belrenex.mp;

import android.util.Log;

import com.android.volley.Response;
import com.belrenex.mp.widget.PercentProgressView;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.NumberFormatUtils;
import util.ResponseHandler;

class GoodsIncomeLoadListener implements Response.Listener<JSONObject> {
    final GoodsIncomeActivity activity;

    GoodsIncomeLoadListener(GoodsIncomeActivity goodsIncomeActivity) {
        this.activity = goodsIncomeActivity;
    }

    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        JSONObject trend;
        // A missing or null code is passed on as -2, and optInt also falls back to -2 when the
        // value cannot be read as a number.
        int code = -2;
        if (!response.isNull("code")) {
            code = response.optInt("code", code);
        }
        // The code reaches ResponseHandler before any data is read, so it is passed on even when
        // the data block is absent.
        ResponseHandler.handle(this.activity, code);
        JSONObject info;
        try {
            info = response.getJSONObject("data").getJSONObject("info");
            trend = response.getJSONObject("data").getJSONObject("trend");
        } catch (JSONException e) {
            e.printStackTrace();
            // Nothing to display without the income data
            return;
        }
        String dailyMemberText;
        String dailyCashText;
        String dailyQr1Text;
        String dailyQr2Text;
        String monthlyMemberText;
        String monthlyCashText;
        String monthlyQr1Text;
        String monthlyQr2Text;
        // isNull is true for both an absent key and JSON null; either becomes "0", so the parses
        // below get a number.
        if (info.isNull("daily_1")) {
            dailyMemberText = "0";
        } else {
            dailyMemberText = info.optString("daily_1");
        }
        if (info.isNull("daily_4")) {
            dailyCashText = "0";
        } else {
            dailyCashText = info.optString("daily_4");
        }
        if (info.isNull("daily_5")) {
            dailyQr1Text = "0";
        } else {
            dailyQr1Text = info.optString("daily_5");
        }
        if (info.isNull("daily_6")) {
            dailyQr2Text = "0";
        } else {
            dailyQr2Text = info.optString("daily_6");
        }
        if (info.isNull("montyly_1")) {
            monthlyMemberText = "0";
        } else {
            monthlyMemberText = info.optString("montyly_1");
        }
        if (info.isNull("montyly_4")) {
            monthlyCashText = "0";
        } else {
            monthlyCashText = info.optString("montyly_4");
        }
        if (info.isNull("montyly_5")) {
            monthlyQr1Text = "0";
        } else {
            monthlyQr1Text = info.optString("montyly_5");
        }
        monthlyQr2Text = info.isNull("montyly_6") ? "0" : info.optString("montyly_6");
        // Parsing happens once here, but the member and cash labels still show the daily texts
        // exactly as received.
        double dailyMember = Double.parseDouble(dailyMemberText);
        double dailyCash = Double.parseDouble(dailyCashText);
        double dailyQr1 = Double.parseDouble(dailyQr1Text);
        double dailyQr2 = Double.parseDouble(dailyQr2Text);
        double monthlyMember = Double.parseDouble(monthlyMemberText);
        double monthlyCash = Double.parseDouble(monthlyCashText);
        double monthlyQr1 = Double.parseDouble(monthlyQr1Text);
        double monthlyQr2 = Double.parseDouble(monthlyQr2Text);
        // Each day's amount is looked up by its date label, a missing day counts as 0.0, and the
        // cast drops the fraction for the histogram, e.g. 12.9 becomes 12.
        for (int i = 0; i < this.activity.dateLabels.size(); i++) {
            double amount = Double.parseDouble(trend.optString(this.activity.dateLabels.get(i), "0.0"));
            this.activity.salesData[i] = (int) amount;
            Log.i("TAGGG", "day==" + this.activity.dateLabels.get(i) + "money==" + amount);
        }
        // The month total is the sum of the four monthly amounts and decides below whether shares
        // can be computed.
        double monthlyTotal = monthlyMember + monthlyCash + monthlyQr1 + monthlyQr2;
        this.activity.memberView.setText("+" + dailyMemberText);
        this.activity.cashView.setText("+" + dailyCashText);
        this.activity.qrcodeView.setText("+" + NumberFormatUtils.round2(dailyQr1 + dailyQr2));
        this.activity.summaryView.setText("" + NumberFormatUtils.round2(dailyMember + dailyCash + dailyQr1 + dailyQr2));
        this.activity.monthSummaryView.setText("" + NumberFormatUtils.round2(monthlyMember + monthlyCash + monthlyQr2 + monthlyQr1));
        this.activity.histogram.setData(this.activity.salesData, 4);
        int memberRate = 0;
        int cashRate = 0;
        // Shares are only computed when the month had income, which avoids dividing by zero. The
        // QR share is 100 minus the other two, so the three lines always sum to 100, e.g. member
        // 33 and cash 33 leave 34.
        if (monthlyTotal > 0.0d) {
            memberRate = (int) Math.round(NumberFormatUtils.round2(monthlyMember / monthlyTotal) * 100.0d);
            Log.i("TAGGG", "rate==" + memberRate);
            this.activity.monthMemberView.setText("  会员卡收入：" + memberRate + "%");
            cashRate = (int) Math.round(NumberFormatUtils.round2(monthlyCash / monthlyTotal) * 100.0d);
            this.activity.monthCashView.setText("  现金收入：" + cashRate + "%");
            Log.i("TAGGG", "rate_second==" + cashRate);
            this.activity.monthQrcodeView.setText("  微信支付宝收入：" + (100 - memberRate - cashRate) + "%");
        }
        // The ring gets the member and remainder shares, which are 0 and 100 when there was no
        // monthly income. It replaces the ring of an earlier reply.
        PercentProgressView percentProgressView = new PercentProgressView(this.activity, memberRate, 100 - memberRate - cashRate, "#39ceb3", "#ff9463", "#ffc04e", "", "", 2.0f);
        this.activity.circleContainer.removeAllViews();
        this.activity.circleContainer.addView(percentProgressView);
    }
}
