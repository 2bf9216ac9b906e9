/*
 * Handles failures of the coupon template list request with BaseErrorListener's behaviour alone,
 * keeping a reference to the list screen.
 */
package com.belrenex.mp;

import android.content.Context;

import util.BaseErrorListener;

/**
 * Error listener of the getCouponTemplateList request; all handling comes from BaseErrorListener.
 */
class CouponListErrorListener extends BaseErrorListener {
    final CouponListActivity activity;

    CouponListErrorListener(CouponListActivity couponListActivity, Context context) {
        super(context);
        this.activity = couponListActivity;
    }
}
