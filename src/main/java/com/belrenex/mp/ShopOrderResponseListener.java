/*
 * Handles a plain reply to an order request from the order screen. After ResponseHandler sees it,
 * code 0 continues to goToSubmitOrder, and any other code shows the reply's message as a toast.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class ShopOrderResponseListener implements Response.Listener {

    final ShopOrderActivity activity;

    ShopOrderResponseListener(final ShopOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(final Object response) {
        handleBaseResponse((BaseResponse) response);
    }

    public void handleBaseResponse(final  BaseResponse baseResponse) {
        ResponseHandler.handle( activity, baseResponse);
        if (0==baseResponse.getCode()){
            activity.goToSubmitOrder();
        }else{
            Toast.makeText(activity,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
}
