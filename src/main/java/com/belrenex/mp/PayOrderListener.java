/*
 * Volley listener that fills PayOrderDetailActivity from one payment order reply. With code 0 and
 * non-null data it stores the order id, auth code and undivided amount on the activity, then
 * writes the trade number, formatted amount and date. It also picks the pay-type label and colour,
 * and sets the status text, colour, icon and action button visibility. A non-zero code only toasts
 * the server message.
 */
package com.belrenex.mp;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.PayOrderResponse;
import com.xiaoyi.ciba.R;

import java.text.DecimalFormat;

import util.ResponseHandler;

class PayOrderListener implements Response.Listener {
    final PayOrderDetailActivity activity;

    PayOrderListener(PayOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handlePayOrderResponse((PayOrderResponse) response);

    }

    public void handlePayOrderResponse(PayOrderResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            PayOrderResponse.PayOrderData data = response.getData();
            // Null data with code 0 changes nothing and shows no message.
            if (data != null) {
                activity.orderNum = data.getOrder_id();
                // queryText and authCode both take auth_code, so anything reading either sees the
                // same value.
                activity.queryText = data.getAuth_code();
                activity.authCode = data.getAuth_code();
                activity.tradeNoView.setText(data.getTrade_no());
                Log.i("TAGGG", "data.getTrade_no()" + data.getTrade_no());
                // amount keeps the undivided amount, before the division by 100 below.
                activity.amount = data.getAmount();
                // Dividing by 100 gives the shown figure: 2550 becomes 25.5 and shows as ￥25.50.
                float amount = ((float) data.getAmount()) / 100;
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                decimalFormat.setMaximumFractionDigits(2);
                decimalFormat.applyPattern("￥0.00");
                activity.amountView.setText(decimalFormat.format(amount));
                activity.endTimeView.setText(data.getDate_added());
                // pay_type 1 and 4 share the wechat label and colour; any other value gets the
                // alipay pair.
                if (data.getPay_type() == 1) {
                    activity.iconView.setText(R.string.wechat);
                    activity.iconView.setTextColor(activity.getResources().getColor(R.color.wechat));
                } else if (data.getPay_type() == 4) {
                    activity.iconView.setText(R.string.wechat);
                    activity.iconView.setTextColor(activity.getResources().getColor(R.color.wechat));
                } else {
                    activity.iconView.setText(R.string.alipay);
                    activity.iconView.setTextColor(activity.getResources().getColor(R.color.alipay));
                }
                // Status 1 gets the primary dark colour and success mark, 2 dark gray with the
                // refund mark, and 3 and 4 red with the fail mark. Any other status leaves these
                // views as they were.
                if (data.getStatus() == 1) {
                    activity.tradeStatusView.setText("支付成功");
                    activity.tradeStatusView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    activity.statusIconView.setImageResource(R.drawable.list_succ_mark);
                    activity.actionButton.setVisibility(View.INVISIBLE);
                } else if (data.getStatus() == 2) {
                    activity.tradeStatusView.setText("等待付款");
                    activity.tradeStatusView.setTextColor(Color.DKGRAY);
                    activity.statusIconView.setImageResource(R.drawable.list_refund_mark);
                    // Status 2 is the only case here that shows the action button, and
                    // PayStatusListener's waiting branch does not hide it again.
                    activity.actionButton.setVisibility(View.VISIBLE);
                } else if (data.getStatus() == 3) {
                    activity.tradeStatusView.setText("支付失败");
                    activity.tradeStatusView.setTextColor(Color.RED);
                    activity.statusIconView.setImageResource(R.drawable.list_fail_mark);
                    activity.actionButton.setVisibility(View.INVISIBLE);
                    activity.actionButton.setEnabled(true);
                } else if (data.getStatus() == 4) {
                    activity.tradeStatusView.setText("订单撤销");
                    activity.tradeStatusView.setTextColor(Color.RED);
                    activity.statusIconView.setImageResource(R.drawable.list_fail_mark);
                    activity.actionButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // The order views keep their previous content on this path.
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
