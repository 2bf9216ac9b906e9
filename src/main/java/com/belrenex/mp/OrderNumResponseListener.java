/*
 * Handles the reply to a request for a new order number on the order screen. On code 0 with a
 * number present, it stores the number in the activity's orderId and continues to goToSubmitOrder.
 * Otherwise it shows a toast and stops.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetOrderNumResponse;

import util.ResponseHandler;

class OrderNumResponseListener implements Response.Listener {
    final ShopOrderActivity activity;

    OrderNumResponseListener(final ShopOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(final Object response) {
        final GetOrderNumResponse orderNumResponse = (GetOrderNumResponse) response;
        handleOrderNumber(orderNumResponse);
    }

    public void handleOrderNumber(final GetOrderNumResponse orderNumResponse) {
        ResponseHandler.handle( activity, orderNumResponse);
        if (0 == orderNumResponse.getCode()) {
            // A code of 0 alone is not enough: without p1 the user gets a retry message, and
            // orderId keeps its earlier value.
            if(null==orderNumResponse.getData().getP1()){
                Toast.makeText(activity,"生成订单号失败，请重试",Toast.LENGTH_SHORT).show();
            }else{
                activity.orderId = (orderNumResponse.getData().getP1());
                activity.goToSubmitOrder();
            }

        } else {
            Toast.makeText(activity,orderNumResponse.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
}
