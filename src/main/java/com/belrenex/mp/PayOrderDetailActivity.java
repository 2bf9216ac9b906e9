/*
 * Shows one scan-payment order fetched with getPayOrder for the trade_no and auth_code extras. The
 * action button asks queryPayStatus about the same trade. Both request bodies come from tradeData,
 * so they always carry the same two values. The replies go to PayOrderListener and
 * PayStatusListener, each with its own error listener.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.PayOrderResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;

import app.core.GsonRequest;

/**
 * 扫码收款详情：订单号、金额、时间、渠道与状态；等待付款时可重新查询状态。
 */
public class PayOrderDetailActivity extends Activity {
    /**
     * Set once from the Intent in onCreate, before either request is built.
     */
    String tradeNo;
    String authCode;
    String queryText;
    String orderNum;
    int amount;
    TextView tradeNoView;
    TextView amountView;
    TextView endTimeView;
    TextView iconView;
    TextView tradeStatusView;
    ImageView statusIconView;
    Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_detail);
        tradeNoView = (TextView) findViewById(R.id.tradeNoView);
        amountView = (TextView) findViewById(R.id.amountView);
        endTimeView = (TextView) findViewById(R.id.endTimeView);
        iconView = (TextView) findViewById(R.id.iconView);
        tradeStatusView = (TextView) findViewById(R.id.tradeStatusView);
        statusIconView = (ImageView) findViewById(R.id.statusIconView);
        actionButton = (Button) findViewById(R.id.actionButton);
        tradeNo = getIntent().getStringExtra("trade_no");
        authCode = getIntent().getStringExtra("auth_code");
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap builds a fresh map from tradeData and sends its own queryPayStatus
                // request.
                MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("queryPayStatus", tradeData()),
                        new PayStatusListener(PayOrderDetailActivity.this),
                        new PayOrderStatusErrorListener(PayOrderDetailActivity.this, PayOrderDetailActivity.this)));
            }
        });
        MyApplication.send(new GsonRequest<PayOrderResponse>(PayOrderResponse.class, new ApiRequest("getPayOrder", tradeData()),
                new PayOrderListener(this), new PayOrderErrorListener(this, this)));
    }

    /**
     * Returns a new map on each call; an extra missing from the Intent puts a null value under
     * that key.
     */
    HashMap<String, String> tradeData() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("trade_no", tradeNo);
        data.put("auth_code", authCode);
        return data;
    }
}
