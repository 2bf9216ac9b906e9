/*
 * Shows a payment result from the way, amount and ordernum extras, then requests the order form
 * with getOrderForm; the reply goes to OrderFormListener. showOrderItems and printReceipt both
 * read orderItems, which starts empty, so until that list is filled they produce no item rows.
 * Printing goes through a BluetoothPrintService connected to a saved printer, and onDestroy stops
 * it if one was made.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.OrderFormReSponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.GsonRequest;
import app.core.NumberFormatUtils;

/**
 * 收款结果：金额、支付方式和订单各行；可打印小票，返回首页。
 */
public class OrderFeedBackActivity extends Activity {
    String payWay;
    String deviceName;
    List<OrderFormReSponse.OrderForm.OrderFormItem> orderItems = new ArrayList<OrderFormReSponse.OrderForm.OrderFormItem>();

    private double amount;
    private String orderNum;
    /**
     * Null until the print button is first pressed; each press passes the previous service to
     * connectSaved and keeps whatever it returns.
     */
    private BluetoothPrintService printService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_feedback);
        payWay = getIntent().getStringExtra("way");
        amount = getIntent().getDoubleExtra("amount", 0);
        orderNum = getIntent().getStringExtra("ordernum");
        ((TextView) findViewById(R.id.feedbackResultText)).setText("已收款 " + NumberFormatUtils.formatMoney(amount) + "元（" + payWay + "）");
        findViewById(R.id.printReceiptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printService = BluetoothPrintService.connectSaved(OrderFeedBackActivity.this, new FeedBackHandler(OrderFeedBackActivity.this), printService);
            }
        });
        findViewById(R.id.feedbackBackButton).setOnClickListener(new FeedBackBackClickListener(this));

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("order_id", orderNum);
        MyApplication.send(new GsonRequest<OrderFormReSponse>(OrderFormReSponse.class, new ApiRequest("getOrderForm", data),
                new OrderFormListener(this), new FeedBackErrorListener(this, this)));
    }

    /** 显示订单各行。 */
    void showOrderItems() {
        StringBuilder text = new StringBuilder();
        for (OrderFormReSponse.OrderForm.OrderFormItem item : orderItems) {
            // Each row shows the name, the count and count times unit price; for count 3 and price
            // 2 the value given to formatMoney is 6.
            text.append(item.getName()).append("  x").append(item.getCount()).append("  ")
                    .append(NumberFormatUtils.formatMoney(item.getCount() * item.getPrice())).append("元\n");
        }
        ((TextView) findViewById(R.id.feedbackItemsText)).setText(text.toString());
    }

    /** 打印小票：各行、实收金额、支付方式。 */
    void printReceipt() {
        LinkedList<String> lines = new LinkedList<String>();
        for (OrderFormReSponse.OrderForm.OrderFormItem item : orderItems) {
            // Printed lines join the name, count and total with $ rather than the spaces used for
            // the on-screen rows.
            lines.add(item.getName() + "$" + item.getCount() + "$" + NumberFormatUtils.formatMoney(item.getCount() * item.getPrice()));
        }
        // The title, the item lines and a footer holding the paid amount and the payment way are
        // passed to print as separate arguments.
        printService.print("订单 " + orderNum, lines,
                "实收：" + NumberFormatUtils.formatMoney(amount) + "元\n"
                + "支付方式：" + payWay + "\n\n\n");
    }

    @Override
    protected void onDestroy() {
        // Needed because printService stays null if the print button was never pressed.
        if (printService != null) {
            printService.stop();
        }
        super.onDestroy();
    }
}
