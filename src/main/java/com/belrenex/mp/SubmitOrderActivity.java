/*
 * Order confirmation screen. It either loads an existing order by number or takes the lines passed
 * in from the cart, shows them with their total and saves a new order at once. From here the user
 * can go to cash payment, add goods on the shop screen, print through a saved Bluetooth printer,
 * or take a pay-code payment: onPayStarted sends the code, shows a waiting popup and posts the
 * first status poll on payHandler three seconds later. orderNum, orderBeans and actualAmountEdit
 * are shared by every request and by printing, and onDestroy tears down the printer, the handler
 * queue and the popup.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.bean.OrderFormReSponse;
import com.belrenex.mp.bean.OrderItem;
import com.belrenex.mp.bean.WxPayOrderRequestData;
import com.belrenex.mp.bean.WxPayOrderResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.GsonRequest;
import app.core.NumberFormatUtils;
import app.core.ProgressDialogHelper;

/**
 * 确认订单：新订单（购物车带来）或按订单号读出的已有订单；现金收款、付款码收款（每 3 秒查询结果）、加菜、打印。
 */
public class SubmitOrderActivity extends Activity {
    /**
     * Raised by onPayStarted and cleared in onDestroy.
     */
    boolean waitingForPay;
    /**
     * Shared by the pay-code button, which sends it message 11, and by onPayStarted, which posts
     * the first poll; onDestroy clears everything queued on it.
     */
    Handler payHandler = new SubmitOrderRefreshHandler(this);
    /**
     * Filled with the trimmed scanner text before message 11 is sent, so the field already holds
     * the code when that message is handled.
     */
    String payCode;
    TextView payDialogText;
    PopupWindow payPopup;
    EditText actualAmountEdit;
    TextView amountView;
    String orderNum;
    String deviceName;
    List<OrderFormReSponse.OrderForm.OrderFormItem> orderFormItems;
    /**
     * Backing list of orderItemAdapter; new lines show after notifyDataSetChanged, and totals,
     * printing and saveOrder all read it.
     */
    List<OrderBean> orderBeans = new ArrayList<OrderBean>();
    ArrayAdapter<OrderBean> orderItemAdapter;

    private EditText payCodeEdit;
    private BluetoothPrintService printService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        amountView = (TextView) findViewById(R.id.amountView);
        actualAmountEdit = (EditText) findViewById(R.id.actualAmountEdit);
        payCodeEdit = (EditText) findViewById(R.id.payCodeEdit);
        orderItemAdapter = new ArrayAdapter<OrderBean>(this, R.layout.item_order_line, orderBeans) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list offers one and inflates item_order_line
                // only otherwise.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_order_line, parent, false);
                // Each row shows the name, an xN count and count times unit price, e.g. 3 at 12.5
                // gives 37.5 before formatMoney and the currency suffix.
                OrderBean order = getItem(position);
                ((TextView) row.findViewById(R.id.orderLineName)).setText(order.getGoodbean().getName());
                ((TextView) row.findViewById(R.id.orderLineCount)).setText("x" + order.getNumber());
                ((TextView) row.findViewById(R.id.orderLineAmount)).setText(NumberFormatUtils.formatMoney(order.getNumber() * order.getGoodbean().getPrice()) + "元");
                return row;
            }
        };
        ((ListView) findViewById(R.id.orderItemListView)).setAdapter(orderItemAdapter);

        // The same extra names the order to load when editing and is the order_id of a new order.
        orderNum = getIntent().getStringExtra("orderid");
        // With edit set, the lines come from getOrderForm by order number behind a progress dialog
        // instead of from the Intent.
        if (getIntent().getBooleanExtra("edit", false)) {
            ProgressDialogHelper.getInstance(this).show();
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("order_id", orderNum);
            MyApplication.send(new GsonRequest<OrderFormReSponse>(OrderFormReSponse.class, new ApiRequest("getOrderForm", data),
                    new SubmitOrderFormResponseListener(this), new SubmitOrderOrderFormCallback(this, this)));
        } else {
            // Without edit the orderlist extra is required; its lines are copied into the
            // adapter's list.
            orderBeans.addAll((List<OrderBean>) getIntent().getSerializableExtra("orderlist"));
            orderItemAdapter.notifyDataSetChanged();
            String total = "" + NumberFormatUtils.round2(calculateTotal());
            amountView.setText(total);
            actualAmountEdit.setText(total);
            // The new order is saved as soon as the screen opens, before any payment, with the
            // number and lines just shown.
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("saveOrder", saveOrderData(orderNum, orderBeans)),
                    new SubmitOrderResponseListener(this), new SubmitOrderRequestCallback(this, this)));
        }
        // A paid order keeps only printing: both payment buttons and adding goods are disabled.
        if (getIntent().getBooleanExtra("payed", false)) {
            findViewById(R.id.payCashButton).setEnabled(false);
            findViewById(R.id.payCodeButton).setEnabled(false);
            findViewById(R.id.addGoodsButton).setEnabled(false);
        }

        findViewById(R.id.addGoodsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy of the current lines goes to the shop screen with the same order number,
                // and this screen finishes rather than staying underneath.
                Intent intent = new Intent(SubmitOrderActivity.this, ShopOrderActivity.class);
                intent.putExtra("fromSubmit", true);
                intent.putExtra("orderid", orderNum);
                intent.putExtra("orderlist", new ArrayList<OrderBean>(orderBeans));
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.payCashButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubmitOrderActivity.this, PayCashActivity.class);
                // The amount is what the actual-amount field holds, not the computed total, and
                // parseDouble needs it to be a plain number.
                intent.putExtra("actualpayment", Double.parseDouble(actualAmountEdit.getText().toString()));
                intent.putExtra("ordernum", orderNum);
                startActivity(intent);
            }
        });
        findViewById(R.id.payCodeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCode = payCodeEdit.getText().toString().trim();
                // Empty text after trimming only shows the toast; no message reaches payHandler.
                if (payCode.length() == 0) {
                    Toast.makeText(SubmitOrderActivity.this, "请扫描顾客付款码", Toast.LENGTH_SHORT).show();
                    return;
                }
                payHandler.sendEmptyMessage(11);
            }
        });
        findViewById(R.id.printOrderButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous service is handed back in and the returned one replaces it;
                // printOrder and onDestroy use whatever this field holds.
                printService = BluetoothPrintService.connectSaved(SubmitOrderActivity.this, new SubmitOrderMessageHandler(SubmitOrderActivity.this), printService);
            }
        });
    }

    /** saveOrder 的数据：订单号和各行（商品 id、数量）。 */
    static Map<String, Object> saveOrderData(String orderId, List<OrderBean> orders) {
        // One entry per bean with no merging, so two beans for the same goods give two items, and
        // an empty list gives an empty items list.
        List<OrderItem> items = new ArrayList<OrderItem>();
        for (OrderBean order : orders) {
            OrderItem item = new OrderItem();
            item.setItem_id(order.getGoodbean().getId());
            item.setCount(order.getNumber());
            items.add(item);
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("order_id", orderId);
        data.put("items", items);
        return data;
    }

    /**
     * Unrounded double sum of count times price; callers round with round2 or formatMoney, since
     * e.g. 0.1 + 0.2 sums to 0.30000000000000004.
     */
    double calculateTotal() {
        double total = 0;
        for (OrderBean order : orderBeans) {
            total += order.getNumber() * order.getGoodbean().getPrice();
        }
        return total;
    }

    /** 付款码收款：发起收款，弹出等待框，开始每 3 秒查询。 */
    void onPayStarted(String payCode) {
        waitingForPay = true;
        // Charges the actual-amount field as typed, with the code passed in rather than the
        // payCode field.
        WxPayOrderRequestData data = new WxPayOrderRequestData(orderNum, payCode,
                Double.parseDouble(actualAmountEdit.getText().toString()));
        MyApplication.send(new GsonRequest<WxPayOrderResponse>(WxPayOrderResponse.class, new ApiRequest("payByCode", data),
                new SubmitOrderPayResponseListener(this), new SubmitOrderPayErrorCallback(this, this)));

        // The popup is built not focusable and centred over the window holding amountView; both of
        // its button listeners receive this popup instance.
        View content = getLayoutInflater().inflate(R.layout.popup_pay, null);
        payDialogText = (TextView) content.findViewById(R.id.payDialogText);
        payPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        content.findViewById(R.id.payCancelButton).setOnClickListener(new SubmitOrderCancelClickListener(this, payPopup));
        content.findViewById(R.id.payDoneButton).setOnClickListener(new SubmitOrderFeedbackClickListener(this, payPopup));
        payPopup.showAtLocation(amountView, Gravity.CENTER, 0, 0);
        // Only this first poll is posted here, 3000 ms after the charge request is sent.
        payHandler.postDelayed(new SubmitOrderPollRunnable(this), 3000);
    }

    /**
     * Asks for the payment state by order number alone; the reply goes to the same listener and
     * error callback as payByCode, so both replies share one path.
     */
    void queryPayResult() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("order_id", orderNum);
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("queryPayResult", data),
                new SubmitOrderPayResponseListener(this), new SubmitOrderPayErrorCallback(this, this)));
    }

    /** 打印订单：各行、合计、应收。 */
    void printOrder() {
        // Each line is name, count and formatted amount joined by $, passed to the print service
        // as one string per line.
        LinkedList<String> lines = new LinkedList<String>();
        for (OrderBean order : orderBeans) {
            lines.add(order.getGoodbean().getName() + "$" + order.getNumber() + "$"
                    + NumberFormatUtils.formatMoney(order.getNumber() * order.getGoodbean().getPrice()));
        }
        // The footer puts the computed total beside the actual-amount text as typed, so the two
        // differ when that field was edited; the trailing newlines add blank lines after it.
        printService.print("订单 " + orderNum, lines,
                "合计：" + NumberFormatUtils.formatMoney(calculateTotal()) + "元\n"
                + "应收：" + actualAmountEdit.getText().toString() + "元\n\n\n");
    }

    @Override
    protected void onDestroy() {
        if (printService != null) {
            printService.stop();
        }
        waitingForPay = false;
        // Passing null drops every pending poll and message, so nothing queued runs after the
        // activity is gone.
        payHandler.removeCallbacksAndMessages(null);
        if (payPopup != null) {
            // Dismissed here so the popup's window is not left attached after the activity ends.
            payPopup.dismiss();
        }
        super.onDestroy();
    }
}
