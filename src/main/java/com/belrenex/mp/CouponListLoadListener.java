package com.belrenex.mp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetCouponTemplateListResponse;

import util.ResponseHandler;

/**
 * Handles the coupon template list reply. Only the reply code is read here; on success the
 * activity's loadCouponList is called instead of reading the data.
 */
class CouponListLoadListener implements Response.Listener<GetCouponTemplateListResponse> {
    final CouponListActivity activity;

    CouponListLoadListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    public void onResponse(GetCouponTemplateListResponse getCouponTemplateListResponse) {
        handleResponse((GetCouponTemplateListResponse) getCouponTemplateListResponse);
    }

    public void handleResponse(GetCouponTemplateListResponse getCouponTemplateListResponse) {
        // ResponseHandler sees every reply, whatever its code, before the code check below.
        ResponseHandler.handle(this.activity, getCouponTemplateListResponse);
        Log.i("TAGGG", "code==" + getCouponTemplateListResponse.getCode());
        // Any non-zero code shows the server message and stops.
        if (getCouponTemplateListResponse.getCode() != 0) {
            Toast.makeText(this.activity, getCouponTemplateListResponse.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.loadCouponList();
    }
}
