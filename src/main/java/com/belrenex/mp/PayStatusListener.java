/*
 * Volley listener for a payment status check on PayOrderDetailActivity. Code 0 shows the same
 * text, colour, icon and hidden button as status 1 in PayOrderListener. Codes -10011 and -10001
 * show the waiting text, colour and icon. Any other code shows the failure look and hides the
 * button.
 */
package com.belrenex.mp;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;
import com.xiaoyi.ciba.R;

import app.core.CommonUtils;
import util.ResponseHandler;

class PayStatusListener implements Response.Listener {
    final PayOrderDetailActivity activity;

    PayStatusListener(PayOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handlePayStatusResponse((BaseResponse) response);
    }

    public void handlePayStatusResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() == 0) {
            activity.tradeStatusView.setText("支付成功");
            activity.tradeStatusView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            activity.statusIconView.setImageResource(R.drawable.list_succ_mark);
            activity.actionButton.setVisibility(View.INVISIBLE);
        } else if (response.getCode() == -10011 || response.getCode() == -10001) {
            activity.tradeStatusView.setText("等待付款");
            activity.tradeStatusView.setTextColor(Color.DKGRAY);
            activity.statusIconView.setImageResource(R.drawable.list_refund_mark);
        } else {
            // The message from CommonUtils only reaches the log, along with the code, amount and
            // tradeNo; the status view gets fixed text.
            String tip = CommonUtils.getErrorMessage(activity, response.getCode(), response.getMsg());
            Log.i("TAGGG","code=="+response.getCode());
            Log.i("TAGGG","tip=="+tip);
            Log.i("TAGGG","total_fee=="+activity.amount);
            Log.i("TAGGG","tradeNo=="+activity.tradeNo);
            activity.tradeStatusView.setText("支付失败");
            activity.tradeStatusView.setTextColor(Color.RED);
            activity.statusIconView.setImageResource(R.drawable.list_fail_mark);
            activity.actionButton.setVisibility(View.INVISIBLE);
        }
    }
}
