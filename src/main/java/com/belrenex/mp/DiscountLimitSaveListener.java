/*
 * After ResponseHandler.handle runs, shows the server's message for every reply, success or not.
 * The screen stays open with its current values.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

/**
 * 用券上限保存的回复：提示服务器的消息。
 */
class DiscountLimitSaveListener implements Response.Listener<BaseResponse> {
    final DiscountRuleActivity activity;

    DiscountLimitSaveListener(DiscountRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse response) {
        ResponseHandler.handle(activity, response);
        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
