/*
 * Receives the coupon template list reply and passes it to ResponseHandler first. A nonzero code
 * shows the server message; otherwise the list is stored and control goes back to the activity.
 */
package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetCouponTemplateListResponse;

import util.ResponseHandler;
import util.SessionConfig;

/**
 * Handles the coupon template list reply. On success the templates are kept in
 * SessionConfig.couponTemplates and the activity's loadCouponList builds its rows from them.
 */
class CouponListLoadListener implements Response.Listener<GetCouponTemplateListResponse> {
    final CouponListActivity activity;

    CouponListLoadListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    public void onResponse(GetCouponTemplateListResponse getCouponTemplateListResponse) {
        handleResponse(getCouponTemplateListResponse);
    }

    public void handleResponse(GetCouponTemplateListResponse getCouponTemplateListResponse) {
        ResponseHandler.handle(this.activity, getCouponTemplateListResponse);
        Log.i("TAGGG", "code==" + getCouponTemplateListResponse.getCode());
        // Any nonzero code counts as failure: the message is toasted, and the stored templates and
        // the coupon rows stay as they were.
        if (getCouponTemplateListResponse.getCode() != 0) {
            Toast.makeText(this.activity, getCouponTemplateListResponse.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is shared session state: DiscountLoadListener reads the same templates to match
        // each rule's coupon id to a spinner position.
        SessionConfig.couponTemplates = getCouponTemplateListResponse.getData().getList();
        this.activity.loadCouponList();
    }
}
