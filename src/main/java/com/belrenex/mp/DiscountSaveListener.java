/*
 * Handles the reply to saving the charge rule: a zero code disables the charge threshold, return
 * amount, quantity and spinner inputs, and the server message is toasted whether the save worked
 * or not.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class DiscountSaveListener implements Response.Listener<BaseResponse> {
    final DiscountRuleActivity activity;

    DiscountSaveListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onResponse(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

    public void handleResponse(BaseResponse baseResponse) {
        ResponseHandler.handle(this.activity, baseResponse);
        // Only the charge side is locked here; the cash inputs keep their state.
        if (baseResponse.getCode() == 0) {
            this.activity.upToAmountChargeInput.setEnabled(false);
            this.activity.returnAmountInput.setEnabled(false);
            this.activity.chargeSpinner.setEnabled(false);
            this.activity.couponQuantityChargeInput.setEnabled(false);
            this.activity.chargeSpinner.setEnabled(false);
        }
        Toast.makeText(this.activity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
