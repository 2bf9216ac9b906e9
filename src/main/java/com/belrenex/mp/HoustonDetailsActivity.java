/*
 * Shows today's cash, scan and order income together with their total. getDailySummary is sent
 * only once, from onCreate, not on resume. HoustonDailySummaryListener gets this activity, and its
 * four text views are bound before the request goes out.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.DailySummaryResponse;
import com.xiaoyi.ciba.R;

import app.core.GsonRequest;

/**
 * 今日汇总：现金、扫码、订单收入及合计。
 */
public class HoustonDetailsActivity extends Activity {
    TextView microText;
    TextView cashText;
    TextView orderText;
    TextView totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houston_details);
        microText = (TextView) findViewById(R.id.microText);
        cashText = (TextView) findViewById(R.id.cashText);
        orderText = (TextView) findViewById(R.id.orderText);
        totalText = (TextView) findViewById(R.id.totalText);
        MyApplication.send(new GsonRequest<DailySummaryResponse>(DailySummaryResponse.class,
                new ApiRequest("getDailySummary", null), new HoustonDailySummaryListener(this),
                new HoustonDetailsErrorHandler(this, this)));
    }
}
