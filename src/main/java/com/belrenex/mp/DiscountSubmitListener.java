package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.BaseResponse;

import util.ResponseHandler;

class DiscountSubmitListener implements Response.Listener<BaseResponse> {
    final DiscountRuleActivity activity;

    DiscountSubmitListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onResponse(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

    /**
     * Handles the cash rule submit. On success the cash inputs are locked and the rules are read
     * again, so the next save updates the added rule. The server message is toasted in every case.
     */
    public void handleResponse(BaseResponse baseResponse) {
        ResponseHandler.handle(this.activity, baseResponse);
        if (baseResponse.getCode() == 0) {
            this.activity.upToAmountCashInput.setEnabled(false);
            this.activity.cashSpinner.setEnabled(false);
            this.activity.couponQuantityCashInput.setEnabled(false);
            this.activity.loadRules();
        }
        Toast.makeText(this.activity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
