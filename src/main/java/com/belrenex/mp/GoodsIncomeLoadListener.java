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

    public void onResponse(JSONObject jSONObject) {
        handleResponse((JSONObject) jSONObject);
    }

    /**
     * Builds the income page from raw JSON.
     */
    public void handleResponse(JSONObject jSONObject) {
        JSONObject jSONObject2;
        // A missing or null code is passed on as -2.
        int i = -2;
        if (!jSONObject.isNull("code")) {
            i = jSONObject.optInt("code", i);
        }
        ResponseHandler.handle(this.activity, i);
        JSONObject jSONObject3;
        try {
            jSONObject3 = jSONObject.getJSONObject("data").getJSONObject("info");
            jSONObject2 = jSONObject.getJSONObject("data").getJSONObject("trend");
        } catch (JSONException e) {
            e.printStackTrace();
            // Nothing to display without the income data
            return;
        }
        String optString;
        String optString2;
        String optString3;
        String optString4;
        String optString5;
        String optString6;
        String optString7;
        String optString8;
        // isNull is also true for absent keys, so each total falls back to "0". Values that are
        // present must parse as numbers.
        if (jSONObject3.isNull("daily_1")) {
            optString = "0";
        } else {
            optString = jSONObject3.optString("daily_1");
        }
        if (jSONObject3.isNull("daily_4")) {
            optString2 = "0";
        } else {
            optString2 = jSONObject3.optString("daily_4");
        }
        if (jSONObject3.isNull("daily_5")) {
            optString3 = "0";
        } else {
            optString3 = jSONObject3.optString("daily_5");
        }
        if (jSONObject3.isNull("daily_6")) {
            optString4 = "0";
        } else {
            optString4 = jSONObject3.optString("daily_6");
        }
        if (jSONObject3.isNull("montyly_1")) {
            optString5 = "0";
        } else {
            optString5 = jSONObject3.optString("montyly_1");
        }
        if (jSONObject3.isNull("montyly_4")) {
            optString6 = "0";
        } else {
            optString6 = jSONObject3.optString("montyly_4");
        }
        if (jSONObject3.isNull("montyly_5")) {
            optString7 = "0";
        } else {
            optString7 = jSONObject3.optString("montyly_5");
        }
        optString8 = jSONObject3.isNull("montyly_6") ? "0" : jSONObject3.optString("montyly_6");
        double parseDouble = Double.parseDouble(optString);
        double parseDouble2 = Double.parseDouble(optString2);
        double parseDouble3 = Double.parseDouble(optString3);
        double parseDouble4 = Double.parseDouble(optString4);
        double parseDouble5 = Double.parseDouble(optString5);
        double parseDouble6 = Double.parseDouble(optString6);
        double parseDouble7 = Double.parseDouble(optString7);
        double parseDouble8 = Double.parseDouble(optString8);
        // Each date label is a key into trend. A missing day counts as 0.0, and the cast drops the
        // fraction, e.g. 12.9 becomes 12. salesData must be at least as long as dateLabels.
        for (i = 0; i < this.activity.dateLabels.size(); i++) {
            double parseDouble9 = Double.parseDouble(jSONObject2.optString((String) this.activity.dateLabels.get(i), "0.0"));
            this.activity.salesData[i] = (int) parseDouble9;
            Log.i("TAGGG", "day==" + (String) this.activity.dateLabels.get(i) + "money==" + parseDouble9);
        }
        double d = parseDouble5 + parseDouble6 + parseDouble7 + parseDouble8;
        this.activity.memberView.setText("+" + optString);
        this.activity.cashView.setText("+" + optString2);
        // The QR figure is daily_5 plus daily_6, and the day summary adds all four daily fields.
        this.activity.qrcodeView.setText("+" + NumberFormatUtils.round2(parseDouble3 + parseDouble4));
        this.activity.summaryView.setText("" + NumberFormatUtils.round2(parseDouble + parseDouble2 + parseDouble3 + parseDouble4));
        this.activity.monthSummaryView.setText("" + NumberFormatUtils.round2(parseDouble5 + parseDouble6 + parseDouble8 + parseDouble7));
        this.activity.histogram.setData(this.activity.salesData, 4);
        int memberRate = 0;
        int cashRate = 0;
        // With no monthly income the rate labels are left as they were and both rates stay 0.
        if (d > 0.0d) {
            memberRate = (int) Math.round(NumberFormatUtils.round2(parseDouble5 / d) * 100.0d);
            Log.i("TAGGG", "rate==" + memberRate);
            this.activity.monthMemberView.setText("  会员卡收入：" + memberRate + "%");
            cashRate = (int) Math.round(NumberFormatUtils.round2(parseDouble6 / d) * 100.0d);
            this.activity.monthCashView.setText("  现金收入：" + cashRate + "%");
            Log.i("TAGGG", "rate_second==" + cashRate);
            // The QR share is whatever member and cash leave, so the three labels total 100. For
            // example, 25 and 30 leave 45.
            this.activity.monthQrcodeView.setText("  微信支付宝收入：" + (100 - memberRate - cashRate) + "%");
        }
        // The ring gets the member and remainder shares, which are 0 and 100 when there was no
        // monthly income. It replaces the ring of an earlier reply.
        PercentProgressView percentProgressView = new PercentProgressView(this.activity, memberRate, 100 - memberRate - cashRate, "#39ceb3", "#ff9463", "#ffc04e", "", "", 2.0f);
        this.activity.circleContainer.removeAllViews();
        this.activity.circleContainer.addView(percentProgressView);
    }
}
