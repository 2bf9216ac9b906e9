/*
 * Fills the discount rule screen from the loaded rules. On a zero code it sets the coupon limit
 * and keeps the charge and cash rule lists on the activity. It then copies the first rule of each
 * list into its inputs and spinners. Spinner positions come from matching each rule's coupon id
 * against SessionConfig.couponTemplates, so the template list must be loaded before this reply
 * arrives. A nonzero code only shows the server message.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetCouponTemplateListResponse;
import com.belrenex.mp.bean.GetDiscountResponse;

import util.ResponseHandler;
import util.SessionConfig;

class DiscountLoadListener implements Response.Listener<GetDiscountResponse> {
    final DiscountRuleActivity activity;

    DiscountLoadListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onResponse(GetDiscountResponse getDiscountResponse) {
        handleResponse(getDiscountResponse);
    }

    public void handleResponse(GetDiscountResponse getDiscountResponse) {
        ResponseHandler.handle(this.activity, getDiscountResponse);
        if (getDiscountResponse.getCode() != 0) {
            Toast.makeText(this.activity, getDiscountResponse.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        GetDiscountResponse.GetDiscountData data = getDiscountResponse.getData();
        this.activity.couponLimitCountInput.setText(String.valueOf(data.getCouponLimit()));
        this.activity.chargeDiscounts = data.getListDiscountCharge();
        this.activity.cashDiscounts = data.getListDiscountCash();
        for (int i = 0; i < this.activity.cashDiscounts.size(); i++) {
            Log.i("TAGGG", "mListDiscountCash.tostring==" + this.activity.cashDiscounts.get(i).getCoupon_quantity());
        }
        // Only the first rule of each list is shown, so both lists need at least one entry here.
        this.activity.upToAmountChargeInput.setText(String.valueOf(this.activity.chargeDiscounts.get(0).getUp_to_amount()));
        this.activity.returnAmountInput.setText(String.valueOf(this.activity.chargeDiscounts.get(0).getReturn_amount()));
        // The loop index becomes the spinner position. If several templates carry the matching id,
        // the last one is selected. With no match, the spinner keeps its current selection.
        for (int i = 0; i < SessionConfig.couponTemplates.size(); i++) {
            GetCouponTemplateListResponse.CouponTemplate couponTemplate = SessionConfig.couponTemplates.get(i);
            if (couponTemplate.getId() == this.activity.chargeDiscounts.get(0).getReturn_coupon()) {
                this.activity.chargeSpinner.setSelection(i);
            }
            if (couponTemplate.getId() == this.activity.cashDiscounts.get(0).getReturn_coupon()) {
                this.activity.cashSpinner.setSelection(i);
            }
        }
        this.activity.couponQuantityChargeInput.setText(String.valueOf(this.activity.chargeDiscounts.get(0).getCoupon_quantity()));
        this.activity.upToAmountCashInput.setText(String.valueOf(this.activity.cashDiscounts.get(0).getUp_to_amount()));
        this.activity.couponQuantityCashInput.setText(String.valueOf(this.activity.cashDiscounts.get(0).getCoupon_quantity()));
    }
}
