/*
 * Shows today's and this month's income, split into member card, cash and scan payments, with a
 * seven-day bar chart. onCreate binds the text views and the histogram. onResume sends
 * getGoodsIncome each time the screen comes to the front, so the figures reload on every return.
 * The reply goes to GoodsIncomeLoadListener, which gets this activity and so can reach its views
 * and arrays. The date keys come from lastSevenDays, and the two int arrays have the same seven
 * slots.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.widget.HistogramView;
import com.xiaoyi.ciba.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import json.JsonUtils;
import util.SessionConfig;

/**
 * 收入概况：今日与本月的会员卡、现金、扫码收入，本月占比圆环，最近七天柱状图。
 */
public class GoodsIncomeActivity extends Activity {
    /**
     * Computed once, when the activity instance is created; onResume sends a new request but does
     * not recompute these keys.
     */
    List<String> dateLabels = lastSevenDays();
    int[] salesData = new int[7];
    int[] selectedBars = new int[7];
    TextView memberView;
    TextView cashView;
    TextView qrcodeView;
    TextView summaryView;
    TextView monthSummaryView;
    TextView monthMemberView;
    TextView monthCashView;
    TextView monthQrcodeView;
    HistogramView histogram;
    ViewGroup circleContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_income);
        memberView = (TextView) findViewById(R.id.memberView);
        cashView = (TextView) findViewById(R.id.cashView);
        qrcodeView = (TextView) findViewById(R.id.qrcodeView);
        summaryView = (TextView) findViewById(R.id.summaryView);
        monthSummaryView = (TextView) findViewById(R.id.monthSummaryView);
        monthMemberView = (TextView) findViewById(R.id.monthMemberView);
        monthCashView = (TextView) findViewById(R.id.monthCashView);
        monthQrcodeView = (TextView) findViewById(R.id.monthQrcodeView);
        histogram = (HistogramView) findViewById(R.id.histogram);
        circleContainer = (ViewGroup) findViewById(R.id.circleContainer);
        histogram.setOnTouchListener(new GoodsIncomeTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendIncomeRequest("getGoodsIncome", new GoodsIncomeLoadListener(this), new GoodsIncomeErrorListener(this, this));
    }

    /** The last seven days, oldest first, as the keys of the reply's trend. */
    static List<String> lastSevenDays() {
        List<String> days = new ArrayList<String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Starts six days back and moves forward one day per pass, so the last entry is today. On
        // the 10th, for example, the list runs from the 4th to the 10th. Calendar carries the
        // dates across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The income replies are read as raw JSON, so they go through Volley's JsonObjectRequest. */
    static void sendIncomeRequest(String op, Response.Listener listener, Response.ErrorListener errorListener) {
        try {
            // The ApiRequest is serialized to a JSON string by JsonUtils and then parsed back,
            // because JsonObjectRequest takes a JSONObject body.
            JSONObject body = new JSONObject(new JsonUtils().toJson(new ApiRequest(op, null)));
            MyApplication.send(new JsonObjectRequest(Request.Method.POST, SessionConfig.apiUrl, body, listener, errorListener));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
