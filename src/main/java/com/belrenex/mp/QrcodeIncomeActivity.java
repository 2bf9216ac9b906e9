/*
 * Shows scan-code income. onCreate binds the text views, histogram and ring layout and attaches a
 * QrcodeTouchListener to the histogram. Each onResume sends getQrcodeIncome through
 * GoodsIncomeActivity.sendIncomeRequest, with an IncomeResponseListener and an error listener that
 * are both given this activity.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrenex.mp.widget.HistogramView;
import com.xiaoyi.ciba.R;

import java.util.List;

/**
 * 扫码收入概况：今日与本月的微信、支付宝收入，本月占比圆环，最近七天柱状图。
 */
public class QrcodeIncomeActivity extends Activity {
    List<String> dateLabels = GoodsIncomeActivity.lastSevenDays();
    /**
     * barHeights and selectedBars have seven slots each and are kept next to dateLabels for the
     * histogram.
     */
    int[] barHeights = new int[7];
    int[] selectedBars = new int[7];
    TextView dailyAlipayText;
    TextView dailyWxText;
    TextView dailySummaryText;
    TextView monthlySummaryText;
    TextView monthlyWxText;
    TextView monthlyAlipayText;
    HistogramView histogramView;
    ViewGroup circleViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_income);
        dailyAlipayText = (TextView) findViewById(R.id.dailyAlipayText);
        dailyWxText = (TextView) findViewById(R.id.dailyWxText);
        dailySummaryText = (TextView) findViewById(R.id.dailySummaryText);
        monthlySummaryText = (TextView) findViewById(R.id.monthlySummaryText);
        monthlyWxText = (TextView) findViewById(R.id.monthlyWxText);
        monthlyAlipayText = (TextView) findViewById(R.id.monthlyAlipayText);
        histogramView = (HistogramView) findViewById(R.id.histogramView);
        circleViewLayout = (ViewGroup) findViewById(R.id.circleViewLayout);
        histogramView.setOnTouchListener(new QrcodeTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent from onResume, not onCreate, so the figures load again each time the
        // screen returns to the front.
        GoodsIncomeActivity.sendIncomeRequest("getQrcodeIncome", new IncomeResponseListener(this), new QrcodeIncomeErrorListener(this, this));
    }
}
