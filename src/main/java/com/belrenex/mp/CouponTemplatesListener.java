/*
 * Passes each getCouponTemplateList reply to ResponseHandler first. A non-zero code shows the
 * server message and stops, which leaves the old template list in place and never runs then.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.GetCouponTemplateListResponse;

import util.ResponseHandler;
import util.SessionConfig;

/**
 * 优惠规则和首次关注的模板回复：存进 SessionConfig.couponTemplates，再做 then。
 */
class CouponTemplatesListener implements Response.Listener<GetCouponTemplateListResponse> {
    final Activity activity;
    final Runnable then;

    CouponTemplatesListener(Activity activity, Runnable then) {
        this.activity = activity;
        this.then = then;
    }

    @Override
    public void onResponse(GetCouponTemplateListResponse response) {
        ResponseHandler.handle(activity, response);
        if (response.getCode() != 0) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Replaces the shared list wholesale, so every screen reading
        // SessionConfig.couponTemplates afterwards sees this reply. then runs only after the
        // assignment, which lets it build spinners from the new list.
        SessionConfig.couponTemplates = response.getData().getList();
        then.run();
    }
}
