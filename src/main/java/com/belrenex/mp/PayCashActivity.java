/*
 * Shows the amount due from the actualpayment extra; the confirm button gets a
 * PayCashClickListener. requestCashPayment shows a progress dialog and sends payCash with the
 * order id and that same amount. The reply goes to PayCashListener and failures go to
 * PayCashErrorListener.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.xiaoyi.ciba.R;

import java.util.HashMap;
import java.util.Map;

import app.core.GsonRequest;
import app.core.NumberFormatUtils;
import app.core.ProgressDialogHelper;

/**
 * 现金收款：显示应收金额，确认后记为现金已付。
 */
public class PayCashActivity extends Activity {
    String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_cash);
        orderNum = getIntent().getStringExtra("ordernum");
        ((TextView) findViewById(R.id.cashAmountText)).setText("应收："
                + NumberFormatUtils.formatMoney(getIntent().getDoubleExtra("actualpayment", 0.01)) + "元");
        findViewById(R.id.payCashConfirmButton).setOnClickListener(new PayCashClickListener(this));
    }

    void requestCashPayment() {
        ProgressDialogHelper.getInstance(this).show();
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("order_id", orderNum);
        // Read from the Intent again with the same default as the displayed text, so the amount
        // sent always matches the amount shown.
        data.put("amount", getIntent().getDoubleExtra("actualpayment", 0.01));
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("payCash", data),
                new PayCashListener(this), new PayCashErrorListener(this, this)));
    }
}
