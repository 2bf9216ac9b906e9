package com.belrenex.mp;

import android.content.Context;

import util.BaseDialog;

/**
 * Dialog tied to the coupon list screen; the context goes to BaseDialog.
 */
class CouponListRequest extends BaseDialog {
    final CouponListActivity activity;

    CouponListRequest(CouponListActivity couponListActivity, Context context) {
        super(context);
        this.activity = couponListActivity;
    }
}
